/*
 * Holds one user's contact data and role, filled by Gson from JSON.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only email and phoneNumber may be null.
 */
data class UserDetails(
    val email: String?,
    val firstname: String,
    val key: String,
    val lastname: String,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    val role: Int
) : Serializable
