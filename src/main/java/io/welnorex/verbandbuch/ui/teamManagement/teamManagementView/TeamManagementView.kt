/*
 * Shows the signed-in user's team screen, picks the layout for their company role, and keeps the
 * company's stored subscription data in line with Google Play Billing. Loading is a chain of
 * callbacks: initComponents reads the user, then their department role, then observes the company,
 * while getUserDepartment reads the department, its branch office and the leaders of each. Each
 * step stores its entity in a field of the fragment, and the click handlers read those fields
 * later, so most taps do nothing or need the matching load to have finished. On the billing side,
 * querySubscriptions connects the client and then fetches SKU details and active purchases.
 * Differences found there are written back through the view model.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson

import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyChangeSubscriptionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.GoogleReceipt
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import io.welnorex.verbandbuch.databinding.TeamManagementViewFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookFragmentDirections
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import ly.count.android.sdk.Countly

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * One onClick serves every button and branches on the view id; the Kodein container is looked up
 * from the nearest enclosing host.
 */
class TeamManagementView() : ScopedFragment(), View.OnClickListener, KodeinAware {

    /**
     * viewModelFactory is resolved from this container on first access, which happens in
     * onCreateView.
     */
    override val kodein by closestKodein()
    private val viewModelFactory: TeamManagementViewModelFactory by instance()
    /**
     * Built in onViewCreated, so querySubscriptions and the query methods below it must not run
     * before that.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Built in onCreateView with the injected factory; almost every data call in this class goes
     * through it.
     */
    private lateinit var viewModel: TeamManagementViewModel
    internal lateinit var binding: TeamManagementViewFragmentBinding
    internal lateinit var root: View
    internal lateinit var networking: Networking
    internal val constants = Constants()
    internal val helper = Helper()
    private lateinit var teamsLabel: TextView
    private lateinit var upgradeButton: Button
    internal lateinit var restoreButton: Button
    /**
     * Set only in getUserDepartment; the change branch office and change department taps read it
     * directly, so they need that load to have finished.
     */
    private lateinit var userDepartmentEntity: DepartmentEntity
    /**
     * Starts as an empty response and is passed as-is into several navigation arguments.
     */
    internal var departments = DepartmentListResponse()

    /**
     * These three are null until their observers deliver a value; later steps and click handlers
     * read them.
     */
    internal var userEntity: UserEntity? = null
    internal var userDepartmentRoleEntity: UserDepartmentRoleEntity? = null
    internal var companyEntity: CompanyEntity? = null
    /**
     * Set by getUserBranchOffice; onClick checks isInitialized before using it.
     */
    private lateinit var userBranchOffice: BranchOfficeEntity
    /**
     * True once a branch office has been loaded; onResume clears it.
     */
    internal var branchOfficeSet: Boolean = false

    /**
     * Resolved lazily through the fragment's default viewModels delegate, not through the injected
     * factory used for viewModel.
     */
    internal val model by viewModels<TeamManagementViewModel>()
    internal lateinit var progressBar: ProgressBar

    /**
     * Assigned outside this class's own methods; the view_branch_offices tap checks isInitialized
     * first.
     */
    internal lateinit var branchOffices: BranchOfficesListResponse

