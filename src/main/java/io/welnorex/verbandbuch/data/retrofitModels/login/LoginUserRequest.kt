package io.welnorex.verbandbuch.data.retrofitModels.login

/**
 * Sent under the Kotlin names email and password.
 */
data class LoginUserRequest(
    val email: String,
    val password: String
)
