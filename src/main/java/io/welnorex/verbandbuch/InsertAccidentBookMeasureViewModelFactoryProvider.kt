package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.accidentBook.InsertAccidentBookMeasureViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * the dependency provider for the insert accidentBook view model factory
 * used in the kodein provider binding
 */
internal val InsertAccidentBookMeasureViewModelFactoryProvider = { provider: NoArgBindingKodein<Any?> ->
    InsertAccidentBookMeasureViewModelFactory(
        provider.dkodein.Instance(TT(AccidentBookRepositoryTypeReference())),
    )
}
