package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import android.view.View
import android.widget.Toast
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status

internal class RemoveDeviceCallback(private val fragment: TeamManagementJoinTwo) :
    (Resource<*>?) -> Unit {
    override operator fun invoke(it: Resource<*>?) {
        if (it != null) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A success with null data leaves the counter unchanged.
                    if (it.data != null) {
                        // Each successful removal lowers the counter by one, e.g. 3 becomes 2. A
                        // null counter is set to null again. It is set at once, so removals that
                        // answer together each count.
                        fragment.removeCounter.value = fragment.removeCounter.value?.minus(1)
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(R.string.unknown_error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.progressBar.visibility = View.GONE
                    fragment.joinButton.isEnabled = true
                }
                else -> {}
            }
        }
    }
}
