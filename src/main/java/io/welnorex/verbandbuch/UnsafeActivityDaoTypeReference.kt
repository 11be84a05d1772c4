/*
 * Subclass of TypeReference that keeps the UnsafeActivityDao type for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import org.kodein.di.TypeReference

class UnsafeActivityDaoTypeReference() : TypeReference<UnsafeActivityDao>() {
}
