/*
 * Builds ChangeDepartmentViewModel for ViewModelProvider and passes in the two repositories it
 * holds. The view model has no no-argument constructor.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeDepartment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class ChangeDepartmentViewModelFactory(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, and the result is cast unchecked to T.
        return ChangeDepartmentViewModel(userRepository, companyRepository) as T
    }

}
