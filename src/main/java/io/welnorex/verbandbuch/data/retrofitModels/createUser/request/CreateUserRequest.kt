/*
 * Gson turns these fields into the JSON body for creating a user; email and phone number may be
 * null, and the snake_case keys replace the Kotlin names.
 */
package io.welnorex.verbandbuch.data.retrofitModels.createUser.request

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CreateUserRequest(
    val email: String?,
    val firstname: String,
    val lastname: String,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("email_consent") val emailConsent: ArrayList<String>,
)
