/*
 * Lets the ViewModel provider create TeamManagementJoinViewModel with the held repositories.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class TeamManagementJoinViewModelFactory(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so any requested type receives this ViewModel through the
        // unchecked cast.
        return TeamManagementJoinViewModel(userRepository, companyRepository) as  T
    }
}
