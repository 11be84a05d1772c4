/*
 * Saves the near accident locally once a department lookup has answered, then leaves the add flow.
 * With a department entity, it copies the department key onto the view model and sets isLocalEntry
 * to 0, then inserts the entity, the images and the extra-field data. With null, it inserts only
 * the entity and the images. Both branches then hide the progress bar, re-enable the send button
 * and pop back past the first add screen.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import android.widget.ProgressBar

import androidx.navigation.fragment.findNavController

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.department.DepartmentEntity

internal class NearAccidentOverviewSaveHandler(private val overview: NearAccidentOverview) :
    Function1<DepartmentEntity?, Unit> {
    override fun invoke(it: DepartmentEntity?) {
        if (it != null) {
            overview.binding.viewModel!!.departmentKey = it.departmentKey
            overview.binding.viewModel!!.isLocalEntry = 0

            overview.binding.viewModel?.getEntity()?.let {
                overview.nearAccidentViewModel.insert(it)
            }
            // Images are inserted only when the view model's nearAccidents list is non-empty.
            if (overview.binding.viewModel!!.nearAccidents.size != 0) {
                overview.binding.viewModel?.getImagesList()?.let {
                    overview.nearAccidentViewModel.insertImages(it)
                }
            }

            overview.binding.viewModel?.getNearAccidentExtraFieldDataEntity()?.let {
                overview.nearAccidentViewModel.insertNearAccidentExtraFields(it)
            }

            overview.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            overview.binding.sendButton.setEnabled(true)
            // leave the add flow, including its first screen
            overview.findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
        } else {
            // Without a department, departmentKey and isLocalEntry keep their current values and
            // no extra-field data is written.
            overview.binding.viewModel?.getEntity()?.let {
                overview.nearAccidentViewModel.insert(it)
            }
            if (overview.binding.viewModel!!.nearAccidents.size != 0) {
                overview.binding.viewModel?.getImagesList()?.let {
                    overview.nearAccidentViewModel.insertImages(it)
                }
            }

            overview.root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            overview.binding.sendButton.setEnabled(true)
            // leave the add flow, including its first screen
            overview.findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
        }
    }
}
