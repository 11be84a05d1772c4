/*
 * On SUCCESS, converts the resource data into a UserDetailsResponseList via a Gson JSON tree;
 * ERROR and every other status take no action.
 */
package io.welnorex.verbandbuch.data.network.services

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList

internal object DepartmentMembersHandler : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            // A null data payload skips parsing; non-array data makes asJsonArray throw.
            Status.SUCCESS -> resource.data?.let {
                val details = Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                    UserDetailsResponseList::class.java)
            }
            Status.ERROR -> { }
            else -> {

            }
        }
    }
}
