/*
 * Captures QualificationDao as a generic type key for the company repository binding.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.user.qualification.QualificationDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryQualificationDaoRef : TypeReference<QualificationDao>()
