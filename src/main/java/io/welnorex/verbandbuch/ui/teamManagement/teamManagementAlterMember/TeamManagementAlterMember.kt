/*
 * Shows one team member's details and lets a user with a high enough role change that member's
 * role, set which qualifications they hold with a last-refresh date, or remove them from their
 * department. Role choices come from a RoleRecyclerViewAdapter, while the qualification rows write
 * into the shared qualificationChanged list as their switches and date pickers change. Saving runs
 * in order: setRole when the chosen role differs, then updateQualifications, then
 * insertQualificationDb, which stores the result locally and pops back. Removal goes through a
 * confirm dialog, then leaveDepartment, then removeEmployeeData. View model calls return LiveData
 * results that are read through observeOnce.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementAlterMember

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.SetUserRoleRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.SetQualificationRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.SetQualifications
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.databinding.QualificationSwitchItemBinding
import io.welnorex.verbandbuch.databinding.TeamManagementAlterMemberFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

private const val TAG = "TeamManagementAlterMember"

class TeamManagementAlterMember : ScopedFragment(), View.OnClickListener, KodeinAware {
    override val kodein by closestKodein()
    private val viewModelFactory by instance<TeamManagementAlterMemberViewModelFactory>()
    /**
     * Holds the member being edited and the signed-in user; both are required navigation
     * arguments.
     */
    private val model by navArgs<TeamManagementAlterMemberArgs>()
    lateinit var binding: TeamManagementAlterMemberFragmentBinding

    private lateinit var viewModel: TeamManagementAlterMemberViewModel
    internal val constants = Constants()
    internal val helper = Helper()
    private lateinit var root: View
    private var container: ViewGroup? = null
    /**
     * Set from the adapter's checked role when Save is pressed, then read by setRole.
     */
    private var selectedRole: UserRole? = null
    // qualification key, refresh overdue, date of last refresh
    private val qualificationChanged: ArrayList<Triple<String, Boolean, Date?>> = arrayListOf()

    /**
     * Looked up from the root view at the end of onCreateView and shown while the role and removal
     * requests run.
     */
    internal lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.team_management_alter_member_fragment,
                container,
                false
        )
        this.container = container
        binding.member = model.member
        binding.currentUser = model.currentUser
        binding.lifecycleOwner = this
        root = binding.root
        viewModel = ViewModelProvider(this, viewModelFactory)[TeamManagementAlterMemberViewModel::class.java]
        helper.hideKeyboard(requireActivity())
        with(binding.member!!) {
            binding.memberTextview.text = "$firstname $lastname"
            binding.departmentSpinnerNameLabel.text = department?.displayName
            binding.phoneNumberTextview.text = phoneNumber
            // Editing is blocked for the user's own entry and for members whose role is above the
            // current user's, with a missing member role counted as 0. Example: current role 1 and
            // member role 2 hides Save, Remove and the role label, and roles and qualifications
            // are never loaded.
            if (binding.currentUser!!.key == this.key || binding.currentUser!!.role < (this.role
                            ?: 0)) {
                binding.saveChanges.visibility = View.GONE
                binding.removeMember.visibility = View.GONE
                binding.roleSpinnerNameLabel.visibility = View.GONE
            } else {
                // The adapter must exist before initUserRoleSpinner fills it, so this call has to
                // come first.
                initRecyclerView()
                initUserRoleSpinner()
                getQualificationsList()
            }
            // phoneNumber must be non-null here; an empty number shows a dash and gets no dial
            // action.
            if (phoneNumber!!.isNotEmpty()) {
                binding.phoneNumberTextview.setOnClickListener(this@TeamManagementAlterMember)
            } else {
                binding.phoneNumberTextview.text = "-"
            }
        }
        binding.saveChanges.setOnClickListener(this)
        binding.removeMember.setOnClickListener(this)
        progressBar = root.findViewById(R.id.progressBar)
        return root
    }

    private fun initUserRoleSpinner() {
        // Offers only real roles no higher than the current user's own level, highest first, so
        // the list never holds a role above the user's own. Example: a current level of 2 keeps
        // the roles with level 2 or below.
        val roles = UserRole.values().filter {
            it != UserRole.LOCAL_USER && it != UserRole.ROLE_NONE && binding.currentUser!!.role >= it.userRole
        }.sortedByDescending {
            it.userRole
        }

        // If the member has no role, or fromInt yields null for it, setListData is never called
        // and the list stays empty.
        binding.member!!.role?.let {
            UserRole.fromInt(it)?.let { role ->
                recyclerViewAdapter.setListData(ArrayList(roles), role)
            }
        }

        // setListData does not notify the adapter, so this full refresh is what makes the rows
        // appear.
        recyclerViewAdapter.notifyDataSetChanged()
    }

    private lateinit var recyclerViewAdapter: RoleRecyclerViewAdapter
    private fun initRecyclerView() {
        binding.alterRoleRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            recyclerViewAdapter = RoleRecyclerViewAdapter(context)
            adapter = recyclerViewAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * An empty result hides both the label and the list instead of showing an empty section;
     * otherwise one row is built per qualification.
     */
    private fun getQualificationsList() = launch {
        viewModel.getQualificationsList().observeOnce { entities ->
            if (entities.isEmpty()) {
                binding.qualificationListLabel.visibility = View.GONE
                binding.qualificationList.visibility = View.GONE
            } else {
                binding.qualificationListLabel.visibility = View.VISIBLE
                binding.qualificationList.visibility = View.VISIBLE
                buildQualificationItems(entities)
            }
        }
    }

    /**
     * Adds one switch row per qualification to qualificationList and one matching entry to
     * qualificationChanged under the same key. Rows the member already holds start checked with
     * their stored date. Rows not held start unchecked, show today and carry a null date, so they
     * stay out of the save until they are checked or given a date.
     */
    private fun buildQualificationItems(list: List<QualificationEntity>) {
        list.forEach { item ->
            val logRowBinding = QualificationSwitchItemBinding.inflate(
                    LayoutInflater.from(context),
                    binding.qualificationList,
                    true
            )
            logRowBinding.qualificationLabel.text = item.name
            val temp = binding.member?.qualificationList?.filter { it.key == item.key }
            // The switch is set here before its listener is attached below, so this starting state
            // does not change qualificationChanged.
            if (!temp.isNullOrEmpty()) {
                logRowBinding.qualificationLabel.isChecked = true
                logRowBinding.dateContainer.visibility = View.VISIBLE
                logRowBinding.accidentTime.text = constants.sdfShort.format(temp[0].lastRefresh)
                logRowBinding.accidentTime.text = constants.sdfShort.format(temp[0].lastRefresh)
                logRowBinding.accidentDateDataTextView.text =
                        constants.sdfShort.format(temp[0].lastRefresh)
                qualificationChanged.add(Triple(item.key, false, temp[0].lastRefresh))
            } else {
                qualificationChanged.add(Triple(item.key, false, null))
                logRowBinding.accidentTime.text =
                        constants.sdfShort.format(Calendar.getInstance().time)
                logRowBinding.accidentDateDataTextView.text =
                        constants.sdfShort.format(Calendar.getInstance().time)
            }
            logRowBinding.qualificationLabel.setOnCheckedChangeListener { _, checked ->
                logRowBinding.dateContainer.visibility = if (checked) View.VISIBLE else View.GONE
                val cal = Calendar.getInstance()
                // cal becomes the overdue cutoff: now minus the qualification's duration in days.
                // Example: with a duration of 365, a refresh 400 days ago falls before the cutoff
                // and counts as overdue, while one 100 days ago does not.
                cal.add(Calendar.DATE, -item.duration)
                val index = qualificationChanged.indexOfFirst { it.first == item.key }
                val t = qualificationChanged[index]
                // Unchecking clears the date, which drops the entry from the next save; temp still
                // holds the stored date if the switch is checked again.
                if (!checked) {
                    qualificationChanged[index] = t.copy(second = false, third = null)
                } else {
                    // Re-checking keeps an earlier date, or the member's stored one, and
                    // recomputes its overdue flag. A fresh check takes now as the refresh date
                    // and is not overdue.
                    val prior = t.third ?: temp?.firstOrNull()?.lastRefresh
                    qualificationChanged[index] = t.copy(second = (prior?.let {
                        cal.time.after(it)
                    } ?: false), third = prior ?: Date())
                }
            }

            logRowBinding.accidentDatetimeContainer.setOnClickListener {
                val calendar = Calendar.getInstance()
                val date = DatePickerDialog(
                        requireContext(),
                        { _, year, month, dayOfMonth ->
                            val c = Calendar.getInstance()
                            // The picked day keeps the current time of day, because c starts as
                            // now and only year, month and day are replaced.
                            c.set(Calendar.YEAR, year)
                            c.set(Calendar.MONTH, month)
                            c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            logRowBinding.accidentTime.text = constants.sdfShort.format(c.time)
                            logRowBinding.accidentDateDataTextView.text =
                                    constants.sdfShort.format(c.time)
                            val index = qualificationChanged.indexOfFirst { it.first == item.key }
                            val pair = qualificationChanged[index]
                            val calCompare = Calendar.getInstance()
                            // Recomputes the overdue flag against the same duration-based cutoff
                            // the switch uses and stores the picked date, so this row is sent on
                            // the next save.
                            calCompare.add(Calendar.DATE, -item.duration)
                            qualificationChanged[index] = pair.copy(
                                    second = calCompare.time.after(c.time),
                                    third = if (pair.third != c.time) c.time else pair.third
                            )
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Limits the picker to today and earlier, so a refresh date cannot lie in the
                // future.
                date.datePicker.maxDate = calendar.timeInMillis
                date.show()
            }
        }
    }

    private fun leaveDepartment() = launch {
        // Waits for the deferred LiveData, then observes it with the fragment as owner so the
        // observer follows the fragment's lifecycle.
        val response = viewModel.leaveDepartment(LeaveDepartmentRequest(binding.member!!.key)).await()
        response.observeOnce(this@TeamManagementAlterMember) {
            when (it.status) {
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    Toast.makeText(this@TeamManagementAlterMember.context, it.message, Toast.LENGTH_LONG).show()
                }
                // The member's local data is removed, and the screen closed, only after the
                // request succeeds.
                Status.SUCCESS -> removeEmployeeData()
            }
        }
    }

    private fun removeEmployeeData() = launch {
        // A member without a department passes empty strings for the department and office keys
        // instead of skipping the local removal.
        viewModel.removeEmployeeDb(
                userKey = binding.member!!.key,
                departmentKey = binding.member!!.department?.departmentKey ?: "",
                branchOfficeID = binding.member!!.department?.branchOfficeId ?: "")
        findNavController().popBackStack()
    }

    private fun setRole() = launch {
        progressBar.visibility = View.VISIBLE
        // Save stays disabled while the role request runs.
        binding.saveChanges.isEnabled = false
        // saveChanges sets selectedRole before it calls here.
        selectedRole?.let { role ->
            viewModel.setUserRole(SetUserRoleRequest(role.userRole, binding.member!!.key))
                    .await()?.observeOnce(this@TeamManagementAlterMember) {
                        when (it.status) {
                            Status.ERROR -> {
                                Toast.makeText(
                                        context,
                                        getString(R.string.unknown_error_occured),
                                        Toast.LENGTH_SHORT
                                ).show()
                                progressBar.visibility = View.GONE
                                binding.saveChanges.isEnabled = true
                            }
                            Status.SUCCESS -> {
                                Toast.makeText(context, getString(R.string.saved_successfully), Toast.LENGTH_SHORT)
                                        .show()
                                progressBar.visibility = View.GONE
                                binding.saveChanges.isEnabled = true
                                // Qualifications are saved only after the role change succeeds, so
                                // a failed role request leaves them unsent.
                                updateQualifications(binding.member!!.key)
                            }
                            else -> {
                            }
                        }
                    }
        }
    }

    /**
     * Handles clicks from Save, Remove and the phone number, the only views that register this
     * fragment as their listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_changes -> saveChanges()
            R.id.remove_member -> removeMember()
            R.id.phone_number_textview -> openPhone()
            else -> System.out.println("no valid button")
        }
    }

    private fun openPhone() {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.member!!.phoneNumber)))
    }

    private fun saveChanges() {
        selectedRole = recyclerViewAdapter.getCheckedRoleItem()
        // An unchanged role skips the role request and goes straight to the qualifications; a
        // changed role goes through setRole, which saves them once it succeeds.
        if (binding.member!!.role != selectedRole!!.userRole) {
            setRole()
        } else {
            updateQualifications(binding.member!!.key)
        }
    }

    private fun updateQualifications(userKey: String) = launch {
        // Only entries with a date are sent: held rows, newly checked rows and rows whose date was
        // picked. Unchecked rows are left out, and when nothing is left no request is made and the
        // screen stays open.
        val updateList = qualificationChanged.filter { it.third != null }
        if (updateList.isNotEmpty()) {
            val data: ArrayList<SetQualifications> = arrayListOf()
            updateList.forEach {
                data.add(
                        SetQualifications(
                                key = it.first,
                                last_refresh = constants.sdfBackend.format(it.third ?: Date())
                        )
                )
            }
            viewModel.setQualification(SetQualificationRequest(userKey, data)).observeOnce { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The local store is updated only after the request succeeds, using the
                        // same entries that were sent.
                        insertQualificationDb(updateList, userKey)
                    }
                    Status.ERROR -> {
                        Toast.makeText(
                                context,
                                getString(R.string.unknown_error_occured),
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun insertQualificationDb(
            updateList: List<Triple<String, Boolean, Date?>>,
            userKey: String
    ) =
            launch {
                // Stores the sent entries for this user, overdue flag included, then confirms and
                // closes the screen.
                viewModel.insertQualifications(updateList, userKey)
                Toast.makeText(context, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
                findNavController().popBackStack()
            }

    private fun removeMember() {
        openDialog()
    }

    private fun openDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        // Removal runs only after this confirmation; cancelling leaves the member unchanged.
        dialogBuilder.setPositiveButton(getString(R.string.remove_now)) { dialog, _ ->
            leaveDepartment()
            dialog.dismiss()
        }

        dialogBuilder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.cancel()
        }

        dialogBuilder.setMessage(getString(R.string.delete_member_description))
                .setTitle(getString(R.string.delete_member_title))
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }
}
