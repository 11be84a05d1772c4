/*
 * Kodein type token that keeps the generic type CompanyRepositoryImpl at runtime for dependency
 * lookups.
 */
package io.welnorex.verbandbuch.data.network.services

import io.welnorex.verbandbuch.data.repository.CompanyRepositoryImpl

import org.kodein.di.TypeReference

class CompanyServiceCompanyRepositoryReference : TypeReference<CompanyRepositoryImpl>()
