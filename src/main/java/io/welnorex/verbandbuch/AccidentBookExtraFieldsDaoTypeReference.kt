/*
 * Subclass of TypeReference that keeps the full AccidentBookExtraFieldsDao type for Kodein lookups
 * despite erasure.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import org.kodein.di.TypeReference

class AccidentBookExtraFieldsDaoTypeReference() : TypeReference<AccidentBookExtraFieldsDao>() {
}
