/*
 * Bundles one branch office entity with its department entities and the user entities listed as
 * that branch office's leaders, all reassignable.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserEntity

data class BranchOfficeDepartmentLeaderList(
    var branchOffice: BranchOfficeEntity,
    var departments:List<DepartmentEntity>,
    var branchOfficeLeaders:List<UserEntity>
)
