/*
 * Captures the CompanyRepository type as a Kodein type token subclass.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import org.kodein.di.TypeReference

class CompanyRepositoryTypeRef : TypeReference<CompanyRepository>()
