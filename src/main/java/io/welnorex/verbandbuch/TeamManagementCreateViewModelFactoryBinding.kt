/*
 * Creates TeamManagementCreateViewModelFactory by fetching the untagged UserRepository and
 * CompanyRepository from Kodein on each invoke.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.ui.teamManagement.createTeam.TeamManagementCreateViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object TeamManagementCreateViewModelFactoryBinding :
    (NoArgBindingKodein<Any?>) ->
    TeamManagementCreateViewModelFactory {
    /**
     * The user repository goes first to match the factory's constructor. The anonymous
     * TypeReference subclasses keep each generic type visible to the lookup.
     */
    override fun invoke(binding: NoArgBindingKodein<Any?>) =
        TeamManagementCreateViewModelFactory(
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
