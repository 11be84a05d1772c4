package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import androidx.lifecycle.Observer

internal class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Matches equals, so wrappers of the same function hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
