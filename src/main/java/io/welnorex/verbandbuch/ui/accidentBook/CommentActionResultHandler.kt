/*
 * Reacts to the result of a comment request. On success it goes on with the fragment's doAction
 * step. On error it hides the progress bar, enables the send button again so the user can retry,
 * and shows a short error toast. Any other status, such as loading, is ignored, so the progress
 * display set before the request stays.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status

class CommentActionResultHandler(private val fragment: AccidentBookOverviewFragment) : (Resource<Any>) -> Unit {
    override fun invoke(resource: Resource<Any>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The progress bar and send button are left untouched here.
                fragment.doAction()
            }
            Status.ERROR -> {
                fragment.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                fragment.root.findViewById<Button>(R.id.send_button).isEnabled = true
                Toast.makeText(
                    fragment.context,
                    fragment.context?.getString(R.string.unknown_error_occured),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {}
        }
    }
}
