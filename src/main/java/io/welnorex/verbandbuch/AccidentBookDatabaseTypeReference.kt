/*
 * Named Kodein type token that keeps AccidentBookDatabase's generic type available for lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase

import org.kodein.di.TypeReference

class AccidentBookDatabaseTypeReference :
    TypeReference<AccidentBookDatabase>()
