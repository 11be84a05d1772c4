/*
 * Holds the edit-department form state as LiveData and derives two validity flags from it, each
 * recomputed only when its own source emits. Changes and deletions go through CompanyRepository,
 * and each of the two request methods returns a Deferred that yields a LiveData of the request's
 * Resource.
 */
package io.welnorex.verbandbuch.ui.department.alterDepartment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteDepartment
import io.welnorex.verbandbuch.internal.lazyDeferred

import kotlinx.coroutines.Deferred

class AlterDepartmentViewModel(
    private val companyRepository: CompanyRepository
) : ViewModel() {

    val departmentName: MutableLiveData<String> = MutableLiveData("")
    val departmentLeaders: MutableLiveData<String> = MutableLiveData("")
    val departmentMembers: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Recomputed only when departmentName emits: "  " trims to empty and gives false, while " Ops
     * " gives true.
     */
    val valid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(departmentName) {
            value = isFormValid()
        }
    }
    /**
     * Follows departmentMembers alone, so it is true only when the count is exactly 0; a count of
     * 3 gives false.
     */
    val valid2: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(departmentMembers) {
            value = isFormValid1()
        }
    }

    fun isFormValid(): Boolean {
        return departmentName.value?.trim()?.isNotEmpty()!!
    }

    fun isFormValid1(): Boolean {
        return departmentMembers.value == 0
    }

    /**
     * Each call builds its own lazyDeferred and reads value immediately, so no Deferred is shared
     * between calls.
     */
    fun alterDepartment(alterDepartmentRequest: AlterDepartmentRequest): Deferred<LiveData<Resource<Any>>> = lazyDeferred {
        companyRepository.alterDepartment(alterDepartmentRequest)
    }.value

    fun deleteDepartment(deleteDepartment: DeleteDepartment): Deferred<LiveData<Resource<Any>>> = lazyDeferred {
        companyRepository.deleteDepartment(deleteDepartment)
    }.value
}
