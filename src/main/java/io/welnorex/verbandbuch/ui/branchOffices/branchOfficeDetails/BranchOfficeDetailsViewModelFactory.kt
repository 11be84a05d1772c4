/*
 * Lets a ViewModelProvider create BranchOfficeDetailsViewModel with the two repositories given to
 * this factory's constructor.
 */
package io.welnorex.verbandbuch.ui.branchOffices.branchOfficeDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class BranchOfficeDetailsViewModelFactory (
    private val companyRepository: CompanyRepository,
    private val userRepository: UserRepository
):ViewModelProvider.NewInstanceFactory(){
    /**
     * modelClass is never consulted; every call builds a new BranchOfficeDetailsViewModel and
     * casts it to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BranchOfficeDetailsViewModel(
            companyRepository,userRepository
        ) as T
    }
}
