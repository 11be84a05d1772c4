/*
 * Handles the result of a remove request. An error hides the progress bar and shows a short
 * unknown-error toast, while success hands over to the overview's local-entry removal. Null
 * resources and other statuses do nothing.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status

internal class NearAccidentOverviewRemoveHandler(private val overview: NearAccidentOverview) :
    Function1<Resource<*>?, Unit> {
    override fun invoke(it: Resource<*>?) {
        if (it != null) {
            when (it.status) {
                Status.ERROR -> {
                    overview.root.findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                    Toast.makeText(overview.requireContext(),
                        overview.getString(R.string.unknown_error_occured),
                        Toast.LENGTH_SHORT).show()
                }
                Status.SUCCESS -> {
                    // Unlike the error branch, this branch leaves the progress bar as it is.
                    overview.removeLocalEntry()
                }
                else -> {
                }
            }
        }
    }
}
