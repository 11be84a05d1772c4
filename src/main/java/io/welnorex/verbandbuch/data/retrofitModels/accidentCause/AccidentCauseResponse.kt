/*
 * Holds one accident cause read from JSON, with snake_case keys mapped through SerializedName.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentCause

import com.google.gson.annotations.SerializedName

/**
 * active and custom carry no annotation, so Gson matches them by property name.
 */
data class AccidentCauseResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("company_key")
    val companyKey: String,
    val active: Boolean,
    val custom: Boolean,
    @SerializedName("display_name")
    val displayName: String
)
