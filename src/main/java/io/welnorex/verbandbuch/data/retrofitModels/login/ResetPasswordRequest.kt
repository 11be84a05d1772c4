package io.welnorex.verbandbuch.data.retrofitModels.login

/**
 * Body holding only the email address of the account whose password is reset.
 */
data class ResetPasswordRequest(
    val email: String
)
