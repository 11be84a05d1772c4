/*
 * Lets the ViewModel provider build TeamManagementAlterMemberViewModel with the two repositories
 * this factory holds.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementAlterMember

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class TeamManagementAlterMemberViewModelFactory(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the unchecked cast assumes the caller asked for this
        // ViewModel type.
        return TeamManagementAlterMemberViewModel(userRepository, companyRepository) as  T
    }
}
