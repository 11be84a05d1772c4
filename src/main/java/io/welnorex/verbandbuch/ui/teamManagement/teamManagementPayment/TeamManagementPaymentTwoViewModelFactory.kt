/*
 * Builds a TeamManagementPaymentTwoViewModel around the CompanyRepository passed in, whatever
 * class ViewModelProvider asks for.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementPayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository

@Suppress("UNCHECKED_CAST")
class TeamManagementPaymentTwoViewModelFactory(
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call makes a new instance, and every instance shares the one repository held by
        // this factory.
        return TeamManagementPaymentTwoViewModel(companyRepository) as T
    }
}
