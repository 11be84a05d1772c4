/*
 * Accident counts for the previous and current week, month and year, plus a total.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The last_* counts default to null and the this_* counts and total to 0; total has no
 * SerializedName, so Gson uses its field name as the key.
 */
data class AccidentStatistics(
    @SerializedName("last_week")
    var last_week: Int? = null,

    @SerializedName("last_month")
    var last_month: Int? = null,

    @SerializedName("last_year")
    var last_year: Int? = null,

    @SerializedName("this_week")
    var this_week: Int = 0,

    @SerializedName("this_month")
    var this_month: Int = 0,

    @SerializedName("this_year")
    var this_year: Int = 0,

    var total: Int = 0
) : Serializable
