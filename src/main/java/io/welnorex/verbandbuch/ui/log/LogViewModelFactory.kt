/*
 * Builds LogViewModel around the AccidentBookRepository this factory was given.
 */
package io.welnorex.verbandbuch.ui.log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.database.AccidentBookRepository

@Suppress("UNCHECKED_CAST")
class LogViewModelFactory(
    private val accidentBookRepository: AccidentBookRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Any requested class yields a LogViewModel, cast without a check to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LogViewModel(accidentBookRepository) as T
    }
}
