/*
 * Reacts to the result of the final save action. Both success and error hide the progress bar and
 * enable the send button again. Success shows a "saved" toast and leaves the accident book flow,
 * while error shows a toast and keeps the user on the screen. Other statuses, such as loading,
 * change nothing.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status

class DoActionResultHandler(private val fragment: AccidentBookOverviewFragment) : (Resource<Any>) -> Unit {
    override fun invoke(resource: Resource<Any>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The screen is reset before leaving so its state is right if it comes back into
                // view.
                fragment.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                fragment.root.findViewById<Button>(R.id.send_button).isEnabled = true
                Toast.makeText(
                    fragment.context,
                    fragment.getString(R.string.saved_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                // With inclusive true, accidentBookFirstFragment and every destination above it
                // are removed, so the user returns to the screen below that flow.
                fragment.findNavController()
                    .popBackStack(R.id.accidentBookFirstFragment, true)
            }
            Status.ERROR -> {
                Toast.makeText(
                    fragment.context,
                    fragment.getString(R.string.unknown_error_occured),
                    Toast.LENGTH_SHORT
                ).show()
                fragment.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                fragment.root.findViewById<Button>(R.id.send_button).isEnabled = true
            }
            else -> {}
        }
    }
}
