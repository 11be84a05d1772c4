/*
 * First step of the accident book entry form. It collects the accident date and time and the
 * employment type. When a company is returned, it also collects the branch office, that office's
 * leaders and the department. Every choice is written into the shared AccidentBookViewModel, which
 * is handed whole to the second fragment on navigation. onCreateView starts the company check, and
 * only a non-null company wires up the branch office, leader, department and extra field
 * observers. onResume restores the spinner selections and shows a custom exit button; onStop, the
 * next button and the leave dialog hide it again.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.textview.MaterialTextView

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.databinding.AccidentBookFirstFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.helper.accidentBook.EmploymentType
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookDataViewModel
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookDataViewModelFactory
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModelFactory2
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import java.util.Calendar

import ly.count.android.sdk.Countly

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * One listener serves both clicks (next button, date/time container) and all three spinners; both
 * callbacks tell the sources apart by view id.
 */
class AccidentBookFirstFragment : ScopedFragment(), View.OnClickListener,
    AdapterView.OnItemSelectedListener, KodeinAware {

    //KODEIN
    override val kodein by closestKodein()
    /**
     * Both factories are resolved lazily from the closest Kodein container, so they are first read
     * in onCreateView, after the fragment is attached.
     */
    private val viewModelFactory: AccidentBookViewModelFactory2 by instance()
    private val viewModelDataFactory: AccidentBookDataViewModelFactory by instance()

    //Data Binding and ViewModel
    private lateinit var binding: AccidentBookFirstFragmentBinding
    /**
     * Holds the entry being built and is bound to the layout; it is the object passed on to the
     * second fragment.
     */
    private lateinit var viewModel: AccidentBookViewModel
    /**
     * Source of the company, branch office, leader, department and extra field LiveData that this
     * fragment observes and copies into viewModel.
     */
    private lateinit var viewModelData: AccidentBookDataViewModel

    //Date and Time Picker
    private var firstItem = false;
    private val constants = Constants()
    /**
     * Receives the same formatted date/time string as timeTextView whenever the accident time is
     * set.
     */
    private lateinit var unvisibleAccidentDataTextView: TextView
    private lateinit var timeTextView: MaterialTextView

    //Misc
    private val helper = Helper()
    private lateinit var root: View

    //Spinner and Adapter
    private lateinit var branchOfficeSpinner: Spinner
    private lateinit var branchOfficeSpinnerTextView: TextView
    private lateinit var branchOfficeAdapter: BranchOfficeAdapter
    private lateinit var departmentSpinner: Spinner
    private lateinit var departmentSpinnerTextView: TextView
    private lateinit var departmentAdapter: DepartmentAdapter
    private lateinit var employmentSpinner: Spinner
    private lateinit var employmentSpinnerTextView: TextView
    private lateinit var employmentAdapter: EmploymentTypeAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.accident_book_first_fragment, container, false
        )
        // Both view models are scoped to this fragment's ViewModelStore, so they survive
        // configuration changes but are not shared with other fragments by this provider.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AccidentBookViewModel::class.java)
        viewModelData =
            ViewModelProvider(this, viewModelDataFactory).get(AccidentBookDataViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        root = binding.root

        //Init views
        binding.branchOfficeLeaders.text =
            getString(R.string.branchOfficeManagementWithValue, "-")

        // setDate must run after root is assigned, because it looks its views up through root.
        checkCompany()
        initEmploymentSpinner()
        setDate()

        val nextBtn = root.findViewById<Button>(R.id.next_button)
        nextBtn.setOnClickListener(this)

        val dateTimePicker = root.findViewById<RelativeLayout>(R.id.accident_datetime_container)
        dateTimePicker.setOnClickListener(this)

        return root
    }

    //Check if fragment is stopped, remove custom action bar and custom leave button
    override fun onStop() {
        // Undoes the custom bar from onResume so that screens shown afterwards get the normal up
        // arrow and no exit button.
        super.onStop()
        (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.findViewById<ImageView>(R.id.exit_button).visibility = View.GONE
    }

    //Init dialog for leaving process
    private fun openDialogLeave() {
        // The builder is null when the fragment has no context, and then no dialog is shown.
        val builder: AlertDialog.Builder? = context?.let { AlertDialog.Builder(it) }
        builder?.apply {
            setPositiveButton(getString(R.string.ok)) { dialog, _ ->

                (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                (activity as AppCompatActivity?)!!.findViewById<ImageView>(R.id.exit_button).visibility = View.GONE

                // The cancel event is recorded before the form is popped off the back stack.
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyCancelAccidentBook)
                findNavController().popBackStack()
                dialog.dismiss()
            }
            setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }
        }
        builder?.setMessage(getString(R.string.cancel_task_description))?.setTitle(getString(R.string.cancel_task))
        val dialog: AlertDialog? = builder?.create()

        dialog?.show()
    }

    /**
     * Runs on every non-empty branch office emission. It binds the spinner, sorts a copy by
     * displayName, and preselects the first sorted entry only if none is chosen yet. For example,
     * ["Nord", "Ost"] arriving as ["Ost", "Nord"] sorts to ["Nord", "Ost"], and Nord becomes the
     * default.
     */
    private fun setBranchOffice() {
        viewModelData.branchOffices.observe(viewLifecycleOwner) { t: List<BranchOfficeEntity> ->
            if (t.isNotEmpty()) {
                branchOfficeSpinner = binding.branchOfficeSpinner
                branchOfficeSpinnerTextView = binding.branchOfficeSpinnerTextview
                branchOfficeSpinner.onItemSelectedListener = this
                branchOfficeSpinnerTextView.setOnClickListener {
                    branchOfficeSpinner.performClick()
                }
                val sortedList = ArrayList(t)
                if (sortedList.size > 1) {
                    sortedList.sortBy { it.displayName }
                }
                if (binding.viewModel!!.branchOfficeEntity == null) {
                    binding.viewModel!!.branchOfficeEntity = sortedList[0]
                    branchOfficeSpinnerTextView.text = sortedList[0].displayName
                }

                // The unsorted list is stored. onResume sorts it by the same key, so its index
                // matches the adapter's order.
                binding.viewModel!!.branchOffices.postValue(t)
                branchOfficeAdapter = BranchOfficeAdapter(requireContext(), sortedList)


                branchOfficeSpinner.adapter = branchOfficeAdapter
            }
        }
    }

    /**
     * Joins the leaders as "first last" names separated by ", ". For example, leaders Anna Roth
     * and Ben Voss give "Anna Roth, Ben Voss". The label always shows "-" when the list is empty.
     */
    private fun setBranchOfficeLeaders() {
        viewModelData.branchOfficeLeaders.observe(viewLifecycleOwner) { t ->
            if (t.isNotEmpty()) {
                var text = ""
                for (i in t.indices) {
                    // The divider is dropped for any element equal to the last element, not only
                    // for the last index.
                    val divider = if (t[i] == t[t.lastIndex]) {
                        ""
                    } else {
                        ", "
                    }
                    text = text + t[i].firstname + " " + t[i].lastname + divider
                }

                binding.branchOfficeLeaders.text =
                    getString(R.string.branchOfficeManagementWithValue, text)
                // Stored as plain text so the second fragment can use the same string the label
                // shows.
                binding.viewModel!!.branchOfficeLeader.value = text
            } else {
                binding.branchOfficeLeaders.text =
                    getString(R.string.branchOfficeManagementWithValue, "-")
                binding.viewModel!!.branchOfficeLeader.value = "-"
            }
        }
    }

    /**
     * Mirrors setBranchOffice for departments. When a department is already chosen, its name is
     * written back into the label instead of defaulting to the first sorted entry.
     */
    private fun setDepartment() {
        viewModelData.branchOfficeDepartments.observe(
            viewLifecycleOwner
        ) { departmentList: List<DepartmentEntity> ->
            if (departmentList.isNotEmpty()) {

                departmentSpinner = binding.departmentSpinner
                departmentSpinnerTextView = binding.departmentSpinnerTextview
                departmentSpinner.onItemSelectedListener = this
                departmentSpinnerTextView.setOnClickListener {
                    departmentSpinner.performClick()
                }

                val sortedList = ArrayList(departmentList)
                if (sortedList.size > 1) {
                    sortedList.sortBy { it.displayName }
                }

                if (binding.viewModel!!.departmentEntity == null) {
                    binding.viewModel!!.departmentEntity = sortedList[0]
                    departmentSpinnerTextView.text = sortedList[0].displayName
                } else {
                    departmentSpinnerTextView.text = binding.viewModel!!.departmentEntity?.displayName
                }

                departmentAdapter = DepartmentAdapter(requireContext(), sortedList)

                departmentSpinner.adapter = departmentAdapter
            }
        }
    }

    /**
     * Filled from the enum values sorted by id. onResume selects by employmentType.id as a
     * position, which relies on ids matching their position in this sorted order.
     */
    private fun initEmploymentSpinner() {
        employmentSpinner = binding.employmentTypeSpinner
        employmentSpinnerTextView = binding.employmentTypeSpinnerTextview
        employmentSpinner.onItemSelectedListener = this
        employmentSpinnerTextView.setOnClickListener {
            employmentSpinner.performClick()
        }

        // values() returns a fresh array, so sorting it in place leaves the enum itself untouched.
        val list = EmploymentType.values()
        if (list.size > 1) {
            list.sortBy { it.id }
        }

        employmentAdapter = EmploymentTypeAdapter(requireContext(), list)

        employmentSpinner.adapter = employmentAdapter
    }

    /**
     * Copies the view model's current accidentDatetime into both the visible and the hidden text
     * view.
     */
    private fun setDate() {
        unvisibleAccidentDataTextView = root.findViewById(R.id.accident_date_data_textView)
        timeTextView = root.findViewById(R.id.accident_time)
        unvisibleAccidentDataTextView.text = binding.viewModel!!.accidentDatetime.value
        timeTextView.text = binding.viewModel!!.accidentDatetime.value
    }

    //Restore spinner selections and the custom action bar
    override fun onResume() {
        super.onResume()

        val vm = binding.viewModel!!
        employmentSpinner.setSelection(vm.employmentType.id)
        employmentSpinnerTextView.text = context?.getString(vm.employmentType.displayName)

        //Leave this fragment and return -> reload Spinner position
        if (vm.branchOfficeEntity != null) {
            // Changing the branch selection below can trigger a department selection callback.
            // firstItem makes that callback restore the saved department.
            firstItem = true
            // branchOfficeSpinner and this list exist only once setBranchOffice has seen a
            // non-empty branch office list.
            val branchOfficeList = binding.viewModel!!.branchOffices.value!!
            // Re-sorting the stored list by displayName reproduces the adapter order, so indexOf
            // yields the adapter position of the saved entry.
            branchOfficeSpinner.setSelection(branchOfficeList.sortedBy { it.displayName }.indexOf(vm.branchOfficeEntity))
        }

        //Init custom action bar
        (activity as AppCompatActivity?)!!.findViewById<ImageView>(R.id.exit_button).visibility = View.VISIBLE
        (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity?)!!.findViewById<ImageView>(R.id.exit_button).setOnClickListener {
            // The exit button asks for confirmation, just as the back press does.
            openDialogLeave()
        }
    }

    //Check if User is member of a company
    private fun checkCompany() {
        viewModelData.getCompany()
        viewModelData.company.observeOnce(viewLifecycleOwner) { data ->
            if (data != null) {
                binding.viewModel!!.isCompany = true
                binding.viewModel!!.company.postValue(data)

                setBranchOfficeLeaders()
                setBranchOffice()
                setDepartment()

                //Check Extra Fields - only if company is available!
                checkExtraFields()


            } else {
                binding.branchOfficeContainer.visibility = View.GONE
                binding.branchOfficeLeaders.visibility = View.GONE
                binding.departmentContainer.visibility = View.GONE
            }

        }


    }

    /**
     * Called only for a company. A non-empty list marks the entry as having extra data and shows
     * the fifth step indicator; an empty or null result changes nothing.
     */
    private fun checkExtraFields() {
        viewModelData.getCompanyExtraFields()
        viewModelData.extraFields.observe(
            viewLifecycleOwner
        ) { values ->
            if (values != null && values.isNotEmpty()) {
                binding.viewModel!!.hasExtraData = true
                binding.viewModel!!.extraFields.postValue(values)
                binding.iconNav.indicator5.visibility = View.VISIBLE
            }
        }
    }

    //Function for onClickListener
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.accident_datetime_container -> {
                val calendar: Calendar = Calendar.getInstance()
                val mDatePicker = DatePickerDialog(
                    requireContext(), { _, year, month, dayOfMonth ->
                    val selectedCalendar = Calendar.getInstance()
                    selectedCalendar[Calendar.YEAR] = year
                    selectedCalendar[Calendar.MONTH] = month
                    selectedCalendar[Calendar.DATE] = dayOfMonth
                    val mTimePicker =
                        TimePickerDialog(requireContext(),
                            { _, hourOfDay, minute ->
                                val cal = Calendar.getInstance()
                                cal[Calendar.HOUR_OF_DAY] = hourOfDay
                                cal[Calendar.MINUTE] = minute

                                // Only selectedCalendar feeds the displayed value. For example,
                                // choosing 3 March and then 14:05 yields that date at 14:05 in
                                // both text views.
                                selectedCalendar[Calendar.HOUR_OF_DAY] = hourOfDay
                                selectedCalendar[Calendar.MINUTE] = minute

                                timeTextView.text = constants.sdfLong.format(
                                    selectedCalendar.time
                                )
                                unvisibleAccidentDataTextView.text =
                                    constants.sdfLong.format(selectedCalendar.time)


                            }, calendar[Calendar.HOUR_OF_DAY],
                            calendar[Calendar.MINUTE],
                            true
                        )
                    mTimePicker.show()
                },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                // The latest selectable date is today, so future days cannot be picked.
                mDatePicker.datePicker.maxDate = calendar.timeInMillis
                mDatePicker.show()
            }
            R.id.next_button -> {

                //Close Keyboard
                helper.hideKeyboard(requireActivity())
                val navController = findNavController()

                //Remove custom menu navigation
                (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                (activity as AppCompatActivity?)!!.findViewById<ImageView>(R.id.exit_button).visibility =
                    View.GONE

                // The whole bound view model is passed as the navigation argument, carrying every
                // choice made here.
                val action =
                    AccidentBookFirstFragmentDirections.actionAccidentBookFirstFragmentToAccidentBookSecondFragment(
                        binding.viewModel
                    )
                navController.navigate(action)
            }
            else -> {
                println("no valid button")
            }
        }
    }


    //Spinner Listener
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.employment_type_spinner -> {
                val single = parent.getItemAtPosition(position) as EmploymentType
                binding.viewModel!!.employmentType = single
                employmentSpinnerTextView.text = context?.getString(single.displayName)
            }
            R.id.branch_office_spinner -> {
                val single = parent.getItemAtPosition(position) as BranchOfficeEntity
                binding.viewModel!!.branchOfficeEntity = single
                branchOfficeSpinnerTextView.text = single.displayName
                viewModelData.branchOfficeData(single.branchOfficeId)
            }
            R.id.department_spinner -> {
                val single = parent.getItemAtPosition(position) as DepartmentEntity
                // The first department callback after onResume keeps the saved department by
                // moving the spinner back to its sorted index. The next callback is then handled
                // normally.
                if (firstItem) {
                    firstItem = false
                    // The department list must already have been emitted, since the spinner only
                    // gets an adapter in setDepartment.
                    val departmentList = viewModelData.branchOfficeDepartments.value!!
                    departmentSpinner.setSelection(departmentList.sortedBy { it.displayName }.indexOf(binding.viewModel!!.departmentEntity), false)
                } else {
                    binding.viewModel!!.departmentEntity = single
                    departmentSpinnerTextView.text = single.displayName
                }
            }
            else -> {
                println("No real spinner")
            }
        }
    }

    /**
     * No selection leaves the previous choices in viewModel unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    //Misc
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every back press goes through the leave confirmation instead of popping directly.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    openDialogLeave()
                }
            }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
