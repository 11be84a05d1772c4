/*
 * Builds a LoginDataViewModelFactory by resolving a UserRepository and then a CompanyRepository
 * from the calling container. Each lookup passes a null tag.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.login.LoginDataViewModelFactory

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object LoginDataViewModelFactoryBinding : (NoArgBindingKodein<Any?>) -> LoginDataViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): LoginDataViewModelFactory {
        // This cast throws ClassCastException if the binding context lacks DKodeinAware.
        val aware = it as DKodeinAware
        return LoginDataViewModelFactory(
            aware.dkodein.Instance(TT(LoginDataViewModelFactoryRef1()), null),
            aware.dkodein.Instance(TT(LoginDataViewModelFactoryRef2()), null)
        )
    }
}
