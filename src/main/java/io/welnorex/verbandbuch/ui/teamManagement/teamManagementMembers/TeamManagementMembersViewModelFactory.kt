/*
 * Supplies the ViewModelProvider with a TeamManagementMembersViewModel built from the two
 * repositories it holds.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementMembers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class TeamManagementMembersViewModelFactory (
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted and the cast is unchecked, so this factory must only be
        // used to request this view model.
        @Suppress("UNCHECKED_CAST")
        return TeamManagementMembersViewModel(userRepository, companyRepository) as T
    }

}
