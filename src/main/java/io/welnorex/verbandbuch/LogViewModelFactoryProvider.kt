package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.log.LogViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * the dependency provider for the log view model factory
 * used in the kodein provider binding
 */
internal val LogViewModelFactoryProvider = { provider: NoArgBindingKodein<Any?> ->
    LogViewModelFactory(
        provider.dkodein.Instance(TT(AccidentBookRepositoryTypeReference())),
    )
}
