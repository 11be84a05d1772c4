package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import org.kodein.di.TypeReference

/**
 * a wrapper class for the database type reference used by kodein
 * used in the kodein singleton
 */
class AccidentBookDatabaseTypeReference : TypeReference<AccidentBookDatabase>()
