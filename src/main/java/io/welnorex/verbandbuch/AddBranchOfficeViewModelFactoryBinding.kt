/*
 * Supplies AddBranchOfficeViewModelFactory to Kodein, resolving the untagged CompanyRepository
 * binding each time invoke runs and passing it to the factory's constructor.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice.AddBranchOfficeViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object AddBranchOfficeViewModelFactoryBinding :
    (NoArgBindingKodein<Any?>) -> AddBranchOfficeViewModelFactory {
    /**
     * A new factory is built on every call, and only the repository comes from the container.
     */
    override fun invoke(binding: NoArgBindingKodein<Any?>) =
        AddBranchOfficeViewModelFactory(
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<CompanyRepository>() {}
                ),
                null
            )
        )
}
