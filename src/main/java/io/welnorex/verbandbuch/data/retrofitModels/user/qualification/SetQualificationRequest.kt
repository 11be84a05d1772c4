/*
 * Pairs a user key, serialized as user_key, with the SetQualifications entries for that user.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user.qualification

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class SetQualificationRequest(@SerializedName("user_key") val userKey: String, val qualifications : ArrayList<SetQualifications>) : Serializable
