/*
 * Lets a person create a company (team) and then moves them into team management as admin. The
 * create button takes one of two paths: with no stored user it asks the view model to create one,
 * registers the device with a fresh push token, then creates the company; with a stored user it
 * creates the company directly. After success it starts a company details refresh and waits for
 * `companyUpdateStatus` to report true. It then checks three kinds of local entries and asks
 * whether to keep or delete them before navigating. `userEntity` is the shared state: the database
 * observer fills it and the click handler reads it to choose the path.
 */
package io.welnorex.verbandbuch.ui.teamManagement.createTeam

import android.content.ActivityNotFoundException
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson

import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.services.CompanyService
import io.welnorex.verbandbuch.data.network.services.firebase.MyFirebaseMessagingService
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.databinding.TeamManagementCreateFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

import kotlinx.coroutines.launch

import ly.count.android.sdk.Countly

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class TeamManagementCreateFragment : ScopedFragment(), View.OnClickListener, KodeinAware {

    override val kodein by closestKodein()
    private val viewModelFactory: TeamManagementCreateViewModelFactory by instance()
    private val companyService: CompanyService by instance()
    /**
     * Assigned in onCreateView; every handler and coroutine here reads it, so none may run before
     * the view is created.
     */
    lateinit var binding: TeamManagementCreateFragmentBinding
    private lateinit var viewModel: TeamManagementCreateViewModel
    private var navigated = false
    private lateinit var networking: Networking

    /**
     * Stays null until the database observer delivers a user; onClick uses null to mean "create a
     * user first".
     */
    var userEntity: UserEntity? = null

    internal val constants = Constants()
    internal val helper = Helper()

    private lateinit var progressBar: ProgressBar
    private lateinit var root: View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.team_management_create_fragment,
            container,
            false
        )
        // The view model is scoped to this fragment and built by the injected factory; binding it
        // with the view lifecycle owner lets the layout observe its LiveData fields.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TeamManagementCreateViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        root = binding.root
        // Must come after binding and viewModel are set, because the launched coroutine writes
        // into binding.viewModel once the user LiveData emits.
        getCurrentDbUser()
        initComponents()

        // Supplies the device ID, device name and version name for the device registration
        // request.
        networking = Networking(requireContext())

        progressBar = root.findViewById(R.id.progressBar)

        checkBoxListener()

        binding.termsButton.setOnClickListener(this)
        binding.privacyStatementButton.setOnClickListener(this)

        return root
    }

    private fun initComponents() {
        binding.createTeamButton.setOnClickListener(this)
    }

    internal val model: TeamManagementCreateViewModel by viewModels()

    /**
     * Dispatches on the clicked view's id; a null view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.create_team_button -> {
                // The analytics event is recorded on every press, before the request starts and
                // whether or not it later succeeds.
                CountlyEvents().countlyCreatedNewCompany.let { Countly.sharedInstance().events().recordEvent(it) }
                // The button stays disabled until an ERROR branch or navigate() enables it again,
                // so a second tap cannot start a parallel request.
                binding.createTeamButton.isEnabled = false
                // A null user leads through createUser → addDevice → addDeviceBackend →
                // createCompany; an existing user goes straight to createCompany with its key.
                if (userEntity == null) {
                    createUser()
                } else {
                    createCompany(userEntity!!)
                }
            }
            R.id.terms_button -> {
                // ACTION_VIEW hands the link to whatever app can open it; if there is none, the
                // ActivityNotFoundException is swallowed and nothing is shown.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(constants.termsLink))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no app available to open the link
                }
            }
            R.id.privacy_statement_button -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(constants.privacyPolicyLink))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no app available to open the link
                }
            }
        }
    }

    private fun checkBoxListener() {
        // postValue applies the checkbox state to the view model asynchronously on the main
        // thread, not within this callback.
        binding.privacyStatementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.viewModel!!.isPrivacyStatementChecked.postValue(isChecked)
        }
        binding.termsAndConditionCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.viewModel!!.isTermsAndConditionsChecked.postValue(isChecked)
        }
    }

    /**
     * Awaits the deferred LiveData and observes it for the view's lifetime, so each emission
     * overwrites userEntity and refills the form. A null emission only reveals the inputs and
     * leaves any earlier userEntity in place.
     */
    private fun getCurrentDbUser() = launch {
        val data = viewModel.getDbUser().await()
        data.observe(viewLifecycleOwner) { userEntities ->
            if (userEntities != null) {
                userEntity = userEntities
                // A stored user with a null or empty email still gets the full form, so it can be
                // completed.
                if (userEntity?.email.isNullOrEmpty()) {
                    showAllInputFields()
                }
                binding.viewModel!!.firstName.value = userEntities.firstname
                binding.viewModel!!.lastName.value = userEntities.lastname
                // A null email or phone is shown as an empty string rather than left unset.
                binding.viewModel!!.email.value = userEntities.email ?: ""
                binding.viewModel!!.phoneNumber.value = userEntities.phoneNumber ?: ""
            } else {
                showAllInputFields()
            }
        }
    }

    /**
     * Only makes views visible; nothing in this fragment hides them again.
     */
    fun showAllInputFields(){
        binding.apply {
            teamIcon.visibility = View.VISIBLE
            addNameLabel.visibility = View.VISIBLE
            firstNameLabel.visibility = View.VISIBLE
            firstNameInput.visibility = View.VISIBLE
            lastNameLabel.visibility = View.VISIBLE
            lastNameInput.visibility = View.VISIBLE
            emailLabel.visibility = View.VISIBLE
            emailInput.visibility = View.VISIBLE
            phoneLabel.visibility = View.VISIBLE
            phoneInput.visibility = View.VISIBLE
        }
    }

    /**
     * Sends only the user's key. A SUCCESS result with null data changes nothing, so the button
     * stays disabled and no progress is shown.
     */
    private fun createCompany(entity: UserEntity) = launch {
        val data = viewModel.createCompany(entity.key).await()
        data.observeOnce(this@TeamManagementCreateFragment, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        // The progress bar stays visible while the company details refresh runs;
                        // checkLocalEntries hides it.
                        progressBar.visibility = View.VISIBLE
                        startUpdateService(entity.key)
                    }
                }
                Status.LOADING -> {
                    binding.createTeamButton.isEnabled = false
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    binding.createTeamButton.isEnabled = true
                    helper.hideKeyboard(requireActivity())
                    Toast.makeText(
                        context,
                        getString(R.string.unknown_error_occured),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * Starts the details fetch and then reacts to every true value of companyUpdateStatus; false
     * or null values are ignored.
     */
    private fun startUpdateService(userKey: String) = launch {
        companyService.getUserDetails()
        companyService.companyUpdateStatus.observe(viewLifecycleOwner) {
            if (it == true) {
                checkLocalEntries(userKey)
            }
        }
    }

    /**
     * On SUCCESS the response data is serialized to a JSON tree and parsed back as UserEntity, so
     * fields are matched by their JSON names; asJsonObject throws if the data does not serialize
     * to an object.
     */
    private fun createUser() = launch {
        val data = viewModel.createUser().await()
        data.observeOnce(this@TeamManagementCreateFragment, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        val user: UserEntity? = Gson().fromJson(
                            Gson().toJsonTree(it.data).asJsonObject, UserEntity::class.java
                        )
                        addDevice(user!!)
                    }
                }
                Status.LOADING -> {
                    binding.createTeamButton.isEnabled = false
                    // Unlike createCompany, this path shows the progress bar while loading,
                    // because it is the first request of the chain.
                    progressBar.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    binding.createTeamButton.isEnabled = true
                    helper.hideKeyboard(requireActivity())
                    Toast.makeText(
                        context,
                        getString(R.string.unknown_error_occured),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * Every non-empty token emitted by the messaging service starts a backend registration; empty
     * tokens are skipped.
     */
    private fun addDevice(userEntity: UserEntity) = launch {
        MyFirebaseMessagingService().generateNewToken().observe(
            this@TeamManagementCreateFragment, Observer {
                if (it.isNotEmpty()) {
                    addDeviceBackend(userEntity, it)
                }
            })
    }

    /**
     * The request carries device ID, device name, user key, push token and version name; a SUCCESS
     * with data continues the chain by creating the company for the same user.
     */
    fun addDeviceBackend(userEntity: UserEntity, token: String) = launch {
        viewModel.updateUserDevice(
            AddUserDeviceRequest(
                networking.deviceID,
                networking.deviceName,
                userEntity.key,
                token,
                networking.versionName
            )
        ).await().observeOnce(this@TeamManagementCreateFragment, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        createCompany(userEntity)
                    }
                }
                Status.LOADING -> {
                    binding.createTeamButton.isEnabled = false
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    binding.createTeamButton.isEnabled = true
                    helper.hideKeyboard(requireActivity())
                    Toast.makeText(
                        context,
                        getString(R.string.unknown_error_occured),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * Counts are checked in order, and the first nonzero one opens the dialog, so later counts are
     * not queried. Example: zero accident book entries and three near-accident entries open the
     * dialog without checking unsafe activities. If all three are zero, it navigates directly.
     */
    fun checkLocalEntries(userKey: String) = launch {
        progressBar.visibility = View.GONE
        if (binding.viewModel!!.getLocalAccidentBookEntries() != 0) {
            openDialogTakeLocalEntries(userKey)
        } else if (binding.viewModel!!.getLocalNearAccidentEntries() != 0) {
            openDialogTakeLocalEntries(userKey)
        } else if (binding.viewModel!!.getLocalUnsafeActivitiesEntries() != 0) {
            openDialogTakeLocalEntries(userKey)
        } else {
            navigate()
        }
    }

    private fun openDialogTakeLocalEntries(userKey: String) {
        val builder = AlertDialog.Builder(requireContext())
        // The dialog cannot be cancelled, so it closes only through one of its two buttons, and
        // both end in navigate().
        builder.setCancelable(false)

        // The dialog is dismissed right away; the takeover coroutine keeps running on its own.
        builder.setPositiveButton(getString(R.string.take_entries)) { dialog, _ ->
            takeLocalEntries(userKey)
            dialog.dismiss()
        }
        builder.setNegativeButton(getString(R.string.delete_entries)) { dialog, _ ->
            removeLocalEntries()
            dialog.dismiss()
        }

        builder.setMessage(getString(R.string.decisionLocalEntries))
            .setTitle(getString(R.string.localeEntries))

        val dialog = builder.create()
        dialog.show()
    }

    private fun takeLocalEntries(userKey: String) = launch {
        // A null department key becomes an empty string before the local entries are reassigned to
        // the user; navigation follows the update call.
        val departmentEntriesList = binding.viewModel!!.getDepartmentKey(userKey)
        binding.viewModel!!.updateLocalEntries(departmentEntriesList ?: "", userKey)
        navigate()
    }

    private fun removeLocalEntries() = launch {
        // Deletes the local entries before navigating, so none are carried over to the new
        // company.
        binding.viewModel!!.removeLocalEntries()
        navigate()
    }

    /**
     * Assumes the host is MainActivity; any other activity makes the casts throw. Navigation is
     * reset with the ROLE_ADMIN role value, both download services start, and the button and
     * progress bar are restored before moving to the team management screen.
     */
    private fun navigate(){
        helper.hideKeyboard(requireActivity())
        (activity as MainActivity).resetNavigation(UserRole.ROLE_ADMIN.userRole)
        Toast.makeText(
            context,
            getString(R.string.company_successfully_created),
            Toast.LENGTH_SHORT
        ).show()
        (activity as MainActivity).startDownloadService()
        (activity as MainActivity).startNearAccidentDownloadService()
        navigated = true
        binding.createTeamButton.isEnabled = true
        progressBar.visibility = View.GONE
        findNavController().navigate(R.id.teamManagementView)
    }
}
