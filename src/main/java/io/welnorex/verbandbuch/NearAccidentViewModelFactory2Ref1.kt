/*
 * Subclasses TypeReference so the CompanyRepository type is kept for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.CompanyRepository

import org.kodein.di.TypeReference

class NearAccidentViewModelFactory2Ref1 :
    TypeReference<CompanyRepository>()
