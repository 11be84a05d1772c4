/*
 * Creates TeamManagementViewModel instances that share the two repositories passed in, whatever
 * class is requested.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class TeamManagementViewModelFactory(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not checked, so the same model type is returned for every
        // call.
        @Suppress("UNCHECKED_CAST")
        return TeamManagementViewModel(userRepository, companyRepository) as T
    }
}
