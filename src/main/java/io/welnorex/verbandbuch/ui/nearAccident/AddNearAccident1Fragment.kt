/*
 * Runs the first page of a form that records either a near accident or an unsafe activity, chosen
 * by the navigation argument `type`. It fills spinners for employment type and, only when a
 * company record exists, for branch office and department, plus the branch office leaders line and
 * the accident date and time. `viewModel` holds the form state, and `onItemSelected` and the
 * date/time pickers write into it, while `viewModel2` supplies the stored lists through LiveData
 * observers. `checkCompany` first loads the company once and only then registers the branch
 * office, leader, department and extra-field observers. The next button passes `viewModel` on to
 * the second page, and back press or the exit button opens a confirmation dialog before leaving.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.databinding.AddNearAccident1FragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.ExtraFieldType
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.helper.accidentBook.EmploymentType
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry.BranchOfficeAdapter
import io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry.DepartmentAdapter
import io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry.EmploymentTypeAdapter
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.util.Calendar
import java.util.Date
import ly.count.android.sdk.Countly
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * The fragment is its own click and spinner listener, so `onClick` and `onItemSelected` tell their
 * sources apart by view id.
 */
class AddNearAccident1Fragment : ScopedFragment(), View.OnClickListener, AdapterView.OnItemSelectedListener,
    KodeinAware {

    override val kodein by closestKodein()

    private lateinit var binding: AddNearAccident1FragmentBinding
    private lateinit var viewModel: NearAccidentViewModel
    /**
     * Both factories are injected through Kodein; `viewModel` keeps the user's choices, and
     * `viewModel2` exposes company, branch office, department, leader and extra-field data.
     */
    private val viewModelFactory: NearAccidentViewModelFactory by instance()
    private val viewModelFactory2: NearAccidentViewModelFactory2 by instance()
    private lateinit var viewModel2: io.welnorex.verbandbuch.database.NearAccidentViewModel

    private lateinit var branchOfficeAdapter: BranchOfficeAdapter
    private lateinit var branchOfficeSpinner: Spinner
    private lateinit var branchOfficeSpinnerTextView: TextView
    private lateinit var employmentAdapter: EmploymentTypeAdapter
    private lateinit var employmentSpinner: Spinner
    private lateinit var employmentSpinnerTextView: TextView
    private lateinit var departmentAdapter: DepartmentAdapter
    private lateinit var departmentSpinner: Spinner
    private lateinit var departmentSpinnerTextView: TextView

    private lateinit var root: View
    private lateinit var unvisibleAccidentDataTextView: TextView
    private lateinit var timeTextView: MaterialTextView
    private val constants = Constants()
    private val helper = Helper()

    /**
     * Set in `onResume` when a branch office is already chosen, so that the next department
     * selection event restores the department stored in `viewModel` instead of taking the event's
     * position.
     */
    private var firstItem = false

    /**
     * Carries `type`, which is copied into `viewModel` and later decides which kind of extra
     * fields `checkExtraFields` requests.
     */
    val navArgs: AddNearAccident1FragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.add_near_accident1_fragment, container, false)
        // Both view models are scoped to this fragment, so they live as long as the fragment
        // instance does.
        viewModel =  ViewModelProvider(this, viewModelFactory).get(NearAccidentViewModel::class.java)
        viewModel2 =  ViewModelProvider(this, viewModelFactory2).get(io.welnorex.verbandbuch.database.NearAccidentViewModel::class.java)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        root = binding.root

        // Shows "-" as a placeholder until the leaders observer delivers names.
        binding.branchOfficeLeaders.text = getString(R.string.branchOfficeManagementWithValue, "-")
        binding.viewModel!!.type = navArgs.type

        // `initEmploymentSpinner` must run here because `onResume` uses `employmentSpinner`
        // unconditionally; the branch office and department views are only set up later, once a
        // company is found.
        checkCompany()
        initEmploymentSpinner()
        setDate()



        root.findViewById<Button>(R.id.next_button).setOnClickListener(this)
        root.findViewById<RelativeLayout>(R.id.accident_datetime_container).setOnClickListener(this)

        return root
    }
    /**
     * Undoes what `onResume` sets: it brings back the up arrow and hides the exit button when this
     * page is no longer visible.
     */
    override fun onStop() {
        super.onStop()

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).findViewById<ImageView>(R.id.exit_button).visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // presses while the fragment is started.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {

                    openDialogLeave()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
    private fun openDialogLeave() {

        // No dialog is built or shown when the fragment has no context.
        val dialog = context?.let {
            val builder = AlertDialog.Builder(it).apply {

                setPositiveButton(getString(R.string.ok)) { dialog, _ ->

                    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    (activity as AppCompatActivity).findViewById<ImageView>(R.id.exit_button).visibility =
                        View.GONE
                    // Records the cancel event for analytics before leaving the form.
                    Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyCancelNearByAccident)

                    // Pops this page off the back stack, so the entered data is dropped along with
                    // the fragment's view models.
                    findNavController().popBackStack()

                    dialog.dismiss()
                }
                setNegativeButton(getString(R.string.cancel)) { dialog, _ ->

                    dialog.cancel()
                }
                setMessage(getString(R.string.cancel_task_description))
                setTitle(getString(R.string.cancel_task))
            }
            // Create the AlertDialog object and return it
            builder.create()
        }
        dialog?.show()

    }
    /**
     * Sorts the offices by `displayName` so that adapter positions match the sorted index
     * `onResume` computes. For example, offices "Nord" and "Berlin" become [Berlin, Nord]. When
     * `viewModel` has no office yet, the first sorted entry (here Berlin) becomes the default. An
     * empty or null list leaves the spinner untouched.
     */
    private fun setBranchOffice(){

        viewModel2.branchOffices.observe(viewLifecycleOwner, Observer { branchOffices ->

            if (!branchOffices.isNullOrEmpty()){

                branchOfficeSpinner = binding.branchOfficeSpinner
                branchOfficeSpinnerTextView = binding.branchOfficeSpinnerTextview
                branchOfficeSpinner.onItemSelectedListener = this
                branchOfficeSpinnerTextView.setOnClickListener { branchOfficeSpinner.performClick() }

                val branchOfficesList = ArrayList(branchOffices)
                branchOfficesList.sortBy { branchOffice -> branchOffice.displayName }

                if (binding.viewModel!!.branchOfficeEntity == null){

                    binding.viewModel!!.branchOfficeEntity = branchOfficesList[0]
                    branchOfficeSpinnerTextView.text = branchOfficesList[0].displayName
                }

                branchOfficeAdapter =  BranchOfficeAdapter(requireContext(), branchOfficesList)
                branchOfficeSpinner.adapter = branchOfficeAdapter
            }

        })
    }
    /**
     * Joins each leader's first and last name with ", " between entries and no separator after the
     * one equal to the list's last element, so two leaders give "first1 last1, first2 last2". A
     * null or empty list shows "-".
     */
    private fun setBranchOfficeLeaders(){

        viewModel2.branchOfficeLeaders.observe(viewLifecycleOwner, { leaders ->

            var leadersString = ""
            if (!leaders.isNullOrEmpty()){

                for (i in leaders.indices){
                    leadersString = if (leaders[i] == leaders.last()){

                        "$leadersString${leaders[i].firstname} ${leaders[i].lastname}"
                    } else {

                        "$leadersString${leaders[i].firstname} ${leaders[i].lastname}, "
                    }
                }
                binding.branchOfficeLeaders.text = getString(R.string.branchOfficeManagementWithValue, leadersString)

            } else {

                leadersString = "-"
                binding.branchOfficeLeaders.text = getString(R.string.branchOfficeManagementWithValue, leadersString)
            }
            // The same string, "-" included, is also kept in `viewModel` so later pages get the
            // leaders without observing `viewModel2`.
            binding.viewModel!!.branchOfficeLeader.value = leadersString
        })
    }
    /**
     * Works like `setBranchOffice`: the list is sorted by `displayName`, and the first entry is
     * the default only when no department is stored yet. Otherwise the label shows the stored
     * department, even if it is not in the new list.
     */
    private fun setDepartment(){

        viewModel2.branchOfficeDepartments.observe(viewLifecycleOwner, Observer { departments ->

            if (!departments.isNullOrEmpty()){

                departmentSpinner = binding.departmentSpinner
                departmentSpinnerTextView = binding.departmentSpinnerTextview
                departmentSpinner.onItemSelectedListener = this
                departmentSpinnerTextView.setOnClickListener { departmentSpinner.performClick() }

                val departmentsList = ArrayList(departments)
                departmentsList.sortBy { department -> department.displayName }
                if (binding.viewModel!!.departmentEntity == null){

                    binding.viewModel!!.departmentEntity = departmentsList[0]
                    departmentSpinnerTextView.text = departmentsList[0].displayName
                } else {

                    departmentSpinnerTextView.text = binding.viewModel!!.departmentEntity?.displayName
                }
                departmentAdapter =  DepartmentAdapter(requireContext(), departmentsList)
                departmentSpinner.adapter = departmentAdapter
            }

        })
    }
    private fun initEmploymentSpinner(){

        employmentSpinner = binding.employmentTypeSpinner
        employmentSpinnerTextView = binding.employmentTypeSpinnerTextview
        employmentSpinner.onItemSelectedListener = this
        employmentSpinnerTextView.setOnClickListener { employmentSpinner.performClick() }

        // Sorted by `id` because `onResume` uses `employmentType.id` directly as the spinner
        // position, which only matches if ids run 0, 1, 2… in list order.
        val employmentList = EmploymentType.values()
        employmentList.sortBy { employe -> employe.id }
        employmentAdapter =  EmploymentTypeAdapter(requireContext(), employmentList)
        employmentSpinner.adapter = employmentAdapter
    }
    /**
     * The hidden text view and the visible time label both start from the view model's stored
     * date/time string; the picker in `onClick` later overwrites both.
     */
    private fun setDate() {

        unvisibleAccidentDataTextView = root.findViewById(R.id.accident_date_data_textView)
        timeTextView = root.findViewById(R.id.accident_time)

        unvisibleAccidentDataTextView.text = binding.viewModel!!.accidentDatetime.value
        timeTextView.text = binding.viewModel!!.accidentDatetime.value
    }
    /**
     * Restores the stored selections every time the page is shown again, for example after
     * returning from page two, and shows the exit button in place of the up arrow.
     */
    override fun onResume() {
        super.onResume()

        employmentSpinner.setSelection(binding.viewModel!!.employmentType.id)
        employmentSpinnerTextView.text = context?.getString(binding.viewModel!!.employmentType.displayName)

        if (binding.viewModel!!.branchOfficeEntity != null){

            // Raised before the selection call so the department event that follows the office
            // reselection re-applies the stored department.
            firstItem = true
            // Looks up the stored office's index in the list sorted by `displayName`, the same
            // order `setBranchOffice` gives the adapter.
            branchOfficeSpinner.setSelection(viewModel2.branchOffices.value!!.sortedBy { it.displayName }.indexOf(binding.viewModel!!.branchOfficeEntity))
        }

        (activity as AppCompatActivity).findViewById<ImageView>(R.id.exit_button).visibility = View.VISIBLE
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).findViewById<ImageView>(R.id.exit_button).setOnClickListener {
            openDialogLeave()
        }
    }
    /**
     * `observeOnce` takes only the first company value. With a company, it marks `isCompany` and
     * starts the dependent observers. Without one, the branch office, leaders and department views
     * are hidden, and their spinners are never set up.
     */
    private fun checkCompany(){

        viewModel2.getCompany()
        viewModel2.company.observeOnce(viewLifecycleOwner, { company ->
            if (company != null){

                binding.viewModel!!.isCompany = true
                setBranchOfficeLeaders()
                setBranchOffice()
                setDepartment()
                checkExtraFields()
            } else {
                binding.branchOfficeContainer.visibility = View.GONE
                binding.branchOfficeLeaders.visibility = View.GONE
                binding.departmentContainer.visibility = View.GONE
            }
        })
    }
    private fun checkExtraFields(){

        // `type` 1 requests near-accident extra fields; any other value requests unsafe-activity
        // fields.
        val nearAccident = binding.viewModel!!.type == 1
        viewModel2.getCompanyExtraFields(if (nearAccident) ExtraFieldType.NEAR_ACCIDENT.id else ExtraFieldType.UNSAFE_ACTIVITY.id)

        viewModel2.extraFields.observe(viewLifecycleOwner, Observer { extraFields ->

            if (!extraFields.isNullOrEmpty()){

                // Stores the LiveData itself rather than a snapshot, marks that extra data exists,
                // and shows the fifth step indicator.
                binding.viewModel!!.extraFields = viewModel2.extraFields
                binding.viewModel!!.hasExtraData = true
                binding.iconNav.indicator5.visibility = View.VISIBLE
            }
        })
    }
    // Button click
    override fun onClick(v: View?) {

        when(v?.id){
            R.id.next_button -> {

                // Hides the keyboard before navigating so it does not stay over the next page.
                helper.hideKeyboard(requireActivity())

                val navController = findNavController()

                (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
                (activity as AppCompatActivity).findViewById<ImageView>(R.id.exit_button).visibility = View.GONE
                // Passes the whole form view model to page two, which continues filling the same
                // object.
                navController.navigate(
                    AddNearAccident1FragmentDirections.actionAddNearAccident1FragmentToAddNearAccident2Fragment(
                       viewModel = binding.viewModel
                    )
                )
            }
            R.id.accident_datetime_container -> {

                // The current moment gives the pickers' initial values and the latest selectable
                // date.
                val calendar = Calendar.getInstance()
                // A date is chosen first, and picking one opens a 24-hour time picker. Only after
                // both are set is the combined value formatted with `sdfLong` and shown.
                val dateSetListener = DatePickerDialog(
                    requireContext(),
                    { view, year, month, dayOfMonth ->
                        val dateCalender = Calendar.getInstance()
                        dateCalender.set(Calendar.YEAR, year)
                        dateCalender.set(Calendar.MONTH, month)
                        dateCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                        TimePickerDialog(
                            requireContext(),
                            { timeView, hour, minute ->

                                val calendarTime = Calendar.getInstance()
                                calendarTime[Calendar.HOUR_OF_DAY] = hour
                                calendarTime[Calendar.MINUTE] = minute

                                // The picked hour and minute are applied to the calendar that
                                // holds the picked date, so `dateCalender` carries the full moment
                                // that is formatted below.
                                dateCalender[Calendar.HOUR_OF_DAY] = hour
                                dateCalender[Calendar.MINUTE] = minute


                                // Set information to textView
                                timeTextView.text = constants.sdfLong.format(dateCalender.time)
                                val date: Date = dateCalender.time
                                val time: String = constants.sdfLong.format(date)
                                // The hidden text view receives the same formatted string as the
                                // visible label.
                                unvisibleAccidentDataTextView.text = time

                            },
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            true
                        ).show()

                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Days after today cannot be picked in the date picker.
                dateSetListener.datePicker.maxDate = calendar.timeInMillis
                dateSetListener.show()
            }
            else -> println("no valid button")
        }
    }
    // Spinner selection
    override fun onItemSelected(adapterView: AdapterView<*>?, p1: View?, position: Int, id: Long) {

        when(adapterView?.id){
            R.id.employment_type_spinner -> {

                // The cast relies on each spinner's adapter returning items of the matching type.
                val employmentType = adapterView.getItemAtPosition(position) as EmploymentType
                binding.viewModel!!.employmentType = employmentType
                employmentSpinnerTextView.text = getString(employmentType.displayName)
            }
            R.id.branch_office_spinner -> {

                val branchOffice = adapterView.getItemAtPosition(position) as BranchOfficeEntity
                binding.viewModel!!.branchOfficeEntity = branchOffice
                branchOfficeSpinnerTextView.text = branchOffice.displayName
                // Asks `viewModel2` to load data for the chosen office by its id.
                viewModel2.branchOfficeData(branchOffice.branchOfficeId)
            }
            R.id.department_spinner -> {

                val department = adapterView.getItemAtPosition(position) as DepartmentEntity

                // On the first department event after `onResume`, the stored department is
                // selected again in the sorted list. Passing `false` turns off the animation, and
                // any event this call triggers then takes the `else` branch.
                if (firstItem){

                    firstItem = false
                    departmentSpinner.setSelection(viewModel2.branchOfficeDepartments.value!!.sortedBy { it.displayName }.indexOf(binding.viewModel!!.departmentEntity), false)
                } else {

                    // Every later department event stores the chosen department and updates the
                    // label.
                    binding.viewModel!!.departmentEntity = department
                    departmentSpinnerTextView.text = department.displayName
                }
            }
            else -> println("No real spinner")
        }
    }
    /**
     * A spinner losing its selection changes nothing; the last stored choice stays in `viewModel`.
     */
    override fun onNothingSelected(p0: AdapterView<*>?) {}

}
