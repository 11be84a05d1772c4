/*
 * Supplies the team-creation view model with the user and company repositories it needs, which a
 * factory that only calls no-argument constructors could not do.
 */
package io.welnorex.verbandbuch.ui.teamManagement.createTeam

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class TeamManagementCreateViewModelFactory (
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the same type is always built, so the unchecked cast holds
        // only when this view model is the one requested.
        return TeamManagementCreateViewModel(userRepository, companyRepository) as T
    }
}
