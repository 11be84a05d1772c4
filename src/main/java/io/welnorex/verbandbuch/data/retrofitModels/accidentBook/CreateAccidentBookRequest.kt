/*
 * Holds the accident, treatment, insured person, witness and extra details of one accident book
 * entry as an immutable data class, which Gson serializes into JSON; each @SerializedName
 * annotation sets the snake_case key its property is written under.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName
import io.welnorex.verbandbuch.data.retrofitModels.company.Action

data class CreateAccidentBookRequest(
    @SerializedName("accident_cause_key")
    val accidentCauseKey: String?,
    @SerializedName("accident_cause_id")
    val accidentCauseId: Int?,
    @SerializedName("accident_datetime")
    val accidentDatetime: String,
    @SerializedName("accident_description")
    val accidentDescription: String,
    @SerializedName("accident_location")
    val accidentLocation: String,
    val action: Action?,
    @SerializedName("department_key")
    val departmentKey: String,
    @SerializedName("first_responder_name")
    val firstResponderName: String,
    @SerializedName("injury_type")
    val injuryType: String,
    @SerializedName("insured_absence")
    val insuredAbsence: String?,
    @SerializedName("insured_continued_work")
    val insuredContinuedWork: Boolean,
    @SerializedName("insured_employment_type")
    val insuredEmploymentType: Int,
    @SerializedName("insured_name")
    val insuredName: String,
    @SerializedName("insured_unauthorized_work")
    val insuredUnauthorizedWork: Boolean,
    @SerializedName("treatment_datetime")
    val treatmentDatetime: String?,
    @SerializedName("treatment_description")
    val treatmentDescription: String?,
    @SerializedName("user_key")
    val userKey: String,
    val witnesses: String,
    @SerializedName("extra_data")
    val extraData: ExtraDataAccidentBook?,
    @SerializedName("created_at")
    val createdAt: String?
)
