/*
 * Handles a looked-up department: it stores it in the view model, shows its display name, and asks
 * the fragment for the department's branch office.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.widget.TextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.department.DepartmentEntity

class DepartmentHandler(private val fragment: AccidentBookOverviewFragment) : (DepartmentEntity?) -> Unit{
    override fun invoke(departmentEntity: DepartmentEntity?) {
        // With no department, nothing is stored and no branch office lookup starts.
        if (departmentEntity != null) {
            fragment.binding.viewModel!!.departmentEntity = departmentEntity
            fragment.root.findViewById<TextView>(R.id.department_text).text =
                departmentEntity.displayName
            fragment.getBranchOffice(departmentEntity.branchOfficeId)
        }
    }
}
