/*
 * Request body for changing a user's profile, with snake_case keys for the phone and consent
 * fields.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user

import com.google.gson.annotations.SerializedName

/**
 * Email, phone and email consent may be null; both legal consents default to false when omitted.
 */
data class AlterUserRequest(
    val email: String?,
    val firstname: String,
    val lastname: String,

    @SerializedName("phone_number")
    val phoneNumber: String?,
    val key: String,

    @SerializedName("email_consent")
    val emailConsent: ArrayList<String>?,

    @SerializedName("terms_and_conditions_consent")
    val termsAndConditionsConsent: Boolean = false,

    @SerializedName("privacy_policy_consent")
    val privacyPolicyConsent: Boolean = false
)
