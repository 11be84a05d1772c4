/*
 * Adapts a plain function into a LiveData Observer and passes each onChanged value to it. Equality
 * and hashing use the wrapped function through FunctionAdapter, so two wrappers around the same
 * function compare equal.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class NearAccidentOverviewObserver(
  private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
  override val functionDelegate: Function<*>
    get() = function

  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
  }

  override fun hashCode(): Int = functionDelegate.hashCode()

  public override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
