/*
 * Builds an EditProfileDataViewModelFactory by resolving a UserRepository and a CompanyRepository
 * from the calling container. Unlike the accident book factory, the user repository comes first
 * here, matching this constructor.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileDataViewModelFactory

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object EditProfileDataViewModelFactoryBinding : (NoArgBindingKodein<Any?>) -> EditProfileDataViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): EditProfileDataViewModelFactory {
        // This cast fails with ClassCastException if the context does not implement DKodeinAware.
        val aware = it as DKodeinAware
        return EditProfileDataViewModelFactory(
            aware.dkodein.Instance(TT(EditProfileDataViewModelFactoryRef1()), null),
            aware.dkodein.Instance(TT(EditProfileDataViewModelFactoryRef2()), null)
        )
    }
}
