/*
 * Wraps a lambda as a LiveData Observer that passes each changed value to it, and exposes the
 * lambda through FunctionAdapter.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AccidentBookOverviewFragmentObserver(private val Function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = Function

    override fun equals(other: Any?): Boolean {
        // The other object must implement both interfaces, and only the delegates are compared, so
        // two wrappers around the same lambda are equal and hash the same.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.functionDelegate == other.functionDelegate
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        return Function(value)
    }

}
