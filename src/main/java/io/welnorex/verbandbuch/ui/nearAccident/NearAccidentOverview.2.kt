package io.welnorex.verbandbuch.ui.nearAccident

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.database.NearAccidentViewModel
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import ly.count.android.sdk.Countly
import org.kodein.di.KodeinAware

class NearAccidentOverview : ScopedFragment(), View.OnClickListener, KodeinAware {

    internal lateinit var binding: FragmentNearAccidentOverviewBinding

    internal lateinit var nearAccidentViewModel: NearAccidentViewModel

    private lateinit var linearLayout: LinearLayout
    internal lateinit var root: View

    private lateinit var segOne: TextView
    private lateinit var segTwo: TextView

    private lateinit var segmentedControlBackground: Drawable

    private var imageViewSize: Int = 0
    private var horizontalMarginLeft: Int = 0
    private var horizontalMarginRight: Int = 0
    private var verticalMargin: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_near_accident_overview, container, false)

        binding.viewModel = accidentData.viewModel
        binding.lifecycleOwner = this

        root = binding.root

        // getDimension(...).toInt() truncates, while getDimensionPixelSize rounds. For example,
        // 47.6 px becomes 47 here but 48 for the margins.
        imageViewSize = resources.getDimension(R.dimen.near_accident_height).toInt()
        horizontalMarginLeft = resources.getDimensionPixelSize(R.dimen.zero)
        horizontalMarginRight= resources.getDimensionPixelSize(R.dimen.padding_inner_small)
        verticalMargin = resources.getDimensionPixelSize(R.dimen.padding_inner_small)

        segOne = binding.segOne
        segTwo = binding.segTwo

        // This throws if the drawable cannot be resolved.
        segmentedControlBackground = ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)!!

        val doneActionButton: Button = root.findViewById(R.id.send_button)

        // Ohne definierte Maßnahme wird der Maßnahmenbereich ausgeblendet; bei einem gespeicherten
        // Nahunfall kann dann eine neue Maßnahme angelegt werden. Ist die Maßnahme bereits erledigt,
        // werden Erledigungsdatum und Kommentar angezeigt und die Buttons zum Erledigen ausgeblendet.

        if (binding.viewModel!!.actionActivity.value.isNullOrEmpty() && binding.viewModel!!.actionDeadline.value.isNullOrEmpty() && binding.viewModel!!.actionRequired.value == false) {
            if (binding.viewModel!!.nearAccidentId != 0)
                binding.addNewActionContainer.visibility = View.VISIBLE
            else
                binding.accidentCauseHeader.visibility = View.GONE

            // The cause header container is hidden in both cases of the no-action branch.
            binding.accidentCauseHeaderContainer.visibility = View.GONE
        } else {
            if (binding.viewModel!!.actionActivity.value.isNullOrEmpty()) {
                // This writes "-" into the view model's LiveData, not only the view, so the
                // placeholder stays in the record's state.
                binding.viewModel!!.actionActivity.value = "-"
                binding.actionActivityDescriptionLabel.visibility = View.VISIBLE
                binding.actionActivityDescriptionText.visibility = View.VISIBLE
            }

            // Bei sofortiger Maßnahme wird keine Frist (Deadline) angezeigt
            if (binding.viewModel!!.actionImmediate.value == true) {
                binding.actionImmediateText.text = getString(R.string.yes)
                binding.actionDeadlineLabel.visibility = View.GONE
                binding.actionDeadlineText.visibility = View.GONE
            } else {
                // wenn action immediate nein ist, dann Button zum Erledigen zeigen
                binding.actionImmediateText.text = getString(R.string.no)
                binding.actionDoneContainer.visibility = View.VISIBLE
            }

            if (!binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                binding.actionDoneAtLabel.visibility = View.VISIBLE
                binding.actionDoneAtText.visibility = View.VISIBLE

                getUser()

                binding.actionCommentItemLabel.visibility = View.VISIBLE
                binding.actionCommentText.visibility = View.VISIBLE
                // Once an action has a done date, neither the done container nor the send button
                // is offered again.
                binding.actionDoneContainer.visibility = View.GONE
                doneActionButton.visibility = View.GONE

                if (binding.viewModel!!.actionComment.value.isNullOrEmpty()) binding.actionCommentText.text = "-"
                else binding.actionCommentText.text = binding.viewModel!!.actionComment.value
            }
        }

        // A null value is shown as "no", the same as false.
        if (binding.viewModel?.insuredUnauthorizedWork?.value == true)
            binding.insuredUnauthorizedWorkText.text = getString(R.string.yes)
        else binding.insuredUnauthorizedWorkText.text = getString(R.string.no)

        // Empty or missing witnesses are shown as "-".
        binding.nameOfWitnessesText.text = if (binding.viewModel?.witnesses?.value.isNullOrEmpty())
            "-" else binding.viewModel?.witnesses?.value

        nearAccidentViewModel =
            ViewModelProvider(this, viewModelFactory)[NearAccidentViewModel::class.java]

        // A non-zero ID marks a saved near accident. Zero means a new, unsaved one, handled in the
        // else branch.
        if (binding.viewModel?.nearAccidentId != 0) {
            Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyOpenedDetailNearByAccident)
            getCurrentUser()

            // An immediate action has no deadline to finish, so there is nothing to save here.
            // Otherwise the button is relabelled. If the action was already done, it stays hidden
            // from the step above.
            if (binding.viewModel!!.actionImmediate.value == true)
                doneActionButton.visibility = View.GONE
            else
                doneActionButton.text = getString(R.string.save)

            // On a saved record the core sections are read-only. Only the cause section can be
            // edited, and only when enableActionEdit() allows it.
            binding.insuredNameEdit.visibility = View.GONE
            binding.locationEdit.visibility = View.GONE
            binding.accidentDetailsEdit.visibility = View.GONE
            binding.extensionEdit.visibility = View.GONE
            binding.accidentCauseEdit.visibility = if (binding.viewModel!!.enableActionEdit()) View.VISIBLE else View.GONE

            segOne.setOnClickListener(this)
            segTwo.setOnClickListener(this)

            setActionDoneButton()

            getCompany()
        } else {
            setCompanyComponents()
            (activity as AppCompatActivity).findViewById<RelativeLayout>(R.id.log_button).visibility = View.GONE
            binding.actionDoneContainer.visibility = View.GONE

            binding.insuredNameEdit.setOnClickListener(this)
            binding.locationEdit.setOnClickListener(this)
            binding.accidentDetailsEdit.setOnClickListener(this)
            binding.extensionEdit.setOnClickListener(this)
        }

        // The listener is set in both branches, so whether the cause can be edited depends only on
        // this view's visibility.
        binding.accidentCauseEdit.setOnClickListener(this)

        if (binding.viewModel!!.hasExtraData) {
            binding.additionalFieldsContainer.visibility = View.VISIBLE
            showExtraFields()
        }

        linearLayout = root.findViewById(R.id.new_near_accident_image_layout)

        // Load existing Images
        getLocalImages()

        observeAccidentCause()

        // The click listener is set even when the button was hidden above.
        doneActionButton.setOnClickListener(this)
        binding.newActionButton.setOnClickListener(this)

        return root
    }

}
