/*
 * Syncs the branch office at the given index of CompanyService's list by fetching its departments
 * and auth token, and its managers only when its employee count is positive.
 */
package io.welnorex.verbandbuch.data.network.services

suspend fun CompanyService.syncBranchOfficesListCounter(index: Int) {
    // Throws if the list value is null or if index is outside the list.
    val branchOfficeKey = this.branchOfficeList.value!!.get(index).branchOfficeId

    getDepartments(branchOfficeKey)
    branchOfficeAuthToken(branchOfficeKey)
    if (this.branchOfficeList.value!!.get(index).employeeCount > 0) {
        getBranchOfficeManagers(branchOfficeKey)
    }
}
