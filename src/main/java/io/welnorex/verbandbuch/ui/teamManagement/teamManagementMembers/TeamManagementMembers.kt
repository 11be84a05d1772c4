/*
 * Shows the departments of one branch office as cards of their members, and lets a member be
 * removed after confirmation. Each resume runs a chain of coroutines: current user, then
 * qualifications, then departments, then one member load per department. Every member load ends in
 * addTitleCard, which appends to the shared departmentMemberList and pushes it to the adapter. A
 * member click opens a dialog. Confirming calls leaveDepartment, and on success the member is
 * removed from the database and from the in-memory list. currentUser must be set before the
 * department loads, because they read its role and key.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementMembers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentMemberList
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationUserKey
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.databinding.TeamManagementMembersFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * Shows the members of the departments in a branch office.
 */

class TeamManagementMembers : ScopedFragment(), KodeinAware {

    override val kodein by closestKodein()
    /**
     * Resolved lazily through the Kodein container, so it is first used in onCreateView once the
     * fragment has a context.
     */
    private val viewModelFactory: TeamManagementMembersViewModelFactory by instance()
    private lateinit var viewModel: TeamManagementMembersViewModel

    private lateinit var root: View
    private lateinit var binding: TeamManagementMembersFragmentBinding
    private lateinit var recyclerViewAdapter: DepartmentMemberRecyclerViewAdapter
    private lateinit var currentUser: UserDetails
    /**
     * Holds one entry per department for the whole screen and is the same list handed to the
     * adapter. getDepartmentsDb clears it, addTitleCard appends to it, and
     * removeUserFromRecyclerView edits member lists inside it.
     */
    private val departmentMemberList = ArrayList<DepartmentMemberList>()
    /**
     * Ensures initRecyclerView runs at most once per resume; onResume resets it so the adapter is
     * rebuilt with the freshly loaded user.
     */
    private var isRecyclerViewInit = false
    private val model: TeamManagementMembersArgs by navArgs()

