/*
 * Syncing the user's branch office only refreshes company details through CompanyService.
 */
package io.welnorex.verbandbuch.data.network.services

suspend fun CompanyService.syncUserBranchOffice() {
    getCompanyDetails()
}
