/*
 * Builds ChangeBranchOfficeViewModel from the two repositories passed in, so the ViewModel
 * provider can create it with constructor arguments. The cast in create is unchecked: whatever
 * class is requested, a ChangeBranchOfficeViewModel is returned.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeBranchOffice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class ChangeBranchOfficeViewModelFactory(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChangeBranchOfficeViewModel(userRepository, companyRepository) as T
    }
}
