/*
 * Reacts to the join-department request. Success passes the user key on to the fragment's setRole,
 * and loading shows the progress bar. An error shows a message, hides the progress bar and
 * re-enables the join button so the user can try again.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import android.view.View
import android.widget.Toast
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status

internal class JoinDepartmentCallback(
    private val fragment: TeamManagementJoinTwo,
    private val userKey: String
) : (Resource<Any>) -> Unit {
    override operator fun invoke(resource: Resource<Any>) {
        when (resource.status) {
            Status.SUCCESS -> {
                fragment.setRole(userKey)
            }
            Status.ERROR -> {
                // The error payload is compared with a fixed marker string. Only that exact value
                // gives the long member-limit toast, and anything else, including null, gives the
                // short generic one.
                if(resource.data == "RESPONSE_LIMIT_REACHED"){
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.member_limit_exceeded_title),
                        Toast.LENGTH_LONG
                    ).show()
                }else{
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.unknown_error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                fragment.progressBar.visibility = View.GONE
                fragment.joinButton.isEnabled = true
            }
            Status.LOADING->{
                fragment.progressBar.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
