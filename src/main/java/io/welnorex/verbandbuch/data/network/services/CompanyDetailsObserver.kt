/*
 * On SUCCESS, rebinds the resource data as a CompanyEntity and passes it to the service's
 * companyChanged; ERROR and other statuses leave the company untouched.
 */
package io.welnorex.verbandbuch.data.network.services

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.database.company.CompanyEntity

internal class CompanyDetailsObserver (private val service: CompanyService) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            // Null data skips the block, so companyChanged is not called.
            Status.SUCCESS -> resource.data?.let {
                val details = Gson().fromJson(Gson().toJsonTree(it).asJsonObject,
                    CompanyEntity::class.java)
                service.companyChanged(details)
            }
            Status.ERROR -> {}
            else -> {

            }
        }
    }
}
