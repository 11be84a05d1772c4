/*
 * Creates a NearAccidentViewModel with no arguments; modelClass is never read.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class NearAccidentViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NearAccidentViewModel() as T
    }
}
