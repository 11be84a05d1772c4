/*
 * Room row and Gson model for one branch office. Room uses the column names from @ColumnInfo, and
 * Gson uses the JSON names from @SerializedName. Where a field has neither, such as branchOfficeId
 * in JSON or displayName as a column, the Kotlin name is used. Address parts and authToken may be
 * null.
 */
package io.welnorex.verbandbuch.database.branchOffice

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
data class BranchOfficeEntity(

    @ColumnInfo("branch_office_id")
    @PrimaryKey
    val branchOfficeId: String,

    val key: String,

    @ColumnInfo("company_key")
    @SerializedName("company_key")
    val companyKey: String,

    @SerializedName("display_name")
    val displayName: String,

    @SerializedName("employee_count")
    val employeeCount: Int,

    val city: String?,

    val street: String?,

    @SerializedName("zip_code")
    val zipCode: String?,

    @ColumnInfo("auth_token")
    @SerializedName("auth_token")
    val authToken: String?

) : Serializable
