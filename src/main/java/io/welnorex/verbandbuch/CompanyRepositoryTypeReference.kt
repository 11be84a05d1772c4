package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import org.kodein.di.TypeReference

/**
 * a wrapper class for the company repository type reference used by kodein
 */
class CompanyRepositoryTypeReference : TypeReference<CompanyRepository>()
