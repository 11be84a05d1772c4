/*
 * Collects filter settings for the unsafe-activities list and writes them into a view model that
 * arrives through the navigation arguments: action status, a time range, and a choice of branch
 * offices. onCreateView copies the current values from the view model into local fields and views,
 * then sends every tap to one onClick. Taps change only the local state until the next button runs
 * filterList and pops back. The reset button writes defaults straight to the view model. The
 * branch office section loads only for users whose role is not ROLE_NONE, and their checks go
 * through the recycler adapter.
 */
package io.welnorex.verbandbuch.ui.unsafeActivities.filter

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
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.databinding.FragmentUnsafeActivityFilterBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.filter.FilterActionStatus
import io.welnorex.verbandbuch.helper.filter.FilterTimeareaStatus
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein

/**
 * Because the fragment is its own View.OnClickListener, every control, including the "all branch
 * offices" row attached later, goes through the single onClick below.
 */
class UnsafeActivityFilterFragment : ScopedFragment(), KodeinAware, View.OnClickListener {
    override val kodein by closestKodein()

    /**
     * Set in onCreateView. Every other method dereferences binding.viewModel!!, so none of them
     * may run before the binding and its view model exist.
     */
    lateinit var binding: FragmentUnsafeActivityFilterBinding

    // view lateinit vars
    private lateinit var root: View
    private lateinit var segAll: TextView
    private lateinit var segDone: TextView
    private lateinit var segOpen: TextView
    private lateinit var segmentedControlBackground: Drawable
    private lateinit var timeareaAll: View
    private lateinit var timeareaIndividual: View
    /**
     * Created in initRecyclerView. That has to happen before setBranchOffices, because the
     * observers started from there call setCheckListData on this adapter.
     */
    lateinit var recyclerViewAdapter: UnsafeActivitiesFilterBranchOfficesRecyclerViewAdapter

    /**
     * The argument carries the view model itself, so anything filterList or reset writes to it is
     * shared with the screen that opened this fragment.
     */
    private val data: UnsafeActivityFilterFragmentArgs by navArgs()

    /**
     * Both dates start from an applied individual range on every view creation; filterList
     * fills in defaults for a missing one.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    // Local copies of the branch office picks, written to the view model only by filterList.
    private val allBranchOfficesChecked = MutableLiveData<Boolean>()
    /**
     * Stays null when the view model holds no checked list; onItemClick's add is then skipped and
     * setAllCheckedBranchOffices treats it as zero picks.
     */
    private var checkedBranchOffices: ArrayList<BranchOfficeEntity>? = null

