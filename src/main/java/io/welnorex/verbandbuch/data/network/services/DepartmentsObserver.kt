/*
 * On SUCCESS, rebinds the resource data as a DepartmentListResponse and posts it to the service's
 * departmentsList; other statuses post nothing.
 */
package io.welnorex.verbandbuch.data.network.services

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse

internal class DepartmentsObserver(private val service: CompanyService) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> resource.data?.let {
                // Serializing to a tree and reading it back lets Gson rebuild typed objects from
                // whatever shape data holds; a non-array payload throws.
                val details = Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                    DepartmentListResponse::class.java)
                service.departmentsList.postValue(details)
            }
            Status.ERROR -> {}
            else -> {

            }
        }
    }
}
