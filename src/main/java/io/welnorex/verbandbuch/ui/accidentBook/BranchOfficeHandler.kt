/*
 * Handles a looked-up branch office: it stores the entity in the view model, shows its display
 * name, then asks the fragment for that office's managers.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.widget.TextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity

class BranchOfficeHandler(private val fragment: AccidentBookOverviewFragment) : (BranchOfficeEntity?) -> Unit {
    override fun invoke(branchOfficeEntity: BranchOfficeEntity?) {
        // A null entity changes nothing and starts no manager lookup.
        if (branchOfficeEntity != null) {
            // The !! throws a NullPointerException if the binding has no view model yet.
            fragment.binding.viewModel!!.branchOfficeEntity = branchOfficeEntity
            fragment.root.findViewById<TextView>(R.id.branch_office_text).text =
                branchOfficeEntity.displayName
            fragment.getBranchOfficeManagers(branchOfficeEntity.branchOfficeId)
        }
    }
}
