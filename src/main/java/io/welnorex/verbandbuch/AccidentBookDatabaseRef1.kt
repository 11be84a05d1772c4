/*
 * Subclasses TypeReference so the AccidentBookDatabase type is kept for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase

import org.kodein.di.TypeReference

class AccidentBookDatabaseRef1 : TypeReference<AccidentBookDatabase>()
