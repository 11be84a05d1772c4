/*
 * Builds AddDepartmentViewModel around the CompanyRepository this factory holds.
 */
package io.welnorex.verbandbuch.ui.department.addDepartment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository

@Suppress("UNCHECKED_CAST")
class AddDepartmentViewModelFactory(
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Whatever class is requested, an AddDepartmentViewModel is returned through an unchecked
     * cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddDepartmentViewModel(companyRepository) as T
    }
}
