/*
 * Hands a department list to the view model when invoked as a function; postValue accepts
 * background-thread calls.
 */
package io.welnorex.verbandbuch.database

import io.welnorex.verbandbuch.database.department.DepartmentEntity

class BranchOfficeDepartmentsCallback(
    private val viewModel: NearAccidentViewModel
) : (List<DepartmentEntity>) -> Unit {
    override fun invoke(factory: List<DepartmentEntity>) {
        viewModel.branchOfficeDepartments.postValue(factory)
    }
}
