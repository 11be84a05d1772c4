/*
 * Builds a ProfileViewModelFactory by resolving a UserRepository and then a CompanyRepository from
 * the calling container. Both lookups use a null tag.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.profile.ProfileViewModelFactory

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object ProfileViewModelFactoryBinding : (NoArgBindingKodein<Any?>) -> ProfileViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): ProfileViewModelFactory {
        // This cast throws ClassCastException if the binding context does not implement
        // DKodeinAware.
        val aware = it as DKodeinAware
        return ProfileViewModelFactory(
            aware.dkodein.Instance(TT(ProfileViewModelFactoryRef1()), null),
            aware.dkodein.Instance(TT(ProfileViewModelFactoryRef2()), null)
        )
    }
}
