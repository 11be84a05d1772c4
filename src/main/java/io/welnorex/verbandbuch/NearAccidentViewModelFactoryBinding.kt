/*
 * Returns a new NearAccidentViewModelFactory on each call. It ignores the binding context, so the
 * container is never queried.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModelFactory

import org.kodein.di.bindings.NoArgBindingKodein

internal object NearAccidentViewModelFactoryBinding : (NoArgBindingKodein<Any?>) -> NearAccidentViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): NearAccidentViewModelFactory {
        return NearAccidentViewModelFactory()
    }
}
