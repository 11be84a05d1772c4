/*
 * A step of entering a near accident: the fragment binds the view model passed in through
 * navigation arguments and shows two segmented choices, whether an action is required and whether
 * it is immediate, plus a deadline date. onCreateView registers observers on actionRequired and
 * actionImmediate. It then routes every click through onClick, which only posts new values to that
 * LiveData. The observers react by setting segment selection and row visibility, so the screen
 * always follows the view model. The next button leads to step five or to the overview, depending
 * on the company and extra-data flags.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.app.DatePickerDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.FragmentAddNearAccident4Binding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import java.util.Calendar

/**
 * One onClick serves every view registered in onCreateView, and the kodein instance comes from the
 * closest enclosing Kodein container.
 */
class AddNearAccident4Fragment : ScopedFragment(), View.OnClickListener, KodeinAware {

    // KODEIN
    override val kodein: Kodein by closestKodein()

    private lateinit var binding: FragmentAddNearAccident4Binding
    private val nearAccidentArg: AddNearAccident4FragmentArgs by navArgs()
    private lateinit var root : View
    private lateinit var segOne : TextView
    private lateinit var segTwo : TextView
    private lateinit var segOneActionRequired : TextView
    private lateinit var segTwoActionRequired : TextView
    private lateinit var segmentedControlBackground : Drawable
    private lateinit var segmentedControlBackground1 : Drawable
    /**
     * Holds the same deadline text as deadlineTimeTextView; setDateDeadline and the date picker
     * always write both together.
     */
    private lateinit var unvisibleDeadlineDataTextView : TextView
    private lateinit var deadlineTimeTextView : MaterialTextView
    private val constants = Constants()
    private val helper = Helper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // DataBindings setup
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_near_accident4, container, false)
        binding.viewModel = nearAccidentArg.viewModel
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views without extra code.
        binding.lifecycleOwner = this
        root = binding.root


        segOne = binding.segOne
        segTwo = binding.segTwo
        segOneActionRequired = binding.segOneNeeded
        segTwoActionRequired = binding.segTwoNeeded

        // The non-null assertion throws if the drawable resource cannot be loaded.
        segmentedControlBackground = ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)!!
        segmentedControlBackground1 = ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)!!


        // check for company
        checkCompany()

        // observe the segmented controls and set the deadline
        setImmediateButton()
        // Must follow setImmediateButton; its observer reads actionImmediate's current value, so
        // both observers agree on the deadline rows when an action is required.
        setActionRequired()
        setDateDeadline()

        // set onClickListeners
        binding.nextButton.setOnClickListener(this)
        segOne.setOnClickListener(this)
        segTwo.setOnClickListener(this)
        segOneActionRequired.setOnClickListener(this)
        segTwoActionRequired.setOnClickListener(this)
        // The date row opens a date picker in onClick.
        root.findViewById<RelativeLayout>(R.id.action_datetime_container).setOnClickListener(this)


        return root
    }

    private fun checkCompany() {
        // Both flags must be exactly true; a null view model or null flag counts as false, which
        // is the same test onClick uses, so indicator5 shows exactly when next leads to step five.
        if (binding.viewModel?.isCompany == true && binding.viewModel?.hasExtraData == true) {
            // Safe calls make this a no-op if the binding lacks these views.
            binding.iconNav4?.indicator5?.visibility = View.VISIBLE
        }
    }

    private fun setActionRequired() {

        // Throws if the navigation argument carried no view model.
        val mutableIsActionRequired = binding.viewModel!!.actionRequired
        // Taken before observing, so the first dispatch, which delivers this same value, does not
        // count as a change.
        var lastActionRequired = mutableIsActionRequired.value
        mutableIsActionRequired.observe(viewLifecycleOwner) {
            // Every new value of actionRequired resets actionImmediate to true, while the value
            // already held when the view is created keeps the existing choice. Because postValue
            // delivers later, the immediate observer then hides the deadline rows that this
            // observer has just made visible, so a new choice always starts with "immediate"
            // selected.
            if (it != lastActionRequired) {
                binding.viewModel!!.actionImmediate.postValue(true)
            }
            lastActionRequired = it
            // Exactly one of the two segments ends up selected for a true or false value.
            segOneActionRequired.isSelected = it == true
            segTwoActionRequired.isSelected = it == false

            // When no action is required, all six rows are hidden regardless of actionImmediate.
            if (it) {
                binding.actionActivityDescriptionLabel.visibility = View.VISIBLE
                binding.actionActivityDescriptionInput.visibility = View.VISIBLE
                binding.actionImmediateLabel.visibility = View.VISIBLE
                binding.actionImmediateTableLayout.visibility = View.VISIBLE
                // The deadline shows only when the action is not immediate.
                val deadline = if (binding.viewModel!!.actionImmediate.value == true) View.GONE else View.VISIBLE
                binding.actionDeadlineLabelContainer.visibility = deadline
                binding.actionDatetimeContainer.visibility = deadline
            } else {
                binding.actionActivityDescriptionLabel.visibility = View.GONE
                binding.actionActivityDescriptionInput.visibility = View.GONE
                binding.actionImmediateLabel.visibility = View.GONE
                binding.actionImmediateTableLayout.visibility = View.GONE
                binding.actionDeadlineLabelContainer.visibility = View.GONE
                binding.actionDatetimeContainer.visibility = View.GONE
            }
        }
    }

    private fun setDateDeadline() {
        // Looked up from root, so root must already be assigned.
        unvisibleDeadlineDataTextView = root.findViewById(R.id.accident_date_data_textView)
        deadlineTimeTextView = root.findViewById(R.id.accident_time)

        // Both views show the stored deadline string as is; a null value leaves them empty.
        unvisibleDeadlineDataTextView.text = binding.viewModel!!.actionDeadline.value
        deadlineTimeTextView.text = binding.viewModel!!.actionDeadline.value
    }


    private fun setImmediateButton() {
        val mutableIsImmedActive = binding.viewModel!!.actionImmediate
        // This observer does not look at actionRequired; it only drives the immediate segments and
        // the deadline rows.
        mutableIsImmedActive.observe(viewLifecycleOwner) {

            segOne.isSelected = it == true
            segTwo.isSelected = it == false

            if (it) {
                binding.actionDeadlineLabelContainer.visibility = View.GONE
                binding.actionDatetimeContainer.visibility = View.GONE
            } else {
                binding.actionDeadlineLabelContainer.visibility = View.VISIBLE
                binding.actionDatetimeContainer.visibility = View.VISIBLE
            }
        }
    }


    /**
     * A null view has no id, so no branch matches.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.next_button -> {


                // Hides the keyboard before leaving, so it does not stay open over the next
                // screen.
                helper.hideKeyboard(requireActivity())

                if (binding.viewModel?.isCompany == true && binding.viewModel?.hasExtraData == true) {
                    // continue to next Fragment because extra data has been selected
                    val action = AddNearAccident4FragmentDirections.actionAddNearAccident4FragmentToAddNearAccident5Fragment(binding.viewModel)
                    findNavController().navigate(action)
                } else{
                    // skip last step because no extra data has been selected
                    val action = AddNearAccident4FragmentDirections.actionAddNearAccident4FragmentToNearAccidentOverview(binding.viewModel)
                    findNavController().navigate(action)
                }

            }

            R.id.seg_one -> {
                // postValue delivers later on the main thread; selection and visibility change in
                // the observer, not in this handler.
                binding.viewModel!!.actionImmediate.postValue(true)
            }

            R.id.seg_two -> {
                binding.viewModel!!.actionImmediate.postValue(false)
            }

            R.id.seg_one_needed -> {
                binding.viewModel!!.actionRequired.postValue(true)
            }

            R.id.seg_two_needed -> {
                binding.viewModel!!.actionRequired.postValue(false)
            }

            R.id.action_datetime_container -> {
                val calendar = Calendar.getInstance()
                val dpd = DatePickerDialog(requireContext(), { _, year, monthOfYear, dayOfMonth ->

                    val c = Calendar.getInstance()
                    c.set(Calendar.YEAR, year)
                    c.set(Calendar.MONTH, monthOfYear)
                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                    // sdfShort fixes the text format, and both views get the same string.
                    deadlineTimeTextView.text = constants.sdfShort.format(c.time)
                    unvisibleDeadlineDataTextView.text = constants.sdfShort.format(c.time)

                }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
                // Days before today are disabled; today itself stays selectable because minDate is
                // the current moment.
                dpd.datePicker.minDate = calendar.timeInMillis
                dpd.show()
            }
        }
    }



}
