/*
 * Edits the accident book filter: action status (all, open or done), a time range (all or an
 * individual start and end date) and, for users in a company, a set of branch offices.
 * onCreateView seeds the fragment's own fields from the view model passed in the navigation
 * arguments. Taps then change only those fields and the views, until the next button runs
 * filterList, which writes everything back and pops the screen. Branch offices load in a chain:
 * setBranchOffices reads the user once, fetchBranchOffices loads the list into the adapter, and
 * only then does setAllCheckedBranchOffices start observing the local "all" flag. Reset writes
 * defaults straight into the view model and pops without calling filterList.
 */
package io.welnorex.verbandbuch.ui.accidentBook.filter

import android.app.DatePickerDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.databinding.FragmentAccidentBookFilterBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.filter.FilterActionStatus
import io.welnorex.verbandbuch.helper.filter.FilterTimeareaStatus
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import ly.count.android.sdk.Countly
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein

/**
 * A single onClick handles every control registered in onCreateView and dispatches on the view id.
 */
class AccidentBookFilterFragment : ScopedFragment(), KodeinAware, View.OnClickListener {

    override val kodein by closestKodein()
    /**
     * The arguments carry the view model object itself, so every write in this fragment lands on
     * the same instance the previous screen reads after popBackStack.
     */
    private val data: AccidentBookFilterFragmentArgs by navArgs()

    lateinit var binding: FragmentAccidentBookFilterBinding

    /**
     * Working copy of the action status; setActionStatus seeds it from the view model, and only
     * filterList writes it back.
     */
    private var actualActionStatus: FilterActionStatus = FilterActionStatus.ALL
    /**
     * Working copy of the time area choice; setTimeComponents keeps it in step with the two radio
     * rows.
     */
    private var timeAreaStatus: FilterTimeareaStatus = FilterTimeareaStatus.ALL


    lateinit var recyclerViewAdapter: AccidentFilterBranchOfficesRecyclerViewAdapter

    private lateinit var segAll: TextView
    private lateinit var segOpen: TextView
    private lateinit var segDone: TextView
    private lateinit var segmentedControlBackground: Drawable
    private lateinit var timeareaAll: View
    private lateinit var timeareaIndividual: View
    private lateinit var root: View

    /**
     * Both dates stay null until the user picks one in this fragment, even though setDate already
     * shows the view model's dates; filterList fills in any that are still null.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    /**
     * Supplies sdfShort, the format used for every date label on this screen.
     */
    private val constants = Constants()

