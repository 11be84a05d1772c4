/*
 * Carries a branch office key and display name, which Gson writes under snake_case JSON keys.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class CreateDepartmentRequest(
    @SerializedName("branch_office_key")
    val branchOfficeKey:String,

    @SerializedName("display_name")
    val displayName:String
)
