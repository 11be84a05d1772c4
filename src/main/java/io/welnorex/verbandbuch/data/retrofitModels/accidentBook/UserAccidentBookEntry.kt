/*
 * Gson model for one accident book entry as the server returns it. The JSON maps straight into
 * local database entity types for department, user and branch office, and into an accident cause
 * response, so those classes must match the server's field names too. Date and time values stay as
 * unparsed strings. The follow-up action, absence, treatment details and extra data are nullable,
 * so entries may lack them.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

import io.welnorex.verbandbuch.data.retrofitModels.accidentCause.AccidentCauseResponse
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserEntity

data class UserAccidentBookEntry(
    @SerializedName("accident_cause")
    val accidentCause: AccidentCauseResponse,
    @SerializedName("accident_datetime")
    val accidentDatetime: String,
    @SerializedName("accident_description")
    val accidentDescription: String,
    @SerializedName("accident_location")
    val accidentLocation: String,
    val action: ActionAccidentBookResponse?,
    @SerializedName("department")
    val departmentEntity: DepartmentEntity,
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
    val treatmentDatetime: String?,
    @SerializedName("treatment_description")
    val treatmentDescription: String?,
    @SerializedName("user")
    val user: UserEntity,
    @SerializedName("branch_office")
    val branchOffice: BranchOfficeEntity,
    val witnesses: String,
    @SerializedName("extra_data")
    val extraData: ExtraDataAccidentBook?,
    @SerializedName("created_at")
    val createdAt: String
)
