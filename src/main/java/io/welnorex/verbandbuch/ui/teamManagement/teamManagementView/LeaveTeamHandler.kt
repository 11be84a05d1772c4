/*
 * Drives the progress bar and the leave and delete buttons while a leave-team request runs.
 * Loading shows the progress bar. Success with data calls saveLeave on the view. Error shows a
 * generic toast and re-enables both buttons. Success and error both hide the progress bar again.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status

internal class LeaveTeamHandler(
    private val view: TeamManagementView
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A success without data still hides the progress bar below but skips saveLeave.
                resource.data?.let {
                    view.saveLeave()
                }
                view.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }

            Status.LOADING -> {
                view.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            }

            Status.ERROR -> {
                Toast.makeText(
                    view.context,
                    view.getString(R.string.unknown_error_occured),
                    Toast.LENGTH_SHORT
                ).show()
                // Both buttons are re-enabled, so either action can be retried after the failure.
                view.binding.deleteTeam.isEnabled = true
                view.binding.leaveTeam.isEnabled = true
                view.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }

            else -> {}
        }
    }
}
