package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.accidentBook.AccidentCauseViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * the dependency provider for the accident cause view model factory
 * used in the kodein provider binding
 */
internal val AccidentCauseViewModelFactoryProvider = { provider: NoArgBindingKodein<Any?> ->
    AccidentCauseViewModelFactory(
        provider.dkodein.Instance(TT(CompanyRepositoryTypeReference())),
    )
}
