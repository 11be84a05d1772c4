/*
 * Captures AccidentBookDao as a runtime generic type key for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao

import org.kodein.di.TypeReference

internal class AccidentBookDaoRef : TypeReference<AccidentBookDao>()
