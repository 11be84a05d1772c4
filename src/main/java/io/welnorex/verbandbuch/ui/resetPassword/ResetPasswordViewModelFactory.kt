/*
 * Gives ViewModelProvider a new ResetPasswordViewModel for any requested class; the unchecked cast
 * holds only for that class.
 */
package io.welnorex.verbandbuch.ui.resetPassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ResetPasswordViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ResetPasswordViewModel() as T
    }
}
