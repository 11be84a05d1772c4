/*
 * User fields plus a department; only phoneNumer takes a renamed JSON key, and only email may be
 * null.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

import io.welnorex.verbandbuch.database.department.DepartmentEntity

data class JoinDepartmentResponse(
    val email:String?,
    val firstname:String,
    val lastname:String,
    @SerializedName("phone_number")val phoneNumer:String,
    val key:String,
    val role:Int,
    val department:DepartmentEntity
)
