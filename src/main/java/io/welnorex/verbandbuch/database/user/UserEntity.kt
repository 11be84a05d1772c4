/*
 * Maps one row of the Room user table, keyed by key. Gson reads the phone, consent and
 * consent-category values from snake_case JSON keys, and only those and email may be null.
 */
package io.welnorex.verbandbuch.database.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "user")
data class UserEntity(
    val email: String? = null,
    val firstname: String,
    @PrimaryKey
    val key: String,
    val lastname: String,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("email_consent")
    val emailConsent: Boolean? = null,
    @SerializedName("email_consent_categories")
    val emailConsentCategories: ArrayList<String>? = null,
) : Serializable
