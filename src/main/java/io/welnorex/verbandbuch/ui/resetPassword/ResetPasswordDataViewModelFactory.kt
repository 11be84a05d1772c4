/*
 * Builds ResetPasswordDataViewModel around the UserRepository this factory holds.
 */
package io.welnorex.verbandbuch.ui.resetPassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.UserRepository

@Suppress("UNCHECKED_CAST")
class ResetPasswordDataViewModelFactory(
    private val userRepository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Any requested class yields a ResetPasswordDataViewModel through an unchecked cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ResetPasswordDataViewModel(userRepository) as T
    }
}
