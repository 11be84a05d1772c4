/*
 * Creates an AlterBranchOfficeViewModelFactory whenever its no-argument Kodein binding is invoked.
 * It resolves the CompanyRepository from the container and hands it to the factory.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.ui.branchOffices.alterBranchOffice.AlterBranchOfficeViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object AlterBranchOfficeViewModelFactoryProvider :
    (NoArgBindingKodein<Any?>) -> AlterBranchOfficeViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): AlterBranchOfficeViewModelFactory {
        // The anonymous TypeReference keeps the generic type at runtime. The null tag asks for the
        // untagged binding, and the cast fails if the context is not DKodeinAware.
        return AlterBranchOfficeViewModelFactory((it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<CompanyRepository>() {}),
            null
        ) as CompanyRepository)
    }
}