    /**
     * Inflates the layout through view binding and does not attach it, because the fragment
     * manager adds the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TeamManagementViewFragmentBinding.inflate(inflater, container, false)
        root = binding.root

        // Goes through the injected factory so the view model gets its dependencies.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TeamManagementViewModel::class.java)
        teamsLabel = root.findViewById(R.id.teamview_label)
        upgradeButton = binding.upgradePlan
        restoreButton = binding.restoreUpgrade
        progressBar = root.findViewById(R.id.progressBar)

        networking = Networking(requireContext())
        // Only these two buttons get listeners here; the role-specific ones are wired in
        // setFetchedData once the role is known.
        binding.changeBranchOffice.setOnClickListener(this)
        binding.changeDepartmentButton.setOnClickListener(this)

        return root
    }

    /**
     * Runs after onCreateView, so viewLifecycleOwner is available for the observers set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The purchase listener does nothing. Pending purchases must be enabled before build(), or
        // the Billing library rejects the builder.
        billingClient = BillingClient.newBuilder(requireActivity())
                .setListener { _, _ -> }
                .enablePendingPurchases().build()

        // Starts the user, role and company chain and subscribes the upgrade button to the SKU
        // list.
        initComponents()
        observeQueriedSkuList()
    }

    override fun onResume() {
        super.onResume()

        // Cleared on each resume, so it becomes true again only after getUserBranchOffice's
        // observer fires.
        branchOfficeSet = false
    }

    /**
     * Suspends on the deferred LiveData, then fills the department name into all four role layouts
     * and the employee count into the department-lead layout.
     */
    internal fun getUserDepartment(userKey: String): Job = launch {
        // The first stored department is taken; answers before it (null) are passed over.
        viewModel.getDbUserDepartment(userKey).await().asFlow().filterNotNull().first().let {
            binding.memberDepartmentLabel.text = getString(R.string.departmentWithValue, it.displayName)
            binding.adminDepartmentLabel.text = getString(R.string.departmentWithValue, it.displayName)
            binding.departmentLeadDepartmentLabel.text = getString(R.string.departmentWithValue, it.displayName)
            binding.branchOfficeDepartmentLabel.text = getString(R.string.departmentWithValue, it.displayName)
            binding.departmentLeadTeamviewMembers.text = getString(R.string.countEmployeeWithValue, it.employeeCount.toString())

            // Stored before the follow-up loads so that the change buttons can use it even while
            // those loads are still running.
            userDepartmentEntity = it
            // Chains into the branch office lookup and the department leader lookup, which run as
            // separate coroutines.
            getUserBranchOffice(it.branchOfficeId)
            getDepartmentManagers(it.departmentKey)
        }
    }

    /**
     * Watches the leader list once, bound to the fragment's lifecycle, and writes it into the
     * member layout's leader label.
     */
    internal fun getDepartmentManagers(departmentKey: String): Job = launch {
        viewModel.getDbUserDepartmentLeaders(departmentKey).await().observeOnce(this@TeamManagementView, {
            if (it != null) {
                if (it.isNotEmpty()) {
                    var leaderLabel = ""
                    for (i in it.indices) {
                        // No separator is added after an entry equal to the last one, so leaders A
                        // B and C D give "A B, C D".
                        val comma = if (it[i] == it[it.lastIndex]) "" else ", "
                        leaderLabel += it[i].firstname + ' ' + it[i].lastname + comma
                    }

                    // An empty list or a null answer both show "-" instead of names.
                    binding.memberDepartmentLeaderLabel.text = getString(R.string.departmentManagementWithValue, leaderLabel)
                } else
                    binding.memberDepartmentLeaderLabel.text = getString(R.string.departmentManagementWithValue, "-")
            } else
                binding.memberDepartmentLeaderLabel.text = getString(R.string.departmentManagementWithValue, "-")
        })
    }

    /**
     * Uses the same pattern as getDepartmentManagers, but for branch office leaders and the branch
     * office leader label.
     */
    private fun getBranchOfficeManagers(branchOfficeId: String): Job = launch {
        viewModel.getDbBranchOfficeLeaders(branchOfficeId).await().observeOnce(this@TeamManagementView, {
            if (it != null) {
                if (it.isNotEmpty()) {
                    var leaderLabel = ""
                    for (i in it.indices) {
                        val comma = if (it[i] == it[it.lastIndex]) "" else ", "
                        leaderLabel += it[i].firstname + ' ' + it[i].lastname + comma
                    }

                    binding.memberBranchOfficeLeaderLabel.text = getString(R.string.branchOfficeManagementWithValue, leaderLabel)
                } else
                    binding.memberBranchOfficeLeaderLabel.text = getString(R.string.branchOfficeManagementWithValue, "-")
            } else
                binding.memberBranchOfficeLeaderLabel.text = getString(R.string.branchOfficeManagementWithValue, "-")
        })
    }

