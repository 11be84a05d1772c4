/*
 * Supplies InsertAccidentBookMeasureViewModel with the AccidentBookRepository given to this
 * factory.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.database.AccidentBookRepository

@Suppress("UNCHECKED_CAST")
class InsertAccidentBookMeasureViewModelFactory(
    private val accidentBookRepository: AccidentBookRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not consulted, so only InsertAccidentBookMeasureViewModel requests get the
     * right type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return InsertAccidentBookMeasureViewModel(accidentBookRepository) as T
    }
}
