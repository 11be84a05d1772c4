/*
 * Holds one unsafe-activity record as an immutable value, with its details, sync fields and image
 * count; being a data class, it gets equality, copy and destructuring.
 */
package io.welnorex.verbandbuch.database.unsafeActivity

import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import java.util.Date

/**
 * Only the cause, the keys, the image count, the extra field id and the creation time may be null;
 * every other field must be given.
 */
data class UnsafeActivityImagesEntity(
    val nearAccidentId: Int,
    val accidentDatetime: Date,
    val accidentLocation: String,
    val accidentDescription: String,
    val witnesses: String,
    val accidentCause: Int?,
    val accidentCauseKey: String?,
    val action: AccidentBookAction,
    val insuredEmploymentType: Int,
    val insuredUnauthorizedWork: Int,
    val isLocalEntry: Int,
    val isSynchronized: Int,
    val departmentKey: String?,
    val key: String?,
    val userKey: String?,
    val imagesCount: Int?,
    val extraFieldId: String?,
    val createdAt: Date?,
)
