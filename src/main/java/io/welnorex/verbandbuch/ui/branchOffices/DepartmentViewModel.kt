/*
 * Holds the text of a department form field and publishes in valid whether that text is non-blank,
 * recomputed on every change of department while valid is observed.
 */
package io.welnorex.verbandbuch.ui.branchOffices

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.Serializable

class DepartmentViewModel : ViewModel(), Serializable {

    /******************** Fields */

    val department = MutableLiveData("")

    /******************** Mediator observers */

    val valid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
            addSource(department) {
                value = isFormValid()
            }
        }

    /******************** Internal methods */

    private fun isFormValid(): Boolean {
        // Trimming first makes whitespace-only input such as "  " count as invalid.
        return department.value?.trim()?.isNotEmpty()!!
    }
}
