/*
 * Lets the user build a filter for the near-accident list: action status (all, open or done), a
 * time area (all, or an individual start and end date) and, for users with a role, a set of branch
 * offices. The view model comes from the navigation arguments. onCreateView seeds the fragment's
 * own fields from it, and the clicks then change only those fields and the views. Nothing is
 * written back until the next button runs filterList and pops the screen, or reset writes defaults
 * and pops it. Branch offices load in stages: the current user is checked once, then the office
 * list is fetched and shown, and only after that is the all-offices flag observed.
 */
package io.welnorex.verbandbuch.ui.nearAccident.filter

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
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentFilterBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.filter.FilterActionStatus
import io.welnorex.verbandbuch.helper.filter.FilterTimeareaStatus
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import ly.count.android.sdk.Countly
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein

/**
 * Handles every click itself through onClick, which dispatches on the view id. The pending choices
 * live in the private fields below until filterList copies them to the view model.
 */
class NearAccidentFilterFragment : ScopedFragment(), KodeinAware,
        View.OnClickListener {
    override val kodein by closestKodein()
    internal lateinit var binding: FragmentNearAccidentFilterBinding
    private lateinit var root: View

    internal lateinit var recyclerViewAdapter: NearAccidentFilterBranchOfficesRecyclerViewAdapter
    /**
     * All filter values are read from and written to data.viewModel, which is taken from the
     * navigation arguments rather than created here.
     */
    private val data: NearAccidentFilterFragmentArgs by navArgs()
    private lateinit var segAll: TextView
    private lateinit var segOpen: TextView
    private lateinit var segDone: TextView
    private lateinit var segmentedControlBackground: Drawable
    private lateinit var timeareaAll: View
    private lateinit var timeareaIndividual: View
    /**
     * Pending action status, changed by setActionStatus and written to the view model only in
     * filterList.
     */
    private var actualActionStatus = FilterActionStatus.ALL
    /**
     * Pending time area choice, changed by setTimeComponents. filterList writes dates only when
     * this is INDIVIDUAL.
     */
    private var timeAreaStatus = FilterTimeareaStatus.ALL
    /**
     * Loaded on every new view from an individual range applied before, so filterList uses its
     * fallback only for a date that was never applied or picked.
     */
    private var startDate: Date? = null
    /**
     * Set by the end date picker. Only year, month and day are changed on a fresh Calendar, so it
     * keeps the clock time at which it was picked, unlike startDate, which is set to midnight.
     */
    private var endDate: Date? = null
    /**
     * Its sdfShort formatter is used for every date label on this screen.
     */
    private val constants: Constants = Constants()

    // Local copies of the branch office picks, written to the view model only by filterList.
    private val allBranchOfficesChecked = MutableLiveData<Boolean>()
    /**
     * A copy of the view model's checked list, so items added in onItemClick do not change the
     * view model's list. It stays null when the view model has no checked list.
     */
    private var checkedBranchOffices: ArrayList<BranchOfficeEntity>? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_near_accident_filter, container, false
        )
        // Binding the view model and the lifecycle owner lets the layout's LiveData expressions
        // update while this fragment is alive.
        binding.viewModel = data.viewModel
        binding.setLifecycleOwner(this)
        checkedBranchOffices = binding.viewModel!!.checkedBranchOfficeListNearAccident?.let { ArrayList(it) }
        // The local flag is copied only when the view model has a value. Otherwise it stays
        // without a value, and its observer does not fire until the all-offices row is first
        // tapped.
        binding.viewModel!!.allBranchOfficesCheckedNearAccident.value?.let { allBranchOfficesChecked.value = it }
        root = binding.root


        // Segment selector among action status
        segAll = binding.segAll
        segDone = binding.segDone
        segOpen = binding.segOpen

        segmentedControlBackground =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.segmented_control_background
            )!!


        // Containers of time area info
        timeareaAll = root.findViewById(R.id.timearea_all)
        timeareaIndividual = root.findViewById(R.id.timearea_individual)
        timeareaAll.findViewById<TextView>(R.id.checkbox_text).text = getString(R.string.timearea_all)
        timeareaIndividual.findViewById<TextView>(R.id.checkbox_text).text = getString(R.string.Individual)

        // This has to run before setBranchOffices, because the branch office callbacks use the
        // lateinit recyclerViewAdapter that it creates.
        initRecyclerView()

        setBranchOffices()

        // set status/value upon current viewmodel status
        setActionStatus(
                binding.viewModel!!.actionStatusNearAccident.value
                        ?: FilterActionStatus.ALL
        )
        setTimeComponents(
                binding.viewModel!!.timeareaCheckedItemNearAccident.value
                        ?: FilterTimeareaStatus.ALL
        )


        // The date labels show the stored dates, or today's date where a stored date is missing,
        // whichever time area is active.
        setDate()
        if (binding.viewModel!!.timeareaCheckedItemNearAccident.value == FilterTimeareaStatus.INDIVIDUAL) {
            startDate = binding.viewModel!!.startDateNearAccident.value
            endDate = binding.viewModel!!.endDateNearAccident.value
        }



        // The all-offices row is not registered here. It gets its listener in setBranchOffices,
        // and only for users who have a role.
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
     * Observes the current user once. With no user, or a user whose role is ROLE_NONE, the branch
     * office section stays hidden and isInCompany is left unchanged. Otherwise isInCompany is set
     * to true, which later makes filterList save office picks instead of calling
     * filterLocalListNearAccidents.
     */
    private fun setBranchOffices() = launch {
        binding.viewModel!!.currentUser.observeOnce(
                this@NearAccidentFilterFragment,
                Observer {
                    when (it) {
                        null -> {
                            binding.branchOfficesContainer.visibility = View.GONE
                        }
                        else -> {
                            if (it.role == UserRole.ROLE_NONE.userRole) {
                                binding.branchOfficesContainer.visibility = View.GONE
                            } else {
                                // Set viewModel to reflect company state
                                binding.viewModel!!.isInCompany.value = true
                                fetchBranchOffices()
                                binding.branchOfficesContainer.visibility = View.VISIBLE
                                binding.allBranchOffices.checkboxText.text =
                                        context?.getString(R.string.all_branch_offices)
                                root.findViewById<ConstraintLayout>(R.id.all_branchOffices)
                                        .setOnClickListener(this@NearAccidentFilterFragment)
                            }
                        }
                    }
                }
        )
    }

    /**
     * Keeps the recycler's checks in step with the all-offices flag. While the flag is true, every
     * office in the view model's list is checked and the icon is filled. When the flag is false,
     * the icon is cleared and exactly one office stays checked when one is available. That office
     * is the only local pick when there is one, the first local pick when there are several (for
     * example picks A, B and C leave only A), or else the first office of the full list.
     */
    private fun setAllCheckedBranchOffices() = launch {
        allBranchOfficesChecked.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.allBranchOffices.checkboxImage.setImageDrawable(
                    context?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_brightness_1_24) })

                // When the view model has no list LiveData at all, an empty check list is passed,
                // so nothing is checked.
                if (binding.viewModel!!.branchOfficesList != null) {

                    recyclerViewAdapter.setCheckListData(ArrayList(binding.viewModel!!.branchOfficesList?.value!!))
                }
                else {
                    recyclerViewAdapter.setCheckListData(ArrayList())
                }
                recyclerViewAdapter.notifyDataSetChanged()
            }
            else {
                binding.allBranchOffices.checkboxImage.setImageDrawable(
                    context?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_panorama_fish_eye_24) })
                if(checkedBranchOffices != null &&
                    checkedBranchOffices!!.size == 1) {

                    recyclerViewAdapter.setCheckListData(checkedBranchOffices!!)
                    recyclerViewAdapter.notifyDataSetChanged()
                } else if((checkedBranchOffices?.size
                        ?: 0) > 1)
                {

                            var singleBranchOfficeList = ArrayList<BranchOfficeEntity>()
                            checkedBranchOffices?.first()?.let {
                                singleBranchOfficeList.add(it)
                            }

                            recyclerViewAdapter.setCheckListData(singleBranchOfficeList)
                            recyclerViewAdapter.notifyDataSetChanged()

                        }
                else
                {


                            var singleBranchOfficeList = ArrayList<BranchOfficeEntity>()
                            binding.viewModel!!.branchOfficesList?.value?.firstOrNull()?.let {
                                singleBranchOfficeList.add(it)
                            }

                            recyclerViewAdapter.setCheckListData(singleBranchOfficeList)
                            recyclerViewAdapter.notifyDataSetChanged()
                        }

                }

            })
    }

    /**
     * Requests the offices and then observes the list once. A non-empty list fills the adapter and
     * reapplies the view model's previously checked offices. setAllCheckedBranchOffices is called
     * even for an empty list.
     */
    private fun fetchBranchOffices() = launch {
        binding.viewModel!!.getBranchOffices()

        binding.viewModel!!.branchOfficesList?.observeOnce(this@NearAccidentFilterFragment,Observer { branchOffice ->
            if(branchOffice.isNotEmpty())
            {
                (recyclerViewAdapter).setListData(ArrayList(branchOffice))
                if(binding.viewModel!!.checkedBranchOfficeListNearAccident != null)
                {
                    recyclerViewAdapter.setCheckListData(binding.viewModel!!.checkedBranchOfficeListNearAccident!!)
                }
                recyclerViewAdapter.notifyDataSetChanged()
            }
            // Registered only after the list is in the adapter. If the flag already has a value,
            // its observer fires as soon as the view is active, and a true flag then overrides the
            // checks set just above by checking every office.
            setAllCheckedBranchOffices()

        })
    }

    private fun initRecyclerView()
    {
        binding.branchOfficesRecyclerView.run {
            // Offices are laid out in a grid of two columns.
            layoutManager = GridLayoutManager(context,2)
            recyclerViewAdapter = NearAccidentFilterBranchOfficesRecyclerViewAdapter(context, object : NearAccidentFilterBranchOfficesRecyclerViewAdapter.
            OnItemClickListener{
                // When the flag is not true, nothing happens here. filterList reads the picks from
                // returnCheckedItems, not from checkedBranchOffices, and checkedBranchOffices?.add
                // does nothing while the list is null.
                override fun onItemClick(checkedItem: BranchOfficeEntity) {
                    // Only the icon and the local picks change here. allBranchOfficesCheckedNearAccident
                    // keeps its value until filterList compares the counts.
                    if(allBranchOfficesChecked.value == true)
                    {
                        checkedBranchOffices?.add(checkedItem)
                        binding.allBranchOffices.checkboxImage.setImageDrawable(
                            context?.let {
                                ContextCompat.getDrawable(
                                    it, R.drawable.ic_baseline_panorama_fish_eye_24) })
                    }
                }
            })
            adapter = recyclerViewAdapter
        }
    }

    /**
     * Only fills the two labels. The startDate and endDate fields are left as they are.
     */
    private fun setDate() {
        binding.accidentTime.text =  constants.sdfShort.format(binding.viewModel!!.startDateNearAccident.value ?: Date())
        binding.accidentTimeEnd.text =  constants.sdfShort.format(binding.viewModel!!.endDateNearAccident.value ?: Date())
    }

    /**
     * Fills the icon of the chosen row and empties the other one, shows the date pickers only for
     * INDIVIDUAL, and records the choice for filterList.
     */
    private fun setTimeComponents(status: FilterTimeareaStatus) {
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

                // Hide/show start and enddate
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

                // Hide/show start and enddate
                binding.individualTimeareaContainer.visibility = View.VISIBLE
                timeAreaStatus = FilterTimeareaStatus.INDIVIDUAL
            }
        }
    }

    /**
     * Selects the segment matching status and clears the other two, so the highlighted segment
     * always agrees with actualActionStatus.
     */
    private fun setActionStatus(status: FilterActionStatus) {
        segAll.isSelected = status == FilterActionStatus.ALL
        segOpen.isSelected = status == FilterActionStatus.OPEN
        segDone.isSelected = status == FilterActionStatus.DONE
        actualActionStatus = status
    }

    /**
     * Writes the pending choices into the view model. With ALL selected, the stored start and end
     * dates are left untouched. With INDIVIDUAL, a missing start becomes dateOneYearAgo() and a
     * missing end becomes now, before both are written.
     */
    private fun filterList() = launch {
        binding.viewModel!!.actionStatusNearAccident.value = actualActionStatus
        if (timeAreaStatus == FilterTimeareaStatus.INDIVIDUAL) {
            // Fall back to a default range when start or end date is missing
            if (startDate == null || endDate == null) {
                if (startDate == null) startDate = binding.viewModel!!.dateOneYearAgo()
                if (endDate == null) endDate = Date()
            }
            binding.viewModel!!.startDateNearAccident.value = startDate
            binding.viewModel!!.endDateNearAccident.value = endDate
        }
        binding.viewModel!!.timeareaCheckedItemNearAccident.value = timeAreaStatus

        // Only users marked isInCompany in setBranchOffices take this branch. They get their
        // office picks saved, and filterLocalListNearAccidents is not called for them here.
        if (binding.viewModel!!.isInCompany.value == true) {
            binding.viewModel!!.checkedBranchOfficeListNearAccident =
                recyclerViewAdapter.returnCheckedItems()
            val buchOfficeSize = binding.viewModel!!.checkedBranchOfficeListNearAccident?.size
            val branchOfficesListSize = binding.viewModel!!.branchOfficesList?.value?.size

            // Both sizes are nullable, so two nulls count as equal and give true. For example, 3
            // picks out of 5 offices posts false, and 5 out of 5 posts true.
            if(buchOfficeSize != branchOfficesListSize)
            {
                // postValue hands the value to the main thread later, so it is set after the
                // values assigned above.
                binding.viewModel!!.allBranchOfficesCheckedNearAccident.postValue(false)
            }
            else
            {
                binding.viewModel!!.allBranchOfficesCheckedNearAccident.postValue(true)
            }
        }
        else
        {
            binding.viewModel!!.filterLocalListNearAccidents()
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.seg_all -> setActionStatus(FilterActionStatus.ALL)
            R.id.seg_done -> setActionStatus(FilterActionStatus.DONE)
            R.id.seg_open -> setActionStatus(FilterActionStatus.OPEN)
            // Records the analytics event, applies the filter and leaves the screen. filterList's
            // coroutine is launched before popBackStack runs.
            R.id.next_button -> {
                Countly.sharedInstance()
                    .events().recordEvent(CountlyEvents().countlyUsedFilterNearByAccident)
                filterList()
                findNavController().popBackStack()
            }
            R.id.timearea_all -> setTimeComponents(FilterTimeareaStatus.ALL)
            R.id.timearea_individual -> setTimeComponents(FilterTimeareaStatus.INDIVIDUAL)
            // The dialog opens on today. A start later than the current endDate is rejected with a
            // toast, and startDate and the labels then stay unchanged.
            R.id.timearea_start_container -> {
                val c = Calendar.getInstance()
                val dpd = DatePickerDialog(
                        requireContext(),
                        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                            val selectedDate = Calendar.getInstance()
                            // The picked date is set to the start of that day, so a start on the
                            // same day as endDate is never later than it.
                            selectedDate.set(Calendar.YEAR, year)
                            selectedDate.set(Calendar.MONTH, monthOfYear)
                            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            selectedDate.set(Calendar.HOUR_OF_DAY, 0)
                            selectedDate.set(Calendar.MINUTE, 0)
                            selectedDate.set(Calendar.SECOND, 0)
                            selectedDate.set(Calendar.MILLISECOND, 0)

                            // With no endDate chosen yet, any day up to today is accepted as the
                            // start.
                            if (endDate != null) {
                                if (endDate!!.before(selectedDate.time)) {
                                    Toast.makeText(
                                            context,
                                            context?.getString(R.string.unknown_error_occured),
                                            Toast.LENGTH_SHORT
                                    ).show()
                                    return@OnDateSetListener
                                }
                            }
                            // Set date in binding and class var startDate
                            binding.accidentTime.text = constants.sdfShort.format(selectedDate.time)
                            binding.accidentDateDataTextView.text =
                                    constants.sdfShort.format(selectedDate.time)
                            startDate = selectedDate.time
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)
                )
                // Today's date is the latest day the picker allows, so neither date can lie in the
                // future.
                dpd.datePicker.maxDate = c.timeInMillis
                dpd.show()
            }
            R.id.timearea_end_container -> {
                val c = Calendar.getInstance()
                val dpd =
                        DatePickerDialog(
                                requireContext(),
                                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                                    val selectedDate = Calendar.getInstance()
                                    // For example, when the dialog is used at 14:30, picking the
                                    // 5th gives the 5th at 14:30, and picking today gives the
                                    // current moment.
                                    selectedDate.set(Calendar.YEAR, year)
                                    selectedDate.set(Calendar.MONTH, monthOfYear)
                                    selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                                    // A start picked on the same day is at midnight, so an end on
                                    // that day is accepted. Without a start, the end is instead
                                    // checked against dateOneYearAgo(), the same start that
                                    // filterList falls back to.
                                    if (startDate != null) {
                                        if (startDate!!.after(selectedDate.time)) {
                                            Toast.makeText(
                                                    context,
                                                    getString(R.string.unknown_error_occured),
                                                    Toast.LENGTH_SHORT
                                            ).show()
                                            return@OnDateSetListener
                                        }
                                    } else {
                                        val oneYear = binding.viewModel!!.dateOneYearAgo()

                                        if (oneYear.after(selectedDate.time)) {
                                            Toast.makeText(
                                                    context,
                                                    getString(R.string.unknown_error_occured),
                                                    Toast.LENGTH_SHORT
                                            ).show()
                                            return@OnDateSetListener
                                        }
                                    }
                                    // Set date in binding and class var endDate
                                    binding.accidentTimeEnd.text =
                                            constants.sdfShort.format(selectedDate.time)
                                    binding.accidentDateDataTextViewEnd.text =
                                            constants.sdfShort.format(selectedDate.time)
                                    endDate = selectedDate.time
                                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                                c.get(Calendar.DAY_OF_MONTH)
                        )
                dpd.datePicker.maxDate = c.timeInMillis
                dpd.show()

            }
            // A flag without a value counts as false, so the first tap sets it to true. The
            // observer from setAllCheckedBranchOffices then redraws the icon and the checks.
            R.id.all_branchOffices -> {allBranchOfficesChecked.value =
                allBranchOfficesChecked.value != true
            }

            // Writes the defaults straight into the view model and closes the screen without
            // running filterList. Every office of the full list is marked as checked. The stored
            // start and end dates and the local pending fields are not changed here.
            R.id.resetFilter -> {
                binding.viewModel!!.actionStatusNearAccident.value = FilterActionStatus.ALL
                binding.viewModel!!.timeareaCheckedItemNearAccident.value = FilterTimeareaStatus.ALL
                binding.viewModel!!.checkedBranchOfficeListNearAccident = binding.viewModel!!.branchOfficesList?.value?.let { ArrayList(it) }
                // Posted asynchronously, unlike the values set above.
                binding.viewModel!!.allBranchOfficesCheckedNearAccident.postValue(true)

                findNavController().popBackStack()
            }
        }
    }

}
