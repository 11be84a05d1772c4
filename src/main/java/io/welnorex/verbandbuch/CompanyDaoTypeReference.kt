/*
 * Subclass of TypeReference that keeps the CompanyDao type for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.company.CompanyDao
import org.kodein.di.TypeReference

class CompanyDaoTypeReference() : TypeReference<CompanyDao>() {
}
