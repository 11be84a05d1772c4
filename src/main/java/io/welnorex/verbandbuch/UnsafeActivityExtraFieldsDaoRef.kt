/*
 * Captures UnsafeActivityExtraFieldsDao as a generic type key so Kodein can resolve that DAO.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao

import org.kodein.di.TypeReference

internal class UnsafeActivityExtraFieldsDaoRef : TypeReference<UnsafeActivityExtraFieldsDao>()
