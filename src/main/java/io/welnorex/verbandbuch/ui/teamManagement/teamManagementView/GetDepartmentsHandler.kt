/*
 * Takes a department list, shows its count and replaces the view's departments. It then requests
 * the managers of each department and, while branchOfficeSet is false, looks up the user's own
 * department. An empty list changes nothing.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.database.department.DepartmentEntity

internal class GetDepartmentsHandler(
    private val view: TeamManagementView
) : (List<DepartmentEntity>) -> Unit {
    override fun invoke(list: List<DepartmentEntity>) {
        if (list.isNotEmpty()) {
            view.binding.branchOfficeLeadDepartmentLabel.text =
                view.getString(R.string.amount_departments, list.size)
            // Each call replaces the collection rather than appending to it.
            view.departments = DepartmentListResponse()
            view.departments.addAll(list)
            repeat(list.size) {
                view.getDepartmentManagers(list[it].departmentKey)
            }
            if (!view.branchOfficeSet) {
                // A missing user or key is passed on as an empty string.
                view.getUserDepartment(view.userEntity?.key ?: "")
            }
        }
    }
}
