/*
 * Holds one record as a Kotlin data class with eighteen read-only constructor properties, so
 * generated equals, hashCode and copy cover all of them together.
 */
package io.welnorex.verbandbuch.database.unsafeActivity

import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import java.util.Date

/**
 * copy() shares the Date objects rather than cloning them; only the four key fields, extraFieldId,
 * lastUpdate and createdAt accept null.
 */
data class UnsafeActivityEntity(
    val nearAccidentId: Int,
    val accidentDatetime: Date,
    val accidentLocation: String,
    val accidentDescription: String,
    val witnesses: String ,
    val accidentCause: Int,
    val accidentCauseKey: String?,
    val action: AccidentBookAction,
    val insuredEmploymentType: Int,
    val insuredUnauthorizedWork: Int,
    val isLocalEntry: Int,
    val isSynchronized: Int,
    val departmentKey: String?,
    val key: String?,
    val userKey: String?,
    val extraFieldId: String?,
    val lastUpdate: Date?,
    val createdAt: Date?
)
