/*
 * Holds one accident book record in read-only properties, pairing accident and treatment details
 * with numeric codes, keys and timestamps.
 */
package io.welnorex.verbandbuch.database.accidentBook

import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import java.util.Date

/**
 * As a data class, equals, hashCode and copy use every constructor property; only the treatment
 * and absence dates, cause key, action, the three keys, extra field id and timestamps accept null.
 */
data class AccidentBookEntity(

    val accidentBookId: Int,
    val insuredName: String,
    val accidentDatetime: Date,
    val accidentLocation: String,
    val accidentDescription: String,
    val injuryType: String,
    val witnesses: String,
    val treatmentDatetime: Date?,
    val treatmentDescription: String,
    val firstResponderName: String,
    val accidentCause: Int,
    val accidentCauseKey: String?,
    val action: AccidentBookAction?,
    val insuredEmploymentType: Int,
    val insuredContinuedWork: Int,
    val insuredAbsence: Date?,
    val insuredUnauthorizedWork: Int,

    val isLocalEntry: Int,
    val isSynchronized: Int,

    val departmentKey: String?,
    val key : String?,
    val userKey: String?,
    val extraFieldId: String?,
    val lastUpdate: Date?,
    val createdAt: Date?
)
