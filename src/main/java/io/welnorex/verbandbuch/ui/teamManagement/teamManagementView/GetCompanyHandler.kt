/*
 * Handles the loaded company; a null company is ignored. Otherwise the company is stored on the
 * view first, because the display, branch-office and subscription calls run after it. Admins also
 * get the admin buttons.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

internal class GetCompanyHandler(
    private val view: TeamManagementView
) : (CompanyEntity?) -> Unit {
    override fun invoke(company: CompanyEntity?) {
        company?.let {
            view.companyEntity = it
            view.setFetchedData()
            view.getCompanyBranchOffices()
            view.querySubscriptions()
            if (view.userDepartmentRoleEntity?.role == UserRole.ROLE_ADMIN.userRole) {
                view.setAdminButtonVisibility()
                // The admin count is checked only when the company does not have exactly one
                // employee.
                if (it.employeeCount != 1) {
                    view.checkAdminCount()
                }
            }
        }
    }
}
