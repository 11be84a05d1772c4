/*
 * Pairs a branch office id with a key, each written under its annotated JSON name.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class DeleteBranchOfficeRequest(
    @SerializedName("branch_office_id")
    val branchOfficeId:String,

    @SerializedName("key")
    val key:String
)
