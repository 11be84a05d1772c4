/*
 * Type key for NearAccidentExtraFieldsDao; it matches the key from NearAccidentExtraFieldsDaoRef,
 * so both lookups reach one binding.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryNearAccidentExtraFieldsDaoRef : TypeReference<NearAccidentExtraFieldsDao>()
