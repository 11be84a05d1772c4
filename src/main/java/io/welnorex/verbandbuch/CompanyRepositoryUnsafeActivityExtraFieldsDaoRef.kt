/*
 * Type key for UnsafeActivityExtraFieldsDao; it matches the key from
 * UnsafeActivityExtraFieldsDaoRef, so both lookups reach one binding.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryUnsafeActivityExtraFieldsDaoRef : TypeReference<UnsafeActivityExtraFieldsDao>()
