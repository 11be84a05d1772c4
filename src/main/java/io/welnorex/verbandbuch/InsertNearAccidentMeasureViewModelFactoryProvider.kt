package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.nearAccident.InsertNearAccidentMeasureViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * the dependency provider for the insert near accident view model factory
 * used in the kodein provider binding
 */
internal val InsertNearAccidentMeasureViewModelFactoryProvider = { provider: NoArgBindingKodein<Any?> ->
    InsertNearAccidentMeasureViewModelFactory(
        provider.dkodein.Instance(TT(AccidentBookRepositoryTypeReference())),
    )
}
