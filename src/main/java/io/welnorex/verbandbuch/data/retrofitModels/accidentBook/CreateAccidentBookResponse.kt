/*
 * Holds the JSON body returned for a created accident book entry, as Gson maps it. Each annotated
 * property reads the snake_case key named in its annotation. Nested objects become other response
 * models or the department and user database entities, so the reply can feed local storage
 * directly. Only action, insuredAbsence, treatmentDescription and extraData are declared nullable.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName
import io.welnorex.verbandbuch.data.retrofitModels.accidentCause.AccidentCauseResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.ActionResponse
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserEntity

/**
 * Properties without an annotation (action, key, witnesses) match JSON keys by their exact Kotlin
 * name. Date-time values stay raw strings, and nothing here parses them.
 */
data class CreateAccidentBookResponse(
    @SerializedName("accident_cause")
    val accidentCause: AccidentCauseResponse,
    @SerializedName("accident_datetime")
    val accidentDatetime: String,
    @SerializedName("accident_description")
    val accidentDescription: String,
    @SerializedName("accident_location")
    val accidentLocation: String,
    val action: ActionResponse?,
    @SerializedName("department")
    val department: DepartmentEntity,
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
    val key: String,
    @SerializedName("treatment_datetime")
    val treatmentDatetime: String,
    @SerializedName("treatment_description")
    val treatmentDescription: String?,
    @SerializedName("user")
    val user: UserEntity,
    val witnesses: String,
    @SerializedName("extra_data")
    val extraData: ExtraDataAccidentBook?,
    @SerializedName("created_at")
    val createdAt: String,

)
