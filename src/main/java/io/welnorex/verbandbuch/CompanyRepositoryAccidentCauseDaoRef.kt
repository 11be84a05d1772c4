/*
 * Type key for AccidentCauseDao; it matches the key from AccidentCauseDaoRef.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryAccidentCauseDaoRef : TypeReference<AccidentCauseDao>()
