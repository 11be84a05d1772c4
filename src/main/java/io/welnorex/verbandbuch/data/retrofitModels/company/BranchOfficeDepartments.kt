/*
 * Pairs a branch office entity with a mutable ArrayList of its departments; both properties are
 * var.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity

import java.util.ArrayList

data class BranchOfficeDepartments(
    var branchOfficeEntity: BranchOfficeEntity,
    var departmentList: ArrayList<DepartmentEntity>
)
