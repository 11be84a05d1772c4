/*
 * Carries a fuller user payload decoded by Gson: the department, consent settings and
 * qualification list on top of the contact fields. Snake_case JSON keys map through
 * SerializedName, and the rest match by property name. Because the class is Serializable,
 * DepartmentEntity and Qualification must also be serializable, or Java serialization throws.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user

import com.google.gson.annotations.SerializedName

import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.Qualification
import io.welnorex.verbandbuch.database.department.DepartmentEntity

import java.io.Serializable
import java.util.ArrayList

/**
 * role is the only var, so it can be changed after decoding; qualificationList is declared
 * non-null.
 */
data class UserDetailsResponse(val department: DepartmentEntity?,
                               val email: String?,
                               val firstname: String,
                               val key: String,
                               val lastname: String,
                               @SerializedName("phone_number")
                               val phoneNumber: String,
                               var role: Int?,
                               @SerializedName("email_consent")
                               val emailConsent: Boolean?,
                               @SerializedName("email_consent_categories")
                               val emailConsentCategories: ArrayList<String>?,
                               @SerializedName("qualifications")
                               val qualificationList: ArrayList<Qualification>) : Serializable
