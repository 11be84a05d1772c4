/*
 * Returns a new EditProfileViewModelFactory on each call. It ignores the binding context, so this
 * factory takes no container dependencies.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModelFactory

import org.kodein.di.bindings.NoArgBindingKodein

internal object EditProfileViewModelFactoryBinding : (NoArgBindingKodein<Any?>) -> EditProfileViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): EditProfileViewModelFactory {
        return EditProfileViewModelFactory()
    }
}
