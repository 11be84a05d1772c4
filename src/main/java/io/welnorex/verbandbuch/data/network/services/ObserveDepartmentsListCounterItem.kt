/*
 * Loads the manager and members of the department at the current counter position, and returns
 * early for an empty list or a department without employees.
 */
package io.welnorex.verbandbuch.data.network.services

import io.welnorex.verbandbuch.database.department.DepartmentEntity

suspend fun CompanyService.syncDepartmentsListCounter() {
    if (this.departmentsList.value!!.isEmpty())
        return
    val department: DepartmentEntity =
        this.departmentsList.value!![this.departmentsListCounter.value ?: 0]
    if (department.employeeCount <= 0)
        return
    getDepartmentManager(department.departmentKey)
    getDepartmentMembers(department.departmentKey)
}
