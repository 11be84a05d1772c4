/*
 * Carries one near-accident record and an optional images count as an immutable value.
 */
package io.welnorex.verbandbuch.database.nearAccident

import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import java.util.Date

/**
 * As a data class, equals, hashCode and copy cover every constructor field; isLocalEntry and
 * isSynchronized are plain Ints with no range check.
 */
data class NearAccidentImagesEntity(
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
	val createdAt: Date?
)
