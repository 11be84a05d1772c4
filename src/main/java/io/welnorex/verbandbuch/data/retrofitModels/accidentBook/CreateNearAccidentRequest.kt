/*
 * Describes the JSON body for creating a near-accident entry, mapping Kotlin properties to
 * snake_case keys through Gson's @SerializedName.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

import io.welnorex.verbandbuch.data.retrofitModels.company.Action

/**
 * Unannotated properties (action, witnesses and type) are serialized under their own names; the
 * cause may be given by key or by id, both nullable, and extraData and images are optional.
 */
data class CreateNearAccidentRequest(
    @SerializedName("accident_cause_key") val accidentCauseKey: String?,
    @SerializedName("accident_cause_id") val accidentCauseId: Int?,
    @SerializedName("accident_datetime") val accidentDatetime: String,
    @SerializedName("accident_description") val accidentDescription: String,
    @SerializedName("accident_location") val accidentLocation: String,
    val action: Action?,
    @SerializedName("department_key") val departmentKey: String,
    @SerializedName("insured_employment_type") val insuredEmploymentType: Int,
    @SerializedName("insured_name") val insuredName: String,
    @SerializedName("insured_unauthorized_work") val insuredUnauthorizedWork: Boolean,
    @SerializedName("user_key") val userKey: String,
    val witnesses: String,
    @SerializedName("extra_data") val extraData: ExtraDataAccidentBook?,
    @SerializedName("images") val images: ArrayList<String>?,
    val type: Int
)
