/*
 * Shows the signed-in user's profile, lets the user change email-notification consent, and runs
 * the logout flow. setUserData loads the user once. It copies the user's fields into an
 * EditProfileViewModel that the consent switches, alterUser and the edit-profile navigation all
 * read. It then fills the header, email settings, branch office, department, qualifications and
 * company. Logout goes through a confirmation dialog, then backendLogout, then logout (device
 * removal), then deleteLocalData. The logout and edit buttons stay disabled while this runs and
 * are re-enabled on cancel or error.
 */
package io.welnorex.verbandbuch.ui.profile

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.device.RemoveUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.AlterUserRequest
import io.welnorex.verbandbuch.databinding.ProfileFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModel
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

import kotlinx.coroutines.launch

import ly.count.android.sdk.Countly

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

private const val TAG = "ProfileFragment"

/**
 * Takes its ViewModel factory from the closest Kodein container and handles clicks on the edit and
 * logout buttons itself through onClick.
 */
class ProfileFragment : ScopedFragment(), KodeinAware, View.OnClickListener {
    override val kodein by closestKodein()
    private val viewModelFactory: ProfileViewModelFactory by instance()
    private lateinit var viewModel: ProfileViewModel
    private lateinit var binding: ProfileFragmentBinding
    private lateinit var root: View
    /**
     * Supplies the prefs file name, the short date format and the email category keys used below.
     */
    internal val constants = Constants()
    private lateinit var progressbar: View
    /**
     * Assigned only once a non-null user has been loaded, so onClick checks isInitialized.
     * setEmailSettings and alterUser run only after that assignment.
     */
    private lateinit var editProfileViewModel: EditProfileViewModel
    /**
     * Declared after constants so that constants is already initialized when this property reads
     * it.
     */
    private val prefsFilename = constants.prefsFilename
    private var prefs: SharedPreferences? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var networking: Networking
    private var container: ViewGroup? = null
    private var hasCompany = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        binding = ProfileFragmentBinding.inflate(inflater, container, false)
        root = binding.root
        this.container = container
        // Scoped to this fragment, so the same ProfileViewModel instance survives configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
        prefs = context?.getSharedPreferences(prefsFilename, Context.MODE_PRIVATE)
        networking = Networking(this.requireContext())
        progressbar = root.findViewById(R.id.progressBar)

        // This load is asynchronous. The permission launcher registered just below is used only
        // from a later user tap on the email switch.
        setUserData()

