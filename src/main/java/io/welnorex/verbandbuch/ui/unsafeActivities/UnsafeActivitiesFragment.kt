/*
 * Shows the unsafe-activity entries in a list, with an entry count, an empty screen and chips for
 * the active time, action and branch-office filters. onCreateView gets a NearAccidentViewModel
 * from the injected factory and builds a new recycler adapter each time the accident causes emit.
 * onResume observes the current user and, by role, has the view model filter the local or the
 * remote list into filteredListUnsafeActivities. The observer of that list updates the count, the
 * chips, the empty screen and the adapter. Clicks lead to adding an entry, to the filter screen,
 * or to the team screen.
 */
package io.welnorex.verbandbuch.ui.unsafeActivities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.NearAccidentViewModel
import io.welnorex.verbandbuch.databinding.FragmentUnsafeActivitiesBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause
import io.welnorex.verbandbuch.helper.filter.FilterActionStatus
import io.welnorex.verbandbuch.helper.filter.FilterTimeareaStatus
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModelFactory2

/**
 * Implements View.OnClickListener so one onClick handles all three buttons by view id, and
 * KodeinAware so that instance() resolves from the closest Kodein.
 */
class UnsafeActivitiesFragment : ScopedFragment(), View.OnClickListener, KodeinAware {
    override val kodein by closestKodein()
    /**
     * Kodein resolves this lazily, on first access, which happens when the view model is created
     * in onCreateView.
     */
    private val viewModelFactory: NearAccidentViewModelFactory2 by instance()
    lateinit var emptyScreen: LinearLayout
    lateinit var entryContainer: NestedScrollView
    internal val constants: Constants = Constants()
    /**
     * This is assigned only when accidentCauses emits, so both list observers check isInitialized
     * before they use it.
     */
    lateinit var recyclerViewAdapter: UnsafeActivityRecyclerViewAdapter
    lateinit var unsafeActivitiesAmountTextView: TextView
    lateinit var binding: FragmentUnsafeActivitiesBinding
    private lateinit var nearAccidentViewModel: NearAccidentViewModel
    /**
     * Holds the user LiveData observed in the latest onResume so the next onResume can detach it;
     * otherwise each resume would stack another user observer.
     */
    private var currentUserLiveData: LiveData<*>? = null
    private lateinit var root: View


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnsafeActivitiesBinding.inflate(inflater, container, false)
        root = binding.root

