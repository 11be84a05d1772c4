package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.nearAccident.EditNearAccidentViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * the dependency provider for the edit near accident view model factory
 * used in the kodein provider binding
 */
internal val EditNearAccidentViewModelFactoryProvider = { provider: NoArgBindingKodein<Any?> ->
    EditNearAccidentViewModelFactory(
        provider.dkodein.Instance(TT(AccidentBookRepositoryTypeReference())),
    )
}
