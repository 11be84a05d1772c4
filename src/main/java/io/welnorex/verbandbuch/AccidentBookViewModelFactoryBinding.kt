package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModelFactory

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds an AccidentBookViewModelFactory by resolving a CompanyRepository and then an
 * AccidentBookRepository from the calling container. It passes them positionally in the
 * constructor's order.
 */
internal object AccidentBookViewModelFactoryBinding : (NoArgBindingKodein<Any?>) -> AccidentBookViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): AccidentBookViewModelFactory {
        // This cast throws ClassCastException if the binding context does not also implement
        // DKodeinAware, because dkodein is only reachable through that interface.
        val aware = it as DKodeinAware
        return AccidentBookViewModelFactory(
            aware.dkodein.Instance(TT(AccidentBookViewModelFactoryRef1()), null),
            aware.dkodein.Instance(TT(AccidentBookViewModelFactoryRef2()), null)
        )
    }
}
