/*
 * On SUCCESS, maps the resource data onto a UserDetailsResponseList by serializing it to a Gson
 * tree and reading it back; other statuses are ignored.
 */
package io.welnorex.verbandbuch.data.network.services

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList

internal object DepartmentManagerHandler : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> resource.data?.let {
                // Requires a JSON array; asJsonArray throws otherwise.
                val details = Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                    UserDetailsResponseList::class.java)
            }
            Status.ERROR -> { }
            else -> {

            }
        }
    }
}