    // Local copies of the branch office picks, written to the view model only by filterList.
    private val allBranchOfficesChecked = MutableLiveData<Boolean>()
    /**
     * An ArrayList copy, so adding picks here does not change the view model's list; it is null
     * when the view model has no checked list yet.
     */
    private var checkedBranchOffices: ArrayList<BranchOfficeEntity>? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_accident_book_filter,
                container,
                false
        )
        binding.viewModel = data.viewModel
        binding.lifecycleOwner = this
        checkedBranchOffices = binding.viewModel!!.checkedBranchOfficeList?.let { ArrayList(it) }
        // Copies only a non-null flag. If the view model has none, the local LiveData stays unset,
        // its observer gets no first call, and the first tap on "all" sets it to true.
        binding.viewModel!!.allBranchOfficesChecked.value?.let { allBranchOfficesChecked.value = it }

        root = binding.root

        segAll = binding.segAll
        segOpen = binding.segOpen
        segDone = binding.segDone
        segmentedControlBackground = ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)!!

        timeareaAll = root.findViewById(R.id.timearea_all)
        timeareaIndividual = root.findViewById(R.id.timearea_individual)
        // Both time rows reuse one included layout, so their labels are set here in code.
        timeareaAll.findViewById<TextView>(R.id.checkbox_text).text = getString(R.string.timearea_all)
        timeareaIndividual.findViewById<TextView>(R.id.checkbox_text).text = getString(R.string.Individual)

        // Must run before setBranchOffices, because the fetch callbacks use the lateinit
        // recyclerViewAdapter.
        initRecyclerView()
        setBranchOffices()

        // Falls back to ALL when the view model has no status yet; the same fallback applies to
        // the time area on the next line.
        setActionStatus(binding.viewModel!!.actionStatus.value ?: FilterActionStatus.ALL)
        setTimeComponents(binding.viewModel!!.timeareaCheckedItem.value
                ?: FilterTimeareaStatus.ALL)
        // Shows the view model dates, or today for a missing one, without touching the startDate
        // and endDate fields.
        setDate()

        segAll.setOnClickListener(this)
        segDone.setOnClickListener(this)
        segOpen.setOnClickListener(this)
        timeareaAll.setOnClickListener(this)
        timeareaIndividual.setOnClickListener(this)
        binding.timeareaStartContainer.setOnClickListener(this)
        binding.timeareaEndContainer.setOnClickListener(this)
        binding.resetFilter.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)


        return root
    }


    /**
     * A null user, or one whose role matches ROLE_NONE, hides the branch section. Any other user
     * sets isInCompany to true, which later makes filterList store the office selection instead of
     * calling filterLocalList.
     */
    private fun setBranchOffices() = launch {
        binding.viewModel!!.currentUser.observeOnce(this@AccidentBookFilterFragment) {
            if (it != null) {
                //only if the user is assigned to a Branchoffice
                if (it.role == UserRole.ROLE_NONE.userRole) {
                    //User NOT in Company -> normal user
                    binding.branchOfficesContainer.visibility = View.GONE
                } else {
                    // user in Company -> Company user
                    binding.viewModel!!.isInCompany.value = true

                    //get all BranchOffices
                    fetchBranchOffices()

                    //set all BranchOffices container
                    binding.branchOfficesContainer.visibility = View.VISIBLE
                    binding.allBranchOffices.checkboxText.text = context?.getString(R.string.all_branch_offices)
                    // The "all" row is routed to onClick's all_branchOffices branch, which toggles
                    // the local flag.
                    root.findViewById<ConstraintLayout>(R.id.all_branchOffices).setOnClickListener(this@AccidentBookFilterFragment)
                }
            } else {
                binding.branchOfficesContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors the local "all" flag into the adapter. When checked, every office is checked. When
     * unchecked, one local pick stays as it is; from several picks only the first is kept, so [A,
     * B, C] becomes [A]; with no picks, the first office of the full list is checked. This keeps
     * one office checked whenever "all" is off.
     */
    private fun setAllCheckedBranchOffices() = launch {
        allBranchOfficesChecked.observe(viewLifecycleOwner, { checked ->
            if (checked) {
                //All CheckBox is checked
                binding.allBranchOffices.checkboxImage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_brightness_1_24) })
                if (binding.viewModel!!.branchOfficesList != null) {
                    // Passes a new ArrayList, so the adapter's check list is not the view model's
                    // list object.
                    recyclerViewAdapter.setCheckListData(ArrayList(binding.viewModel!!.branchOfficesList?.value))
                } else {
                    recyclerViewAdapter.setCheckListData(arrayListOf())
                }
                recyclerViewAdapter.notifyDataSetChanged()
            } else {
                //all CheckBox is NOT Checked
                binding.allBranchOffices.checkboxImage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_panorama_fish_eye_24) })
                if (checkedBranchOffices != null && checkedBranchOffices!!.size == 1) {
                    recyclerViewAdapter.setCheckListData(checkedBranchOffices ?: arrayListOf())
                    recyclerViewAdapter.notifyDataSetChanged()
                } else if ((checkedBranchOffices?.size ?: 0) > 1){
                    val checkedListWithOneItem = arrayListOf<BranchOfficeEntity>()
                    checkedBranchOffices?.let { it1 ->
                        it1.first().let { it2 ->
                            checkedListWithOneItem.add(
                                it2
                            )
                        }
                    }
                    recyclerViewAdapter.setCheckListData(checkedListWithOneItem)
                    recyclerViewAdapter.notifyDataSetChanged()
                } else {
                    val checkedListWithOneItem = arrayListOf<BranchOfficeEntity>()
                    binding.viewModel!!.branchOfficesList?.value?.firstOrNull()?.let { it2 -> checkedListWithOneItem.add(it2) }
                    recyclerViewAdapter.setCheckListData(checkedListWithOneItem)
                    recyclerViewAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Asks the view model to load the offices, then observes the list once. A non-empty list fills
     * the adapter and restores the view model's checked offices when present. An empty list leaves
     * the adapter as it is.
     */
    private fun fetchBranchOffices() = launch {
        binding.viewModel!!.getBranchOffices()
        binding.viewModel!!.branchOfficesList?.observeOnce(this@AccidentBookFilterFragment) {
            if (it.isNotEmpty()) {
                recyclerViewAdapter.setListData(ArrayList(it))
                if (binding.viewModel!!.checkedBranchOfficeList != null) {
                    recyclerViewAdapter.setCheckListData(binding.viewModel!!.checkedBranchOfficeList!!)
                }
                recyclerViewAdapter.notifyDataSetChanged()
            }
            setAllCheckedBranchOffices() // must be executed after observer of list went true
        }
    }


    private fun initRecyclerView() {
        binding.branchOfficesRecyclerView
                .apply {
                    // Two columns of office checkboxes.
                    layoutManager = GridLayoutManager(context, 2)
                    recyclerViewAdapter = AccidentFilterBranchOfficesRecyclerViewAdapter(context
                            ,object : AccidentFilterBranchOfficesRecyclerViewAdapter.OnItemClickListener{
                        // When the "all" flag is false or unset, this callback changes nothing
                        // here. filterList reads the selection from the adapter through
                        // returnCheckedItems either way.
                        override fun onItemClick(checkedItem: BranchOfficeEntity) {
                            // Only the "all" icon and the local picks change here; the view model's
                            // flag keeps its value until filterList recomputes it from the checked count.
                            if(allBranchOfficesChecked.value == true){
                                checkedBranchOffices?.add(checkedItem)
                                binding.allBranchOffices.checkboxImage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_panorama_fish_eye_24) })
                            }
                        }
                    })
                    adapter = recyclerViewAdapter
                }
    }

    private fun setDate() {
        binding.accidentTime.text = constants.sdfShort.format(binding.viewModel!!.startDate.value ?: Date())
        binding.accidentTimeEnd.text = constants.sdfShort.format(binding.viewModel!!.endDate.value ?: Date())
    }

    /**
     * Swaps the filled and empty circle icons between the two rows and shows the date range
     * container only for INDIVIDUAL. It also records the choice that filterList later writes.
     */
    private fun setTimeComponents(status: FilterTimeareaStatus) {
        when (status) {
            FilterTimeareaStatus.ALL -> {
                timeareaAll.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_brightness_1_24) })
                timeareaIndividual.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_panorama_fish_eye_24) })
                binding.individualTimeareaContainer.visibility = View.GONE
                timeAreaStatus = FilterTimeareaStatus.ALL
            }
            FilterTimeareaStatus.INDIVIDUAL -> {
                timeareaIndividual.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_brightness_1_24) })
                timeareaAll.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_panorama_fish_eye_24) })
                binding.individualTimeareaContainer.visibility = View.VISIBLE
                timeAreaStatus = FilterTimeareaStatus.INDIVIDUAL
            }
        }
    }

    /**
     * Marks only the segment matching status as selected and clears the other two.
     */
    private fun setActionStatus(status: FilterActionStatus) {
        segAll.isSelected = (status == FilterActionStatus.ALL)
        segOpen.isSelected = (status == FilterActionStatus.OPEN)
        segDone.isSelected = (status == FilterActionStatus.DONE)
        actualActionStatus = status
    }


    /**
     * Writes the working state into the view model. Action status and time area use direct value
     * writes, while allBranchOfficesChecked uses postValue, which is delivered later on the main
     * thread. For ALL, the view model dates are not touched.
     */
    private fun filterList() = launch {
        binding.viewModel!!.actionStatus.value = actualActionStatus

        //refresh of data into viewModel
        if (timeAreaStatus == FilterTimeareaStatus.INDIVIDUAL) {
            // For an individual range, dates the user never picked keep the view model's dates
            // when an individual range was applied before, else default to one year ago (start)
            // and now (end). For ALL, the view model dates are left as they were.
            if (startDate == null || endDate == null) {
                // True when the view model already held an individual range. In that case, picking
                // only a new end keeps the start that was applied before.
                val applied = binding.viewModel!!.timeareaCheckedItem.value == FilterTimeareaStatus.INDIVIDUAL
                if (startDate == null) startDate = (if (applied) binding.viewModel!!.startDate.value else null) ?: binding.viewModel!!.dateOneYearAgo()
                if (endDate == null) endDate = (if (applied) binding.viewModel!!.endDate.value else null) ?: Date()
            }
            binding.viewModel!!.startDate.value = startDate
            binding.viewModel!!.endDate.value = endDate
        }
        binding.viewModel!!.timeareaCheckedItem.value = timeAreaStatus

        //Depending on if the user is in a company
        if (binding.viewModel!!.isInCompany.value == true) {
            // Replaces the view model's checked list with the adapter's current selection.
            binding.viewModel!!.checkedBranchOfficeList = recyclerViewAdapter.returnCheckedItems()
            val checkedBranchOfficesSize = binding.viewModel!!.checkedBranchOfficeList?.size
            val allBranchOfficesSize = binding.viewModel!!.branchOfficesList?.value?.size
            // Compares the two nullable sizes. With 5 offices and 3 checked, the flag becomes
            // false; with 5 checked, true. When both lists are null, both sizes are null, so the
            // flag becomes true.
            if (checkedBranchOfficesSize != allBranchOfficesSize) {//Branchoffice list are filtered and all branchoffices are NOT checked
                binding.viewModel!!.allBranchOfficesChecked.postValue(false)
            } else {                                            //Branchoffice list is NOT filtered and all branchoffices are checked
                binding.viewModel!!.allBranchOfficesChecked.postValue(true)
            }
        } else {
            // Users outside a company have no office selection, so the view model filters its
            // local list instead.
            binding.viewModel!!.filterLocalList()
        }
    }


    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.seg_all -> {
                setActionStatus(FilterActionStatus.ALL)
            }
            R.id.seg_done -> {
                setActionStatus(FilterActionStatus.DONE)
            }
            R.id.seg_open -> {
                setActionStatus(FilterActionStatus.OPEN)
            }
            R.id.timearea_all -> {
                setTimeComponents(FilterTimeareaStatus.ALL)
            }
            R.id.timearea_individual -> {
                setTimeComponents(FilterTimeareaStatus.INDIVIDUAL)
            }
            R.id.timearea_end_container -> {
                // Opens on today and caps the picker at the moment it opens. Only year, month and
                // day are set, so the chosen end keeps the current time of day.
                val cal = Calendar.getInstance()
                DatePickerDialog(
                        requireContext(),
                        { _, year, month, day ->
                            val selectedDate = Calendar.getInstance()
                            selectedDate.set(Calendar.YEAR, year)
                            selectedDate.set(Calendar.MONTH, month)
                            selectedDate.set(Calendar.DAY_OF_MONTH, day)

                            // An end earlier than the picked start is refused with an error toast.
                            // Example: start 10 March 00:00 and end 10 March at the current time
                            // is accepted.
                            if (startDate == null || !startDate!!.after(selectedDate.time)) {
                                if (startDate == null) {
                                    // With no start picked, the implied start is the view model's
                                    // date one year ago, so an end before that is refused as well.
                                    if (binding.viewModel!!.dateOneYearAgo().after(selectedDate.time)) {
                                        Toast.makeText(context, "Fehler aufgetreten", Toast.LENGTH_SHORT).show()
                                    } else {
                                        binding.accidentTimeEnd.text = constants.sdfShort.format(selectedDate.time)
                                        binding.accidentDateDataTextViewEnd.text = constants.sdfShort.format(selectedDate.time)
                                        endDate = selectedDate.time
                                    }
                                } else {
                                    binding.accidentTimeEnd.text = constants.sdfShort.format(selectedDate.time)
                                    binding.accidentDateDataTextViewEnd.text = constants.sdfShort.format(selectedDate.time)
                                    endDate = selectedDate.time
                                }
                            } else {
                                Toast.makeText(context, "Fehler aufgetreten", Toast.LENGTH_SHORT).show()

                            }
                        },
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    // Disables every day after today in the dialog.
                    datePicker.maxDate = cal.timeInMillis
                }.show()
            }
            R.id.timearea_start_container -> {
                val cal = Calendar.getInstance()
                // The start picker likewise opens on today and cannot go past it.
                DatePickerDialog(
                        requireContext(),
                        { _, year, month, day ->
                            val selectedDate = Calendar.getInstance()

                            selectedDate.set(Calendar.YEAR, year)
                            selectedDate.set(Calendar.MONTH, month)
                            selectedDate.set(Calendar.DAY_OF_MONTH, day)
                            // Normalizes the start to midnight, so a start on the same day as the
                            // end is never after it. Example: end 10 March 15:30 and start 10
                            // March 00:00 passes the check below.
                            selectedDate.set(Calendar.HOUR_OF_DAY, 0)
                            selectedDate.set(Calendar.MINUTE, 0)
                            selectedDate.set(Calendar.SECOND, 0)
                            selectedDate.set(Calendar.MILLISECOND, 0)

                            // A start later than the picked end is refused; with no end picked,
                            // any start up to today is accepted.
                            if (endDate == null || !endDate!!.before(selectedDate.time)) {
                                binding.accidentTime.text = constants.sdfShort.format(selectedDate.time)
                                binding.accidentDateDataTextView.text = constants.sdfShort.format(selectedDate.time)
                                startDate = selectedDate.time
                            } else {
                                Toast.makeText(context, "Fehler aufgetreten", Toast.LENGTH_SHORT).show()
                            }
                        },
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    datePicker.maxDate = cal.timeInMillis
                }.show()
            }
            // Applies the filter, records a Countly event on each apply, and returns to the
            // previous screen.
            R.id.next_button -> {
                filterList()
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyUsedFilterAccidentBook)
                findNavController().popBackStack()
            }
            R.id.all_branchOffices -> {
                // Toggles the local flag; an unset value counts as false, so the first tap sets it
                // to true. The observer then redraws the adapter.
                allBranchOfficesChecked.value = !(allBranchOfficesChecked.value == true)
            }
            R.id.resetFilter -> {
                // Writes the defaults straight into the view model. The working fields of this
                // fragment are dropped with it when the screen is popped.
                binding.viewModel?.actionStatus?.value = FilterActionStatus.ALL
                binding.viewModel?.timeareaCheckedItem?.value = FilterTimeareaStatus.ALL
                // Reset sets the flags back and checks every office again; the picked dates are left
                // in the view model, and filterList is not called.
                binding.viewModel?.checkedBranchOfficeList = binding.viewModel?.branchOfficesList?.value?.let { ArrayList(it) }
                binding.viewModel?.allBranchOfficesChecked?.postValue(true)
                findNavController().popBackStack()
            }
        }
    }

}
