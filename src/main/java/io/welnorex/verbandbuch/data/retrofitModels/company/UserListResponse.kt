/*
 * A list of UserEntity with the same behaviour as ArrayList, because each override returns the
 * result of the matching super call. The element type named in the superclass stays readable
 * through reflection at runtime.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import io.welnorex.verbandbuch.database.user.UserEntity

import java.util.ArrayList

class UserListResponse : ArrayList<UserEntity>() {
    override fun contains(element: UserEntity): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: UserEntity): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: UserEntity): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: UserEntity): Boolean {
        return super.remove(element)
    }

    /**
     * Removes and returns the element at the given position, shifting later elements down by one.
     */
    override fun removeAt(index: Int): UserEntity {
        return super.removeAt(index)
    }
}
