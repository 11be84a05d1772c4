/*
 * Creates an AccidentBookViewModel with no arguments; modelClass is never read.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class AccidentBookViewModelFactory2 : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccidentBookViewModel() as T
    }
}
