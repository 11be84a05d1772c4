/*
 * Builds a TeamManagementMembersViewModelFactory for a no-argument Kodein binding. It fetches the
 * untagged UserRepository and CompanyRepository from the container and gives both to the factory,
 * which holds the repositories its view model needs.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementMembers.TeamManagementMembersViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object TeamManagementMembersViewModelFactoryProvider :
    (NoArgBindingKodein<Any?>) -> TeamManagementMembersViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): TeamManagementMembersViewModelFactory {
        // The user repository is resolved before the company repository, in constructor order. The
        // null tag selects the default binding for each type, and the casts turn the untyped
        // results into the declared parameter types.
        return TeamManagementMembersViewModelFactory((it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<UserRepository>() {}),
            null
        ) as UserRepository, (it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<CompanyRepository>() {}),
            null
        ) as CompanyRepository)
    }
}
