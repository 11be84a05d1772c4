/*
 * Captures NearAccidentExtraFieldsDao as a generic type key so Kodein can resolve that DAO.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao

import org.kodein.di.TypeReference

internal class NearAccidentExtraFieldsDaoRef : TypeReference<NearAccidentExtraFieldsDao>()
