/*
 * On SUCCESS, rebinds the resource data as a BranchOfficesListResponse and posts it to the
 * service's branchOfficeList; other statuses post nothing.
 */
package io.welnorex.verbandbuch.data.network.services

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse

internal class CompanyBranchOfficesObserver(private val service: CompanyService) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            // A SUCCESS with null data skips the let block, so branchOfficeList gets no new value.
            Status.SUCCESS -> resource.data?.let {
                // The data must serialize to a JSON array, or asJsonArray throws before anything
                // is posted.
                val details = Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                    BranchOfficesListResponse::class.java)
                service.branchOfficeList.postValue(details)
            }
            Status.ERROR -> {}
            else -> {

            }
        }
    }
}
