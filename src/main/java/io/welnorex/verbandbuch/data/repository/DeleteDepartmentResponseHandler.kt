/*
 * Handles the server reply to a department delete request. Every reply is posted to the
 * repository's delete response. Only a successful reply with non-null data also removes the
 * department from the local database.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteDepartment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteDepartmentResponseHandler(
    private val impl: CompanyRepositoryImpl,
    private val deleteDepartment: DeleteDepartment
) :
    Function1<Resource<out Any>, Unit> {
    override fun invoke(resp: Resource<out Any>) {

        // Posted before the status check, so observers receive non-success replies as well.
        impl.deleteDepartmentResponse.postValue(resp)

        when (resp.status) {
            Status.SUCCESS -> {
                resp.data?.let {
                    // GlobalScope means the local delete is not bound to any lifecycle, and it may
                    // finish after the reply has already been posted.
                    GlobalScope.launch(Dispatchers.IO) {
                        impl.deleteDepartmentFromDao(deleteDepartment)
                    }
                }
            }
            else -> {
            }
        }
    }
}
