/*
 * Posts every leave-department result to the repository's leaveDepartmentResponse. Only on SUCCESS
 * with non-null data does it also call userDepartmentRoleDao.removeUser for the request's userKey,
 * on an IO coroutine.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class LeaveDepartmentResultHandler(
    private val repository: CompanyRepositoryImpl,
    private val leaveDepartmentRequest: LeaveDepartmentRequest,
) : (Resource<Any>) -> Unit {

    override fun invoke(result: Resource<Any>) {
        // Posted before the status check, so observers also receive results that are not SUCCESS.
        repository.leaveDepartmentResponse.postValue(result)
        when (result.status) {
            Status.SUCCESS -> {
                // A SUCCESS with null data leaves the DAO untouched.
                result.data?.let {
                    GlobalScope.launch(Dispatchers.IO) {
                        repository.userDepartmentRoleDao.removeUser(leaveDepartmentRequest.userKey)
                    }
                }
            }
            else -> {}
        }
    }
}
