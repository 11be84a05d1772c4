/*
 * Lets the user move to another department, chosen from a list grouped by branch office, and saves
 * the move. Each onResume reloads the branch offices from the local database and starts one
 * department query per office. The list is filled once the number of collected offices equals the
 * office count. Tapping the button runs a chain of steps: leave the current department, then join
 * the chosen one and remove the department user entry, then recompute and update the role, then
 * pop the back stack. The steps share state through fields: the office count, the collected list,
 * the init flag and the chosen department.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeBranchOffice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficeDepartments
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.databinding.ChangeBranchOfficeFragmentBinding
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class ChangeBranchOfficeFragment : ScopedFragment(), View.OnClickListener, KodeinAware {
    override val kodein by closestKodein()
    private val viewModelFactory: ChangeBranchOfficeViewModelFactory by instance()
    /**
     * Navigation arguments carry the current user and current department. These drive the initial
     * label, the adapter highlight and the role decision after a move.
     */
    private val model: ChangeBranchOfficeFragmentArgs by navArgs()

    private lateinit var binding: ChangeBranchOfficeFragmentBinding
    private lateinit var root: View
    private lateinit var viewModel: ChangeBranchOfficeViewModel
    private lateinit var progressBar: ProgressBar

    private lateinit var recyclerViewAdapter: ChangeBranchOfficeRecyclerViewAdapter

    /**
     * Office count from the latest database read. The fill check compares the collected list size
     * against it.
     */
    private var branchOfficeCount = 0
    /**
     * Stays null until a department is tapped. Saving with null moves nobody and just reports
     * success and leaves.
     */
    private var changeDepartment: DepartmentEntity? = null
    /**
     * Keeps the adapter from being filled twice during one load. It is reset in onResume together
     * with the list.
     */
    private var isInitialized = false
    /**
     * Gets one entry per branch office, in the order the department queries answer, not in office
     * order. Sorting happens only when the adapter is filled.
     */
    private val branchOfficeDepartmentList = ArrayList<BranchOfficeDepartments>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ChangeBranchOfficeFragmentBinding.inflate(inflater, container, false)

        root = binding.root

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ChangeBranchOfficeViewModel::class.java)

        progressBar = root.findViewById(R.id.progressBar)

        // Hands the navigation user to the view model before onResume or the button trigger any of
        // its calls.
        viewModel.setCurrentUser(model.currentUser)

        binding.changeBranchOfficeButton.setOnClickListener(this)

        return root
    }

    override fun onResume() {
        super.onResume()

        // A new adapter is built on every resume. Clearing the list and the flag then makes the
        // reload start from nothing instead of adding duplicate offices.
        initRecyclerView()

        branchOfficeDepartmentList.clear()
        isInitialized = false
        getBranchOfficesDb()
    }

    private fun getBranchOfficesDb() = launch {
        // observeOnce takes a single emission. An empty result shows the placeholder and starts no
        // department queries.
        viewModel.getBranchOfficesDB().await().observeOnce(this@ChangeBranchOfficeFragment) { branchOffices ->
            if (branchOffices.isNotEmpty()) {
                branchOfficeCount = branchOffices.size
                getDepartmentsList(branchOffices)
            } else {
                showNoBranchOfficePlaceholder()
            }
        }
    }

    /**
     * Hides the heading and the chosen-department label so that only the placeholder is visible.
     */
    private fun showNoBranchOfficePlaceholder() {
        binding.changeTo.visibility = GONE
        binding.chosenDepartment.visibility = GONE
        root.findViewById<RelativeLayout>(R.id.no_branchOffices_placeholder).visibility = VISIBLE
        binding.noBranchOfficesPlaceholder.placeholderIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_map_marker_radius_1))
        binding.noBranchOfficesPlaceholder.placeholderText.text = getString(R.string.no_branch_office_placeholder)
    }

    /**
     * Department queries start one per office and finish independently. The label is set from the
     * office whose id matches the current department's branchOfficeId. If none matches, the label
     * keeps its layout text.
     */
    private fun getDepartmentsList(branchOffices: List<BranchOfficeEntity>) {
        for (i in branchOffices.indices) {
            getDepartmentsDb(branchOffices[i])
            if (model.currentDepartment.branchOfficeId == branchOffices[i].branchOfficeId) {
                binding.chosenDepartment.text = getString(R.string.chosen_department,
                        model.currentDepartment.displayName, branchOffices[i].displayName)
            }
        }
    }

    private fun getDepartmentsDb(branchOfficeEntity: BranchOfficeEntity) = launch {
        val departmentsDb = viewModel.getDepartmentsDB(branchOfficeEntity.branchOfficeId)
        // Every office adds exactly one entry, even when its department list is empty. Example:
        // with 3 offices, the third callback makes size 3 == branchOfficeCount, and only that
        // callback fills the adapter.
        departmentsDb.await().observeOnce(this@ChangeBranchOfficeFragment) { departmentList ->
            branchOfficeDepartmentList.add(BranchOfficeDepartments(branchOfficeEntity, ArrayList(departmentList)))

            // Fill the list once the departments of every branch office have arrived
            if (branchOfficeDepartmentList.size == branchOfficeCount && !isInitialized) {
                // Offices are ordered by display name and copied into a new ArrayList for the
                // adapter.
                val sortedDepartments = ArrayList(branchOfficeDepartmentList.sortedBy { it.branchOfficeEntity.displayName })
                recyclerViewAdapter.setListData(sortedDepartments)
                // Marks the department the user is in now, so the list opens with it highlighted.
                recyclerViewAdapter.setCurrentDepartment(model.currentDepartment)
                recyclerViewAdapter.notifyDataSetChanged()

                isInitialized = true
            }
        }
    }

    private fun initRecyclerView() {
        binding.branchOfficeRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)

            // A tap only records the choice, updates the label and moves the highlight. Nothing is
            // sent until the change button is pressed.
            val listener = object : ChangeBranchOfficeRecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(departmentEntity: DepartmentEntity, branchOfficeDepartments: BranchOfficeDepartments) {
                    changeDepartment = departmentEntity

                    binding.chosenDepartment.text = getString(R.string.chosen_department,
                            departmentEntity.displayName, branchOfficeDepartments.branchOfficeEntity.displayName)

                    recyclerViewAdapter.setCurrentDepartment(departmentEntity)
                    recyclerViewAdapter.notifyDataSetChanged()
                }
            }

            recyclerViewAdapter = ChangeBranchOfficeRecyclerViewAdapter(listener, context.applicationContext)

            // Keeps up to 30 off-screen item views cached instead of rebinding them when they
            // scroll back.
            setItemViewCacheSize(30)

            adapter = recyclerViewAdapter
        }
    }

    /**
     * If nothing was chosen, the success toast still shows and the screen closes, with no network
     * step.
     */
    private fun saveNewDepartment() = launch {
        if (changeDepartment == null) {
            Toast.makeText(requireContext(), getString(R.string.saved_successfully), LENGTH_SHORT).show()
            findNavController().popBackStack()
            return@launch
        }

        // Leaving comes first. Joining and removal start only after leaving reports SUCCESS.
        // LOADING disables the button and shows progress. ERROR re-enables the button, so the user
        // can press it again.
        val response = viewModel.leaveDepartment()
        response.await().observeOnce(this@ChangeBranchOfficeFragment) {
            it.let { leaveResponse ->
                when (leaveResponse.status) {
                    Status.SUCCESS -> {
                        // Both are launched one after the other without waiting on each other.
                        // Only the join result is observed further.
                        joinDepartment()
                        removeDepartmentUser()
                    }
                    Status.ERROR -> {
                        Toast.makeText(
                                requireContext(),
                                getString(R.string.unknown_error_occured),
                                LENGTH_SHORT).show()
                        binding.changeBranchOfficeButton.isEnabled = true
                        progressBar.visibility = GONE
                    }
                    Status.LOADING -> {
                        binding.changeBranchOfficeButton.isEnabled = false
                        progressBar.visibility = VISIBLE
                    }
                }
            }
        }
    }

    private fun removeDepartmentUser() = launch {
        // The !! relies on saveNewDepartment returning early when no department was chosen.
        val departmentKey = changeDepartment!!.departmentKey
        viewModel.removeDepartmentUser(departmentKey)
    }

    private fun joinDepartment() = launch {
        // Joins by the chosen department's key. The role is recomputed only after this reports
        // SUCCESS.
        val response = viewModel.changeDepartment(changeDepartment!!.departmentKey)

        response.await().observeOnce(this@ChangeBranchOfficeFragment) {
            it.let { changeResponse ->
                when (changeResponse.status) {
                    Status.SUCCESS -> {
                        setUserRole()
                    }
                    Status.ERROR -> {
                        Toast.makeText(
                                requireContext(),
                                getString(R.string.unknown_error_occured), LENGTH_SHORT).show()
                        binding.changeBranchOfficeButton.isEnabled = true
                        progressBar.visibility = GONE
                    }
                    Status.LOADING -> {
                        binding.changeBranchOfficeButton.isEnabled = false
                        progressBar.visibility = VISIBLE
                    }
                }
            }
        }
    }

    private fun setUserRole() = launch {
        // Within the same branch office a department lead becomes an employee;
        // in another branch office every role up to branch office lead becomes an employee
        val role: Int = if (model.currentDepartment.branchOfficeId == changeDepartment!!.branchOfficeId) {
            if (model.currentUser.role == UserRole.ROLE_DEPARTMENT_LEAD.userRole)
                UserRole.ROLE_EMPLOYEE.userRole
            else
                model.currentUser.role
        } else {
            if (model.currentUser.role <= UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole)
                UserRole.ROLE_EMPLOYEE.userRole
            else
                model.currentUser.role
        }

        // Only SUCCESS closes the screen. ERROR shows a toast and re-enables the button but stays
        // here. LOADING here disables the button and leaves the progress bar as it is.
        viewModel.updateUserRole(role).await().observeOnce(this@ChangeBranchOfficeFragment) {
            it.let { updateResponse ->
                when (updateResponse.status) {
                    Status.SUCCESS -> {
                        progressBar.visibility = GONE
                        Toast.makeText(
                                requireContext(),
                                getString(R.string.saved_successfully), LENGTH_SHORT).show()
                        binding.changeBranchOfficeButton.isEnabled = true
                        findNavController().popBackStack()
                    }
                    Status.ERROR -> {
                        progressBar.visibility = GONE
                        Toast.makeText(
                                requireContext(),
                                getString(R.string.unknown_error_occured), LENGTH_SHORT).show()
                        binding.changeBranchOfficeButton.isEnabled = true
                    }
                    Status.LOADING -> binding.changeBranchOfficeButton.isEnabled = false
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Only the change button's id starts saving. onCreateView registers this listener only on
        // that button.
        when {
            view?.id == R.id.change_branch_office_button -> saveNewDepartment()
        }
    }
}
