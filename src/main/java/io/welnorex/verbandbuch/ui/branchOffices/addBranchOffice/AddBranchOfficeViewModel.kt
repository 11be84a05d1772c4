/*
 * Holds the add-branch-office form's text fields, tracks whether the form can be submitted, and
 * wraps the repository calls that create a branch office or a department. The view writes into the
 * MutableLiveData fields, and valid is recomputed from them. Callers await the returned Deferred
 * to get a LiveData carrying the request's Resource.
 */
package io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateDepartmentRequest
import io.welnorex.verbandbuch.internal.lazyDeferred
import kotlinx.coroutines.Deferred

class AddBranchOfficeViewModel(
    private val companyRepository: CompanyRepository
) : ViewModel() {

    val branchOfficeName = MutableLiveData("")
    val city = MutableLiveData("")
    val zipCode = MutableLiveData("")
    val address = MutableLiveData("")
    val department = MutableLiveData("")
    /**
     * Only name and department are observed, matching the two fields isFormValid checks; editing
     * city, zip code or address does not recompute it.
     */
    val valid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also {
        it.addSource(branchOfficeName) { _ ->
            it.value = isFormValid()
        }
        it.addSource(department) { _ ->
            it.value = isFormValid()
        }
    }

    fun isFormValid(): Boolean {
        // Trimming makes whitespace-only input invalid, so "  " gives false, and a null field
        // value throws.
        return branchOfficeName.value?.trim()?.isNotEmpty()!! &&
                department.value?.trim()?.isNotEmpty()!!
    }

    fun createBranchOffice(companyKey: String): Deferred<LiveData<Resource<Any>>> {
        val standardBranchOffice by lazyDeferred {
            // The name falls back to an empty string, while address, city and zip code are passed
            // on even when null.
            companyRepository.createBranchOffice(
                CreateBranchOfficeRequest(
                    companyKey,
                    branchOfficeName.value ?: "",
                    address.value,
                    city.value,
                    zipCode.value
                )
            )
        }
        return standardBranchOffice
    }

    fun createDepartment(createDepartmentRequest: CreateDepartmentRequest): Deferred<LiveData<Resource<Any>>> {
        val department by lazyDeferred {
            companyRepository.createDepartment(createDepartmentRequest)
        }
        return department
    }
}
