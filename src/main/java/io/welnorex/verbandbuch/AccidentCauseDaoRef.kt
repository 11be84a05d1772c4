/*
 * Captures AccidentCauseDao as a generic type key for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao

import org.kodein.di.TypeReference

internal class AccidentCauseDaoRef : TypeReference<AccidentCauseDao>()
