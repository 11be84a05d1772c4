/*
 * Stores a looked-up department on the view model, shows its display name, then requests its
 * branch office by id; a null department changes nothing.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import io.welnorex.verbandbuch.database.department.DepartmentEntity
import kotlin.jvm.internal.Lambda

class DepartmentHandler(private val overview: NearAccidentOverview) : Lambda<Unit>(1), Function1<DepartmentEntity?, Unit> {
    override fun invoke(it: DepartmentEntity?) {
        if (it != null) {
            overview.binding.viewModel!!.departmentEntity = it
            overview.binding.departmentText.text = it.displayName
            overview.getBranchOffice(it.branchOfficeId)
        }
    }
}
