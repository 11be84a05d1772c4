/*
 * Handles the result of the unsafe-activity save request. Success hides the progress bar, turns
 * the send button back on, shows a saved toast and pops the back stack to close the screen. Error
 * shows a generic error toast, then hides the progress bar and re-enables the button. Other
 * statuses and null are ignored.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import kotlin.jvm.internal.Lambda

class DoUnsafeActivityActionResultHandler (private val overview: NearAccidentOverview) : Lambda<Unit>(1), Function1<Resource<*>?, Unit> {
    override fun invoke(it: Resource<*>?) {
        when (it?.status) {
            Status.SUCCESS -> {
                overview.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                overview.binding.sendButton.isEnabled = true
                Toast.makeText(overview.context, overview.getString(R.string.saved_successfully), Toast.LENGTH_SHORT)
                    .show()
                overview.findNavController().popBackStack()
            }
            // No navigation happens on error, so the screen stays open and the user can resend
            // after the button is enabled.
            Status.ERROR -> {
                Toast.makeText(
                    overview.context,
                    overview.getString(R.string.unknown_error_occured),
                    Toast.LENGTH_SHORT
                ).show()
                overview.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                overview.binding.sendButton.isEnabled = true
            }
            else -> {}
        }
    }
}
