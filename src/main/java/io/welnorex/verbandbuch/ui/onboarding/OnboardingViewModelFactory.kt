/*
 * Supplies OnboardingViewModel with the CompanyRepository given to this factory.
 */
package io.welnorex.verbandbuch.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.data.repository.CompanyRepository

@Suppress("UNCHECKED_CAST")
class OnboardingViewModelFactory(
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so only OnboardingViewModel requests get the right type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OnboardingViewModel(companyRepository) as T
    }
}
