/*
 * Gives ViewModelProvider a TeamManagementJoinTwoViewModel built from the two repositories held
 * since the factory was constructed.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class TeamManagementJoinTwoViewModelFactory(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked: whatever modelClass is asked for, the result is a
     * TeamManagementJoinTwoViewModel. The factory therefore fits only requests for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TeamManagementJoinTwoViewModel(userRepository, companyRepository) as T
    }
}
