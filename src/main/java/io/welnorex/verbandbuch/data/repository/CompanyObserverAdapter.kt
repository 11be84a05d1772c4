/*
 * Wraps a Kotlin function as a LiveData Observer that passes each onChanged value to it. Equality
 * and hashing follow the wrapped function, not the adapter instance.
 */
package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CompanyObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, even one of
     * another class; hashCode below keeps the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
