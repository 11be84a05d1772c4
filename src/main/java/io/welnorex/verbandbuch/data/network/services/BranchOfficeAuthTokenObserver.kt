/*
 * On SUCCESS, parses a BranchOfficeAuthTokenResponse and saves its token through the service's
 * repository, keyed by the branchOfficeId given at construction; other statuses are ignored.
 */
package io.welnorex.verbandbuch.data.network.services

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficeAuthTokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class BranchOfficeAuthTokenObserver(
    private val service: CompanyService,
    private val branchOfficeId: String
    ) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> resource.data?.let {
                // The data must serialize to a JSON object, or asJsonObject throws before anything
                // is saved.
                val details = Gson().fromJson(Gson().toJsonTree(it).asJsonObject,
                    BranchOfficeAuthTokenResponse::class.java)
                // Runs on Dispatchers.IO in GlobalScope, so invoke returns before the token is
                // stored and no caller scope can cancel the write.
                GlobalScope.launch(Dispatchers.IO) {
                    service.companyRepositoryImpl.updateBranchOfficeAuthTokenDb(branchOfficeId, details.authToken)
                }
            }
            Status.ERROR -> { }
            else -> {

            }
        }
    }
}
