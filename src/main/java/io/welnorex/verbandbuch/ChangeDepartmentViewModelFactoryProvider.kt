/*
 * Supplies a ChangeDepartmentViewModelFactory for a no-argument Kodein binding. It resolves the
 * untagged UserRepository and CompanyRepository from the container and passes both to the
 * constructor.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.ui.teamManagement.changeDepartment.ChangeDepartmentViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ChangeDepartmentViewModelFactoryProvider :
    (NoArgBindingKodein<Any?>) -> ChangeDepartmentViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): ChangeDepartmentViewModelFactory {
        // The arguments follow the constructor's order, user repository before company repository.
        // Each cast gives the untyped Instance result its static type, so a wrongly typed binding
        // fails here at runtime.
        return ChangeDepartmentViewModelFactory((it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<UserRepository>() {}),
            null
        ) as UserRepository, (it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<CompanyRepository>() {}),
            null
        ) as CompanyRepository)
    }
}
