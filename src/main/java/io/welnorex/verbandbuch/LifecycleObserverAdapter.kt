/*
 * Wraps a Kotlin function as a LiveData Observer. It also exposes the function through
 * FunctionAdapter, so two adapters around the same function are equal.
 */
package io.welnorex.verbandbuch

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin function as a LiveData observer.
 */
internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*> = function

    /**
     * Equality by the wrapped function lets a lookup keyed by the observer, such as removal, match
     * a different adapter around the same function.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(t: Any?) = function(t)
}
