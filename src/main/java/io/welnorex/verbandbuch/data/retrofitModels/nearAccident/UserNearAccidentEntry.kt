/*
 * Gson model for one near-accident entry as returned for a user, mapping snake_case JSON fields
 * onto Kotlin properties. It nests response types for the cause and action, and reuses the
 * database entities for department, branch office and user directly.
 */
package io.welnorex.verbandbuch.data.retrofitModels.nearAccident

import com.google.gson.annotations.SerializedName
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.ActionAccidentBookResponse
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.ExtraDataAccidentBook
import io.welnorex.verbandbuch.data.retrofitModels.accidentCause.AccidentCauseResponse
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import java.util.Date

data class UserNearAccidentEntry(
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
    @SerializedName("branch_office")
    val branchOffice: BranchOfficeEntity,
    @SerializedName("extra_data")
    val extraDataAccidentBook: ExtraDataAccidentBook?,
    @SerializedName("image_count")
    val imageCount: Int,
    @SerializedName("insured_employment_type")
    val insuredEmploymentType: Int,
    @SerializedName("insured_name")
    val insuredName: String,
    @SerializedName("insured_unauthorized_work")
    val insuredUnauthorizedWork: Boolean,
    val key: String,
    @SerializedName("last_modified")
    val lastModified: Date,
    @SerializedName("type")
    val type: Int,
    @SerializedName("user")
    val user: UserEntity,
    val witnesses: String,
    @SerializedName("created_at")
    val createdAt: String
)
