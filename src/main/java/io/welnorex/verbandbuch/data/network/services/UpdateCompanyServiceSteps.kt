/*
 * Stage labels for a company update, each matching an UpdateCompanyService fetch, such as
 * DEPARTMENTS for getDepartments.
 */
package io.welnorex.verbandbuch.data.network.services

enum class UpdateCompanyServiceSteps {
    BRANCH_OFFICE_DETAILS,
    COMPANY_DETAILS,
    USER_DETAILS_DEVICEID,
    COMPANY_BRANCH_OFFICES,
    DEPARTMENTS,
    AUTH_TOKEN,
}
