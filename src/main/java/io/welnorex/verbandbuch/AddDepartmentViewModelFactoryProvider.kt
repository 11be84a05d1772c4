/*
 * Builds an AddDepartmentViewModelFactory for a no-argument Kodein binding. It looks up the
 * untagged CompanyRepository in the container and passes it to the factory's constructor.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.ui.department.addDepartment.AddDepartmentViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object AddDepartmentViewModelFactoryProvider :
    (NoArgBindingKodein<Any?>) -> AddDepartmentViewModelFactory {
    override fun invoke(it: NoArgBindingKodein<Any?>): AddDepartmentViewModelFactory {
        // Casting the context to DKodeinAware reaches the direct container. The null tag selects
        // the untagged CompanyRepository binding.
        return AddDepartmentViewModelFactory((it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<CompanyRepository>() {}),
            null
        ) as CompanyRepository)
    }
}
