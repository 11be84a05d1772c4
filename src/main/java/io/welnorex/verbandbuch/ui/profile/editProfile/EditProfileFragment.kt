/*
 * Lets the user save edits to their profile or remove it, sending each change through
 * EditProfileDataViewModel and reacting to the Status of the LiveData it returns. Saving builds an
 * AlterUserRequest from the layout's bound view model and pops back to the previous screen on
 * success. Removal runs as a chain: it looks up the user's department role, then the company, and
 * then shows a leave, company-delete or profile-delete dialog. A leave or company deletion that
 * succeeds with data goes on to deleteUser, and a successful deleteUser clears local data and
 * resets navigation. The companyEntity and userDepartmentRoleEntity holders are filled during that
 * lookup, and leaveTeam, deleteCompany and checkAdminCount read them afterwards.
 */
package io.welnorex.verbandbuch.ui.profile.editProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.AlterUserRequest
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import io.welnorex.verbandbuch.databinding.EditProfileFragmentBinding
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

import ly.count.android.sdk.Countly

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * A single onClick serves both buttons because the fragment is their click listener, and the
 * unqualified launch calls start coroutines in the fragment's own scope.
 */
class EditProfileFragment : ScopedFragment(), KodeinAware, View.OnClickListener {


    /**
     * Both view model factories below are resolved lazily from this Kodein container.
     */
    override val kodein by closestKodein()
    private val viewModelFactory: EditProfileViewModelFactory by instance()
    private val viewModelDataFactory: EditProfileDataViewModelFactory by instance()
    private lateinit var viewModel: EditProfileViewModel
    private lateinit var viewModelDataViewModel: EditProfileDataViewModel
    /**
     * The form values come from args.viewModel, which is bound to the layout, and not from the
     * viewModel field.
     */
    private val args by navArgs<EditProfileFragmentArgs>()
    /**
     * Holds null until getCompany finds a stored company, and deleteCompany sends an empty key if
     * it is still null.
     */
    private val companyEntity = MutableLiveData<CompanyEntity>(null)
    /**
     * Set by getUserDepartmentRole. getCompany reads its role and leaveTeam reads its userKey.
     */
    private val userDepartmentRoleEntity = MutableLiveData<UserDepartmentRoleEntity>(null)

