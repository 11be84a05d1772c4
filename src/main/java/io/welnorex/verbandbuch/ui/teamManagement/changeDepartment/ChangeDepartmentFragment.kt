/*
 * Lists departments and moves the current user to the one picked. On every resume the list is
 * rebuilt from the departments the view model loads for the current department's branch office,
 * sorted by display name. Pressing the button starts a chain: leave the current department; on
 * success, join the picked department and remove the user from the old one; once the join
 * succeeds, update the user's role and go back. While a step is loading, the button is disabled
 * and the progress bar is shown. An error re-enables the button and shows a toast.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeDepartment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.databinding.ChangeDepartmentFragmentBinding
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class ChangeDepartmentFragment : ScopedFragment(), View.OnClickListener, KodeinAware {

    override val kodein: Kodein by closestKodein()
    private val viewModelFactory: ChangeDepartmentViewModelFactory by instance()
    private lateinit var viewModel: ChangeDepartmentViewModel
    private lateinit var binding: ChangeDepartmentFragmentBinding
    private lateinit var recyclerViewAdapter: ChangeDepartmentRecyclerViewAdapter
    private lateinit var root: View
    private lateinit var progressBar: ProgressBar

    private val args: ChangeDepartmentFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment hands back the binding's root
        // as its view.
        binding = ChangeDepartmentFragmentBinding.inflate(inflater, container, false)
        root = binding.root
        val viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ChangeDepartmentViewModel::class.java)
        this.viewModel = viewModel
        // The user from the navigation arguments is handed to the view model here, before any
        // later leave, join or role call.
        viewModel.setCurrentUser(args.currentUser)
        progressBar = binding.departmentProgressBar.root

        binding.changeDepartmentButton.setOnClickListener(this)

        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so a fresh adapter replaces the previous one and the list is loaded
        // again.
        initRecyclerView()
    }

    private fun getDepartmentsDb() = launch {
        val localDepartments = viewModel.getDepartmentsDB(args.currentDepartment.branchOfficeId)
        localDepartments.await().observeOnce(this@ChangeDepartmentFragment, Observer {
            // Sorted by display name using String's natural order, so for example "Lager" and
            // "Büro" appear as Büro, Lager.
            val departmentList: List<DepartmentEntity> = it.sortedBy { it.displayName }
            // The sorted list is copied into a new ArrayList and passed with the current
            // department from the arguments.
            recyclerViewAdapter.setListData(ArrayList(departmentList), args.currentDepartment)
            recyclerViewAdapter.notifyDataSetChanged()
        })
    }

    private fun initRecyclerView() {
        binding.departmentRecyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            // The adapter is assigned before the load starts, so the observer and
            // saveNewDepartment find the lateinit field set.
            recyclerViewAdapter = ChangeDepartmentRecyclerViewAdapter()
            adapter = recyclerViewAdapter

            getDepartmentsDb()
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when(v?.id) {
            R.id.change_department_button -> {
                saveNewDepartment()
            }
        }
    }

    /**
     * First step of the chain; the picked department is carried along so the join step can use it.
     */
    private fun leaveDepartment(departmentEntity: DepartmentEntity) = launch {
        val leaveDepartment = viewModel.leaveDepartment()
        leaveDepartment.await().observeOnce(this@ChangeDepartmentFragment, Observer {
            when(it.status) {
                Status.LOADING -> {
                    binding.changeDepartmentButton.isEnabled = false
                    progressBar.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // Both calls launch their own coroutine and return at once, so removing the
                    // old membership does not wait for the join to finish.
                    joinDepartment(departmentEntity)
                    removeDepartmentUser()
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(),
                        getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT)
                        .show()
                    // Re-enabling the button lets the user retry from the start of the chain.
                    binding.changeDepartmentButton.isEnabled = true
                    progressBar.visibility = View.GONE
                }
            }
        })
    }

    private fun removeDepartmentUser() = launch {
        // Uses the old department's key from the arguments, not the picked one; its result is not
        // observed.
        viewModel.removeDepartmentUser(args.currentDepartment.departmentKey)
    }

    private fun joinDepartment(checkedDepartment: DepartmentEntity) = launch {
        // Joins by the picked department's key.
        val joinDepartment = viewModel.changeDepartment(checkedDepartment.departmentKey)
        joinDepartment.await().observeOnce(this@ChangeDepartmentFragment, Observer {
            when(it.status) {
                Status.LOADING -> {
                    binding.changeDepartmentButton.isEnabled = false
                    progressBar.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    setUserRole(checkedDepartment)
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(),
                        getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT)
                        .show()
                    binding.changeDepartmentButton.isEnabled = true
                    progressBar.visibility = View.GONE
                }
            }
        })
    }

    private fun setUserRole(checkedDepartment: DepartmentEntity) = launch {
        // Within the same branch office only a department lead is demoted; moving to another
        // branch office demotes every role up to branch office lead
        val role =
            if (args.currentDepartment.branchOfficeId == checkedDepartment.branchOfficeId) {
                if (args.currentUser.role == UserRole.ROLE_DEPARTMENT_LEAD.userRole) {
                    UserRole.ROLE_EMPLOYEE.userRole
                } else args.currentUser.role
            } else {
                // Roles are compared as numbers here, so any role whose value is at most the
                // branch office lead's becomes employee and a greater value is kept.
                if (args.currentUser.role <= UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole) {
                    UserRole.ROLE_EMPLOYEE.userRole
                } else args.currentUser.role
            }
        // Holds the role update's result, although the variable is named leaveDepartment.
        val leaveDepartment = viewModel.updateUserRole(role)
        leaveDepartment.await().observeOnce(this@ChangeDepartmentFragment, Observer {
            when(it.status) {
                Status.LOADING -> {
                    // The progress bar is left as it is, since it is already visible from the
                    // earlier steps.
                    binding.changeDepartmentButton.isEnabled = false
                }
                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(),
                        getString(R.string.saved_successfully), Toast.LENGTH_SHORT)
                        .show()
                    binding.changeDepartmentButton.isEnabled = true
                    // Navigation back happens only after the role update succeeds, which ends the
                    // chain.
                    findNavController().popBackStack()
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(),
                        getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT)
                        .show()
                    binding.changeDepartmentButton.isEnabled = true
                }
            }
        })
    }

    private fun saveNewDepartment() {
        val checkedDepartment = recyclerViewAdapter.getCheckedRoleItem()
        // The comparison uses equals against the department from the arguments; only a different
        // department starts the leave-join chain.
        if (checkedDepartment != args.currentDepartment) { leaveDepartment(checkedDepartment) }
        else {
            // Picking the current department makes no network call, but it still reports success
            // and navigates back.
            Toast.makeText(requireContext(),
                getString(R.string.saved_successfully), Toast.LENGTH_SHORT)
                .show()
            findNavController().popBackStack()
        }
    }
}
