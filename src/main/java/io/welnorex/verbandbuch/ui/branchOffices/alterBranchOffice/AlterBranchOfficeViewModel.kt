/*
 * Exposes two branch-office operations from CompanyRepository, change and delete, each taking a
 * request object. Each returns a Deferred whose awaited value is the repository's LiveData of a
 * Resource, which the caller observes for the outcome.
 */
package io.welnorex.verbandbuch.ui.branchOffices.alterBranchOffice

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteBranchOfficeRequest
import io.welnorex.verbandbuch.internal.lazyDeferred
import kotlinx.coroutines.Deferred

class AlterBranchOfficeViewModel(private val companyRepository: CompanyRepository) : ViewModel() {
    fun alterBranchOffice(alterBranchOfficeRequest: AlterBranchOfficeRequest): Deferred<LiveData<Resource<Any>>> {
        // Each call builds its own delegate around the given request and returns the Deferred it
        // yields, so calls do not share results.
        val alterBranchOffice by lazyDeferred {
            companyRepository.alterBranchOffice(alterBranchOfficeRequest)
        }
        return alterBranchOffice
    }

    fun removeBranchOffice(deleteBranchOfficeRequest: DeleteBranchOfficeRequest): Deferred<LiveData<Resource<Any>>> {
        val deleteBranchOffice by lazyDeferred {
            companyRepository.deleteBranchOffice(deleteBranchOfficeRequest)
        }
        return deleteBranchOffice
    }
}
