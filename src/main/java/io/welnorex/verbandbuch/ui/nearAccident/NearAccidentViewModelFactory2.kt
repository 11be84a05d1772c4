package io.welnorex.verbandbuch.ui.nearAccident

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.database.AccidentBookRepository

//The ViewModel Provider Factory class is responsible for properly instantiating the required viewmodel in our case the database NearAccidentViewModel
class NearAccidentViewModelFactory2( private val companyRepository: CompanyRepository, private val userRepository: UserRepository, private val accidentBookRepository: AccidentBookRepository) : ViewModelProvider.NewInstanceFactory(){
    /**
     * create ignores modelClass and always builds this one view model. Because of the unchecked
     * cast, asking for another class only fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The fully qualified name is needed because this package also has a class called
        // NearAccidentViewModel.
        return io.welnorex.verbandbuch.database.NearAccidentViewModel(companyRepository, userRepository, accidentBookRepository) as T
    }
}
