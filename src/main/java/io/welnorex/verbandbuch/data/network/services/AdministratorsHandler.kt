/*
 * On SUCCESS, rebinds the resource data as a UserDetailsResponseList through a Gson tree; other
 * statuses are ignored.
 */
package io.welnorex.verbandbuch.data.network.services

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList

internal object AdministratorsHandler : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> resource.data?.let {
                // asJsonArray throws IllegalStateException when the data does not serialize to a
                // JSON array.
                val details = Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                    UserDetailsResponseList::class.java
                )
            }
            Status.ERROR -> { }
            else -> {

            }
        }
    }
}
