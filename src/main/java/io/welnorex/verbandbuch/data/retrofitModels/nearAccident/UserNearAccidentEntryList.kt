/*
 * A list of UserNearAccidentEntry items that behaves exactly like ArrayList, because each override
 * only forwards to the superclass with the same argument.
 */
package io.welnorex.verbandbuch.data.retrofitModels.nearAccident

class UserNearAccidentEntryList : ArrayList<UserNearAccidentEntry>() {
    override fun contains(element: UserNearAccidentEntry): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: UserNearAccidentEntry): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: UserNearAccidentEntry): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first entry equal to the argument; removeAt below removes by position
     * instead.
     */
    override fun remove(element: UserNearAccidentEntry): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): UserNearAccidentEntry {
        return super.removeAt(index)
    }
}
