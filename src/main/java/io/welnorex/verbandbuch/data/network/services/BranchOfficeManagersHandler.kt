/*
 * On SUCCESS, rebinds the resource data as a UserDetailsResponseList through a Gson JSON tree;
 * every other status is a no-op.
 */
package io.welnorex.verbandbuch.data.network.services

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList

internal object BranchOfficeManagersHandler : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> resource.data?.let {
                // Fails with IllegalStateException from asJsonArray when the data is not a JSON
                // array.
                val details = Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                    UserDetailsResponseList::class.java)
            }
            Status.ERROR -> { }
            else -> {

            }
        }
    }
}
