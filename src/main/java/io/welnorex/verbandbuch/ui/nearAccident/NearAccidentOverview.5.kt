package io.welnorex.verbandbuch.ui.nearAccident

import android.graphics.Bitmap
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.get
import androidx.navigation.fragment.findNavController
import com.stfalcon.imageviewer.StfalconImageViewer
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.ExtraFieldType
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.util.Date
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware

class NearAccidentOverview : ScopedFragment(), View.OnClickListener, KodeinAware {

    lateinit var binding: FragmentNearAccidentOverviewBinding

    private lateinit var segOne: TextView
    private lateinit var segTwo: TextView

    lateinit var root: View

    private val constants = Constants()

    private val imageArray = arrayListOf<Bitmap>()
    private lateinit var linearLayout: LinearLayout

    lateinit var nearAccidentViewModel: io.welnorex.verbandbuch.database.NearAccidentViewModel

    private fun getExtraFields() = launch {
        nearAccidentViewModel.getCompanyExtraFields(
            if (binding.viewModel!!.type == 1) ExtraFieldType.NEAR_ACCIDENT.id
            else ExtraFieldType.UNSAFE_ACTIVITY.id
        )
        // LiveData hands the latest value to a new observer, so a result that arrives before this
        // call is still delivered.
        binding.viewModel!!.extraFields.observe(viewLifecycleOwner, NearAccidentOverviewGetExtraFields(this@NearAccidentOverview))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.new_action_button -> {
                val actionDirection = NearAccidentOverviewDirections
                    .actionNearAccidentOverviewToInsertNearAccidentMeasureFragment2(binding.viewModel!!)
                findNavController().navigate(actionDirection)
            }
            R.id.send_button -> {
                root.findViewById<ProgressBar>(R.id.progressBar).visibility = VISIBLE
                // Disabling the button before saving keeps a second tap from starting a second
                // save while the progress bar shows.
                binding.sendButton.isEnabled = false
                // Type 1 is a near accident; every other type is saved as an unsafe activity,
                // matching the extra-field choice in getExtraFields.
                if (binding.viewModel!!.type == 1)
                    saveNearAccidentEntry()
                else
                    saveUnsafeActivityEntry()
            }
            R.id.insured_name_edit -> {
                // With inclusive false the target step stays on the stack and is shown again.
                findNavController().popBackStack(R.id.addNearAccident1Fragment, false)
            }
            R.id.location_edit -> {
                findNavController().popBackStack(R.id.addNearAccident1Fragment, false)
            }
            R.id.accident_details_edit -> {
                findNavController().popBackStack(R.id.addNearAccident3Fragment, false)
            }
            R.id.accident_cause_edit -> {
                // A nonzero id opens the edit screen; zero pops back to step 4 of the add flow
                // instead.
                if (binding.viewModel!!.nearAccidentId != 0) {
                    val actionDirection = NearAccidentOverviewDirections
                        .actionNearAccidentOverviewToEditNearAccidentFragment(binding.viewModel!!)
                    findNavController().navigate(actionDirection)
                } else {
                    findNavController().popBackStack(R.id.addNearAccident4Fragment, false)
                }
            }
            R.id.extension_edit -> {
                findNavController().popBackStack(R.id.addNearAccident5Fragment, false)
            }
            R.id.seg_one -> {
                // A non-null timestamp marks the action as done; null means not done. postValue
                // delivers it to the observer asynchronously.
                binding.viewModel!!.actionDoneAt.postValue(constants.sdfLong.format(Date()))
            }
            R.id.seg_two -> {
                binding.viewModel!!.actionDoneAt.postValue(null)
            }
            // Image views use their position in linearLayout as id
            0, 1, 2 -> {
                // Each image view's id doubles as its index in imageArray and its child position
                // in linearLayout, so all three must stay in the same order. Ids above 2 fall
                // through to the else branch.
                StfalconImageViewer.Builder<Bitmap?>(
                    requireContext(),
                    imageArray
                ) { view, image ->
                    view.setImageBitmap(image)
                }
                    .withStartPosition(v.id)
                    .withTransitionFrom(linearLayout[v.id] as ImageView)
                    .show(true)
            }
            else -> println("no valid button")
        }
    }

    private fun setActionDoneButton() {
        // Exactly one segment is selected, and the comment field shows only while a timestamp is
        // set.
        binding.viewModel!!.actionDoneAt.observe(viewLifecycleOwner) {
            segOne.isSelected = it != null
            segTwo.isSelected = it == null
            if (it != null) {
                binding.actionCommentLabel.visibility = VISIBLE
                binding.actionCommentInput.visibility = VISIBLE
            } else {
                binding.actionCommentLabel.visibility = GONE
                binding.actionCommentInput.visibility = GONE
            }
        }
    }
}
