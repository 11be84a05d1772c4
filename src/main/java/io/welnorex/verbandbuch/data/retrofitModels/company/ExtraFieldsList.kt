/*
 * A list of strings that acts as a plain ArrayList, since every override forwards straight to
 * super. Fixing String as the element type in the superclass keeps it visible through reflection
 * at runtime.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import java.util.ArrayList

class ExtraFieldsList:ArrayList<String>(){
    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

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
