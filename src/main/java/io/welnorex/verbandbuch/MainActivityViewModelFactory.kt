/*
 * Gives ViewModelProvider a way to build MainActivityViewModel with its two repositories and the
 * company service, because NewInstanceFactory alone only calls no-argument constructors.
 */
package io.welnorex.verbandbuch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.network.services.CompanyService
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

class MainActivityViewModelFactory(
    private val companyRepository: CompanyRepository,
    private val userRepository: UserRepository,
    private val companyService: CompanyService
) : ViewModelProvider.NewInstanceFactory(){

    /**
     * Ignores modelClass and always builds MainActivityViewModel, with an unchecked cast to T.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>): T{
        return MainActivityViewModel(companyRepository, userRepository, companyService) as T
    }

}
