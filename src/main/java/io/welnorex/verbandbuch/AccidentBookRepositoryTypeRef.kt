/*
 * Captures the AccidentBookRepository type as a Kodein type token subclass.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookRepository
import org.kodein.di.TypeReference

class AccidentBookRepositoryTypeRef : TypeReference<AccidentBookRepository>()
