/*
 * Callback run with the department result after an accident-book entry is sent. It records a
 * Countly event, stores the entry through the fragment's accidentBookViewModel, hides the progress
 * bar, re-enables the send button and pops back past accidentBookFirstFragment. When a department
 * is given, the entry first gets its department key and isLocalEntry 0, extra field data is stored
 * too, and the service refreshes its entries; when null, only the entry itself is stored.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.networking.CountlyEvents

import ly.count.android.sdk.Countly

internal class AccidentBookDepartmentSaveHandler(private val fragment: AccidentBookOverviewFragment) : Function1<DepartmentEntity?, Unit> {

    override fun invoke(entity: DepartmentEntity?) {
        Countly.sharedInstance().events().recordEvent(
            CountlyEvents().countlyFinishedActionAccidentBook)
        if (entity != null) {
            // The !! throws if the binding has no view model, so one must be set before this
            // callback runs on the department path.
            fragment.binding.viewModel!!.departmentKey = entity.departmentKey
            fragment.binding.viewModel!!.isLocalEntry = 0
            fragment.binding.viewModel?.getEntity()?.let {
                fragment.accidentBookViewModel.insert(it)
            }
            fragment.binding.viewModel?.getAccidentBookExtraFieldDataEntity()?.let {
                fragment.accidentBookViewModel.insertAccidentBookExtraData(
                    it
                )
            }
            fragment.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            fragment.root.findViewById<Button>(R.id.send_button).isEnabled = true
            fragment.accidentBookService.updateAccidentBookEntries()
            fragment.findNavController().popBackStack(R.id.accidentBookFirstFragment, true)
        } else {
            fragment.binding.viewModel?.getEntity()?.let {
                fragment.accidentBookViewModel.insert(it)
            }
            fragment.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            fragment.root.findViewById<Button>(R.id.send_button).isEnabled = true
            fragment.findNavController().popBackStack(R.id.accidentBookFirstFragment, true)
        }
        // Runs on both paths after navigation; requireContext and requireActivity throw
        // IllegalStateException if the fragment is no longer attached here.
        fragment.helper.startInAppReview(fragment.requireContext(), fragment.requireActivity())
    }
}
