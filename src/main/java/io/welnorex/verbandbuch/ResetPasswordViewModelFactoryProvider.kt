package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordDataViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * the dependency provider for the reset password view model factory
 * used in the kodein provider binding
 */
internal val ResetPasswordViewModelFactoryProvider = { provider: NoArgBindingKodein<Any?> ->
    ResetPasswordDataViewModelFactory(provider.dkodein.Instance(TT(UserRepositoryTypeReference())))
}