        // The permission result is only logged; a refusal does not change the email consent
        // switch.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                Log.d("ProfileFragment", "requestPermissionLauncher: $isGranted")
            }

        binding.editProfile.setOnClickListener(this)
        binding.logoutButton.setOnClickListener(this)

        return root
    }

    /**
     * Runs on every start, so returning to the screen from the background counts as another
     * profile visit.
     */
    override fun onStart() {
        super.onStart()
        Countly.sharedInstance().events()
            .recordEvent(CountlyEvents().countlyOpenedProfile)
    }

    /**
     * A null user leaves every profile view unfilled and never creates editProfileViewModel.
     */
    private fun setUserData() = launch {
        val user = viewModel.getCurrentUser()
        user.observeOnce(viewLifecycleOwner) {
            if (it != null) {
                // Get user data in ViewModel
                editProfileViewModel = EditProfileViewModel()
                // postValue delivers on the main thread later, so reading .value right after these
                // calls can still give the old value. setEmailSettings waits for the categories by
                // observing them instead.
                editProfileViewModel.firstName.postValue(it.firstname)
                editProfileViewModel.lastName.postValue(it.lastname)
                editProfileViewModel.emailAddress.postValue(it.email)
                editProfileViewModel.phoneNumber.postValue(it.phoneNumber)
                editProfileViewModel.userKey.postValue(it.key)
                editProfileViewModel.emailConsent.postValue(it.emailConsent)
                editProfileViewModel.emailConsentCategories.postValue(it.emailConsentCategories)

                // Sets user data in UI
                val name = "${it.firstname} ${it.lastname}"
                binding.profileName.text = name

                // A null or empty phone number or email is shown as "-".
                binding.profilePhoneNumber.text =
                    if (it.phoneNumber.isNullOrEmpty()) "-"
                    else it.phoneNumber

                binding.profileEmail.text = if (it.email.isNullOrEmpty()) "-"
                else it.email

                setEmailSettings()



                // These three lookups are keyed by the user's key; the company lookup takes no
                // key.
                setBranchOfficeData(it.key)
                setDepartmentData(it.key)
                setQualification(it.key)
                setCompanyData()
            }
        }
    }

    /**
     * Uses observe rather than a one-time read, so later emissions update the label. A null branch
     * office hides the label entirely.
     */
    private fun setBranchOfficeData(userKey: String) = launch {
        viewModel.getUserBranchOffice(userKey).observe(viewLifecycleOwner) { branchOffice ->
            if (branchOffice != null) {
                binding.profileBranchOffice.visibility = View.VISIBLE
                binding.profileBranchOffice.text = branchOffice.displayName
            } else {
                binding.profileBranchOffice.visibility = View.GONE
            }
        }
    }

    private fun setQualification(userKey: String) = launch {
        viewModel.getUserQualification(userKey)
            .observe(viewLifecycleOwner) { qualifications ->
                if (qualifications != null) {
                    // Clearing first keeps repeated emissions from appending duplicate rows.
                    binding.profileQualificationList.removeAllViews()
                    if (qualifications.isEmpty()) {
                        binding.profileQualificationList.visibility = View.GONE
                        binding.profileQualification.text =
                            getString(R.string.qualifications_empty)
                    } else {
                        binding.profileQualificationList.visibility = View.VISIBLE
                        for (qualification in qualifications) {
                            // The layout's root view must be a TextView, because the cast below
                            // relies on it.
                            val listItem: View = layoutInflater.inflate(
                                R.layout.qualification_item,
                                null
                            )

                            // Sets the same header text on each pass; it is only reached when at
                            // least one qualification exists.
                            binding.profileQualification.text = getString(R.string.qualifications)

                            // The row text is the qualification's displayName, a space, then its
                            // lastRefresh date formatted with constants.sdfShort in parentheses.
                            val name =
                                qualification.displayName + " " + "(${constants.sdfShort.format(qualification.lastRefresh)})"
                            (listItem as TextView).text = name

                            // Rows for invalid qualifications are drawn in secondaryColor; valid
                            // rows keep the layout's default color.
                            if (!qualification.isValid) {
                                listItem.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.secondaryColor
                                    )
                                )
                            }


                            binding.profileQualificationList.addView(listItem)


                        }
                    }
                } else {
                    // A null list is handled the same way as an empty one.
                    binding.profileQualificationList.visibility = View.GONE
                    binding.profileQualification.text = getString(R.string.qualifications_empty)
                }
            }
    }

    private fun setDepartmentData(userKey: String) = launch {
        viewModel.getUserDepartment(userKey).observe(viewLifecycleOwner) { department ->
            if (department != null) {
                binding.profileDepartment.visibility = View.VISIBLE
                binding.profileDepartment.text = department.displayName
            } else {
                binding.profileDepartment.visibility = View.GONE
            }
        }
    }

    private fun setCompanyData() = launch {
        viewModel.getCompany().observe(viewLifecycleOwner) { company ->
            if (company != null) {
                hasCompany = true

                binding.profileCompanyName.visibility = View.VISIBLE
                binding.profileCompanyName.text = company.displayName
            } else {
                binding.profileCompanyName.visibility = View.GONE
            }
        }
    }

    /**
     * Waits for the first category list so each switch's initial checked state in
     * setSwitchListener reflects the loaded consent.
     */
    private fun setEmailSettings() {
        editProfileViewModel.emailConsentCategories.observeOnce(viewLifecycleOwner) { categories ->

            setSwitchListener(binding.accidentBookSwitch, constants.emailAccidentBook)
            setSwitchListener(binding.marketingSwitch, constants.emailMarketing)
            setSwitchListener(
                binding.qualificationManagerSwitch,
                constants.emailQualificationManager
            )
            setSwitchListener(binding.qualificationSelfSwitch, constants.emailQualificationSelf)

            // Turning the master switch on asks for notification permission if it is missing.
            // Either state is then posted to emailConsent, which drives the observer below.
            binding.emailSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checkNotificationPermission()
                editProfileViewModel.emailConsent.postValue(isChecked)
            }


            // Fires on every consent change, including the first emission. Opening the screen for
            // a user without consent therefore also clears the categories and sends an update.
            editProfileViewModel.emailConsent.observe(viewLifecycleOwner) { isChecked ->
                binding.emailSwitch.isChecked = editProfileViewModel.emailConsent.value == true

                binding.emailSettingsView.visibility = if (isChecked) View.VISIBLE else View.GONE

                if (!isChecked) {
                    editProfileViewModel.emailConsentCategories.postValue(arrayListOf())
                    // Setting isChecked in code does not invoke the switches' click listeners, so
                    // these resets do not trigger one alterUser call per switch.
                    binding.accidentBookSwitch.isChecked = false
                    binding.marketingSwitch.isChecked = false
                    binding.qualificationManagerSwitch.isChecked = false
                    binding.qualificationSelfSwitch.isChecked = false
                    alterUser()
                }
            }
        }
    }

    /**
     * Each category switch holds one category key. Its initial state is unchecked when the list is
     * null or lacks the key.
     */
    private fun setSwitchListener(switch: SwitchCompat, category: String) {
        // Set initial state of switch
        switch.isChecked = editProfileViewModel.emailConsentCategories.value?.contains(category)
            ?: false

        // A click listener fires only on user taps, and by then isChecked already holds the new
        // state.
        switch.setOnClickListener {
            val isChecked = switch.isChecked
            val categories = editProfileViewModel.emailConsentCategories.value

            // Edits the observed list in place, and the contains check prevents duplicates. For
            // example, with [marketing] and accidentBook checked, the result is [marketing,
            // accidentBook], which is posted and sent. A null list makes the click change nothing.
            if (categories != null) {
                if (isChecked && !categories.contains(category)) {
                    categories.add(category)
                } else if (!isChecked) {
                    categories.remove(category)
                }

                editProfileViewModel.emailConsentCategories.postValue(categories)
                alterUser()
            }
        }
    }

    /**
     * Requests POST_NOTIFICATIONS only when it is not already granted.
     */
    private fun checkNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Missing names, phone number or key are sent as empty strings, while email may be null. The
     * request's emailConsent field receives the category list, and the result of
     * viewModel.alterUser is not observed here.
     */
    private fun alterUser() = launch {
        val alterUserRequest = AlterUserRequest(
            email = editProfileViewModel.emailAddress.value,
            firstname = editProfileViewModel.firstName.value ?: "",
            lastname = editProfileViewModel.lastName.value ?: "",
            phoneNumber = editProfileViewModel.phoneNumber.value ?: "",
            key = editProfileViewModel.userKey.value ?: "",
            emailConsent = editProfileViewModel.emailConsentCategories.value
        )

        viewModel.alterUser(alterUserRequest)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.edit_profile -> {
                // Ignores taps on edit until the user has loaded.
                if (!::editProfileViewModel.isInitialized) return
                val action =
                    ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment(
                        editProfileViewModel
                    )
                findNavController().navigate(action)
            }
            R.id.logout_button -> {
                // Both buttons are disabled to block repeated taps until the dialog is cancelled
                // or a logout step fails.
                binding.logoutButton.isEnabled = false
                binding.editProfile.isEnabled = false
                openDialogLogout()
            }
            else -> {}
        }
    }

    /**
     * Second logout step: removes this device, identified by the Networking device ID, from the
     * user. It is observed with the fragment, not its view lifecycle, as owner.
     */
    private fun logout() = launch {
        val uuid = networking.getDeviceID()
        val postRemovedUserDeviceRequest = RemoveUserDeviceRequest(uuid)
        val remove = viewModel.logout(postRemovedUserDeviceRequest)
        remove.observe(this@ProfileFragment) {
            when (it?.status) {
                Status.SUCCESS -> {
                    deleteLocalData()
                }
                // An ERROR whose data is RESPONSE_RESOURCE_MISSING still clears local data,
                // exactly like SUCCESS. Any other error re-enables the buttons and shows a toast,
                // and other statuses are ignored.
                Status.ERROR -> {
                    progressbar.visibility = View.GONE
                    binding.logoutButton.isEnabled = true
                    binding.editProfile.isEnabled = true
                    if (it.data == "RESPONSE_RESOURCE_MISSING") {
                        deleteLocalData()
                    } else {
                        Toast.makeText(
                            context,
                            getString(R.string.unknown_error_occured),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
                else -> {
                }
            }
        }
    }

    /**
     * First logout step; only its SUCCESS starts device removal, so the order is backend logout,
     * then device removal, then local wipe.
     */
    private fun backendLogout() = launch {
        val data = viewModel.backendLogout()
        data.observe(this@ProfileFragment) {
            when (it?.status) {
                Status.SUCCESS -> logout()
                Status.ERROR -> {
                    progressbar.visibility = View.GONE
                    binding.logoutButton.isEnabled = true
                    binding.editProfile.isEnabled = true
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

    /**
     * The host activity must be MainActivity or the casts throw. Navigation is reset to the
     * no-role state, and popBackStack with inclusive false keeps the dashboard as the visible
     * destination.
     */
    private fun deleteLocalData() = launch {
        (activity as MainActivity).resetNavigation(UserRole.ROLE_NONE.userRole)
        (activity as MainActivity).resetDownloadManager()

        hasCompany = false

        viewModel.deleteProfileDb(false)
        Toast.makeText(context, getString(R.string.logged_out_successfully), Toast.LENGTH_SHORT)
            .show()
        findNavController().popBackStack(R.id.dashboardFragment, false)
    }

    /**
     * Cancelling by back or outside tap, and the negative button, both hide the progress bar and
     * re-enable the buttons. dialog.cancel() also fires the cancel listener, which repeats the
     * same idempotent restore.
     */
    private fun openDialogLogout() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setOnCancelListener {
            progressbar.visibility = View.GONE
            binding.logoutButton.isEnabled = true
            binding.editProfile.isEnabled = true
        }
            .setPositiveButton(
                getString(R.string.logout_button)
            ) { dialog, _ ->
                progressbar.visibility = View.VISIBLE
                // Starts the logout chain while the progress bar is shown; the logout event is
                // recorded as soon as the user confirms, before the backend answers.
                backendLogout()
                Countly.sharedInstance().events()
                    .recordEvent(CountlyEvents().countlyLogout)
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                progressbar.visibility = View.GONE
                binding.logoutButton.isEnabled = true
                binding.editProfile.isEnabled = true
                dialog.cancel()
            }
            .setMessage(getString(R.string.logout_description))
            .setTitle(getString(R.string.logoutConfirmation))
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
