/*
 * Handles the result of the unsafe-activity comment request. Success continues with the overview's
 * doUnsafeActivityAction. Error hides the progress bar, turns the send button back on and shows a
 * generic error toast. Other statuses and a null result are ignored.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import kotlin.jvm.internal.Lambda

class CommentUnsafeActivityActionResultHandler(private val overview: NearAccidentOverview) : Lambda<Unit>(1), Function1<Resource<*>?, Unit> {
    override fun invoke(it: Resource<*>?) {

        when (it?.status) {
            Status.SUCCESS -> {
                overview.doUnsafeActivityAction()
            }
            Status.ERROR -> {
                overview.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // The button comes back on so the user can send again after the error.
                overview.binding.sendButton.isEnabled = true
                Toast.makeText(overview.context, overview.getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {}
        }
    }
}
