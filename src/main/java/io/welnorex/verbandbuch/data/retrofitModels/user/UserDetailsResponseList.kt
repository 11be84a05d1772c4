/*
 * Gives a list of UserDetailsResponse its own class; every override below only forwards to
 * ArrayList, so it behaves like a plain ArrayList.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user

import java.util.ArrayList

/**
 * contains, indexOf and remove match elements with the data class's equals, which compares all
 * constructor fields.
 */
class UserDetailsResponseList: ArrayList<UserDetailsResponse>(){
    override fun contains(element: UserDetailsResponse): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: UserDetailsResponse): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: UserDetailsResponse): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: UserDetailsResponse): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): UserDetailsResponse {
        return super.removeAt(index)
    }
}
