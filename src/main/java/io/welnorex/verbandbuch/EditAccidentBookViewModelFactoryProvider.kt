package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.accidentBook.EditAccidentBookViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * the dependency provider for the edit accidentBook view model factory
 * used in the kodein provider binding
 */
internal val EditAccidentBookViewModelFactoryProvider = { provider: NoArgBindingKodein<Any?> ->
    EditAccidentBookViewModelFactory(
        provider.dkodein.Instance(TT(AccidentBookRepositoryTypeReference())),
    )
}
