/*
 * Creates BranchOfficeDetailsViewModelFactory from the container's untagged CompanyRepository and
 * UserRepository bindings, resolved afresh on each invoke and passed by position.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.ui.branchOffices.branchOfficeDetails.BranchOfficeDetailsViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object BranchOfficeDetailsViewModelFactoryBinding :
    (NoArgBindingKodein<Any?>) -> BranchOfficeDetailsViewModelFactory {
    /**
     * The company repository comes first and the user repository second, matching this factory's
     * constructor. The branch-offices binding takes them the other way round, so the order cannot
     * be copied between these two files.
     */
    override fun invoke(binding: NoArgBindingKodein<Any?>) =
        BranchOfficeDetailsViewModelFactory(
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<CompanyRepository>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<UserRepository>() {}
                ),
                null
            )
        )
}
