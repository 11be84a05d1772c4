/*
 * Creates a TeamManagementJoinTwoViewModelFactory when its no-argument Kodein binding runs. It
 * resolves the UserRepository and the CompanyRepository from the container, untagged, and supplies
 * them as the factory's two constructor arguments. Which instance each call gets depends on how
 * those types are bound.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo.TeamManagementJoinTwoViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object TeamManagementJoinTwoViewModelFactoryProvider :
    (NoArgBindingKodein<Any?>) -> TeamManagementJoinTwoViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): TeamManagementJoinTwoViewModelFactory {
        // The context is cast to DKodeinAware once per lookup to reach the direct container. The
        // anonymous TypeReference subclasses keep each generic type at runtime for TT.
        return TeamManagementJoinTwoViewModelFactory(
            (it as DKodeinAware).dkodein.Instance(
                TT(object : TypeReference<UserRepository>() {}),
                null
            ) as UserRepository,
            (it as DKodeinAware).dkodein.Instance(
                TT(object : TypeReference<CompanyRepository>() {}),
                null
            ) as CompanyRepository
        )
    }
}
