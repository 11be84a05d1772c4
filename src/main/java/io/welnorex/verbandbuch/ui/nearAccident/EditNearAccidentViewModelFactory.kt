/*
 * Supplies EditNearAccidentViewModel with the AccidentBookRepository passed into this factory.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.database.AccidentBookRepository

@Suppress("UNCHECKED_CAST")
class EditNearAccidentViewModelFactory(
    private val accidentBookRepository: AccidentBookRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so the factory only suits EditNearAccidentViewModel requests.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditNearAccidentViewModel(accidentBookRepository) as T
    }
}
