/*
 * Returns a new ResetPasswordViewModelFactory on each call. It ignores the binding context, so
 * this binding needs nothing from the container.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModelFactory

import org.kodein.di.bindings.NoArgBindingKodein

internal object ResetPasswordViewModelFactoryBinding : (NoArgBindingKodein<Any?>) -> ResetPasswordViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): ResetPasswordViewModelFactory {
        return ResetPasswordViewModelFactory()
    }
}
