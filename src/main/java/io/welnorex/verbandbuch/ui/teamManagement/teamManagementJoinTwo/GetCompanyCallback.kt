/*
 * Drives the join screen from the company request. Loading shows the progress bar, which is looked
 * up by id in the fragment's root view, and an error hides it. Success also hides it, decodes the
 * payload into a CompanyEntity through a Gson JSON-tree round trip, and fills the join label with
 * the company's display name and the team name from the fragment arguments. A null resource
 * matches no branch and is ignored.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.database.company.CompanyEntity

internal class GetCompanyCallback(private val fragment: TeamManagementJoinTwo) :
    (Resource<*>?) -> Unit {
    override operator fun invoke(it: Resource<*>?) {
        when (it?.status) {
            Status.LOADING -> {
                fragment.root.findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.VISIBLE
            }
            Status.ERROR -> {
                fragment.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
            Status.SUCCESS -> {
                fragment.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                it.data?.let { data ->
                    val company: CompanyEntity = Gson().fromJson(
                        Gson().toJsonTree(data).asJsonObject,
                        CompanyEntity::class.java
                    )
                    fragment.root.findViewById<TextView>(R.id.join_team_label).text =
                        fragment.resources.getString(
                            R.string.join_team_x_label,
                            company.displayName,
                            fragment.args.teamName
                        )
                    // Only an exact match opens the full-team dialog: 20 of 20 opens it, while 19
                    // of 20 does not.
                    if (company.employeeCount == company.maxSize) {
                        fragment.openDialogMaximumMembers()
                    }
                }
            }
            else -> {}
        }
    }
}
