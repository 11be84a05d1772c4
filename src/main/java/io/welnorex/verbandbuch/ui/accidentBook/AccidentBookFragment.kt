/*
 * Shows the accident book as a list and keeps it in step with the user's role and filter settings.
 * onCreateView inflates the layout, gets the view model and rebuilds the RecyclerView adapter
 * whenever accidentCauses emits. onResume observes the current user and, by role, runs local or
 * remote filtering; both paths then observe filteredList to refresh the entry count, filter chips,
 * empty screen and adapter data. root, accidentBookViewModel and recyclerViewAdapter are shared
 * between these paths, so onCreateView must run before onResume. Clicks on the add button, the
 * filter bar and the join button are routed to navigation actions.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.AccidentBookViewModel
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause
import io.welnorex.verbandbuch.helper.filter.FilterActionStatus
import io.welnorex.verbandbuch.helper.filter.FilterTimeareaStatus
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * Main Fragment containing [RecyclerView] with [AccidentBookEntity]'s
 * The [AccidentBookViewModelFactory] for [viewModelFactory] is injected via Kodein
 */
class AccidentBookFragment : ScopedFragment(), KodeinAware, View.OnClickListener {

    /**
     * The nearest Kodein container up the hierarchy; viewModelFactory below is resolved from it by
     * type when first read in onCreateView.
     */
    override val kodein by closestKodein()
    private val viewModelFactory: AccidentBookViewModelFactory by instance()

    /**
     * Assigned only in initRecyclerView, so the filteredList observers check isInitialized before
     * using it.
     */
    lateinit var recyclerViewAdapter: AccidentBookRecyclerViewAdapter
    lateinit var accidentBookAmountTextView: TextView
    /**
     * Set in onCreateView; every later findViewById goes through it, so no other method may run
     * before onCreateView.
     */
    lateinit var root: View
    private lateinit var accidentBookViewModel: AccidentBookViewModel
    /**
     * Holds the user LiveData from the last onResume so its observers can be removed first;
     * otherwise each resume would add another observer and run the role switch several times.
     */
    private var currentUserLiveData: LiveData<*>? = null
    /**
     * Supplies sdfShort, which formats the start and end dates of the time filter chip.
     */
    internal val constants: Constants = Constants()

    /** Override of onCreateView Method inflating [R.layout.accident_book_fragment]
     * Gets the Instance of the [AccidentBookViewModel]
     * init of the onClickListener
     * observes [AccidentBookViewModel.accidentCauses] for changes
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.accident_book_fragment, container, false)
        // Scoped to this fragment, so ViewModelProvider returns the same view model across
        // configuration changes instead of building a new one.
        accidentBookViewModel =
            ViewModelProvider(this, viewModelFactory).get(AccidentBookViewModel::class.java)

        //Observer to the LiveData from the ViewModel
        accidentBookViewModel.accidentCauses.observe(viewLifecycleOwner) {
            // Every emission of accidentCauses builds a new adapter, replaces recyclerViewAdapter
            // and hands it the latest filtered list, so a list that arrives first is not lost.
            initRecyclerView(it)
        }

        accidentBookAmountTextView = root.findViewById(R.id.amount_entries_textview)

        //init FloatingActionButton and click listener
        val fab: FloatingActionButton = root.findViewById(R.id.add_accident_book)
        // The add button, the filter bar and the join button all use this fragment as listener;
        // onClick tells them apart by view id.
        fab.setOnClickListener(this)

        /* filter init */
        root.findViewById<LinearLayout>(R.id.filter_container).setOnClickListener(this)


