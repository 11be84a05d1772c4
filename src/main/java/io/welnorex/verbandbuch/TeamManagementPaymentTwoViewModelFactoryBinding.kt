/*
 * Supplies TeamManagementPaymentTwoViewModelFactory, which needs only the company repository,
 * resolved from the untagged Kodein binding whenever invoke runs.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementPayment.TeamManagementPaymentTwoViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object TeamManagementPaymentTwoViewModelFactoryBinding :
    (NoArgBindingKodein<Any?>) ->
    TeamManagementPaymentTwoViewModelFactory {
    /**
     * Each call builds a new factory around whatever CompanyRepository instance the container
     * returns for that call.
     */
    override fun invoke(binding: NoArgBindingKodein<Any?>) =
        TeamManagementPaymentTwoViewModelFactory(
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<CompanyRepository>() {}
                ),
                null
            )
        )
}
