/*
 * Builds EditProfileDataViewModel instances for ViewModelProvider, passing along the two
 * repositories it was constructed with.
 */
package io.welnorex.verbandbuch.ui.profile.editProfile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class EditProfileDataViewModelFactory (
        private val userRepository: UserRepository,
        private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read and the cast to T is unchecked, so this factory must only be
        // asked for EditProfileDataViewModel.
        return EditProfileDataViewModel(userRepository, companyRepository) as T
    }
}