        return root
    }

    /** Override of onResume Method, observes the current user and shows
     * the local or the remote accident entries depending on the user role
     */
    override fun onResume() {
        super.onResume()
        // Safe call: on the first resume there is no earlier LiveData to detach.
        currentUserLiveData?.removeObservers(viewLifecycleOwner)
        // A null user or a null role falls back to ROLE_NONE, so having no user is handled like a
        // local user.
        accidentBookViewModel.getCurrentUserLocal().also { currentUserLiveData = it }.observe(viewLifecycleOwner) { currentUserDetails ->
            when (currentUserDetails?.role ?: UserRole.ROLE_NONE.userRole) {
                // Only ROLE_NONE and LOCAL_USER read the local list; every other role reads the
                // remote list. Each user emission launches a new coroutine.
                UserRole.ROLE_NONE.userRole, UserRole.LOCAL_USER.userRole -> observeLocalAccidentEntries()
                else -> observeRemoteAccidentEntries()
            }
        }
    }

    /** launch Coroutine to filter the locally stored entries and observe
     * [AccidentBookViewModel.filteredList]
     * @see AccidentBookViewModel.filterLocalList
     * @return [Job] Coroutine for asynchronous processes
     */
    private fun observeLocalAccidentEntries(): Job = launch {

        // Runs inside the fragment's coroutine scope; the observer below is attached only after
        // this call returns.
        accidentBookViewModel.filterLocalList()
        // Removes earlier observers owned by this fragment, so switching between the local and
        // remote paths replaces the observer rather than stacking a second one.
        accidentBookViewModel.filteredList.removeObservers(this@AccidentBookFragment)
        // Each emission updates the count text, the filter chips, the empty screen and the adapter
        // together.
        accidentBookViewModel.filteredList.observe(this@AccidentBookFragment) { localList ->
            accidentBookAmountTextView.text =
                resources.getQuantityString(
                    R.plurals.accident_book_entries_count,
                    localList.size,
                    localList.size
                )
            addFilterItems() // update user filter view
            val emptyScreenLayout = root.findViewById<LinearLayout>(R.id.accident_book_empty_screen)
            val joinCompanyButton = emptyScreenLayout.findViewById<TextView>(R.id.join_company_button)
            val accidentBookEntryContainer = root.findViewById<NestedScrollView>(R.id.accident_book_entry_container)
            // An empty local list shows the join-company text and button and wires the button to
            // onClick.
            if (localList.isEmpty()) {
                emptyScreenLayout.visibility = View.VISIBLE
                accidentBookEntryContainer.visibility = View.GONE
                emptyScreenLayout.findViewById<TextView>(R.id.join_company_textview).visibility = View.VISIBLE
                joinCompanyButton.visibility = View.VISIBLE
                joinCompanyButton.setOnClickListener(this@AccidentBookFragment)
            } else {
                emptyScreenLayout.visibility = View.GONE
                accidentBookEntryContainer.visibility = View.VISIBLE
                emptyScreenLayout.findViewById<TextView>(R.id.join_company_textview).visibility = View.GONE
                joinCompanyButton.visibility = View.GONE
                // If accidentCauses has not emitted yet there is no adapter; initRecyclerView
                // picks up filteredList.value once it builds one.
                if (!::recyclerViewAdapter.isInitialized) return@observe
                // The list is copied into a new ArrayList, and notifyDataSetChanged redraws every
                // row.
                recyclerViewAdapter.setListData(ArrayList(localList))
                recyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }

    /** launch Coroutine to filter the remote stored entries and observe
     * [AccidentBookViewModel.filteredList]
     * @see AccidentBookViewModel.filterRemoteList
     * @return [Job] Coroutine for asynchronous processes
     */
    private fun observeRemoteAccidentEntries() : Job = launch {
        accidentBookViewModel.filterRemoteList()
        accidentBookViewModel.filteredList.removeObservers(this@AccidentBookFragment)
        accidentBookViewModel.filteredList.observe(this@AccidentBookFragment) { remoteList ->
            accidentBookAmountTextView.text =
                resources.getQuantityString(
                    R.plurals.accident_book_entries_count,
                    remoteList.size,
                    remoteList.size
                )
            addFilterItems() // update user filter view
            val emptyScreenLayout = root.findViewById<LinearLayout>(R.id.accident_book_empty_screen)
            val joinCompanyButton = emptyScreenLayout.findViewById<TextView>(R.id.join_company_button)
            val accidentBookEntryContainer = root.findViewById<NestedScrollView>(R.id.accident_book_entry_container)
            // Unlike the local path, an empty remote list shows the empty screen with the
            // join-company text and button hidden.
            if (remoteList.isEmpty()) {
                emptyScreenLayout.visibility = View.VISIBLE
                emptyScreenLayout.findViewById<TextView>(R.id.join_company_textview).visibility = View.GONE
                joinCompanyButton.visibility = View.GONE
                accidentBookEntryContainer.visibility = View.GONE
            } else {
                emptyScreenLayout.visibility = View.GONE
                accidentBookEntryContainer.visibility = View.VISIBLE
                // Same guard as the local path: without an adapter this emission only updates the
                // count, the chips and visibility.
                if (!::recyclerViewAdapter.isInitialized) return@observe
                recyclerViewAdapter.setListData(ArrayList(remoteList))
                recyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Rebuilds the three filter chips (time range, action status, branch offices) from the view
     * model's current filter values; called on each filteredList emission.
     */
    internal fun addFilterItems() {
        root.findViewById<View>(R.id.filter_item_container).let {
            val timeFilterContainer = root.findViewById<LinearLayout>(R.id.time_filter)
            val actionFilterContainer = root.findViewById<LinearLayout>(R.id.action_filter)
            val actionFilterTextView = actionFilterContainer.findViewById<TextView>(R.id.filter_text)
            val branchOfficeContainer = root.findViewById<LinearLayout>(R.id.branch_office_filter)
            val branchOfficeTextView = branchOfficeContainer.findViewById<TextView>(R.id.filter_text)

            /* timearea filter */
            if (accidentBookViewModel.timeareaCheckedItem.value == FilterTimeareaStatus.INDIVIDUAL) {
                // An INDIVIDUAL range with either date null leaves the time chip's visibility as
                // it was.
                if (accidentBookViewModel.startDate.value != null
                    && accidentBookViewModel.endDate.value != null
                ) {
                    timeFilterContainer.visibility = View.VISIBLE
                    // Both dates are formatted with sdfShort and inserted into the
                    // time_filter_item string as start and end.
                    timeFilterContainer.findViewById<TextView>(R.id.filter_text).text =
                        getString(
                            R.string.time_filter_item,
                            constants.sdfShort.format(accidentBookViewModel.startDate.value!!),
                            constants.sdfShort.format(accidentBookViewModel.endDate.value!!)
                        )
                }
            } else {
                // Every time area status except INDIVIDUAL hides the time chip.
                timeFilterContainer.visibility = View.GONE
            }
            /* action status filter */
            actionFilterContainer.visibility = View.VISIBLE
            // The action chip is always visible; a null status or any status other than OPEN or
            // DONE shows allActions.
            actionFilterTextView.text = getString(when (accidentBookViewModel.actionStatus.value as FilterActionStatus?) {
                FilterActionStatus.OPEN -> R.string.openActions
                FilterActionStatus.DONE -> R.string.doneActions
                else -> R.string.allActions
            })
            /* branch office filter */
            accidentBookViewModel.checkedBranchOfficeList.let { listOfBranchOffices ->
                if (listOfBranchOffices != null) {
                    branchOfficeContainer.visibility = View.VISIBLE
                    // Up to three checked offices are listed by name; more than three are shown as
                    // a count instead.
                    if (listOfBranchOffices.size <= 3) {
                        val fullBranchOfficeList =
                            accidentBookViewModel.branchOfficesList?.value
                        // Checking every office means no restriction, so the chip is hidden; e.g.
                        // 3 of 3 checked hides it, 2 of 5 shows the two names. This check applies
                        // only for three or fewer offices, so 5 of 5 still shows a count of 5.
                        if (fullBranchOfficeList != null && fullBranchOfficeList.size == listOfBranchOffices.size) {
                            branchOfficeContainer.visibility = View.GONE
                        } else {
                            // The text is cleared first so the ", " separator is added only
                            // between names, e.g. "A" then "A, B".
                            branchOfficeTextView.text = ""
                            for (branchOffice: BranchOfficeEntity in listOfBranchOffices) {
                                if (branchOfficeTextView.text.isNotEmpty()) branchOfficeTextView.append(", ")
                                branchOfficeTextView.append(branchOffice.displayName)
                            }
                        }
                    } else {
                        val size = listOfBranchOffices.size
                        // The count picks the plural form and also fills the placeholder, e.g. 4
                        // shows the amount_branch_offices text for 4.
                        branchOfficeTextView.text = resources.getQuantityString(
                            R.plurals.amount_branch_offices,
                            size,
                            size
                        )
                    }
                } else {
                    // A null checked list hides the branch office chip.
                    branchOfficeContainer.visibility = View.GONE
                }
            }
        }
    }

    /** method to init the recycler view with the [List] of [AccidentCause]
     * @see AccidentBookRecyclerViewAdapter
     * @param listDataList: [List] of [AccidentCause]
     */
    private fun initRecyclerView(listDataList: List<AccidentCause>) {
        // Each call sets a new layout manager and a new adapter on the same RecyclerView.
        root.findViewById<RecyclerView>(R.id.accident_book_entry_container_layout).apply {
            layoutManager = LinearLayoutManager(this.context)
            val navController = findNavController()
            // The adapter gets the nav controller, the application context rather than the
            // fragment's, and the accidentCauses list.
            recyclerViewAdapter = AccidentBookRecyclerViewAdapter(
                navController,
                this@AccidentBookFragment.requireContext().applicationContext,
                listDataList
            )
            // Seeds the new adapter with the current filteredList value, so a filtered list that
            // arrived before this adapter existed is shown.
            accidentBookViewModel.filteredList.value?.let { recyclerViewAdapter.setListData(ArrayList(it)) }
            adapter = recyclerViewAdapter
        }
    }

    /** Method callback for the onClickListener
     * @param v: the [View] the callback is triggered
     * switches between the different [View.getId]
     * set on [R.id.add_accident_book], [R.id.join_company_button] and [R.id.filter_container]
     */
    override fun onClick(v: View?) {
        // A null view has a null id and falls through to the else branch.
        when (v?.id) {
            R.id.add_accident_book -> {
                findNavController().navigate(R.id.action_nav_home_to_accidentBookFirstFragment)
            }
            R.id.join_company_button -> {
                // Opens the team screen through the global action, passing null as its argument.
                AccidentBookFragmentDirections.actionGlobalNavTeam(null).let { action ->
                    findNavController().navigate(action)
                }
            }
            R.id.filter_container -> {
                // The view model itself is passed as the navigation argument to the filter screen.
                AccidentBookFragmentDirections.actionNavHomeToAccidentBookFilterFragment(
                    accidentBookViewModel
                ).let { action ->
                    findNavController().navigate(action)
                }
            }
            else -> {
                // Ids other than the three wired views only print this message to standard output.
                println("no valid button")
            }
        }
    }
}
