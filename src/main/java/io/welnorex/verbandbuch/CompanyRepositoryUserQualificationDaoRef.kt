/*
 * Captures UserQualificationDao as a generic type key for the company repository binding.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryUserQualificationDaoRef : TypeReference<UserQualificationDao>()
