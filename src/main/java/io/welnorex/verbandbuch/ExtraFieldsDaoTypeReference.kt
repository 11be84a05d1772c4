/*
 * Subclass of TypeReference that keeps the ExtraFieldsDao type for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsDao
import org.kodein.di.TypeReference

class ExtraFieldsDaoTypeReference() : TypeReference<ExtraFieldsDao>() {
}
