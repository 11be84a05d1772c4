/*
 * On SUCCESS, rebinds the resource data as a BranchOfficeEntity and hands it to the service's
 * userBranchOfficeChanged; ERROR and other statuses leave state untouched.
 */
package io.welnorex.verbandbuch.data.network.services

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity

internal class BranchOfficeDetailsObserver(private val service: CompanyService) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> resource.data?.let {
                // The data must serialize to a JSON object, or asJsonObject throws before the
                // service is notified.
                val details = Gson().fromJson(Gson().toJsonTree(it).asJsonObject,
                    BranchOfficeEntity::class.java)
                service.userBranchOfficeChanged(details)
            }
            Status.ERROR -> {}
            else -> {

            }
        }
    }
}
