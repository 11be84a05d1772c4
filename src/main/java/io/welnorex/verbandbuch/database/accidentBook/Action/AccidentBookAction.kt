/*
 * Holds one action record as parsed by Gson. Every property is nullable, so keys missing from the
 * JSON are left null, and three snake_case keys are mapped through SerializedName.
 */
package io.welnorex.verbandbuch.database.accidentBook.Action

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AccidentBookAction(
    val activity: String?,
    val immediate: Int?,
    val deadline: Date?,
    val comment: String?,

    @SerializedName("commented_by")
    val commented_by: String?,

    @SerializedName("done_at")
    val done_at: Date?,

    @SerializedName("done_by")
    val done_by: String?,

    @SerializedName("key")
    val key: String?
)
