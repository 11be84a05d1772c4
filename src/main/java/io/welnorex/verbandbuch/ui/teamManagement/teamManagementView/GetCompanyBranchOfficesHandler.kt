/*
 * Shows fetched branch offices on the team management screen. The count always goes into the
 * branch-office label. A non-empty list also replaces the view's branchOffices with a fresh
 * collection, requests departments for each office and refreshes the member line.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity

internal class GetCompanyBranchOfficesHandler(
    private val view: TeamManagementView
) : (List<BranchOfficeEntity>) -> Unit {
    override fun invoke(list: List<BranchOfficeEntity>) {
        // An empty list only sets the label with a count of 0 and leaves the previous
        // branchOffices untouched.
        if (list.isNotEmpty()) {
            view.binding.teamviewBranchOffices.text =
                view.getString(R.string.amount_branch_offices, list.size)
            view.branchOffices = BranchOfficesListResponse()
            view.branchOffices.addAll(list)
            repeat(list.size) {
                view.getDepartments(list[it])
            }
            // With employeeCount 4 and maxSize 10 the value passed is "4 (max. 10)". A null
            // company yields "null (max. null)".
            view.binding.teamviewMembers.text =
                view.getString(
                    R.string.countEmployeeWithValue,
                    "${view.companyEntity?.employeeCount} (max. ${view.companyEntity?.maxSize})"
                )
        } else {
            view.binding.teamviewBranchOffices.text =
                view.getString(R.string.amount_branch_offices, list.size)
        }
    }
}
