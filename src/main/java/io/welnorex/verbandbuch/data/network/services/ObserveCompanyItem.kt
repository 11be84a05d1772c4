/*
 * Refreshes a company through CompanyService in sequence: first branch offices and administrators,
 * then qualifications and accident causes keyed by company.key.
 */
package io.welnorex.verbandbuch.data.network.services

import io.welnorex.verbandbuch.database.company.CompanyEntity

suspend fun CompanyService.syncCompany(company: CompanyEntity) {
    getCompanyBranchOffices()
    getAdministrators()
    getCompanyQualifications(company.key)
    getCompanyAccidentCauses(company.key)
}
