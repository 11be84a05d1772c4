/*
 * Type key for AccidentBookDao; it is the same type as AccidentBookDaoRef.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryAccidentBookDaoRef : TypeReference<AccidentBookDao>()
