/*
 * Subclasses TypeReference so the CompanyRepository type is kept for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository

import org.kodein.di.TypeReference

class AccidentBookViewModelFactoryRef1 : TypeReference<CompanyRepository>()
