/*
 * Department row stored by Room in department_table and parsed by Gson from keys such as
 * branch_office_id. departmentKey is the primary key and must be supplied, since it is not
 * generated.
 */
package io.welnorex.verbandbuch.database.department

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "department_table")
data class DepartmentEntity(@PrimaryKey(autoGenerate = false) @SerializedName("key") val departmentKey:String,
                            @SerializedName("branch_office_id") val branchOfficeId:String,
                            @SerializedName("display_name") var displayName: String,
                            @SerializedName("employee_count") var  employeeCount: Int): Serializable
