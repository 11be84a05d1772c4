/*
 * Builds an AccidentBookDataViewModelFactory for a Kodein binding by resolving a
 * CompanyRepository, a UserRepository and an AccidentBookRepository from the calling container, in
 * that order. Each lookup passes a null tag.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookDataViewModelFactory

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object AccidentBookDataViewModelFactoryBinding : (NoArgBindingKodein<Any?>) -> AccidentBookDataViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): AccidentBookDataViewModelFactory {
        // The cast assumes the binding context also implements DKodeinAware; if it does not, this
        // throws ClassCastException before any dependency is resolved.
        val aware = it as DKodeinAware
        return AccidentBookDataViewModelFactory(
            aware.dkodein.Instance(TT(AccidentBookDataViewModelFactoryRef1()), null),
            aware.dkodein.Instance(TT(AccidentBookDataViewModelFactoryRef2()), null),
            aware.dkodein.Instance(TT(AccidentBookDataViewModelFactoryRef3()), null)
        )
    }
}
