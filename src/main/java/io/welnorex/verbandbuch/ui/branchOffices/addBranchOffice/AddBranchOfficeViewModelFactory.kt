/*
 * Builds AddBranchOfficeViewModel around the CompanyRepository this factory was given.
 */
package io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository

@Suppress("UNCHECKED_CAST")
class AddBranchOfficeViewModelFactory(
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Any requested class yields an AddBranchOfficeViewModel, cast without a check to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddBranchOfficeViewModel(companyRepository) as T
    }
}
