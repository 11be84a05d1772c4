/*
 * A list of DepartmentEntity whose overridden members only call the ArrayList versions, so it
 * behaves exactly like a plain ArrayList. Naming the element type in the superclass keeps it
 * readable through reflection at runtime.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import io.welnorex.verbandbuch.database.department.DepartmentEntity

import java.util.ArrayList

class DepartmentListResponse : ArrayList<DepartmentEntity>(){
    override fun contains(element: DepartmentEntity): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: DepartmentEntity): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DepartmentEntity): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first element equal to the given one, unlike removeAt, which works by position.
     */
    override fun remove(element: DepartmentEntity): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): DepartmentEntity {
        return super.removeAt(index)
    }
}
