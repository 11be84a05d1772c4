/*
 * Supplies AlterDepartmentViewModel with the CompanyRepository given to this factory.
 */
package io.welnorex.verbandbuch.ui.department.alterDepartment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository

@Suppress("UNCHECKED_CAST")
class AlterDepartmentViewModelFactory(
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not read, so only AlterDepartmentViewModel requests get the right type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AlterDepartmentViewModel(companyRepository) as T
    }
}
