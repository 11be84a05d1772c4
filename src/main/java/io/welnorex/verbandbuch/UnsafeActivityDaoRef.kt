/*
 * Captures UnsafeActivityDao as a runtime generic type key for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao

import org.kodein.di.TypeReference

internal class UnsafeActivityDaoRef : TypeReference<UnsafeActivityDao>()