    /**
     * A null branch office leaves the labels, userBranchOffice and branchOfficeSet untouched, and
     * no leader lookup is started.
     */
    private fun getUserBranchOffice(branchOfficeKey: String): Job = launch {
        viewModel.getDbBranchOffice(branchOfficeKey).await().observeOnce(this@TeamManagementView, {
            if (it != null) {
                branchOfficeSet = true
                userBranchOffice = it
                binding.memberBranchOfficeLabel.text = getString(R.string.branchOfficeWithValue, it.displayName)
                binding.adminBranchOfficeLabel.text = getString(R.string.branchOfficeWithValue, it.displayName)
                binding.departmentLeadBranchOfficeLabel.text = getString(R.string.branchOfficeWithValue, it.displayName)
                binding.branchOfficeLeadBranchOfficeLabel.text = getString(R.string.branchOfficeWithValue, it.displayName)
                // Only the branch-office-lead layout shows the employee count of the branch
                // office.
                binding.branchOfficeLeadTeamviewMembers.text = getString(R.string.countEmployeeWithValue, it.employeeCount.toString())

                // Runs only after the branch office has loaded, so leaders are never requested for
                // an office that was not found.
                getBranchOfficeManagers(branchOfficeKey)
            }
        })
    }

    /**
     * First link of the load chain: with no stored user, the screen navigates away and nothing
     * else loads.
     */
    private fun initComponents(): Job = launch {
        viewModel.dbUser.await().observeOnce(this@TeamManagementView, {
            if (it != null) {
                userEntity = it

                getUserDepartmentRole(it)
            } else
                replaceFragment()
        })
    }

    /**
     * Pops back to nav_home and keeps it, then opens the team destination through the global
     * action with a null argument.
     */
    private fun replaceFragment() {
        val action = AccidentBookFragmentDirections.actionGlobalNavTeam(null)
        findNavController().popBackStack(R.id.nav_home, false)
        findNavController().navigate(action)
    }

    /**
     * Roles LOCAL_USER and ROLE_NONE are sent away; every other role reveals the button container
     * and goes on to load the company.
     */
    private fun getUserDepartmentRole(userEntity: UserEntity): Job = launch {
        viewModel.getDbUserDepartmentRole(userEntity.key).await().observeOnce(this@TeamManagementView, {
            if (it != null) {
                userDepartmentRoleEntity = it

                // The return stops the observer here, so the button container and the title label
                // are never set up for these roles.
                if (userDepartmentRoleEntity!!.role == UserRole.LOCAL_USER.userRole || userDepartmentRoleEntity!!.role == UserRole.ROLE_NONE.userRole) {
                    replaceFragment()
                    return@observeOnce
                }

                binding.buttonContainer.visibility = View.VISIBLE

                getCompany()

                // A null role is looked up as 0. A role number that fromInt does not resolve falls
                // back to the employee role's name.
                binding.teamviewLabel.text = resources.getString(R.string.teamview_dynamic_label, userEntity.firstname, getString(UserRole.fromInt(userDepartmentRoleEntity?.role ?: 0)?.userRoleName
                        ?: UserRole.ROLE_EMPLOYEE.userRoleName))
            } else
                replaceFragment()
        })
    }

    /**
     * Uses observe rather than observeOnce, so GetCompanyHandler runs on every company change
     * until the view is destroyed.
     */
    private fun getCompany(): Job = launch {
        viewModel.dbCompany.await().observe(viewLifecycleOwner, GetCompanyHandler(this@TeamManagementView))
    }

