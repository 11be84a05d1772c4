/*
 * Returns a new AccidentBookViewModelFactory2 on each call. It ignores the binding context, so
 * nothing is resolved from the container.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModelFactory2

import org.kodein.di.bindings.NoArgBindingKodein

internal object AccidentBookViewModelFactory2Binding : (NoArgBindingKodein<Any?>) -> AccidentBookViewModelFactory2 {
    override fun invoke(it: NoArgBindingKodein<Any?>): AccidentBookViewModelFactory2 {
        return AccidentBookViewModelFactory2()
    }
}
