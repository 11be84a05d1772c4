/*
 * Provides an AlterDepartmentViewModelFactory for a no-argument Kodein binding. It fetches the
 * untagged CompanyRepository from the container and passes it to the constructor.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.ui.department.alterDepartment.AlterDepartmentViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object AlterDepartmentViewModelFactoryProvider :
    (NoArgBindingKodein<Any?>) -> AlterDepartmentViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): AlterDepartmentViewModelFactory {
        // The binding context is cast to DKodeinAware to reach its direct container. The result is
        // cast to CompanyRepository to match the parameter type.
        return AlterDepartmentViewModelFactory((it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<CompanyRepository>() {}),
            null
        ) as CompanyRepository)
    }
}
