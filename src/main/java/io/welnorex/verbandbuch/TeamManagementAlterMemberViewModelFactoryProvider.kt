/*
 * Builds a TeamManagementAlterMemberViewModelFactory for a no-argument Kodein binding. It resolves
 * both repositories from the container and passes them to the factory, so the view model factory
 * gets whatever instances the container's bindings hand out.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementAlterMember.TeamManagementAlterMemberViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object TeamManagementAlterMemberViewModelFactoryProvider :
    (NoArgBindingKodein<Any?>) -> TeamManagementAlterMemberViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): TeamManagementAlterMemberViewModelFactory {
        // The UserRepository lookup comes first and the CompanyRepository lookup second, matching
        // the constructor parameters. Each passes a null tag to pick the untagged binding, and
        // each casts the untyped Instance result to its type.
        return TeamManagementAlterMemberViewModelFactory((it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<UserRepository>() {}),
            null
        ) as UserRepository, (it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<CompanyRepository>() {}),
            null
        ) as CompanyRepository)
    }
}