    //Helper
    internal val constants = Constants()
    internal val helper = Helper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Branch office, departments and user come from the navigation arguments and are bound
        // into the layout; the lifecycle owner lets LiveData bound in the layout update.
        binding = DataBindingUtil.inflate<TeamManagementMembersFragmentBinding>(inflater, R.layout.team_management_members_fragment, container, false).apply {
            this.branchOffice = model.branchOffice
            this.departments = model.departments
            this.user = model.user
            this.lifecycleOwner = this@TeamManagementMembers
        }
        root = binding.root
        viewModel = ViewModelProvider(this, viewModelFactory).get(TeamManagementMembersViewModel::class.java)
        return root
    }

    override fun onResume() {
        super.onResume()
        // Cleared before reloading so the following getCurrentUser builds a new adapter.
        isRecyclerViewInit = false
        // get current user saved in db
        getCurrentUser()
    }

    /**
     * Sets up the recyclerview.
     */
    private fun initRecyclerView(user: UserDetails) {
        binding.departmentMembersRecyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            val navController = findNavController()
            recyclerViewAdapter = DepartmentMemberRecyclerViewAdapter(navController, user, object : DepartmentMemberRecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(item: UserDetails, departmentMemberList: DepartmentMemberList) {
                    openDialog(item, departmentMemberList)
                }
            }, this.context)
            adapter = recyclerViewAdapter
        }
    }

    /**
     * Gets the current user with i.e. the role and key from database.
     */
    private fun getCurrentUser() = launch {
        // A null user stops the chain here, so nothing is loaded and the add button keeps its
        // layout default.
        viewModel.getCurrentUser().await().observeOnce(this@TeamManagementMembers) {
            it?.let { user ->
                showAddButton(user.role)
                // Must be assigned before getAllQualifications, since getDepartmentsDb and
                // getUserDepartment read currentUser; reading this lateinit field unassigned would
                // throw.
                currentUser = user
                if (!isRecyclerViewInit) {
                    initRecyclerView(user)
                    isRecyclerViewInit = true
                }
                getAllQualifications()
            }
        }
    }

    /**
     * Show Add Button when current user has correct role. All roles above [UserRole.ROLE_DEPARTMENT_LEAD] are allowed.
     */
    private fun showAddButton(userRole: Int) {
        // The comparison is strict, so a department lead gets no add button; only roles with a
        // larger value than the lead's value see it.
        if (userRole > UserRole.ROLE_DEPARTMENT_LEAD.userRole) {
            binding.addDepartment.visibility = View.VISIBLE
            binding.addDepartment.setOnClickListener {
                findNavController().navigate(TeamManagementMembersDirections.actionTeamManagementMembersToAddDepartmentFragment(binding.branchOffice?.key.toString()))
            }
        } else {
            binding.addDepartment.visibility = View.GONE
        }
    }

    /**
     * Gets all departments in a branch Office from database.
     *
     * @param [branchOfficeId] Branch Office Id where user wants to load departments.
     */
    private fun getDepartmentsDb(branchOfficeId: String, qualificationList: List<QualificationUserKey>) = launch {
        // The department list from the database drives both the counter text and which member
        // loads are started.
        viewModel.getBranchOfficeDepartmentsDb(branchOfficeId).await().observeOnce(this@TeamManagementMembers) { branchOfficeDepartments ->
            if (branchOfficeDepartments.isNotEmpty()) {
                binding.departmentCount.text = getString(R.string.counter_departments, branchOfficeDepartments.size)
                // Cleared before the new loads so a repeated resume does not duplicate cards. This
                // happens only when departments exist.
                departmentMemberList.clear()
                // Roles above department lead load every department of the branch; all others load
                // only their own department. Each department load runs in its own coroutine, so
                // cards can arrive in any order.
                if (currentUser.role > UserRole.ROLE_DEPARTMENT_LEAD.userRole) {
                    for (branchOffice in branchOfficeDepartments)
                        getDepartmentMembersDb(branchOffice, qualificationList)
                } else {
                    getUserDepartment(qualificationList)
                }
            } else {
                (root.findViewById<RelativeLayout>(R.id.department_placeholder)).visibility = View.VISIBLE
                binding.departmentMembersRecyclerView.visibility = View.GONE
                binding.departmentPlaceholder?.placeholderText?.text = getString(R.string.change_department_error_no_departments)
                binding.departmentPlaceholder?.placeholderIcon?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_business_24))
            }
        }
    }

    private fun getUserDepartment(qualificationList: List<QualificationUserKey>) = launch {
        // The department is looked up by the current user's key; if none is found, no card is
        // added.
        viewModel.getDbUserDepartment(currentUser.key).await().observeOnce(this@TeamManagementMembers) { department ->
            department?.let { getDepartmentMembersDb(it, qualificationList) }
        }
    }

    private fun getAllQualifications() = launch {
        // Qualifications are fetched once and passed down, so every card is rendered with the same
        // list. branchOffice!! throws if the binding has no branch office.
        viewModel.getUserQualifications().observeOnce { qualificationList ->
            getDepartmentsDb(binding.branchOffice!!.branchOfficeId, qualificationList)
        }
    }

    /**
     * Gets members from department via the department key.
     *
     * @param [department] The department where a list of members are gathered to load.
     */
    private fun getDepartmentMembersDb(department: DepartmentEntity, qualificationList: List<QualificationUserKey>) = launch {
        // Both branches call addTitleCard in the same way, so a department without members still
        // gets a card.
        viewModel.getDepartmentMembersDb(department.departmentKey).await().observeOnce(this@TeamManagementMembers) { departmentMemberList ->
            if (departmentMemberList.isNotEmpty()) {
                addTitleCard(department, departmentMemberList, qualificationList)
            } else {
                addTitleCard(department, departmentMemberList, qualificationList)
            }
        }
    }

    /**
     * Current Members are sorted and display on [DepartmentMemberRecyclerViewAdapter].
     *
     * @param [department] The department
     * @param [memberList] The list of members.
     */
    internal fun addTitleCard(department: DepartmentEntity, memberList: List<UserDetails>, qualificationList: List<QualificationUserKey>) {
        // Copying into a new ArrayList means later member removals change only this copy, not the
        // list returned from the database.
        departmentMemberList.add(DepartmentMemberList(department, ArrayList(memberList)))
        // Builds the adapter if a card arrives before one exists.
        if (!this::recyclerViewAdapter.isInitialized) {
            initRecyclerView(currentUser)
        }
        // sort cards if there are more than one department.
        if (departmentMemberList.size > 1)
            // Sorting after every append keeps the cards in name order no matter which load
            // finishes first. For example, Sales arriving before Admin is shown as Admin, Sales.
            departmentMemberList.sortBy { it.departmentEntity.displayName }
        // The qualification list is set again for every card added, with the same content each
        // time.
        recyclerViewAdapter.setQualificationListData(ArrayList(qualificationList))
        recyclerViewAdapter.setListData(departmentMemberList)
        recyclerViewAdapter.notifyDataSetChanged()
    }

    private fun leaveTeam(member: UserDetails, departmentList: DepartmentMemberList) = launch {
        viewModel.leaveDepartment(LeaveDepartmentRequest(member.key)).await().observeOnce(this@TeamManagementMembers) {
            // LOADING shows the progress bar. ERROR hides it, shows a toast and redraws the
            // unchanged list.
            when(it.status) {

                Status.SUCCESS -> {
                    Toast.makeText(requireContext(), getString(R.string.employee_removed_successfully), Toast.LENGTH_SHORT).show()
                    // The database update runs in its own launched coroutine and is not awaited,
                    // so the list is updated in memory right away.
                    removeUserData(member, departmentList)
                    removeUserFromRecyclerView(departmentList, member)
                }
                Status.LOADING -> {
                    (root.findViewById<ProgressBar>(R.id.progressBar)).visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    (root.findViewById<ProgressBar>(R.id.progressBar)).visibility = View.GONE
                    Toast.makeText(requireContext(), getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT).show()
                    recyclerViewAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun removeUserFromRecyclerView(departmentList: DepartmentMemberList, member: UserDetails) {
        // indexOf relies on equals to find the entry the adapter passed to the click listener;
        // removal then edits that entry's member list in place.
        val departmentListIndex = this.departmentMemberList.indexOf(departmentList)
        val membersList = this.departmentMemberList[departmentListIndex].members
        // Removes the first member equal to the clicked user.
        membersList.remove(member)
        recyclerViewAdapter.setListData(this.departmentMemberList)
        recyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Removes the employee from the department in the database.
     *
     * @param [member] The user that wants to be removed from department.
     * @param [departmentList] The department of the user together with its members.
     */
    private fun removeUserData(member: UserDetails, departmentList: DepartmentMemberList) = launch {
        val userKey = member.key
        // The department and branch office keys are both taken from the clicked card's department
        // entity.
        val departmentKey = departmentList.departmentEntity.departmentKey
        val branchOfficeId = departmentList.departmentEntity.branchOfficeId
        // remove department key from user and user id from department member list
        viewModel.removeEmployeeDb(userKey, departmentKey, branchOfficeId)
    }

    /**
     * Opens dialog when user want to delete employee from department.
     *
     * @param [member] The member that should be deleted.
     * @param [departmentList] The department of the member that should be deleted.
     */
    private fun openDialog(member: UserDetails, departmentList: DepartmentMemberList) {
        // The positive button starts the removal and closes the dialog; the negative button only
        // cancels it.
        val builder = AlertDialog.Builder(requireContext())
        builder.apply {
            setPositiveButton(getString(R.string.remove_now)) { dialog, _ ->
                leaveTeam(member, departmentList)
                dialog.dismiss()
            }
            setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }
            setMessage(getString(R.string.delete_member_description))
                .setTitle(getString(R.string.delete_member_title))
        }
        builder.create().show()
    }
}
