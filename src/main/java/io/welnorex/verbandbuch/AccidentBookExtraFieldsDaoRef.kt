/*
 * Captures AccidentBookExtraFieldsDao as a generic type key, so Kodein can resolve that DAO.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao

import org.kodein.di.TypeReference

internal class AccidentBookExtraFieldsDaoRef : TypeReference<AccidentBookExtraFieldsDao>()
