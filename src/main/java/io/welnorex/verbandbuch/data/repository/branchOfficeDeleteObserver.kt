/*
 * Mirrors each branch-office delete result into the repository's deleteBranchOfficeResponse and,
 * on success with data, clears the local rows. The returned lambda must be invoked once per
 * result. Every status is posted, but only SUCCESS triggers database work.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteBranchOfficeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun branchOfficeDeleteObserver(
    companyRepositoryImpl: CompanyRepositoryImpl,
    deleteBranchOfficeRequest: DeleteBranchOfficeRequest
) = { result: Resource<*> ->
    result as Resource<Any>
    companyRepositoryImpl.deleteBranchOfficeResponse.postValue(result)
    when (result.status) {
        // Results that are not SUCCESS, or SUCCESS with null data, are only posted and leave the
        // local tables untouched.
        Status.SUCCESS -> {
            // Remove the branch office and its departments locally once the deletion succeeded
            if (result.data != null) {
                // The coroutine runs on the IO dispatcher in GlobalScope, so it is not tied to the
                // observer's caller and is not awaited before the lambda returns.
                GlobalScope.launch(Dispatchers.IO) {
                    companyRepositoryImpl.branchOfficeDao.delete(deleteBranchOfficeRequest.branchOfficeId)
                    companyRepositoryImpl.departmentDao.deleteWhereBranchOfficeId(deleteBranchOfficeRequest.branchOfficeId)
                }
            }
        }
        else -> {
        }
    }
}
