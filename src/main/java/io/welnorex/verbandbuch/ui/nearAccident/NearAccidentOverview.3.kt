package io.welnorex.verbandbuch.ui.nearAccident

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.ImageHelper
import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware

class NearAccidentOverview : ScopedFragment(), KodeinAware, View.OnClickListener {

    private val imageArray = ArrayList<Bitmap>()
    lateinit var nearAccidentViewModel: io.welnorex.verbandbuch.database.NearAccidentViewModel

    lateinit var binding: FragmentNearAccidentOverviewBinding


    override fun onStart() {
        super.onStart()

        // log_button belongs to the activity layout, not this fragment's binding. The click throws
        // if binding.viewModel is null.
        val log_view = (activity as AppCompatActivity).findViewById<RelativeLayout>(
            R.id.log_button
        )
        log_view.setOnClickListener {
            findNavController().navigate(
                NearAccidentOverviewDirections.actionNearAccidentOverviewToLogFragment(
                    null,
                    binding.viewModel!!
                )
            )
        }

    }

    private fun observeAccidentCause() {
        // observeForever is not tied to the view lifecycle, so this keeps writing to
        // accidentCauseText until the observer is removed.
        binding.viewModel?.accidentCause?.observeForever {
            if (null != it) {
                // A displayNameId of -1 means there is no string resource, so the raw displayName
                // is shown instead.
                binding.accidentCauseText.text = if (it.displayNameId != -1)
                    context?.getText(it.displayNameId)
                else
                    it.displayName as CharSequence
            }
        }
    }


    private fun getCurrentUser() = launch() {
        nearAccidentViewModel.getCurrentUser()
            .observeOnce(CurrentUserObserver(this@NearAccidentOverview))
    }

    /**
     * This function will make the delete button of the floating action bar visible.
     */
    fun enableDeleteCurrentEntry() {
        // The delete button is an activity view shared across screens, and onStop hides it again.
        val mDeleteButond =
            (activity as AppCompatActivity).findViewById<View>(R.id.delete_button) as ImageView
        mDeleteButond.visibility = View.VISIBLE
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mDeleteButond.setOnClickListener {
            openDialogDeleteCurrentEntry()
        }
    }

    private fun showExtraFields() {
        // shows the views of the available extra fields
        binding.viewModel!!.getExtraFields().observeOnce(viewLifecycleOwner) { value ->
            if (value?.isNotEmpty() == true) {
                value.forEach {
                    // Entries with a null or unknown keyName match neither branch and are ignored.
                    when (it?.keyName) {
                        Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName -> {
                            showIncidentActivity()
                        }
                        Constants.ExtraFields.COST_CENTER.fieldName -> {
                            showCostCenter()
                        }
                    }
                }
            }
        }

    }

    private fun showIncidentActivity() {
        binding.incidentActivityLabel.visibility = View.VISIBLE
        binding.incidentActivityTextView.visibility = View.VISIBLE

        // With no incidentActivity value, ITEM1 is shown rather than an empty field.
        binding.incidentActivityTextView.text =
            getString(
                ((binding.viewModel!!.incidentActivity.value
                    ?: IncidentActivityType.ITEM1) as IncidentActivityType).displayName
            )
    }

    override fun onStop() {
        super.onStop()
        // hides the delete button from the floating action bar
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).findViewById<ImageView>(R.id.delete_button).visibility =
            View.GONE
        (activity as AppCompatActivity).findViewById<RelativeLayout>(R.id.log_button).visibility =
            View.GONE
    }

    private fun showCostCenter() {
        binding.costCenterLabel.visibility = View.VISIBLE
        binding.costCenterTextView.visibility = View.VISIBLE

        // A null cost center is shown as "-".
        binding.viewModel!!.costCenter.observe(viewLifecycleOwner) {
            if (null != it)
                binding.costCenterTextView.text = it
            else
                binding.costCenterTextView.text = "-"
        }
    }

    private fun getLocalImages() {
        val imageHelper = ImageHelper()

        // Images load only when backendKey is set. The observer is registered before the update
        // request so that its result is delivered here.
        binding.viewModel?.backendKey?.let {
            nearAccidentViewModel.nearAccidentImages.observe(viewLifecycleOwner) { images ->
                if (null != images) {
                    binding.horizontalScrollView.visibility = View.VISIBLE
                    // Each emission replaces the list rather than appending to it. Strings that
                    // fail to convert to a Bitmap are dropped.
                    imageArray.clear()
                    images.forEach {
                        val image = imageHelper.convertStringToBitmap(it.image)
                        image?.let {
                            imageArray.add(it)
                        }
                    }
                    createImageViews(imageArray)
                } else {
                    binding.horizontalScrollView.visibility = View.GONE
                }
            }
            nearAccidentViewModel.updateNearAccidentImages(
                it,
                binding.viewModel?.type ?: 1
            )
        }
    }

    private fun getLog() = launch {
        coroutineScope(getLogBlock(this@NearAccidentOverview))
    }


}