    lateinit var root: View
    lateinit var binding: EditProfileFragmentBinding
    lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the view is returned from onCreateView and the fragment
        // attaches it itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.edit_profile_fragment,
            container,
            false
        )
        binding.viewModel = args.viewModel
        // Without a lifecycle owner, the LiveData fields used in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(EditProfileViewModel::class.java)
        viewModelDataViewModel = ViewModelProvider(
            this,
            viewModelDataFactory
        ).get(EditProfileDataViewModel::class.java)
        root = binding.root
        // Cached for alterProfile; the leave and delete handlers look the same view up again by
        // id.
        progressBar = root.findViewById(R.id.progressBar)
        binding.nextButton.setOnClickListener(this)
        binding.removeProfile.setOnClickListener(this)
        return root
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.next_button -> {
                Countly.sharedInstance().events()
                    .recordEvent(CountlyEvents().countlyEditedProfile)
                progressBar.visibility = View.VISIBLE
                alterProfile()
            }
            R.id.remove_profile -> {
                Countly.sharedInstance().events()
                    .recordEvent(CountlyEvents().countlyDeletedProfile)
                // The !! throws if the binding has no view model, and a null userKey becomes an
                // empty string.
                getUserDepartmentRole(binding.viewModel!!.userKey.value ?: "")
            }
        }
    }


    /**
     * Email, phone and consent categories pass through as null, while the names and the key
     * default to "". The observer attached with observe stays active for later emissions: LOADING
     * disables the button so it can't be pressed again, and both SUCCESS and ERROR hide the
     * progress bar and re-enable it.
     */
    private fun alterProfile() = launch {
        viewModelDataViewModel.alterProfile(
            AlterUserRequest(
                binding.viewModel?.emailAddress?.value,
                binding.viewModel?.firstName?.value ?: "",
                binding.viewModel?.lastName?.value ?: "",
                binding.viewModel?.phoneNumber?.value,
                binding.viewModel?.userKey?.value ?: "",
                binding.viewModel?.emailConsentCategories?.value
            )
        ).observe(this@EditProfileFragment, Observer { response ->
            when (response?.status) {
                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    binding.nextButton.isEnabled = true
                    Toast.makeText(
                        context,
                        getString(R.string.saved_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Leaves the edit screen only after the server confirms the save, so an error
                    // keeps the form open for another try.
                    findNavController().popBackStack()
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    binding.nextButton.isEnabled = true
                    Toast.makeText(
                        context,
                        getString(R.string.unknown_error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Status.LOADING -> {
                    binding.nextButton.isEnabled = false
                }
                else -> {}
            }
        })


    }


    /**
     * Shown to non-admins and to admins when other admins exist. Confirming runs leaveTeam first
     * and then records the analytics event.
     */
    private fun openDialogLeave() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setPositiveButton(getString(R.string.leave_now)) { dialog, _ ->
            leaveTeam()
            Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyLeavedCompany)
            dialog.dismiss() // Dialog will be dismissed.
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.cancel()
        }
        builder.setMessage(getString(R.string.leave_company))
            .setTitle(getString(R.string.leave_company_title))
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Awaits the deferred LiveData before observing it. A SUCCESS without data only hides the
     * progress bar and does not go on to delete the user.
     */
    private fun leaveTeam() = launch {
        viewModelDataViewModel.leaveDepartment(LeaveDepartmentRequest(userDepartmentRoleEntity.value?.userKey ?: ""))
            .await().observe(this@EditProfileFragment, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            saveLeave()
                        }
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    }
                    Status.LOADING -> {
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        Toast.makeText(
                            context,
                            getString(R.string.unknown_error_occured),
                            Toast.LENGTH_SHORT
                        ).show()
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                    }

                    else -> {}
                }
            })

    }

    /**
     * The shared last step of leaving a team, deleting a company and deleting a profile with no
     * department role. The key comes from the bound view model, not from userDepartmentRoleEntity.
     */
    fun saveLeave() = launch {
        deleteUser(binding.viewModel!!.userKey.value ?: "")
    }

    private fun openDialogDelete() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setPositiveButton(getString(R.string.delete_now)) { dialog, _ ->
            deleteCompany()
            Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyDeletedCompany)
            dialog.dismiss() // Dialog will be dismissed.
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.cancel()
        }
        builder.setMessage(getString(R.string.Are_you_sure_to_delete_company))
            .setTitle(getString(R.string.delete_company))
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Reached only when the user has no stored department role, so there is no team to leave
     * first, and confirming goes straight to saveLeave.
     */
    private fun openDialogProfileDelete() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setPositiveButton(getString(R.string.delete_now)) { dialog, _ ->
            saveLeave()
            dialog.dismiss() // Dialog will be dismissed.
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.cancel()
        }
        builder.setMessage(getString(R.string.Are_you_sure_to_delete_profile))
            .setTitle(getString(R.string.deleteProfile))
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Handles status the same way as leaveTeam, using the stored company's key. Only a SUCCESS
     * that carries data goes on to delete the user.
     */
    private fun deleteCompany() = launch {
        viewModelDataViewModel.deleteCompany(DeleteCompanyRequest(companyEntity.value?.key ?: ""))
            .await().observe(this@EditProfileFragment, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            saveLeave()
                        }
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    }
                    Status.LOADING -> {
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        Toast.makeText(
                            context,
                            getString(R.string.unknown_error_occured),
                            Toast.LENGTH_SHORT
                        ).show()
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                    }

                    else -> {}
                }
            })
    }


    /**
     * observeOnce reads the stored company a single time, and a null result stops the removal flow
     * with no message. Admins go through checkAdminCount, and every other role gets the leave
     * dialog.
     */
    private fun getCompany() = launch {
        viewModelDataViewModel.getDbCompany().await().observeOnce(this@EditProfileFragment) {
            if (it != null) {
                companyEntity.postValue(it)
                if (userDepartmentRoleEntity.value?.role == UserRole.ROLE_ADMIN.userRole) {
                    checkAdminCount()
                } else {
                    openDialogLeave()
                }
            }
        }
    }

    /**
     * First step of profile removal. A user without a stored role record skips the company checks
     * and gets the profile-delete dialog directly.
     */
    private fun getUserDepartmentRole(usrKey: String) = launch {
        viewModelDataViewModel.getDbUserDepartmentRole(usrKey).await().observeOnce(this@EditProfileFragment) {
            if (it != null) {
                userDepartmentRoleEntity.postValue(it)
                getCompany()
            } else {
                openDialogProfileDelete()
            }
        }
    }

    /**
     * Examples: with 2 admins the user may simply leave. With 1 admin and employeeCount 3, a toast
     * blocks removal. With 1 admin and employeeCount 1, or a null company that counts as 0, the
     * company-delete dialog opens.
     */
    private fun checkAdminCount() = launch {
        val adminAmount = viewModelDataViewModel.getAdminAmount()
        if (adminAmount > 1) {
            openDialogLeave()
        } else {
            if ((companyEntity.value?.employeeCount ?: 0) > 1) {
                Toast.makeText(
                    context,
                    getString(R.string.you_cannot_delete_your_profile_because_of_employees),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                openDialogDelete()
            }
        }
    }


    /**
     * Only SUCCESS leads anywhere. A null response, LOADING or ERROR does nothing and shows no
     * message.
     */
    private fun deleteUser(usrKey: String) = launch {
        viewModelDataViewModel.deleteUser(usrKey).await().observe(this@EditProfileFragment, Observer { response ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> {
                       deleteLocalProfile()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Runs in this order: wipe the local profile data, reset the menu to ROLE_NONE and the
     * download manager, then pop back to dashboardFragment. Because inclusive is false, the
     * dashboard stays on top of the back stack.
     */
    fun deleteLocalProfile() = launch {
        viewModelDataViewModel.deleteProfileDb(true)
        (activity as MainActivity).resetNavigation(UserRole.ROLE_NONE.userRole)
        (activity as MainActivity).resetDownloadManager()
        findNavController().popBackStack(R.id.dashboardFragment, false)
    }
}
