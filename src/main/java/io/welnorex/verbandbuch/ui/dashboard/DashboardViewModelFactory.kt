/*
 * Creates DashboardViewModel from the three repositories it holds, so that ViewModelProvider can
 * build a view model that needs constructor arguments.
 */
package io.welnorex.verbandbuch.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.database.AccidentBookRepository

class DashboardViewModelFactory(private val companyRepository: CompanyRepository, private val userRepository: UserRepository, private val accidentBookRepository: AccidentBookRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a DashboardViewModel whatever class is requested, so the unchecked cast fails
        // only if the caller asked for a different type.
        return DashboardViewModel(companyRepository, userRepository,accidentBookRepository) as T
    }
}