    /**
     * Suspends on getAdminAmount. With two or more admins the delete icon becomes an exit icon;
     * with one or none the icon stays as it is.
     */
    internal fun checkAdminCount() = launch {
        val adminCount: Int = viewModel.getAdminAmount()
        if (adminCount > 1)
            binding.deleteTeam.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_exit_to_app_24) })
    }

    /**
     * Needs companyEntity to be set. With maxSize above the default size, the upgrade button shows
     * only if both a purchase token and a SKU are stored; at or below the default size it always
     * shows.
     */
    internal fun setAdminButtonVisibility() = launch {
        upgradeButton.visibility = if (companyEntity!!.maxSize > constants.defaultCompanySize) {
            if (!(companyEntity?.purchaseToken).isNullOrEmpty())
                if (companyEntity?.subscriptionSku.isNullOrEmpty()) {
                    View.GONE
                } else View.VISIBLE
            else View.GONE

        } else View.VISIBLE

        // The restore button shows only when maxSize equals the default size and a SKU or a token
        // is stored. For example, maxSize at the default with an empty SKU and a stored token
        // shows it.
        restoreButton.visibility = when (companyEntity?.maxSize) {
            constants.defaultCompanySize -> {
                if (companyEntity?.subscriptionSku.isNullOrEmpty()) {
                    if (companyEntity?.purchaseToken.isNullOrEmpty())
                        View.GONE
                    else View.VISIBLE
                } else View.VISIBLE
            }
            else -> View.GONE
        }
    }

    /**
     * Tied to the view lifecycle, so it stops with the view; an empty SKU list disables upgrading.
     */
    private fun observeQueriedSkuList() {
        viewModel.queriedSkus.observe(viewLifecycleOwner) { skuList ->
            upgradeButton.isEnabled = skuList.isNotEmpty()
        }
    }

    /**
     * Chooses the layout by role and wires that layout's buttons; a role outside these four cases
     * shows none of the layouts.
     */
    internal fun setFetchedData() {
        when (userDepartmentRoleEntity?.role) {
            UserRole.ROLE_ADMIN.userRole -> {
                binding.adminView.visibility = View.VISIBLE
                binding.teamviewTitleAdmin.text = companyEntity?.displayName
                binding.deleteTeam.setOnClickListener(this)
                binding.viewBranchOffices.setOnClickListener(this)
                upgradeButton.setOnClickListener(this)
                restoreButton.setOnClickListener(this)
            }
            UserRole.ROLE_EMPLOYEE.userRole -> {
                binding.memberView.visibility = View.VISIBLE
                // For employees the manager request only serves to re-enable the delete button
                // when it succeeds; no dialog is opened.
                getCompanyManagers(true)
                binding.teamviewTitle.text = companyEntity?.displayName
                binding.leaveTeam.setOnClickListener(this)
            }
            UserRole.ROLE_DEPARTMENT_LEAD.userRole -> {
                binding.departmentLeadView.visibility = View.VISIBLE
                binding.viewDepartment.setOnClickListener(this)
                binding.addEmployee.setOnClickListener(this)
                binding.deleteDepartmentLead.setOnClickListener(this)
                binding.teamviewTitleDepartmentLead.text = companyEntity?.displayName
            }
            UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole -> {
                binding.branchOfficeLeadView.visibility = View.VISIBLE
                binding.viewDepartments.setOnClickListener(this)
                binding.branchOfficeDetails.setOnClickListener(this)
                binding.deleteBranchOfficeLead.setOnClickListener(this)
                binding.teamviewTitleBranchOfficeLead.text = companyEntity?.displayName
            }
        }
    }

    /**
     * With isEmployee false this decides the delete_team tap: more than one manager opens the
     * leave dialog, and otherwise deletion is allowed only when employeeCount is below 2.
     */
    private fun getCompanyManagers(isEmployee: Boolean) = launch {
        viewModel.getCompanyManagers(companyEntity?.key ?: "").await().observeOnce(this@TeamManagementView, { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                    resource.data?.let {
                        if (!isEmployee) {
                            // Round-trips the data through a Gson JSON tree to type it as
                            // UserDetailsResponseList, which requires the data to serialize as a
                            // JSON array.
                            val managers = Gson().fromJson(
                                    Gson().toJsonTree(it).asJsonArray,
                                    UserDetailsResponseList::class.java
                            )

                            if (managers.size > 1)
                                openDialogLeave()
                            else {
                                // A null count counts as 0. With one manager, employeeCount 1
                                // opens the delete dialog, while employeeCount 3 shows the error
                                // toast.
                                if ((companyEntity?.employeeCount ?: 0) < 2)
                                    openDialogDelete()
                                else {
                                    binding.deleteTeam.isEnabled = true
                                    Toast.makeText(requireContext(), getString(R.string.cannot_remove_company_employee_error), Toast.LENGTH_LONG).show()
                                }
                            }
                        } else
                            binding.deleteTeam.isEnabled = true
                    }
                }
                // Only the admin path disables the delete button while loading, which blocks
                // repeat taps.
                Status.LOADING -> {
                    if (!isEmployee)
                        binding.deleteTeam.isEnabled = false

                    root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                }
                // Any error re-enables the delete button and hides the spinner, whichever path
                // started the request.
                Status.ERROR -> {
                    binding.deleteTeam.isEnabled = true
                    root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    Toast.makeText(requireContext(), getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        })
    }

    /**
     * GetCompanyBranchOfficesHandler keeps observing until the view is destroyed.
     */
    internal fun getCompanyBranchOffices(): Job = launch {
        viewModel.getCompanyBranchOfficesDb().observe(viewLifecycleOwner, GetCompanyBranchOfficesHandler(this@TeamManagementView))
    }

    /**
     * Observes the departments of the given branch office through GetDepartmentsHandler for the
     * life of the view.
     */
    internal fun getDepartments(branchOfficeEntity: BranchOfficeEntity): Job = launch {
        viewModel.getBranchOfficeDepartments(branchOfficeEntity.branchOfficeId).observe(viewLifecycleOwner, GetDepartmentsHandler(this@TeamManagementView))
    }

    /**
     * Checks the network before asking. When offline it re-enables the delete button and shows a
     * toast without opening a dialog.
     */
    private fun openDialogDelete() {
        if (helper.isNetworkConnected(context)) {
            val alert = AlertDialog.Builder(requireContext())

            // The delete request starts before the analytics event is recorded and the dialog is
            // dismissed.
            alert.setPositiveButton(getString(R.string.delete_now), DialogInterface.OnClickListener { dialog, which ->
                deleteCompany()
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyDeletedCompany)
                dialog.dismiss()
            })

            alert.setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, which ->
                binding.deleteTeam.isEnabled = true
                binding.leaveTeam.isEnabled = true
                dialog.cancel()
            })

            alert.setMessage(this.getString(R.string.Are_you_sure_to_delete_company))
                    .setTitle(this.getString(R.string.delete_company))
            // Not cancelable, so the dialog closes only through one of its two buttons, and each
            // button re-enables or acts.
            alert.setCancelable(false)
            alert.create().show()
        } else {
            binding.deleteTeam.isEnabled = true
            Toast.makeText(context, getString(R.string.PleaseMakeSureYouAreConnected), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shared by the three leave-style buttons; the confirm button sends the leave request and
     * records a Countly event.
     */
    private fun openDialogLeave() {
        if (helper.isNetworkConnected(context)) {
            val alert = AlertDialog.Builder(requireContext())

            alert.setPositiveButton(getString(R.string.leave_now), DialogInterface.OnClickListener { dialog, which ->
                leaveTeam()
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyLeavedCompany)
                dialog.dismiss()
            })

            alert.setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, which ->
                binding.deleteTeam.isEnabled = true
                binding.leaveTeam.isEnabled = true
                dialog.cancel()
            })

            alert.setMessage(this.getString(R.string.leave_company))
                    .setTitle(this.getString(R.string.leave_company_title))
            alert.setCancelable(false)
            alert.create().show()
        } else {
            Toast.makeText(context, getString(R.string.PleaseMakeSureYouAreConnected), Toast.LENGTH_LONG).show()
        }

        // These run right after the dialog is shown or the toast is made, not when the user
        // answers.
        binding.leaveTeam.isEnabled = true
        binding.deleteTeam.isEnabled = true
    }

    /**
     * Sends the delete request, and DeleteCompanyHandler observes the result for the life of the
     * view.
     */
    private fun deleteCompany(): Job = launch {
        viewModel.deleteCompany(
                DeleteCompanyRequest(
                        companyKey = companyEntity?.key ?: ""
                )
        ).await().observe(viewLifecycleOwner, DeleteCompanyHandler(this@TeamManagementView))
    }

    /**
     * The request carries the user key from the role entity, not from userEntity.
     */
    private fun leaveTeam(): Job = launch {
        viewModel.leaveDepartment(
                LeaveDepartmentRequest(
                        userKey = userDepartmentRoleEntity?.userKey ?: ""
                )
        ).await().observe(viewLifecycleOwner, LeaveTeamHandler(this@TeamManagementView))
    }

    /**
     * Clears the user's local company data, switches MainActivity's navigation to the local user
     * role, resets its download manager and then opens the team destination. The host activity
     * must be MainActivity for the casts to work.
     */
    internal fun saveLeave() = launch {
        userEntity?.let {
            viewModel.deleteCompanyDataDb(it, true)
        }

        (activity as MainActivity).resetNavigation(UserRole.LOCAL_USER.userRole)
        (activity as MainActivity).resetDownloadManager()

        binding.deleteTeam.isEnabled = true
        binding.leaveTeam.isEnabled = true

        val action = AccidentBookFragmentDirections.actionGlobalNavTeam(null)
        findNavController().navigate(action)
    }

    /**
     * Routes every registered button by its view id; ids with no matching case only print a
     * message.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.delete_team -> {
                binding.deleteTeam.isEnabled = false
                getCompanyManagers(false)
            }
            R.id.leave_team -> {
                binding.leaveTeam.isEnabled = false
                openDialogLeave()
            }
            // Department and branch office leads use the same leave dialog as employees; only
            // leaveTeam is disabled here.
            R.id.delete_department_lead -> {
                binding.leaveTeam.isEnabled = false
                openDialogLeave()
            }
            R.id.delete_branch_office_lead -> {
                binding.leaveTeam.isEnabled = false
                openDialogLeave()
            }
            R.id.view_branch_offices -> {
                // branchOffices is lateinit; a tap before the branch office observer assigned it
                // does nothing.
                if (::branchOffices.isInitialized)
                    findNavController().navigate(TeamManagementViewDirections.actionTeamManagementViewToBranchOfficesFragment(branchOffices, departments, UserListResponse(), companyEntity?.key ?: ""))
            }
            R.id.view_department -> {
                // Both view_department and view_departments open the same team members screen, and
                // both need the branch office and the user to be loaded.
                if (::userBranchOffice.isInitialized) userEntity?.let {
                    findNavController().navigate(TeamManagementViewDirections.actionTeamManagementViewToTeamMembersFragment(
                            departments, userBranchOffice, it))
                }
            }
            R.id.view_departments -> {
                if (::userBranchOffice.isInitialized) userEntity?.let {
                    findNavController().navigate(TeamManagementViewDirections.actionTeamManagementViewToTeamMembersFragment(
                            departments, userBranchOffice, it))
                }
            }
            // add_employee and branch_office_details both lead to branch office details with an
            // empty user list.
            R.id.add_employee -> {
                if (::userBranchOffice.isInitialized)
                    findNavController().navigate(TeamManagementViewDirections.actionTeamManagementViewToBranchOfficeDetailsFragment(
                            userBranchOffice, departments, UserListResponse()))
            }
            R.id.branch_office_details -> {
                if (::userBranchOffice.isInitialized)
                    findNavController().navigate(TeamManagementViewDirections.actionTeamManagementViewToBranchOfficeDetailsFragment(
                            userBranchOffice, departments, UserListResponse()))
            }
            R.id.upgrade_plan -> {
                // Goes to payment only when both user and company are loaded, and passes the view
                // model's SKU models.
                if (userEntity != null && companyEntity != null) {
                    findNavController().navigate(TeamManagementViewDirections.actionTeamManagementViewToTeamManagementPayment(
                            companyEntity!!, viewModel.getSkuModelList()))
                }
            }
            R.id.restore_upgrade -> {
                // Disabled here and not re-enabled in this class; the stored SKU and token are
                // sent as the receipt, with empty strings when they are missing.
                restoreButton.isEnabled = false
                changeSubscription(GoogleReceipt(
                        productId = companyEntity?.subscriptionSku ?: "",
                        subscriptionId = companyEntity?.purchaseToken ?: ""
                ))
            }
            R.id.change_branch_office -> {
                // Needs userEntity, the role entity and userDepartmentEntity to be set; the phone
                // number is always sent blank.
                findNavController().navigate(TeamManagementViewDirections.actionTeamManagementViewToChangeBranchOfficeFragment(UserDetails(
                        email = userEntity?.email,
                        firstname = userEntity?.firstname ?: "",
                        key = userEntity!!.key,
                        lastname = userEntity?.lastname ?: "",
                        phoneNumber = "",
                        role = userDepartmentRoleEntity!!.role
                ), userDepartmentEntity))
            }
            R.id.change_department_button -> {
                findNavController().navigate(TeamManagementViewDirections.actionTeamManagementViewToChangeDepartmentFragment(UserDetails(
                        email = userEntity?.email,
                        firstname = userEntity?.firstname ?: "",
                        key = userEntity!!.key,
                        lastname = userEntity?.lastname ?: "",
                        phoneNumber = "",
                        role = userDepartmentRoleEntity!!.role
                ), userDepartmentEntity))
            }
            else -> System.out.println("no valid button")
        }
    }

    /**
     * Queries run only from the setup callback, so a call made while the client is already
     * CONNECTED starts no query.
     */
    internal fun querySubscriptions() {
        if (billingClient.connectionState != BillingClient.ConnectionState.CONNECTED) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        launchSubQueries()
                    }
                }

                // A lost connection is not retried here; the next querySubscriptions call
                // reconnects.
                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    /**
     * Both queries are launched in their own coroutines with async callbacks, so their results may
     * arrive in either order.
     */
    private fun launchSubQueries() = launch {
        querySkuDetails()
        queryCurrentActiveSubscriptions()
    }

    /**
     * Writes to the database only when Play's active subscription differs from what the company
     * has stored.
     */
    private fun queryCurrentActiveSubscriptions() = launch {
        billingClient.queryPurchasesAsync(
                BillingClient.SkuType.SUBS
        ) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // No active purchase while a SKU or token is still stored clears both and keeps
                // maxSize; when neither is stored there is nothing to do.
                if (purchaseList.isEmpty()) {
                    if (companyEntity?.subscriptionSku.isNullOrEmpty()) {
                        if (companyEntity?.purchaseToken.isNullOrEmpty()) {
                            return@queryPurchasesAsync // nothing to update
                        }
                    }

                    updatePurchaseInformationDb(null, null, null)
                } else {
                    // Only the first purchase and its first SKU are compared. A new SKU or token
                    // is written with a null maxSize, which keeps the current size.
                    val purchasedSku = purchaseList[0].skus[0]
                    val purchaseToken = purchaseList[0].purchaseToken

                    if (purchasedSku == companyEntity?.subscriptionSku && purchaseToken == companyEntity?.purchaseToken)
                        return@queryPurchasesAsync // nothing to update

                    updatePurchaseInformationDb(purchaseToken, purchasedSku, null)
                }
            } else {
                println("error")
                println(billingResult.debugMessage)
            }
        }
    }

    /**
     * Asks for subscription details of the configured SKU list. Only an OK result with a non-empty
     * list updates queriedSkus, so on other results the last list stays.
     */
    private fun querySkuDetails() = launch {
        val skuDetailsParamsBuilder = SkuDetailsParams.newBuilder()
        skuDetailsParamsBuilder
                .setSkusList(constants.skuList)
                .setType(BillingClient.SkuType.SUBS)

        billingClient.querySkuDetailsAsync(
                skuDetailsParamsBuilder.build()
        ) { billingResult, skuDetailsList ->
            when {
                billingResult.responseCode == BillingClient.BillingResponseCode.OK -> {
                    if (skuDetailsList != null && skuDetailsList.isNotEmpty())
                        // postValue is used because the billing callback may not run on the main
                        // thread.
                        viewModel.queriedSkus.postValue(sortSkuDetailsList(skuDetailsList))
                }
                else -> {
                    println("error")
                }
            }
        }
    }

    // Orders the queried details like the configured SKU list, skipping SKUs without details
    private fun sortSkuDetailsList(skuDetailsList: List<SkuDetails>): MutableList<SkuDetails> {
        val sortedList: MutableList<SkuDetails> = mutableListOf()

        // Follows the configured order: with a configured list of a, b, c and details for c and a,
        // the result is a, c; if a SKU appears twice in the details, find takes the first one.
        for (sku in constants.skuList) {
            skuDetailsList.find { it.sku == sku }?.let {
                sortedList.add(it)
            }
        }

        return sortedList
    }

    /**
     * A null maxSize keeps the company's current size, which needs companyEntity to be set.
     */
    internal fun updatePurchaseInformationDb(purchaseToken: String?, subscriptionSku: String?, maxSize: Int?) = launch {
        viewModel.updateCompanyPurchaseInformationDB(
                companyKey = companyEntity?.key ?: "",
                purchaseToken = purchaseToken,
                subscriptionSku = subscriptionSku,
                maxSize = maxSize ?: companyEntity!!.maxSize
        )
    }

    /**
     * Shows the spinner and sends the receipt, then hands the result to ChangeSubscriptionHandler
     * with the same receipt.
     */
    private fun changeSubscription(googleReceipt: GoogleReceipt) = launch {
        progressBar.visibility = View.VISIBLE
        viewModel.companyChangeSubscription(
                CompanyChangeSubscriptionRequest(
                        companyKey = companyEntity?.key ?: "",
                        googleReceipt = googleReceipt
                )
        ).await().run {
            // A returned LiveData that already has active observers gets no second handler; this
            // one is bound to the fragment's lifecycle, not the view's.
            if (!hasActiveObservers())
                this.observe(this@TeamManagementView, ChangeSubscriptionHandler(this@TeamManagementView, googleReceipt))
        }
    }
}
