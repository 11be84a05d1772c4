package io.welnorex.verbandbuch.ui.branchOffices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

/**
 * NewInstanceFactory alone can only call a no-argument constructor; this factory passes both
 * repositories into the view model.
 */
class BranchOfficesViewModelFactory(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Creates a new [BranchOfficeViewModel2]; the requested class is not checked.
     *
     * @param modelClass a `Class` whose instance is requested
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BranchOfficeViewModel2(userRepository, companyRepository) as T
    }
}
