/*
 * Reacts to the comment request's result. On success it moves on to the overview's doAction step.
 * On error it hides the progress bar, re-enables the send button and shows a generic error toast.
 * Any other status, or a null result, changes nothing.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import kotlin.jvm.internal.Lambda

class CommentActionResultHandler(private val overview: NearAccidentOverview) : Lambda<Unit>(1), Function1<Resource<*>?, Unit> {
    override fun invoke(it: Resource<*>?) {

        when (it?.status) {
            Status.SUCCESS -> {
                overview.doAction()
            }
            Status.ERROR -> {
                overview.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // Re-enabling the button lets the user try sending again after the failure.
                overview.binding.sendButton.isEnabled = true
                Toast.makeText(overview.context, overview.getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {}
        }
    }
}
