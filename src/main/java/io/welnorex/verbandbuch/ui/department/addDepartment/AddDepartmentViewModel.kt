/*
 * Lets the add-department screen submit a CreateDepartmentRequest through CompanyRepository and
 * returns a Deferred that yields LiveData of the request's Resource state.
 */
package io.welnorex.verbandbuch.ui.department.addDepartment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateDepartmentRequest
import io.welnorex.verbandbuch.internal.lazyDeferred

import kotlinx.coroutines.Deferred

class AddDepartmentViewModel(private val companyRepository: CompanyRepository) : ViewModel() {

    /**
     * Each call builds a new lazyDeferred delegate around the repository call, so nothing is
     * shared between calls. When the request runs is decided by lazyDeferred.
     */
    fun createDepartment(createDepartmentRequest: CreateDepartmentRequest): Deferred<LiveData<Resource<Any>>> {
        val department by lazyDeferred {
            companyRepository.createDepartment(createDepartmentRequest)
        }
        return department
    }

}
