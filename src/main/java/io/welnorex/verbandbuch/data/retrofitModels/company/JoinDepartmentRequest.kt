/*
 * Pairs a department key with a user key under their annotated JSON names.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class JoinDepartmentRequest(
    @SerializedName("department_key")
    val departmentKey:String,

    @SerializedName("user_key")
    val userKey:String
)
