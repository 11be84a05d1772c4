/*
 * Shows the list of near-accident entries with a count, an empty screen and chips that summarize
 * the active filters, and it navigates to the add, filter and team screens. onCreateView binds the
 * layout and gets the NearAccidentViewModel. The adapter is built once the accident causes arrive.
 * On every resume the current user decides whether the local list or the remote list is filtered.
 * The same filteredListNearAccident LiveData then drives the count, the filter chips, the
 * empty-screen switch and the adapter contents. The filter screen receives this ViewModel instance
 * as a navigation argument, and addFilterItems reads the filter state from that ViewModel.
 */
package io.welnorex.verbandbuch.ui.nearAccident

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
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.NearAccidentViewModel
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause
import io.welnorex.verbandbuch.helper.filter.FilterActionStatus
import io.welnorex.verbandbuch.helper.filter.FilterTimeareaStatus
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class NearAccidentFragment : ScopedFragment(), View.OnClickListener, KodeinAware {

    override val kodein: Kodein by closestKodein()
    /**
     * Resolved lazily through the Kodein delegate from the closest container, so it is first
     * fetched in onCreateView.
     */
    private val viewModelFactory: NearAccidentViewModelFactory2 by instance()

    private lateinit var nearAccidentViewModel: NearAccidentViewModel
    /**
     * Holds the LiveData observed in the last onResume so its observers can be removed before a
     * new one is registered; it is null before the first resume.
     */
    private var currentUserLiveData: LiveData<*>? = null
    private lateinit var root: View

    lateinit var recyclerViewAdapter: NearAccidentRecyclerViewAdapter
    lateinit var nearAccidentAmountTextView: TextView
    lateinit var emptyScreen: LinearLayout
    lateinit var entryContainer: NestedScrollView

    /**
     * Supplies the sdfShort date format used for the time filter chip.
     */
    internal val constants = Constants()

    lateinit var binding: FragmentNearAccidentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentNearAccidentBinding.inflate(inflater, container, false)
        root = binding.root

        // Scoped to the fragment rather than its view, so the same ViewModel survives view
        // recreation within the fragment's lifetime.
        nearAccidentViewModel = ViewModelProvider(this, viewModelFactory)
                .get(NearAccidentViewModel::class.java)

        nearAccidentAmountTextView = binding.amountEntriesTextviewNearAccident


        // recyclerViewAdapter is only assigned in initRecyclerView, which hands it the latest
        // filtered list, so a list that arrives before the accident causes is not lost.
        nearAccidentViewModel.accidentCauses.observe(viewLifecycleOwner) {
            // A null cause list is skipped. Each non-null emission builds a new adapter and
            // attaches it.
            initRecyclerView(it ?: return@observe)
        }

        binding.addNearAccident.setOnClickListener(this)
        binding.filterItemContainerNearAccident.setOnClickListener(this)

        // These two views are always toggled opposite each other by the list observers.
        emptyScreen = root.findViewById(R.id.near_accident_empty_screen)
        entryContainer = root.findViewById(R.id.near_accident_entry_container)

        return root
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume against the view lifecycle; a user change re-runs the local
        // or remote branch. The observer of the previous resume is removed first.
        currentUserLiveData?.removeObservers(viewLifecycleOwner)
        // The also block stores the LiveData before observing it so the next onResume can detach
        // this observer.
        nearAccidentViewModel.getLocalCurrentUser().also { currentUserLiveData = it }.observe(viewLifecycleOwner, { user ->
            // Users without a role or with a local account only have local entries
            if (user?.role == UserRole.ROLE_NONE.userRole || user?.role == UserRole.LOCAL_USER.userRole || user?.role == null) {
                observeLocalAccidentEntries()
            } else observeRemoteAccidentEntries()
        })

    }

    /**
     * Runs in a coroutine launched from the ScopedFragment scope, and the observer is attached
     * only after filterLocalListNearAccidents returns.
     */
    private fun observeLocalAccidentEntries() = launch {

        nearAccidentViewModel.filterLocalListNearAccidents()


        // Both branches observe this same LiveData. Removing earlier observers, from a previous
        // resume or from the other branch, leaves a single observer updating the views.
        nearAccidentViewModel.filteredListNearAccident.removeObservers(viewLifecycleOwner)
        nearAccidentViewModel.filteredListNearAccident.observe(viewLifecycleOwner) { nearAccidentList ->
            nearAccidentAmountTextView.text = resources.getQuantityString(
                    R.plurals.accident_book_entries_count,
                    nearAccidentList.size,
                    nearAccidentList.size
            )

            addFilterItems()

            // For example, 0 entries give the plural text for 0, show the empty screen, and make
            // the join-company text and button visible with this fragment as the button's
            // listener.
            if (nearAccidentList.isEmpty()) {
                emptyScreen.visibility = View.VISIBLE
                entryContainer.visibility = View.GONE
                binding.nearAccidentEmptyScreen.joinCompanyTextview.visibility =
                        View.VISIBLE
                binding.nearAccidentEmptyScreen.joinCompanyButton.visibility =
                        View.VISIBLE
                binding.nearAccidentEmptyScreen.joinCompanyButton.setOnClickListener(
                        this@NearAccidentFragment
                )
            } else {
                emptyScreen.visibility = View.GONE
                entryContainer.visibility = View.VISIBLE
                binding.nearAccidentEmptyScreen.joinCompanyTextview.visibility =
                        View.GONE
                binding.nearAccidentEmptyScreen.joinCompanyButton.visibility =
                        View.GONE

                // The adapter gets its own ArrayList copy, then every row is redrawn.
                if (!::recyclerViewAdapter.isInitialized) return@observe
                recyclerViewAdapter.setListData(ArrayList(nearAccidentList))
                recyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same flow as the local branch, except the ViewModel filters the remote list and the empty
     * screen hides the join-company prompt.
     */
    private fun observeRemoteAccidentEntries() = launch {

        nearAccidentViewModel.filterRemoteListNearAccidents()

        nearAccidentViewModel.filteredListNearAccident.removeObservers(viewLifecycleOwner)
        nearAccidentViewModel.filteredListNearAccident.observe(viewLifecycleOwner) { nearAccidentList ->
            nearAccidentAmountTextView.text = resources.getQuantityString(
                    R.plurals.accident_book_entries_count,
                    nearAccidentList.size,
                    nearAccidentList.size
            )
            addFilterItems()

            if (nearAccidentList.isEmpty()) {
                emptyScreen.visibility = View.VISIBLE
                entryContainer.visibility = View.GONE
                binding.nearAccidentEmptyScreen.joinCompanyTextview.visibility = View.GONE
                binding.nearAccidentEmptyScreen.joinCompanyButton.visibility = View.GONE
            } else {
                emptyScreen.visibility = View.GONE
                entryContainer.visibility = View.VISIBLE

                // Before the accident causes arrive the adapter does not exist yet, and
                // initRecyclerView later loads the current filtered list itself.
                if (!::recyclerViewAdapter.isInitialized) return@observe
                recyclerViewAdapter.setListData(ArrayList(nearAccidentList))
                recyclerViewAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Sets the time, action and branch office chips from the ViewModel's current filter state. It
     * is called on every list emission.
     */
    fun addFilterItems() {
        val timeFilterItem = root.findViewById<LinearLayout>(R.id.time_filter_nearAccident)
        val actionFilterItem = root.findViewById<LinearLayout>(R.id.action_filter_nearAccident)
        val branchOfficeFilterItem =
                root.findViewById<LinearLayout>(R.id.branch_office_filter_nearAccident)

        // The time chip is shown only for an individual time area with both dates set. An
        // individual area with a missing date leaves the chip's visibility as it was.
        if (nearAccidentViewModel.timeareaCheckedItemNearAccident.value == FilterTimeareaStatus.INDIVIDUAL) {
            if (nearAccidentViewModel.startDateNearAccident.value != null && nearAccidentViewModel.endDateNearAccident.value != null) {
                timeFilterItem.visibility = View.VISIBLE
                // Both dates are formatted with constants.sdfShort and inserted into the
                // time_filter_item string.
                binding.timeFilterNearAccident.filterText.text = getString(
                    R.string.time_filter_item,
                    constants.sdfShort.format(nearAccidentViewModel.startDateNearAccident.value!!),
                    constants.sdfShort.format(nearAccidentViewModel.endDateNearAccident.value!!)
                )
            }

        } else {
            timeFilterItem.visibility = View.GONE
        }

        // The action chip is visible in every case. A status other than OPEN or DONE, including
        // null, shows the all-actions label.
        when (nearAccidentViewModel.actionStatusNearAccident.value) {
            FilterActionStatus.OPEN -> {
                actionFilterItem.visibility = View.VISIBLE
                binding.actionFilterNearAccident.filterText.text = getString(R.string.openActions)
            }

            FilterActionStatus.DONE -> {
                actionFilterItem.visibility = View.VISIBLE
                binding.actionFilterNearAccident.filterText.text = getString(R.string.doneActions)
            }

            else -> {
                actionFilterItem.visibility = View.VISIBLE
                binding.actionFilterNearAccident.filterText.text = getString(R.string.allActions)
            }

        }

        // A null checked list hides the branch office chip.
        if (nearAccidentViewModel.checkedBranchOfficeListNearAccident != null) {
            branchOfficeFilterItem.visibility = View.VISIBLE

            // Up to three checked offices are listed by name. More than three show a pluralized
            // count instead, whatever the total number of offices.
            if (nearAccidentViewModel.checkedBranchOfficeListNearAccident!!.size <= 3) {
                // When the checked count equals the number of known offices, every office is
                // selected and the chip is hidden. This check is made only in the three-or-fewer
                // case.
                if (nearAccidentViewModel.branchOfficesList?.value != null && nearAccidentViewModel.checkedBranchOfficeListNearAccident!!.size == nearAccidentViewModel.branchOfficesList?.value!!.size) {

                    branchOfficeFilterItem.visibility = View.GONE

                } else {
                    // Names are joined with ", ": the first overwrites the text and each later one
                    // is appended, so offices A and B give "A, B". An empty checked list whose
                    // size differs from the total leaves the previous text in place.
                    for (i in 0 until nearAccidentViewModel.checkedBranchOfficeListNearAccident!!.size) {
                        val name = nearAccidentViewModel.checkedBranchOfficeListNearAccident!![i].displayName
                        binding.branchOfficeFilterNearAccident.filterText.text =
                                if (i == 0) name else "${binding.branchOfficeFilterNearAccident.filterText.text}, $name"
                    }
                }

            } else binding.branchOfficeFilterNearAccident.filterText.text =
                    resources.getQuantityString(
                            R.plurals.amount_branch_offices, nearAccidentViewModel.checkedBranchOfficeListNearAccident!!.size,
                            nearAccidentViewModel.checkedBranchOfficeListNearAccident!!.size
                    )
        } else {
            branchOfficeFilterItem.visibility = View.GONE
        }

    }

    /**
     * Builds a fresh adapter from the given causes, the nav controller, the application context
     * and the fixed value 1. It then seeds the adapter with a copy of the current filtered list,
     * so entries emitted before the causes arrived are shown.
     */
    private fun initRecyclerView(accidentCause: List<AccidentCause>) {
        val recyclerView = binding.nearAccidentEntryContainerLayout
        // A new vertical LinearLayoutManager is set on every call, one for each cause emission.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        val navController = findNavController()
        val applicationContext = requireContext().applicationContext

        recyclerViewAdapter =
                NearAccidentRecyclerViewAdapter(navController, applicationContext, 1, accidentCause)
        nearAccidentViewModel.filteredListNearAccident.value?.let { recyclerViewAdapter.setListData(ArrayList(it)) }
        recyclerView.adapter = recyclerViewAdapter


    }

    /**
     * Dispatches clicks by view id. The join-company button only has this listener after the local
     * branch has shown its empty state.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.add_near_accident -> {
                // The new entry screen is opened with the argument 1.
                val action =
                        NearAccidentFragmentDirections.actionNearAccidentFragmentToAddNearAccident1Fragment(
                                1
                        )
                findNavController().navigate(action)
            }

            R.id.filter_item_container_nearAccident -> {
                // The ViewModel instance itself is the navigation argument, so the filter screen
                // works on the same filter state this fragment reads.
                val action =
                        NearAccidentFragmentDirections.actionNearAccidentFragmentToNearAccidentFilterFragment(
                                nearAccidentViewModel
                        )
                findNavController().navigate(action)
            }

            R.id.join_company_button -> {
                // Uses the global action to reach the team screen from here.
                findNavController().navigate(R.id.action_global_nav_team)
            }

            else -> println("no valid button")

        }


    }

}
