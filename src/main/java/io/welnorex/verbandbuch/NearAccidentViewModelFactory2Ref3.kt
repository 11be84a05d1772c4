/*
 * Subclasses TypeReference so the AccidentBookRepository type is kept for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookRepository

import org.kodein.di.TypeReference

class NearAccidentViewModelFactory2Ref3 :
    TypeReference<AccidentBookRepository>()
