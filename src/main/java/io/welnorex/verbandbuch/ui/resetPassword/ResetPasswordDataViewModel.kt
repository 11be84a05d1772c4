/*
 * Forwards password-reset and password-change requests to the user repository, so each call must
 * come from a coroutine and its result is observed through the returned LiveData.
 */
package io.welnorex.verbandbuch.ui.resetPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.login.ChangePasswordRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.ResetPasswordRequest
import java.io.Serializable

class ResetPasswordDataViewModel(private val userRepository: UserRepository) :
        ViewModel(), Serializable {

    /**
     * Wraps the email in a ResetPasswordRequest; no check is done here, so an empty email goes to
     * the repository unchanged.
     */
    suspend fun requestPasswordReset(
        email: String
    ) : LiveData<Resource<Any>> =
        userRepository.resetPassword(ResetPasswordRequest(email))

    /**
     * Passes the caller's request through unchanged.
     */
    suspend fun changePassword(
        changePasswordRequest: ChangePasswordRequest
    ): LiveData<Resource<Any>> =
        userRepository.changePassword(changePasswordRequest)
}
