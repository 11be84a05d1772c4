/*
 * Syncing the user's department only refreshes branch office details through CompanyService.
 */
package io.welnorex.verbandbuch.data.network.services

suspend fun CompanyService.syncUserDepartment() {
    getBranchOfficeDetails()
}
