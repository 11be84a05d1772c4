/*
 * Adapts a Kotlin function into a LiveData Observer and forwards each changed value to that
 * function.
 */
package io.welnorex.verbandbuch.ui.dashboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
     override val functionDelegate: Function<*>
         get() = function

     /**
      * Two adapters are equal when they wrap the same function, so an observer can be matched for
      * removal through a new adapter; hashCode follows the same rule.
      */
     override fun equals(other: Any?): Boolean {
         if (other !is Observer<*> || other !is FunctionAdapter) return false

         return functionDelegate == (other as FunctionAdapter).functionDelegate
     }

     override fun hashCode(): Int {
         return functionDelegate.hashCode()
     }

     override fun onChanged(value: Any?) {
         function(value)
     }
 }
