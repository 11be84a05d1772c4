/*
 * Holds a branch office form as LiveData fields and derives two Boolean flags from them through
 * MediatorLiveData. valid follows the name and valid1 follows the employee count. Each flag is
 * recomputed whenever its source changes while the mediator has an active observer.
 */
package io.welnorex.verbandbuch.ui.branchOffices

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable

class BranchOfficeViewModel : ViewModel(), Serializable {
    val branchOfficeName = MutableLiveData<String>("")
    val branchOfficeStreet = MutableLiveData<String>("")
    val branchOfficeZipcode = MutableLiveData<String>("")
    val branchOfficeCity = MutableLiveData<String>("")
    val employeeCount = MutableLiveData<Int>(0)

    private fun isFormValid(): Boolean {
        // The name is trimmed first: "  " gives false, while " Nord " gives true.
        return branchOfficeName.value?.trim()?.isNotEmpty()!!
    }

    val valid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // The name starts as "", so the first value emitted here is false.
        addSource(branchOfficeName) { value = isFormValid() }
    }

    // True only while the branch office has no employees
    private fun isFormValid1(): Boolean {
        return this.employeeCount.value == 0
    }

    val valid1: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // For example, a count of 0 gives true and a count of 3 gives false.
        addSource(employeeCount) { value = isFormValid1() }
    }
}
