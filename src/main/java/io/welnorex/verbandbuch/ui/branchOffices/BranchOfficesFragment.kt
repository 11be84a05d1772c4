/*
 * Shows a company's branch offices as a list, each entry pairing an office with its departments
 * and branch leads. onCreateView fills the data binding from the navigation arguments, builds the
 * view model and networking helper, then initComponents prepares the RecyclerView and starts
 * loading. Loading runs as a chain of coroutines: the branch-office LiveData is observed for the
 * view's lifetime, each office then triggers a departments query, and each departments result
 * triggers a managers query. Only when that last query answers is an entry added to the shared
 * list, which is then sorted and handed to the adapter.
 */
package io.welnorex.verbandbuch.ui.branchOffices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficeDepartmentLeaderList
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.databinding.BranchOfficesFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class BranchOfficesFragment : ScopedFragment(), KodeinAware {
    override val kodein by closestKodein()

    private val viewModelFactory: BranchOfficesViewModelFactory by instance()
    private lateinit var viewModel: BranchOfficeViewModel2

    private lateinit var recyclerViewAdapter: BranchOfficesRecyclerViewAdapter
    internal lateinit var networking: Networking
    private lateinit var binding: BranchOfficesFragmentBinding
    private val args by navArgs<BranchOfficesFragmentArgs>()

    /**
     * Filled one entry per office as each office's query chain finishes; the chains finish in no
     * fixed order, hence the sort in getManager.
     */
    private val branchOfficeDepartmentLeaderList = arrayListOf<BranchOfficeDepartmentLeaderList>()
    internal lateinit var members: ArrayList<JSONArray>

    internal val constants =
        Constants()
    private lateinit var root: View
    //==============================================================================================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.branch_offices_fragment,
            container,
            false
        )
        binding.branchOffices = args.branchOffices
        binding.departments = args.departments
        binding.managers = args.managers
        binding.companyKey = args.companyKey
        binding.lifecycleOwner = this

        root = binding.root

        // The factory injected by Kodein supplies the view model's dependencies; the provider
        // returns the same instance for this fragment across view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            BranchOfficeViewModel2::class.java
        )
        networking =
            Networking(requireContext())

        initComponents()

        // The navigation argument companyKey must be non-null here, otherwise the !! throws when
        // the button is tapped.
        binding.addBranchOffice.setOnClickListener {
            val action = BranchOfficesFragmentDirections
                .actionBranchOfficesFragmentToAddBranchOfficeFragment(binding.companyKey!!)

            findNavController().navigate(action)
        }

        return root
    }

    //==============================================================================================

    private fun initComponents() {
        // The fragment instance, and with it this list, can outlive its view, so entries from an
        // earlier view are dropped before reloading.
        branchOfficeDepartmentLeaderList.clear()
        initRecyclerView()
        getBranchOffices()
    }

    //==============================================================================================

    private fun initRecyclerView() {
        binding.branchOfficesLabelRecyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            recyclerViewAdapter =
                BranchOfficesRecyclerViewAdapter(
                    findNavController(),
                    this.context
                )
            adapter = recyclerViewAdapter
        }
    }

    //==============================================================================================

    private fun getBranchOffices() = launch {
        val data = viewModel.getDbBranchOffices().await()

        // Skips registering when the LiveData already has an active observer, so a second observer
        // would not start a duplicate fan-out of queries.
        if (!data.hasActiveObservers()) {
            data.observe(viewLifecycleOwner, Observer {
                // On an empty result nothing is updated, so the count text and adapter keep
                // whatever they showed before.
                if (it.isNotEmpty()) {
                    // Each new emission rebuilds the list from scratch; without this, offices from
                    // the previous emission would appear twice.
                    branchOfficeDepartmentLeaderList.clear() //required
                    // The count is passed both to select the plural form and as the format
                    // argument, e.g. 3 offices picks the plural form and fills in 3.
                    binding.branchOfficesCount.text = resources.getQuantityString(
                        R.plurals.amount_locations,
                        it.size,
                        it.size
                    )

                    // Every office starts its own independent coroutine chain rather than waiting
                    // for the previous one.
                    for (index in 0 until it.size) {
                        getBranchOfficeDepartments(it[index])
                    }


                }
            })
        }
    }

    //==============================================================================================
    private fun getBranchOfficeDepartments(branchOffice: BranchOfficeEntity) = launch {

        val data = viewModel.getDbBranchOfficeDepartments(branchOffice.branchOfficeId).await()

        // The observer is bound to the fragment's lifecycle rather than viewLifecycleOwner, and
        // its result is passed straight on to the manager lookup.
        data.observeOnce(this@BranchOfficesFragment, androidx.lifecycle.Observer {
            getManager(branchOffice, it)
        })
    }

    //==============================================================================================

    private fun getManager(
        branchOffice: BranchOfficeEntity,
        departments: List<DepartmentEntity>
    ) = launch {

        // Looks up users holding the branch office lead role for this office only.
        val data = viewModel.getDbBranchManagers(
            UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole,
            branchOffice.branchOfficeId
        ).await()

        data.observeOnce(this@BranchOfficesFragment, androidx.lifecycle.Observer {
            branchOfficeDepartmentLeaderList.add(
                BranchOfficeDepartmentLeaderList(branchOffice, departments, it)
            )

            // Sorts alphabetically by display name, e.g. entries added as "Köln" then "Berlin" end
            // up as Berlin, Köln, so the order no longer depends on which query answered first.
            if (branchOfficeDepartmentLeaderList.size > 1) {
                branchOfficeDepartmentLeaderList.sortBy {
                    it.branchOffice.displayName
                }
            }

            // The whole list is pushed after every finished office, so the RecyclerView grows one
            // row at a time and notifyDataSetChanged redraws every row each time.
            recyclerViewAdapter.setListData(
                branchOfficeDepartmentLeaderList
            )
            recyclerViewAdapter.notifyDataSetChanged()
        })
    }

    //==============================================================================================

}
