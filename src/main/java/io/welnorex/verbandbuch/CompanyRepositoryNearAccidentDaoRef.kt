/*
 * Type key for NearAccidentDao; it matches the key from NearAccidentDaoRef.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryNearAccidentDaoRef : TypeReference<NearAccidentDao>()
