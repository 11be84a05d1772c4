/*
 * Receives a looked-up branch office, stores it on the view model, shows its display name and then
 * requests that office's managers by its id; null changes nothing.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import kotlin.jvm.internal.Lambda

class BranchOfficeHandler(private val overview: NearAccidentOverview) : Lambda<Unit>(1), Function1<BranchOfficeEntity?, Unit> {
    override fun invoke(it: BranchOfficeEntity?) {
        if (it != null) {
            overview.binding.viewModel!!.branchOfficeEntity = it
            overview.binding.branchOfficeText.text = it.displayName
            overview.getBranchOfficeManagers(it.branchOfficeId)
        }
    }
}
