/*
 * Optional cost center and incident activity, sent under extra_data in near-accident requests;
 * both may be null.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

data class ExtraDataAccidentBook(
    @SerializedName("cost_center") var costCenter: String?,
    @SerializedName("incident_activities") var incidentActivity: Int?

)
