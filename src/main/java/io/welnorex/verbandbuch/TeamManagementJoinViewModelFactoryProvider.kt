/*
 * Provides a TeamManagementJoinViewModelFactory for a no-argument Kodein binding. It looks up the
 * untagged UserRepository and CompanyRepository in the direct container and passes them in that
 * order to the constructor.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin.TeamManagementJoinViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object TeamManagementJoinViewModelFactoryProvider :
    (NoArgBindingKodein<Any?>) -> TeamManagementJoinViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): TeamManagementJoinViewModelFactory {
        // Each Instance call returns an untyped value that is cast to the expected repository
        // type. A binding of another type, or a context that is not DKodeinAware, throws
        // ClassCastException here.
        return TeamManagementJoinViewModelFactory((it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<UserRepository>() {}),
            null
        ) as UserRepository, (it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<CompanyRepository>() {}),
            null
        ) as CompanyRepository)
    }
}
