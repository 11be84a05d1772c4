/*
 * Builds LoginDataViewModel instances from the two repositories it is given. modelClass is never
 * read, and every call returns a new LoginDataViewModel cast to T.
 */
package io.welnorex.verbandbuch.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class LoginDataViewModelFactory(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast to T is unchecked, so a caller asking for another ViewModel class gets a
     * LoginDataViewModel anyway.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginDataViewModel(
        userRepository, companyRepository
    ) as T
}
