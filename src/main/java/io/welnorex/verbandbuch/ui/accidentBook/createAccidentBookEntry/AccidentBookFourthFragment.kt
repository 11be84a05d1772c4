/*
 * This fragment is the fourth step of creating an accident book entry. It binds the accident book
 * object passed in the navigation arguments as the layout's view model. Three pairs of segment
 * TextViews post booleans to that object's LiveData (actionImmediate, insuredContinuedWork,
 * actionRequired), and observers mark the chosen segment and show or hide the dependent rows. Two
 * date containers open date pickers that write a formatted date into a visible and a hidden text
 * view. The next button routes to the fifth step or the overview depending on isCompany and
 * hasExtraData. binding.viewModel must be set before the setup helpers run, because they
 * dereference it with !!.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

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
import io.welnorex.verbandbuch.databinding.FragmentAccidentBookFourthBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import java.util.Calendar

class AccidentBookFourthFragment : ScopedFragment(), View.OnClickListener {

    /**
     * The inflated binding root; it is set in onCreateView and used for findViewById lookups and
     * as the returned view.
     */
    private lateinit var root: View
    /**
     * Navigation arguments are read lazily; their accidentBook is the object every LiveData read
     * and write in this fragment goes through.
     */
    private val accidentData: AccidentBookFourthFragmentArgs by navArgs()
    private lateinit var binding: FragmentAccidentBookFourthBinding

    private val constants = Constants()
    private val helper = Helper()

    private lateinit var absenceTimeTextView: MaterialTextView
    /**
     * Hidden companion of absenceTimeTextView; the absence date picker writes the same formatted
     * string into both views.
     */
    private lateinit var unvisibleAbsenceDataTextView: TextView

    private lateinit var deadlineTimeTextView: MaterialTextView
    /**
     * Hidden companion of deadlineTimeTextView, kept in step by the deadline date picker.
     */
    private lateinit var unvisibleDeadlineDataTextView: TextView

    private lateinit var segOne: TextView
    private lateinit var segTwo: TextView
    private lateinit var segmentedControlBackground: Drawable

    private lateinit var segOneContinedWork: TextView
    private lateinit var segTwoContinuedWork: TextView
    private lateinit var segmentedControlBackground2: Drawable

    private lateinit var segOneActionRequired: TextView
    private lateinit var segTwoActionRequired: TextView
    private lateinit var segmentedControlBackground3: Drawable


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_accident_book_fourth,
            container,
            false
        )

        // VM deps
        binding.viewModel = accidentData.accidentBook
        // Lets LiveData expressions in the layout follow this fragment's lifecycle and refresh
        // automatically.
        binding.lifecycleOwner = this

        // segment views
        root = binding.root
        segOne = binding.segOne
        segTwo = binding.segTwo
        segOneContinedWork = binding.segOneContinuedWork
        segTwoContinuedWork = binding.segTwoContinuedWork
        segOneActionRequired = binding.segOneNeeded
        segTwoActionRequired = binding.segTwoNeeded
        segmentedControlBackground =
            ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)!!
        segmentedControlBackground2 =
            ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)!!
        segmentedControlBackground3 =
            ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)!!

        // The observers registered below receive each LiveData's current value once the view
        // lifecycle starts, and they run in registration order, so the actionRequired observer
        // runs last and its visibility choice wins on first display.
        checkCompany()
        setImmediateButton()
        setContinuedWorkButton()
        setActionRequired()
        // The date helpers copy the current deadline and absence values only once; later changes
        // to those LiveData do not reach the text views through this code. They also initialise
        // the lateinit views the date picker callbacks write to.
        setDateDeadline()
        setDateAbsence()

        // on click listeners
        binding.nextButton.setOnClickListener(this)
        segOne.setOnClickListener(this)
        segTwo.setOnClickListener(this)
        segOneContinedWork.setOnClickListener(this)
        segTwoContinuedWork.setOnClickListener(this)
        segOneActionRequired.setOnClickListener(this)
        segTwoActionRequired.setOnClickListener(this)
        this.root.findViewById<RelativeLayout>(R.id.action_datetime_container).setOnClickListener(this)
        this.root.findViewById<RelativeLayout>(R.id.insured_absence_datetime_container).setOnClickListener(this)

        return root
    }


    /**
     * Shows the extra step indicator only for a company entry that has extra data, the same case
     * in which onClick navigates to the fifth fragment; otherwise the indicator keeps its layout
     * visibility.
     */
    private fun checkCompany() {
        if (binding.viewModel?.isCompany == true) {
            if (binding.viewModel?.hasExtraData == true) {
                binding.iconNav4.indicator5.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Choosing either required segment also posts actionImmediate = true. Because postValue
     * delivers later on the main thread, the immediate observer runs afterwards and hides the
     * deadline rows even when this branch has just shown them. The deadline only reappears once
     * the second immediate segment is chosen.
     */
    private fun setActionRequired() {
        binding.viewModel!!.actionRequired.observe(viewLifecycleOwner, { enter ->
            // set seg control
            segOneActionRequired.isSelected = (enter == true)
            segTwoActionRequired.isSelected = (enter == false)
            // change UI
            if (enter) {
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
                // When no action is required, the deadline rows are hidden whatever
                // actionImmediate holds.
                binding.actionDeadlineLabelContainer.visibility = View.GONE
                binding.actionDatetimeContainer.visibility = View.GONE
            }
        })
    }


    /**
     * Looks up the two deadline views by id and fills both with the stored actionDeadline string;
     * a null value leaves them empty.
     */
    private fun setDateDeadline() {
        // date unvisible text-field
        unvisibleDeadlineDataTextView = root.findViewById(R.id.accident_date_data_textView)
        deadlineTimeTextView = root.findViewById(R.id.accident_time)
        unvisibleDeadlineDataTextView.text = binding.viewModel!!.actionDeadline.value
        deadlineTimeTextView.text = binding.viewModel!!.actionDeadline.value
    }

    private fun setImmediateButton() {
        // An immediate action hides the deadline label and picker container, and a non-immediate
        // one shows them; selection flags put exactly one segment in the selected state for a true
        // or false value.
        binding.viewModel!!.actionImmediate.observe(viewLifecycleOwner, { enter ->
            segOne.isSelected = (enter == true)
            segTwo.isSelected = (enter == false)
            if (enter) {
                binding.actionDeadlineLabelContainer.visibility = View.GONE
                binding.actionDatetimeContainer.visibility = View.GONE
            } else {
                binding.actionDeadlineLabelContainer.visibility = View.VISIBLE
                binding.actionDatetimeContainer.visibility = View.VISIBLE
            }
        })
    }


    private fun setContinuedWorkButton() {
        // Continuing work hides the absence date rows; choosing the second segment (false) shows
        // them so an absence date can be entered.
        binding.viewModel!!.insuredContinuedWork.observe(viewLifecycleOwner, { enter ->
            segOneContinedWork.isSelected = (enter == true)
            segTwoContinuedWork.isSelected = (enter == false)
            if (enter) {
                binding.insuredAbsenceLabel.visibility = View.GONE
                binding.insuredAbsenceDatetimeContainer.visibility = View.GONE
            } else {
                binding.insuredAbsenceLabel.visibility = View.VISIBLE
                binding.insuredAbsenceDatetimeContainer.visibility = View.VISIBLE
            }
        })
    }


    /**
     * Looks up the two absence views by id and fills both with the stored insuredAbsence string,
     * as setDateDeadline does for the deadline.
     */
    private fun setDateAbsence() {
        // date unvisible text-field
        unvisibleAbsenceDataTextView = root.findViewById(R.id.insured_absence_date_data_textView)
        absenceTimeTextView = root.findViewById(R.id.insured_absence_time)
        unvisibleAbsenceDataTextView.text = binding.viewModel!!.insuredAbsence.value
        absenceTimeTextView.text = binding.viewModel!!.insuredAbsence.value
    }

    override fun onClick(view: View?) {
        // A null view has a null id and matches no branch, so nothing happens.
        when (view?.id) {
            R.id.next_button -> {
                helper.hideKeyboard(requireActivity())
                // Routing: company with extra data goes to the fifth fragment; company without
                // extra data, and any non-company entry, go straight to the overview. The same
                // view model object is passed on as the argument.
                if (binding.viewModel?.isCompany == true) {
                    if (binding.viewModel?.hasExtraData == true) {
                        val action =
                            AccidentBookFourthFragmentDirections.actionAccidentBookFourthFragmentToAccidentBookFifthFragment(
                                binding.viewModel!!
                            )
                        this.findNavController().navigate(action)
                    }
                    else {
                        val action =
                            AccidentBookFourthFragmentDirections.actionAccidentBookFourthFragmentToAccidentBookOverviewFragment(
                                binding.viewModel!!
                            )
                        this.findNavController().navigate(action)
                    }
                }
                else {
                    val action =
                        AccidentBookFourthFragmentDirections.actionAccidentBookFourthFragmentToAccidentBookOverviewFragment(
                            binding.viewModel!!
                        )
                    this.findNavController().navigate(action)
                }
            }

            // postValue delivers on the main thread later, so the segment highlight changes only
            // when the actionImmediate observer runs.
            R.id.seg_one -> {
                binding.viewModel!!.actionImmediate.postValue(true)
            }

            R.id.seg_two -> {
                binding.viewModel!!.actionImmediate.postValue(false)
            }

            R.id.seg_one_continued_work -> {
                binding.viewModel!!.insuredContinuedWork.postValue(true)
            }

            R.id.seg_two_continued_work -> {
                binding.viewModel!!.insuredContinuedWork.postValue(false)
            }

            R.id.seg_one_needed -> {
                binding.viewModel!!.actionRequired.postValue(true)
                // switch the state
                binding.viewModel!!.actionImmediate.postValue(true)
            }

            // Choosing "not required" also resets actionImmediate to true, so when "required" is
            // chosen again the first immediate segment starts selected and the deadline rows start
            // hidden.
            R.id.seg_two_needed -> {
                binding.viewModel!!.actionRequired.postValue(false)
                // switch the state
                binding.viewModel!!.actionImmediate.postValue(true)
            }

            R.id.action_datetime_container -> {
                // The picker opens on the current day, and minDate set to the current instant
                // disables earlier days: if today is the 15th, the 14th cannot be chosen.
                val cal = Calendar.getInstance()
                val datePicker = DatePickerDialog(requireContext(), { _, year, monthOfYear, dayOfMonth ->
                    val myCalendar = Calendar.getInstance()
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                    // Both the visible and the hidden view receive the identical sdfShort string.
                    deadlineTimeTextView.text = constants.sdfShort.format(myCalendar.time)
                    unvisibleDeadlineDataTextView.text = constants.sdfShort.format(myCalendar.time)

                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                datePicker.datePicker.minDate = cal.timeInMillis
                datePicker.show()
            }

            // Same picker flow as the deadline branch, writing to the absence views instead.
            R.id.insured_absence_datetime_container -> {
                val cal = Calendar.getInstance()
                val datePicker = DatePickerDialog(requireContext(), { _, year, monthOfYear, dayOfMonth ->
                    val myCalendar = Calendar.getInstance()
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                    absenceTimeTextView.text = constants.sdfShort.format(myCalendar.time)
                    unvisibleAbsenceDataTextView.text = constants.sdfShort.format(myCalendar.time)

                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                // Past days are disabled here too, so an absence date cannot lie before the
                // current day.
                datePicker.datePicker.minDate = cal.timeInMillis
                datePicker.show()
            }

        }
    }

}
