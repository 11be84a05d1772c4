/*
 * Gson fills this from JSON, putting key into actionKey and parsing the nested commented_by object
 * as a UserDetailsResponse.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse

data class CommentActionResponse(@SerializedName("key") val actionKey: String,
                                 @SerializedName("comment") val comment: String,
                                 @SerializedName("commented_by") val user: UserDetailsResponse)