    // VARS
    private var actualActionStatus = FilterActionStatus.ALL
    private var timeAreaStatus = FilterTimeareaStatus.ALL
    private val constants = Constants()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_unsafe_activity_filter,
                container,
                false
            )
        binding.viewModel = data.viewModel
        binding.lifecycleOwner = this
        // A copy made with the ArrayList constructor, so adding offices locally leaves the view
        // model's list untouched until filterList replaces it.
        checkedBranchOffices =
            binding.viewModel!!.checkedBranchOfficeListUnsafeActivities?.let { ArrayList(it) }
        // When the view model has no value, the local flag stays unset, and its observer gets
        // nothing until the "all" row is tapped.
        binding.viewModel!!.allBranchOfficesCheckedUnsafeActivities.value?.let {
            allBranchOfficesChecked.value = it
        }

        root = binding.root

        segAll = binding.segAll
        segDone = binding.segDone
        segOpen = binding.segOpen
        segmentedControlBackground =
            ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)!!

        timeareaAll = root.findViewById(R.id.timearea_all)
        timeareaIndividual = root.findViewById(R.id.timearea_individual)

        // Both time area rows use the same included layout, so checkbox_text and checkbox_image
        // must be looked up inside each row rather than in the root.
        timeareaAll.findViewById<TextView>(R.id.checkbox_text).text =
            getString(R.string.timearea_all)
        timeareaIndividual.findViewById<TextView>(R.id.checkbox_text).text =
            getString(R.string.Individual)

        // Order matters: the adapter must exist before setBranchOffices can fetch offices and push
        // checks into it.
        initRecyclerView()
        setBranchOffices()

        // Missing values in the view model fall back to ALL for both the segments and the time
        // area.
        setActionStatus(
            binding.viewModel!!.actionStatusUnsafeActivities.value
                ?: FilterActionStatus.ALL
        )

        setTimeComponents(
            binding.viewModel!!.timeareaCheckedItemUnsafeActivities.value
                ?: FilterTimeareaStatus.ALL
        )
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

    // BRANCH OFFICES
    private fun setBranchOffices() = launch {
        binding.viewModel!!.currentUser.observeOnce(this@UnsafeActivityFilterFragment, { users ->
            if (users != null) {
                if (users.role == UserRole.ROLE_NONE.userRole) {
                    binding.branchOfficesContainer.visibility = View.GONE
                } else {
                    binding.viewModel!!.isInCompany.value = true
                    fetchBranchOffices()
                    binding.branchOfficesContainer.visibility = View.VISIBLE
                    binding.allBranchOffices.checkboxText.text =
                        context?.getString(R.string.all_branch_offices)
                    root.findViewById<ConstraintLayout>(R.id.all_branchOffices)
                        .setOnClickListener(this@UnsafeActivityFilterFragment)
                }
            } else {
                binding.branchOfficesContainer.visibility = View.GONE
            }
        })
    }

    /**
     * Redraws the checks whenever the local "all" flag changes. True checks every office in the
     * view model list. False keeps at most one office: the only local pick, or the first of
     * several, or else the first office of the full list. Example: picks [A, B, C] → only A is
     * checked. No picks with offices [X, Y] → X is checked.
     */
    private fun setAllCheckedBranchOffices() = launch {
        allBranchOfficesChecked.observe(
            viewLifecycleOwner,
            { checked ->
                if (checked) {
                    binding.allBranchOffices.checkboxImage.setImageDrawable(
                        context?.let { it1 ->
                            ContextCompat.getDrawable(
                                it1,
                                R.drawable.ic_baseline_brightness_1_24
                            )
                        }
                    )

                    // The check is on the LiveData reference. Without one, the checked set is
                    // emptied.
                    if (binding.viewModel!!.branchOfficesList != null) {
                        recyclerViewAdapter.setCheckListData(
                            ArrayList(binding.viewModel!!.branchOfficesList?.value!!)
                        )
                    } else {
                        recyclerViewAdapter.setCheckListData(arrayListOf())
                    }
                    // setCheckListData can change the state of any cell, so the whole grid is
                    // redrawn.
                    recyclerViewAdapter.notifyDataSetChanged()
                } else {
                    binding.allBranchOffices.checkboxImage.setImageDrawable(
                        context?.let { it1 ->
                            ContextCompat.getDrawable(
                                it1,
                                R.drawable.ic_baseline_panorama_fish_eye_24
                            )
                        }
                    )
                    if (checkedBranchOffices != null &&
                        checkedBranchOffices!!.size == 1
                    ) {
                        recyclerViewAdapter.setCheckListData(
                            checkedBranchOffices ?: arrayListOf()
                        )
                        recyclerViewAdapter.notifyDataSetChanged()
                    } else if ((checkedBranchOffices?.size ?: 0) > 1) {
                        val list = ArrayList<BranchOfficeEntity>()
                        if (checkedBranchOffices != null) {
                            list.add(checkedBranchOffices!!.first())
                        }
                        recyclerViewAdapter.setCheckListData(list)
                        recyclerViewAdapter.notifyDataSetChanged()
                    } else {
                        val list = ArrayList<BranchOfficeEntity>()

                        // getOrNull leaves the list empty when no offices are loaded, so nothing
                        // is checked then.
                        binding.viewModel!!.branchOfficesList?.value?.getOrNull(0)?.let { list.add(it) }
                        recyclerViewAdapter.setCheckListData(list)
                        recyclerViewAdapter.notifyDataSetChanged()
                    }
                }
            }
        )
    }

    /**
     * getBranchOffices is called first, so branchOfficesList is read only afterwards. On a
     * non-empty result, the adapter receives every office and then the saved checks.
     * setAllCheckedBranchOffices is attached even for an empty result. Its first dispatch can
     * replace the saved checks: with the flag true, every office becomes checked.
     */
    private fun fetchBranchOffices() = launch {
        binding.viewModel!!.getBranchOffices()

        val list = binding.viewModel!!.branchOfficesList
        // With no LiveData, nothing is listed and the flag observer is never attached.
        if (list != null) {
            list.observeOnce(this@UnsafeActivityFilterFragment, Observer { lists ->
                if (lists.isNotEmpty()) {
                    recyclerViewAdapter.setListData(ArrayList(lists))
                    if (binding.viewModel!!.checkedBranchOfficeListUnsafeActivities != null) {
                        recyclerViewAdapter.setCheckListData(
                            binding.viewModel!!.checkedBranchOfficeListUnsafeActivities!!
                        )
                    }
                    recyclerViewAdapter.notifyDataSetChanged()
                }
                setAllCheckedBranchOffices()
            })
        }
    }

    private fun initRecyclerView() {
        val recyclerView = binding.branchOfficesRecyclerView
        // The offices are laid out in two columns.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)

        recyclerViewAdapter = UnsafeActivitiesFilterBranchOfficesRecyclerViewAdapter(
            recyclerView.context,
            object :
                UnsafeActivitiesFilterBranchOfficesRecyclerViewAdapter.OnItemClickListener {
                // A tap while "all" is on adds the office to the local picks and only changes the
                // icon. The flag itself stays true until filterList recomputes it.
                override fun onItemClick(checkedItem: BranchOfficeEntity) {
                    // With the flag off, this listener does nothing. The checks filterList saves
                    // come from the adapter's returnCheckedItems, not from checkedBranchOffices.
                    if (allBranchOfficesChecked.value == true) {
                        checkedBranchOffices?.add(
                            checkedItem
                        )

                        binding.allBranchOffices.checkboxImage.setImageDrawable(
                            recyclerView.context?.let { it1 ->
                                ContextCompat.getDrawable(
                                    it1,
                                    R.drawable.ic_baseline_panorama_fish_eye_24
                                )
                            }
                        )
                    }
                }
            }
        )
        recyclerView.adapter = recyclerViewAdapter
    }

    // DATE
    private fun setDate() {
        // The dates of an individual range applied before are taken over; today is shown when
        // no date is saved, but startDate and endDate then stay null.
        if (binding.viewModel!!.timeareaCheckedItemUnsafeActivities.value == FilterTimeareaStatus.INDIVIDUAL) {
            startDate = binding.viewModel!!.startDateUnsafeActivities.value
            endDate = binding.viewModel!!.endDateUnsafeActivities.value
        }
        // The labels show the view model's saved dates even when the saved time area is ALL.
        // Without a saved date they show today.
        binding.accidentTime.text = constants.sdfShort.format(
            binding.viewModel!!.startDateUnsafeActivities.value ?: Date()
        )
        binding.accidentTimeEnd.text = constants.sdfShort.format(
            binding.viewModel!!.endDateUnsafeActivities.value ?: Date()
        )
    }

    // TIME COMPONENTS
    private fun setTimeComponents(status: FilterTimeareaStatus) {
        // Works like a radio pair: the chosen row gets the filled circle, the other gets the
        // hollow one, and the date pickers are visible only for INDIVIDUAL. Nothing reaches the
        // view model here.
        when (status) {
            FilterTimeareaStatus.ALL -> {
                timeareaAll.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_baseline_brightness_1_24
                        )
                    }
                )
                timeareaIndividual.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_baseline_panorama_fish_eye_24
                        )
                    }
                )
                binding.individualTimeareaContainer.visibility = View.GONE
                timeAreaStatus = FilterTimeareaStatus.ALL
            }

            FilterTimeareaStatus.INDIVIDUAL -> {
                timeareaIndividual.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_baseline_brightness_1_24
                        )
                    }
                )
                timeareaAll.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_baseline_panorama_fish_eye_24
                        )
                    }
                )
                binding.individualTimeareaContainer.visibility = View.VISIBLE
                timeAreaStatus = FilterTimeareaStatus.INDIVIDUAL
            }
        }
    }

    // ACTION STATUS
    private fun setActionStatus(status: FilterActionStatus) {
        // The three comparisons exclude each other, so exactly one segment is selected.
        segAll.isSelected = status == FilterActionStatus.ALL
        segOpen.isSelected = status == FilterActionStatus.OPEN
        segDone.isSelected = status == FilterActionStatus.DONE
        actualActionStatus = status
    }

    // FILTER LIST
    private fun filterList() = launch {
        // Copies the local choices into the view model. The start and end dates are written only
        // for INDIVIDUAL; with ALL, the dates saved earlier stay as they were.
        binding.viewModel!!.actionStatusUnsafeActivities.value = actualActionStatus

        if(timeAreaStatus == FilterTimeareaStatus.INDIVIDUAL) {
            // A missing date gets a default. Example: only an end picked → the start becomes
            // dateOneYearAgo(), and the end keeps the pick. Neither picked → the range runs from
            // one year ago to now.
            if(startDate == null || endDate == null) {
                if(startDate == null) {
                    startDate = binding.viewModel!!.dateOneYearAgo()
                }
                if(endDate == null) {
                    endDate = Date()
                }
            }
            binding.viewModel!!.startDateUnsafeActivities.value = startDate
            binding.viewModel!!.endDateUnsafeActivities.value = endDate
        }
        binding.viewModel!!.timeareaCheckedItemUnsafeActivities.value = timeAreaStatus
        // For company users, the adapter's checks are saved and the "all" flag is derived by
        // comparing sizes only. Example: 3 of 5 offices checked → false; 5 of 5 → true. With
        // neither list present, both sizes are null and the flag becomes true. postValue applies
        // the flag later on the main thread. Users outside a company get
        // filterLocalListUnsafeActivities instead.
        if (binding.viewModel!!.isInCompany.value == true) {
            binding.viewModel!!.checkedBranchOfficeListUnsafeActivities =
                recyclerViewAdapter.returnCheckedItems()

            if(binding.viewModel!!.checkedBranchOfficeListUnsafeActivities?.size != binding.viewModel!!.branchOfficesList?.value?.size) {
                binding.viewModel!!.allBranchOfficesCheckedUnsafeActivities.postValue(
                    false
                )
            } else {
                binding.viewModel!!.allBranchOfficesCheckedUnsafeActivities.postValue(
                    true
                )
            }
        } else {
            binding.viewModel!!.filterLocalListUnsafeActivities()
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and is ignored.
        when (v?.id) {
            R.id.seg_all -> {
                setActionStatus(FilterActionStatus.ALL)
            }
            R.id.seg_open -> {
                setActionStatus(FilterActionStatus.OPEN)
            }
            R.id.seg_done -> {
                setActionStatus(FilterActionStatus.DONE)
            }

            R.id.timearea_all -> {
                setTimeComponents(FilterTimeareaStatus.ALL)
            }
            R.id.timearea_individual -> {
                setTimeComponents(FilterTimeareaStatus.INDIVIDUAL)
            }
            R.id.timearea_end_container -> {
                // The picker opens on today, and maxDate rules out future days. An end before the
                // chosen start is rejected. With no start chosen, an end before dateOneYearAgo()
                // is rejected, matching the start filterList would fill in. Unlike the start, the
                // end keeps the current time of day.
                val calendarEnd = Calendar.getInstance()
                val dateSetListenerEnd = DatePickerDialog(
                    requireContext(),
                    { datePicker, year, month, day ->
                        val calendarEndInner = Calendar.getInstance()
                        calendarEndInner[Calendar.YEAR] = year
                        calendarEndInner[Calendar.MONTH] = month
                        calendarEndInner[Calendar.DAY_OF_MONTH] = day
                        // Example: start on the 10th at 00:00, end picked on the 10th → the end
                        // carries the current clock time, is not after the start, and is accepted.
                        if (startDate != null && startDate!!.after(calendarEndInner.time)) {
                            Toast.makeText(
                                context,
                                getString(R.string.unknown_error_occured),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else if (startDate == null && binding.viewModel!!.dateOneYearAgo()
                                .after(calendarEndInner.time)
                        ) {
                            Toast.makeText(
                                context,
                                R.string.unknown_error_occured,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Both end labels receive the same short-format text.
                            val startTime = constants.sdfShort.format(calendarEndInner.time)
                            val formatted = constants.sdfShort.format(calendarEndInner.time)
                            endDate = calendarEndInner.time
                            binding.accidentTimeEnd.text = startTime
                            binding.accidentDateDataTextViewEnd.text = formatted
                        }
                    },
                    calendarEnd[Calendar.YEAR],
                    calendarEnd[Calendar.MONTH],
                    calendarEnd[Calendar.DAY_OF_MONTH]
                )

                dateSetListenerEnd.datePicker.maxDate = calendarEnd.timeInMillis
                dateSetListenerEnd.show()
            }
            // Mirrors the end picker. It rejects only a start after a chosen end and has no
            // one-year check.
            R.id.timearea_start_container -> {
                val calendarEnd = Calendar.getInstance()
                val dateSetListenerEnd = DatePickerDialog(
                    requireContext(),
                    { datePicker, year, month, day ->
                        val calendarEndInner = Calendar.getInstance()
                        calendarEndInner[Calendar.YEAR] = year
                        calendarEndInner[Calendar.MONTH] = month
                        calendarEndInner[Calendar.DAY_OF_MONTH] = day
                        // The start is cut to midnight, so a start picked on the same day as the
                        // end is never after it. Example: end on the 15th at 14:30, start on the
                        // 15th → 00:00, which is accepted.
                        calendarEndInner[Calendar.HOUR_OF_DAY] = 0
                        calendarEndInner[Calendar.MINUTE] = 0
                        calendarEndInner[Calendar.SECOND] = 0
                        calendarEndInner[Calendar.MILLISECOND] = 0
                        if (endDate != null && endDate!!.before(calendarEndInner.time)) {
                            Toast.makeText(
                                context,
                                getString(R.string.unknown_error_occured),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else {
                            val startTime = constants.sdfShort.format(calendarEndInner.time)
                            val formatted = constants.sdfShort.format(calendarEndInner.time)
                            startDate = calendarEndInner.time
                            binding.accidentTime.text = startTime
                            binding.accidentDateDataTextView.text = formatted
                        }

                    },
                    calendarEnd[Calendar.YEAR],
                    calendarEnd[Calendar.MONTH],
                    calendarEnd[Calendar.DAY_OF_MONTH]
                )

                dateSetListenerEnd.datePicker.maxDate = calendarEnd.timeInMillis
                dateSetListenerEnd.show()
            }

            R.id.all_branchOffices -> {
                // An unset flag counts as false, so the first tap turns "all" on. The observer
                // from setAllCheckedBranchOffices then redraws the checks.
                allBranchOfficesChecked.value = allBranchOfficesChecked.value != true
            }

            // Reset writes straight to the view model, checks every office and leaves the dates as
            // they were. Nothing is filtered here.
            R.id.resetFilter -> {
                binding.viewModel!!.actionStatusUnsafeActivities.value = FilterActionStatus.ALL
                binding.viewModel!!.timeareaCheckedItemUnsafeActivities.value = FilterTimeareaStatus.ALL
                // Becomes null when no office list is loaded.
                binding.viewModel!!.checkedBranchOfficeListUnsafeActivities = binding.viewModel!!.branchOfficesList?.value?.let { ArrayList(it) }
                binding.viewModel!!.allBranchOfficesCheckedUnsafeActivities.postValue(true)
                findNavController().popBackStack()
            }

            R.id.next_button -> {
                // filterList is launched in the fragment's scope, and the pop back follows
                // straight after.
                filterList()
                findNavController().popBackStack()
            }
        }
    }
}
