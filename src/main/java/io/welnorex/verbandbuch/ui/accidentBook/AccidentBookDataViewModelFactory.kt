/*
 * Supplies AccidentBookDataViewModel instances built from the three repositories this factory is
 * given, so the view model gets its dependencies through its constructor.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.database.AccidentBookRepository

class AccidentBookDataViewModelFactory(
    private val companyRepository: CompanyRepository,
    private val userRepository: UserRepository,
    private val accidentBookRepository: AccidentBookRepository

) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked and every call returns an AccidentBookDataViewModel, so
        // callers must request that class for the unchecked cast to T to hold.
        return AccidentBookDataViewModel(
            companyRepository,
            userRepository,
            accidentBookRepository,
        ) as T
    }
}
