/*
 * Lets the user edit or delete one branch office that arrives through the navigation arguments.
 * The argument's fields are copied into the shared BranchOfficeViewModel, which the data-bound
 * layout reads and edits. On save, the trimmed edited values are compared with the originals, and
 * an update request is sent only when one of them differs. Deletion first needs confirmation in a
 * dialog. Both requests run as coroutines in the ScopedFragment scope and await a LiveData from
 * AlterBranchOfficeViewModel. Its LOADING, ERROR and SUCCESS states toggle the progress bar, show
 * a toast and, on success, pop the back stack.
 */
package io.welnorex.verbandbuch.ui.branchOffices.alterBranchOffice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteBranchOfficeRequest
import io.welnorex.verbandbuch.databinding.AlterBranchOfficeFragmentBinding
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.branchOffices.BranchOfficeViewModel
import kotlinx.coroutines.launch
import ly.count.android.sdk.Countly
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class AlterBranchOfficeFragment : ScopedFragment(), View.OnClickListener, KodeinAware {

    override val kodein by closestKodein()
    /**
     * Injected by Kodein and used in onCreateView to build viewModel, so viewModel can only be
     * used after the view has been created.
     */
    private val viewModelFactory: AlterBranchOfficeViewModelFactory by instance()

    private lateinit var binding: AlterBranchOfficeFragmentBinding
    private lateinit var viewModel: AlterBranchOfficeViewModel
    private lateinit var root: View
    internal lateinit var progressBar: ProgressBar

    private val args: AlterBranchOfficeFragmentArgs by navArgs()
    /**
     * Holds the editable form fields the layout binds to, separate from viewModel, which issues
     * the update and delete requests.
     */
    internal val model: BranchOfficeViewModel by viewModels()

    internal val helper = Helper()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.alter_branch_office_fragment,
            container,
            false
        )
        binding.viewModel = model
        // Without a lifecycle owner, the bound views would not update when the LiveData fields
        // change.
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this, viewModelFactory).get(AlterBranchOfficeViewModel::class.java)
        root = binding.root
        progressBar = root.findViewById(R.id.progressBar)

        // Each time the view is created, the form fields are overwritten with the argument values.
        model.branchOfficeName.value = args.branchOffice.displayName
        model.branchOfficeCity.value = args.branchOffice.city
        model.branchOfficeStreet.value = args.branchOffice.street
        model.branchOfficeZipcode.value = args.branchOffice.zipCode
        model.employeeCount.value = args.branchOffice.employeeCount

        binding.saveChanges.setOnClickListener(this)
        binding.removeBranchOffice.setOnClickListener(this)

        return root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_changes -> {
                // The event is recorded on every save tap, even when nothing changed and no
                // request follows.
                Countly.sharedInstance().events()
                    .recordEvent(CountlyEvents().getCountlyChangedBranchOffice())
                progressBar.visibility = View.VISIBLE
                helper.hideKeyboard(requireActivity())
                // Only name, zip code, street and city are compared. For example, an edited name
                // of "Berlin " trims to "Berlin" and equals the original, so no request is sent. A
                // null field becomes the text "null" through toString, which differs from a real
                // value and so triggers an update.
                if (model.branchOfficeName.value.toString().trim() != args.branchOffice.displayName
                    || model.branchOfficeZipcode.value.toString()
                        .trim() != args.branchOffice.zipCode
                    || model.branchOfficeStreet.value.toString()
                        .trim() != args.branchOffice.street
                    || model.branchOfficeCity.value.toString()
                        .trim() != args.branchOffice.city
                ) {
                    alterBranchOffice()

                } else {
                    // Nothing changed, so the screen closes without a request.
                    findNavController().popBackStack()
                }
            }
            R.id.remove_branch_office -> {
                openDialog()
            }
            else -> {
            }
        }
    }

    private fun alterBranchOffice() = launch {
        // The name falls back to an empty string when null, while street, city and zip code are
        // passed through as nullable values.
        val request = AlterBranchOfficeRequest(
            args.branchOffice.key, args.branchOffice.companyKey, model.branchOfficeName.value ?: "",
            model.branchOfficeStreet.value, model.branchOfficeCity.value, model.branchOfficeZipcode.value
        )
        val data = viewModel.alterBranchOffice(request).await()
        // The observer is tied to the fragment's lifecycle rather than the view's, and leaving the
        // screen happens only in the SUCCESS branch.
        data.observe(this@AlterBranchOfficeFragment, { result ->
            when (result.status) {
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.unknown_error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                }
            }
        })
    }

    private fun removeBranchOffice() = launch{
        Countly.sharedInstance().events()
            .recordEvent(CountlyEvents().getCountlyDeletedBranchOffice())
            // Identifies the branch office by both its branchOfficeId and its key from the
            // arguments.
            val data = viewModel.removeBranchOffice(DeleteBranchOfficeRequest(args.branchOffice.branchOfficeId, args.branchOffice.key)).await()
            data.observeOnce(this@AlterBranchOfficeFragment, { result ->
                when (result.status) {
                    Status.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.unknown_error_occured),
                            Toast.LENGTH_SHORT
                        ).show()
                        progressBar.visibility = View.GONE
                    }
                    Status.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        Toast.makeText(requireContext(), getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
                        // With inclusive set to false, this returns to teamManagementView and
                        // keeps it, removing this screen and any destinations above it.
                        findNavController().popBackStack(R.id.teamManagementView, false)
                    }
                }
            })
    }

    private fun openDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.apply {
            // Confirming starts the delete coroutine and closes the dialog at once, without
            // waiting for the request to finish.
            setPositiveButton(
                getString(R.string.remove_now)
            ) { dialog, _ ->
                removeBranchOffice()
                dialog.dismiss()
            }
            // Cancelling only closes the dialog, and no request is sent.
            setNegativeButton(
                getString(R.string.cancel),
            ) { dialog, _ ->
                dialog.cancel()
            }
            setMessage(getString(R.string.removeBranchOfficeConfirmation))
                .setTitle(getString(R.string.removeBranchOfficeTitle))
        }
        builder.create().show()
    }
}
