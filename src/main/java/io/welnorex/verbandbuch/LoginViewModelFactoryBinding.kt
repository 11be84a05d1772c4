/*
 * Returns a new LoginViewModelFactory on each call. It leaves the binding context unused, so the
 * container is never queried.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.login.LoginViewModelFactory

import org.kodein.di.bindings.NoArgBindingKodein

internal object LoginViewModelFactoryBinding : (NoArgBindingKodein<Any?>) -> LoginViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): LoginViewModelFactory {
        return LoginViewModelFactory()
    }
}
