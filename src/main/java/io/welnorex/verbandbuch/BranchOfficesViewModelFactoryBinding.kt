/*
 * Creates BranchOfficesViewModelFactory by resolving the untagged UserRepository and
 * CompanyRepository bindings from Kodein on every invoke.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.ui.branchOffices.BranchOfficesViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object BranchOfficesViewModelFactoryBinding :
    (NoArgBindingKodein<Any?>) -> BranchOfficesViewModelFactory {
    /**
     * The user repository comes before the company repository here, following this factory's
     * constructor. That is the reverse of the order in the branch office details binding.
     */
    override fun invoke(binding: NoArgBindingKodein<Any?>) =
        BranchOfficesViewModelFactory(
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
