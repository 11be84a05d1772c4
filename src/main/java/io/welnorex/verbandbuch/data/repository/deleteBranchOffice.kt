/*
 * Deletes the branch office by the request's key, then its departments by branchOfficeId, inside
 * the caller's coroutine.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteBranchOfficeRequest

internal suspend fun CompanyRepositoryImpl.deleteBranchOffice(deleteBranchOfficeRequest: DeleteBranchOfficeRequest) {
    branchOfficeDao.delete(deleteBranchOfficeRequest.key)
    departmentDao.deleteWhereBranchOfficeId(deleteBranchOfficeRequest.branchOfficeId)
}