        // The provider is scoped to this fragment, so the same view model instance is returned
        // whenever the view is created again for this fragment.
        nearAccidentViewModel =
            ViewModelProvider(this, viewModelFactory).get(NearAccidentViewModel::class.java)
        // Each emission of accidentCauses builds a new adapter from the current causes and hands
        // it the latest filtered list, so a list that arrives first is shown once the adapter exists.
        nearAccidentViewModel.accidentCauses.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            initRecyclerView(it ?: return@Observer)
        })
        unsafeActivitiesAmountTextView = binding.amountEntriesTextview

        // Both listeners go to onClick, which tells the buttons apart by R.id.
        binding.addNearAccident.setOnClickListener(this)
        binding.filterContainer.setOnClickListener(this)

        // These containers are looked up by id, while their children are reached through
        // binding.nearAccidentEmptyScreen.
        emptyScreen = root.findViewById(R.id.near_accident_empty_screen)
        entryContainer = root.findViewById(R.id.near_accident_entry_container)


        return root
    }

    override fun onResume() {
        super.onResume()

        // A null role, ROLE_NONE or LOCAL_USER reads the local list. Every other role reads the
        // remote list. Both paths publish into filteredListUnsafeActivities. The observer of the
        // previous resume is removed first.
        currentUserLiveData?.removeObservers(viewLifecycleOwner)
        // also stores the returned LiveData in currentUserLiveData before observe is called, so
        // the next resume can remove exactly this observer.
        nearAccidentViewModel.getLocalCurrentUser().also { currentUserLiveData = it }.observe(viewLifecycleOwner, Observer { userDetails ->
            if (userDetails?.role == null
                || userDetails.role == UserRole.ROLE_NONE.userRole
                || userDetails.role == UserRole.LOCAL_USER.userRole
            ) {

                observeLocalAccidentEntries()
            } else {
                observeRemoteAccidentEntries()
            }
        })
    }

    /**
     * Runs in the fragment's own coroutine scope. The local filter call comes first, then the list
     * observer is replaced, so a new user emission or resume leaves only one observer on the list.
     */
    private fun observeLocalAccidentEntries()  = launch {
        nearAccidentViewModel.filterLocalListUnsafeActivities()
        nearAccidentViewModel.filteredListUnsafeActivities.removeObservers(viewLifecycleOwner)
        nearAccidentViewModel.filteredListUnsafeActivities.observe(
            viewLifecycleOwner,
            Observer { accidentBooks ->
                accidentBooks ?: return@Observer
                // The plural form is picked from the list size, and that size is also the format
                // argument; for example, 1 entry picks the singular form and fills in 1.
                unsafeActivitiesAmountTextView.text = resources.getQuantityString(
                    R.plurals.accident_book_entries_count,
                    accidentBooks.size, accidentBooks.size
                )
                // The chips are rebuilt on every emission so that they match the filters that
                // produced this list.
                addFilterItems()
                if (accidentBooks.isEmpty()) {
                    emptyScreen.visibility = View.VISIBLE
                    entryContainer.visibility = View.GONE
                    // Only the local path shows the join-company prompt on an empty list, and its
                    // button is routed to onClick.
                    binding.nearAccidentEmptyScreen.joinCompanyTextview.visibility = View.VISIBLE
                    binding.nearAccidentEmptyScreen.joinCompanyButton.visibility = View.VISIBLE
                    binding.nearAccidentEmptyScreen.joinCompanyButton.setOnClickListener(this@UnsafeActivitiesFragment)
                } else {
                    emptyScreen.visibility = View.GONE
                    entryContainer.visibility = View.VISIBLE
                    binding.nearAccidentEmptyScreen.joinCompanyTextview.visibility = View.GONE
                    binding.nearAccidentEmptyScreen.joinCompanyButton.visibility = View.GONE
                    // If the causes have not arrived yet, the adapter is skipped; initRecyclerView
                    // later seeds it from the current value of this LiveData.
                    if (!::recyclerViewAdapter.isInitialized) return@Observer
                    // A new ArrayList is passed, so the adapter does not share the list object
                    // held by the LiveData.
                    recyclerViewAdapter.setListData(ArrayList(accidentBooks))
                    recyclerViewAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Same flow as the local path, but an empty list hides the join-company prompt, and a
     * non-empty list leaves the prompt's visibility as it is.
     */
    private fun observeRemoteAccidentEntries() = launch {
        nearAccidentViewModel.filterRemoteListUnsafeActivities()
        nearAccidentViewModel.filteredListUnsafeActivities.removeObservers(viewLifecycleOwner)
        nearAccidentViewModel.filteredListUnsafeActivities.observe(
            viewLifecycleOwner,
            Observer { accidentBooks ->
                accidentBooks ?: return@Observer
                unsafeActivitiesAmountTextView.text = resources.getQuantityString(
                    R.plurals.accident_book_entries_count,
                    accidentBooks.size, accidentBooks.size
                )
                addFilterItems()
                if (accidentBooks.isEmpty()) {
                    emptyScreen.visibility = View.VISIBLE
                    entryContainer.visibility = View.GONE
                    binding.nearAccidentEmptyScreen.joinCompanyTextview.visibility = View.GONE
                    binding.nearAccidentEmptyScreen.joinCompanyButton.visibility = View.GONE
                } else {
                    emptyScreen.visibility = View.GONE
                    entryContainer.visibility = View.VISIBLE
                    if (!::recyclerViewAdapter.isInitialized) return@Observer
                    recyclerViewAdapter.setListData(ArrayList(accidentBooks))
                    recyclerViewAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Sets the three filter chips from view-model state. The time chip shows only for an
     * INDIVIDUAL range with both dates set, the action chip always shows, and the branch chip
     * depends on the checked offices.
     */
    internal fun addFilterItems() {

        val timeFilterLayout: View = binding.timeFilter.root
        val actionFilterLayout: View = binding.actionFilter.root
        val branchOfficeFilterLayout: View = binding.branchOfficeFilter.root
        // An INDIVIDUAL range with a missing start or end date keeps the time chip hidden.
        if (nearAccidentViewModel.timeareaCheckedItemUnsafeActivities.value == FilterTimeareaStatus.INDIVIDUAL) {
            timeFilterLayout.visibility = View.GONE

            //if startDate filtered for list
            if (nearAccidentViewModel.startDateUnsafeActivities.value != null) {
                if (nearAccidentViewModel.endDateUnsafeActivities.value != null) {
                    timeFilterLayout.visibility = View.VISIBLE
                    // Both dates are formatted with constants.sdfShort into the time_filter_item
                    // string.
                    binding.timeFilter.filterText.text = getString(
                        R.string.time_filter_item,
                        constants.sdfShort.format(nearAccidentViewModel.startDateUnsafeActivities.value!!),
                        constants.sdfShort.format(nearAccidentViewModel.endDateUnsafeActivities.value!!)
                    );
                }
            }
        } else {
            timeFilterLayout.visibility = View.GONE
        }

        //display action filter item
        when (nearAccidentViewModel.actionStatusUnsafeActivities.value) {
            FilterActionStatus.OPEN -> {
                actionFilterLayout.visibility = View.VISIBLE
                binding.actionFilter.filterText.text = getString(R.string.openActions)
            }
            FilterActionStatus.DONE -> {
                actionFilterLayout.visibility = View.VISIBLE
                binding.actionFilter.filterText.text = getString(R.string.doneActions)

            }
            else -> {
                actionFilterLayout.visibility = View.VISIBLE
                binding.actionFilter.filterText.text = getString(R.string.allActions)
            }
        }

        //if branchOffice filtered for list
        if (nearAccidentViewModel.checkedBranchOfficeListUnsafeActivities != null) {
            branchOfficeFilterLayout.visibility = View.VISIBLE
            // For example, with 2 of 5 offices checked the chip reads "A, B", and with 3 of 3
            // checked it is hidden. With 4 checked it shows the plural count text. The comparison
            // with all offices is made only when 3 or fewer are checked.
            if (nearAccidentViewModel.checkedBranchOfficeListUnsafeActivities!!.size <= 3) {
                if (nearAccidentViewModel.branchOfficesList != null &&
                    nearAccidentViewModel.branchOfficesList!!.value != null &&
                    nearAccidentViewModel.checkedBranchOfficeListUnsafeActivities!!.size == nearAccidentViewModel.branchOfficesList!!.value!!.size
                ) {
                    branchOfficeFilterLayout.visibility = View.GONE
                } else {
                    // The text is cleared first because the names below are appended, which would
                    // otherwise pile up across emissions.
                    binding.branchOfficeFilter.filterText.text = ""
                    // A comma separator goes before every name except the first.
                    for (i in 0 until nearAccidentViewModel.checkedBranchOfficeListUnsafeActivities!!.size)
                        binding.branchOfficeFilter.filterText.append(
                            (if (i > 0) ", " else "") + nearAccidentViewModel.checkedBranchOfficeListUnsafeActivities!![i].displayName)
                }
            } else {
                binding.branchOfficeFilter.filterText.text = resources.getQuantityString(
                    R.plurals.amount_branch_offices,
                    nearAccidentViewModel.checkedBranchOfficeListUnsafeActivities!!.size,
                    nearAccidentViewModel.checkedBranchOfficeListUnsafeActivities!!.size
                )
            }
        } else {
            branchOfficeFilterLayout.visibility = View.GONE
        }
    }

    /**
     * Called on each accidentCauses emission; it replaces both the layout manager and the adapter,
     * so an earlier adapter is dropped.
     */
    private fun initRecyclerView(accidentCauses: List<AccidentCause>) {
        binding.nearAccidentEntryContainerLayout.apply {
            layoutManager = LinearLayoutManager(context)
            val controller = findNavController()
            recyclerViewAdapter = UnsafeActivityRecyclerViewAdapter(
                controller,
                requireContext().applicationContext,
                2,
                accidentCauses
            )
            // Seeds the new adapter with the latest filtered list, if one exists, so entries that
            // arrived before the causes still appear.
            nearAccidentViewModel.filteredListUnsafeActivities.value?.let { recyclerViewAdapter.setListData(ArrayList(it)) }
            adapter = recyclerViewAdapter
        }
    }

    /**
     * A null view or an unknown id falls through to the else branch, which only prints a message.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.add_near_accident -> {
                val direction: NavDirections =
                    UnsafeActivitiesFragmentDirections.actionUnsafeActivitiesFragmentToAddNearAccident1Fragment(
                        2
                    )
                findNavController().navigate(direction)
            }
            R.id.join_company_button -> {
                findNavController().navigate(R.id.action_global_nav_team)
            }
            R.id.filter_container -> {
                // The view model instance itself is passed as the navigation argument to the
                // filter screen.
                val direction: NavDirections =
                    UnsafeActivitiesFragmentDirections.actionUnsafeActivitiesFragmentToUnsafeActivityFilterFragment(
                        nearAccidentViewModel
                    )
                findNavController().navigate(direction)

            }
            else -> println("no valid button")
        }
    }
}
