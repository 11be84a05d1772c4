/*
 * Gson turns this into JSON with accident_book_key, user_key and a nested action object built from
 * AlterAction.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

data class AlterActionAccidentBookRequest(@SerializedName("accident_book_key") val key: String,
                                          @SerializedName("user_key") val userKey: String,
                                          @SerializedName("action") val alterAction: AlterAction)
