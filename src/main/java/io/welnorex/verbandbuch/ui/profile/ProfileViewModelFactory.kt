/*
 * Supplies ViewModelProvider with ProfileViewModel instances that share the two repositories
 * passed in here.
 */
package io.welnorex.verbandbuch.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class ProfileViewModelFactory(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked: every call builds a new ProfileViewModel and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProfileViewModel(
            userRepository,
            companyRepository
        ) as T
    }
}
