/*
 * Shows a screen for renaming or deleting one department, taking the department and its leaders
 * text from navigation arguments. onCreateView fills the bound view model and wires both buttons
 * to onClick. Save runs alterDepartment only when the trimmed name is non-empty and differs from
 * the current one. Delete first asks for confirmation in openDialog, then runs deleteDepartment.
 * Both requests hand back LiveData whose status drives the progress bar, and success pops back to
 * the previous screen.
 */
package io.welnorex.verbandbuch.ui.department.alterDepartment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteDepartment
import io.welnorex.verbandbuch.databinding.AlterDepartmentFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import kotlinx.coroutines.launch

import ly.count.android.sdk.Countly

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class AlterDepartmentFragment : ScopedFragment(), View.OnClickListener, KodeinAware  {

    override val kodein by closestKodein()
    /**
     * Factory used in onCreateView to obtain viewModel, the instance that sends the rename and
     * delete requests.
     */
    private val viewModelFactory: AlterDepartmentViewModelFactory by instance()
    private val args: AlterDepartmentFragmentArgs by navArgs()
    /**
     * Default-created instance that is bound to the layout and filled with the displayed values.
     */
    private val model: AlterDepartmentViewModel by viewModels()

    internal val constants = Constants()
    internal val helper = Helper()

    private lateinit var binding: AlterDepartmentFragmentBinding
    internal lateinit var progressBar: ProgressBar
    private lateinit var root: View
    private lateinit var viewModel: AlterDepartmentViewModel


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {


        binding = DataBindingUtil.inflate(inflater, R.layout.alter_department_fragment, container, false)
        // Must run before any request, because alterDepartment and deleteDepartment read this
        // lateinit field.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AlterDepartmentViewModel::class.java)

        binding.viewModel = model
        // postValue delivers on the main thread later, so the fields fill in after the first
        // layout pass rather than right away.
        binding.viewModel!!.departmentName.postValue(args.department.displayName)
        binding.viewModel!!.departmentLeaders.postValue(
                if (args.leaders == "") {
                    "-"
                } else {
                    args.leaders
                }
        )
        binding.viewModel!!.departmentMembers.postValue(args.department.employeeCount)
        // alterDepartment later reads the department key back from the binding.
        binding.department = args.department
        binding.lifecycleOwner = this

        root = binding.root
        binding.saveChanges.setOnClickListener(this)
        binding.deleteDepartment.setOnClickListener(this)
        // Looked up from the inflated root; the status observers toggle its visibility.
        progressBar = root.findViewById(R.id.progressBar)
        return root
    }
    private fun alterDepartment(departmentName: String) = launch {
        // If the binding holds no department, the request is sent with an empty key.
        val departmentKey = binding.department?.departmentKey ?: ""
        val data = viewModel.alterDepartment(
                AlterDepartmentRequest(departmentKey, departmentName)
        ).await()
        // The fragment is the lifecycle owner, so updates only arrive while it is started. Each
        // status change runs this block again.
        data.observe(this@AlterDepartmentFragment, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    helper.hideKeyboard(requireActivity())
                    // Leaves the screen only after the server reports success; on ERROR the user
                    // stays here and can retry.
                    findNavController().popBackStack()
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    helper.hideKeyboard(requireActivity())
                }
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_changes -> {
                // Recorded on every save tap, including taps that send no request.
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyChangedDepartment)
                val n = binding.departmentNameInput.text.toString().trim()

                // Trimming happens before the comparison, so "  Sales " with a current name of
                // "Sales" sends nothing and just goes back, as does a blank field.
                if (n.isNotEmpty() && n != args.department.displayName) {
                    alterDepartment(n)
                } else {
                    findNavController().popBackStack()
                }

            }
            R.id.delete_department -> {
                openDialog()
            }
            else ->  {
                println("no valid button")
            }
        }
    }
    private fun deleteDepartment() = launch {
        val data = viewModel.deleteDepartment(
                DeleteDepartment(args.department.departmentKey)
        ).await()
        data.observe(this@AlterDepartmentFragment, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    helper.hideKeyboard(requireActivity())
                    findNavController().popBackStack()
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    helper.hideKeyboard(requireActivity())
                }
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun openDialog(){
        val builder = AlertDialog.Builder(requireContext())
        // Starts the deletion coroutine and records the event before closing the dialog. The
        // result is handled by the observer in deleteDepartment.
        builder.setPositiveButton(getString(R.string.remove_now)) { dialogInterface, _ ->
            deleteDepartment()
            Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyDeletedDepartment)
            dialogInterface.dismiss()
        }
        // Cancelling only closes the dialog, and the department stays unchanged.
        builder.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->  dialogInterface.cancel() }
        builder.setMessage(getString(R.string.removeDepartmentConfirmation)).setTitle(getString(R.string.removeDepartmentTitle))

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }
}
