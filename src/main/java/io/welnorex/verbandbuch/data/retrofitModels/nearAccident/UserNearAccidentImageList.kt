/*
 * A list of image strings with plain ArrayList behaviour: every override forwards to the
 * superclass, so lookups and removals compare strings by content through equals.
 */
package io.welnorex.verbandbuch.data.retrofitModels.nearAccident

class UserNearAccidentImageList : ArrayList<String>() {
    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }

}
