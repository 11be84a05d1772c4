/*
 * Builds a ChangeBranchOfficeViewModelFactory for a no-argument Kodein binding from two container
 * lookups. Both the UserRepository and the CompanyRepository are resolved untagged from the same
 * direct container.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.ui.teamManagement.changeBranchOffice.ChangeBranchOfficeViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ChangeBranchOfficeViewModelFactoryProvider :
    (NoArgBindingKodein<Any?>) -> ChangeBranchOfficeViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): ChangeBranchOfficeViewModelFactory {
        // The lookups run in argument order, UserRepository first and CompanyRepository second.
        // Each uses its own anonymous type token and a null tag, and a non-DKodeinAware context
        // throws ClassCastException.
        return ChangeBranchOfficeViewModelFactory((it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<UserRepository>() {}),
            null
        ) as UserRepository, (it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<CompanyRepository>() {}),
            null
        ) as CompanyRepository)
    }
}
