/*
 * Captures NearAccidentDao as a runtime generic type key for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao

import org.kodein.di.TypeReference

internal class NearAccidentDaoRef : TypeReference<NearAccidentDao>()
