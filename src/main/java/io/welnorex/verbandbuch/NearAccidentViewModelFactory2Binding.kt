/*
 * Builds a NearAccidentViewModelFactory2 by resolving three dependencies from the calling
 * container: a CompanyRepository, a UserRepository and an AccidentBookRepository. They are passed
 * in that constructor order.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModelFactory2

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object NearAccidentViewModelFactory2Binding : (NoArgBindingKodein<Any?>) -> NearAccidentViewModelFactory2 {
    override fun invoke(it: NoArgBindingKodein<Any?>): NearAccidentViewModelFactory2 {
        // The cast must succeed for dkodein to be reachable. If the binding context does not
        // implement DKodeinAware, the call throws ClassCastException.
        val aware = it as DKodeinAware
        return NearAccidentViewModelFactory2(
            aware.dkodein.Instance(TT(NearAccidentViewModelFactory2Ref1()), null),
            aware.dkodein.Instance(TT(NearAccidentViewModelFactory2Ref2()), null),
            aware.dkodein.Instance(TT(NearAccidentViewModelFactory2Ref3()), null)
        )
    }
}
