/*
 * Creates TeamManagementViewModelFactory from the user and company repositories, both looked up
 * untagged in Kodein at the moment invoke runs.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementView.TeamManagementViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object TeamManagementViewModelFactoryBinding :
    (NoArgBindingKodein<Any?>) -> TeamManagementViewModelFactory {
    /**
     * The order is user repository then company repository, as the constructor expects. Because
     * the tag is null, a tagged repository binding would not be picked.
     */
    override fun invoke(binding: NoArgBindingKodein<Any?>) =
        TeamManagementViewModelFactory(
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<UserRepository>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<CompanyRepository>() {}
                ),
                null
            )
        )
}
