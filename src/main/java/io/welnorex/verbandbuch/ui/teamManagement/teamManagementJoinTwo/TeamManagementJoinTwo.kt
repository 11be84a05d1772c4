/*
 * A fragment that takes a user through joining a department. It loads the stored user, the company
 * and the department list when the view is created. The join button either creates a user or
 * reuses the stored key, then checks the user's devices, registers this device, joins the chosen
 * department, sets the employee role, and settles locally stored entries before opening the team
 * view. Each step observes a LiveData from the view model and starts the next step on success,
 * while some results go to separate callback objects that receive this fragment. Leaving through
 * back or the exit button asks for confirmation, clears local data and returns to the dashboard.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.services.CompanyService
import io.welnorex.verbandbuch.data.network.services.firebase.MyFirebaseMessagingService
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.RemoveUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.userDevices.UserDevicesResponse
import io.welnorex.verbandbuch.data.retrofitModels.user.SetUserRoleRequest
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.databinding.TeamManagementJoinTwoFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class TeamManagementJoinTwo : ScopedFragment(), KodeinAware, View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    override val kodein by closestKodein()
    private val viewModelFactory: TeamManagementJoinTwoViewModelFactory by instance()
    private val companyService: CompanyService by instance()

    /**
     * Both model and viewModel come from this fragment's ViewModelStore under the same default key
     * for the class. Once onCreateView has created viewModel through the factory, model returns
     * that same instance.
     */
    internal val model: TeamManagementJoinTwoViewModel by viewModels()
    internal val args: TeamManagementJoinTwoArgs by navArgs()

    private lateinit var viewModel: TeamManagementJoinTwoViewModel
    private lateinit var binding: TeamManagementJoinTwoFragmentBinding
    lateinit var root: View
    internal lateinit var progressBar: ProgressBar
    internal lateinit var spinner: Spinner
    private lateinit var spinnerView: TextView
    /**
     * Set only when a stored user exists. The join button treats null, or a user with an empty
     * key, as "create a user first".
     */
    var user: UserEntity? = null
    internal lateinit var joinButton: Button
    internal val constants = Constants()
    internal val helper = Helper()
    internal val departments = JSONArray()
    internal var branchOfficeDepartmentsList = DepartmentListResponse()
    /**
     * Number of device removals still pending. generateNewToken sets it to the device count before
     * removeDevices attaches its observer, so the first value that observer sees is that count
     * rather than zero, and addDevice does not fire early. This class only sets the counter.
     */
    internal val removeCounter = MutableLiveData(0)
    private lateinit var networking: Networking

    //Livedata
    private lateinit var branchOfficeDepartments: LiveData<Resource<Any>>
    private lateinit var company: LiveData<Resource<Any>>
    private lateinit var setRole: LiveData<Resource<Any>>
    private lateinit var userDevices: LiveData<Resource<Any>>

    /**
     * Shows the toolbar exit button, hides the up arrow and routes the exit button to the leave
     * dialog. onStop reverts both toolbar changes.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.team_management_join_two_fragment,
            container,
            false
        )

        (activity as AppCompatActivity).findViewById<ImageView>(R.id.exit_button).visibility =
            View.VISIBLE
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        (activity as AppCompatActivity).findViewById<ImageView>(R.id.exit_button)
            .setOnClickListener {
                openDialogLeave()
            }

        helper.hideKeyboard(requireActivity())

        networking = Networking(requireContext())

        // Built with the injected factory and bound to the layout, so the layout's fields and
        // checkboxes read and write this instance.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(TeamManagementJoinTwoViewModel::class.java)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        root = binding.root

        progressBar = root.findViewById<ProgressBar>(io.welnorex.verbandbuch.R.id.progressBar)

        spinner = binding.departmentSpinner
        spinnerView = binding.departmentSpinnerTextview
        spinner.onItemSelectedListener = this

        // The text view stands in for the spinner's face, so a tap on it opens the spinner's
        // dropdown.
        spinnerView.setOnClickListener {
            spinner.performClick()
        }

        joinButton = root.findViewById(R.id.join_button)
        joinButton.setOnClickListener(this)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three loads run as independent coroutines, and their results arrive in no fixed
        // order.
        getCurrentUser()
        getCompany()
        getDepartments(args.teamCode)
    }

    /**
     * The callback is attached only while the returned LiveData has no active observer, so a
     * source that is already being observed does not get a second callback.
     */
    private fun getCompany() = launch {
        company = viewModel.getCompany(args.companyKey).await()
        if (!company.hasActiveObservers()) {
            company.observe(viewLifecycleOwner, GetCompanyCallback(this@TeamManagementJoinTwo))
        } else {
            Log.e("Has", "Observer")
        }
    }

    /**
     * Only wired up when no stored user exists. Checking a box posts its state to the view model.
     */
    private fun checkBoxListener() {
        binding.privacyStatementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.viewModel!!.isPrivacyStatementChecked.postValue(isChecked)
        }

        binding.termsAndConditionCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.viewModel!!.isTermsAndConditionsChecked.postValue(isChecked)
        }
    }

    /**
     * observeOnce detaches after the first value. A stored user pre-fills the view model and marks
     * both agreements as accepted. Without one, the name, phone and email inputs, the agreement
     * sections and their link buttons become visible.
     */
    private fun getCurrentUser() = launch {
        viewModel.getDbUser().await().observeOnce(this@TeamManagementJoinTwo, { userEntity ->
            if (userEntity != null) {
                model.firstName.value = userEntity.firstname
                model.lastName.value = userEntity.lastname

                binding.viewModel!!.firstName.value = userEntity.firstname
                binding.viewModel!!.lastName.value = userEntity.lastname
                binding.viewModel!!.email.value = userEntity.email
                binding.viewModel!!.phoneNumber.value = userEntity.phoneNumber
                binding.viewModel!!.isPrivacyStatementChecked.value = true
                binding.viewModel!!.isTermsAndConditionsChecked.value = true

                this@TeamManagementJoinTwo.user = userEntity
            } else {
                binding.qrCode.visibility = View.VISIBLE
                binding.firstNameInput.visibility = View.VISIBLE
                binding.firstNameLabel.visibility = View.VISIBLE
                binding.lastNameInput.visibility = View.VISIBLE
                binding.lastNameLabel.visibility = View.VISIBLE
                binding.phoneLabel.visibility = View.VISIBLE
                binding.phoneInput.visibility = View.VISIBLE
                binding.emailLabel.visibility = View.VISIBLE
                binding.emailInput.visibility = View.VISIBLE
                binding.privacyStatementContainer.visibility = View.VISIBLE
                binding.termsAndConditionContainer.visibility = View.VISIBLE
                binding.termsButton.setOnClickListener(this@TeamManagementJoinTwo)
                binding.privacyStatementButton.setOnClickListener(this@TeamManagementJoinTwo)
                checkBoxListener()
            }
        })
    }

    /**
     * Registered with the fragment as owner, so the back press shows the leave dialog only while
     * this fragment is at least started.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    openDialogLeave()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Nothing is shown when the fragment has no context. Only the positive button restores the
     * toolbar and leaves. Cancel keeps the user on this screen.
     */
    private fun openDialogLeave() {
        val alertDialogBuilder =
            context?.let { androidx.appcompat.app.AlertDialog.Builder(it) }

        alertDialogBuilder?.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).findViewById<ImageView>(R.id.exit_button).visibility =
                View.GONE

            // The observers are detached before local data is removed and the back stack is
            // popped, so late results no longer reach this fragment.
            branchOfficeDepartments.removeObservers(viewLifecycleOwner)
            company.removeObservers(viewLifecycleOwner)
            deleteCompanyData()
            dialog.dismiss()
        }

        alertDialogBuilder?.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.cancel()
        }

        alertDialogBuilder?.setMessage(getString(R.string.cancel_task_description))
            ?.setTitle(getString(R.string.cancel_task))
        alertDialogBuilder?.create()?.show()
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK restores the toolbar and runs
     * the same cleanup and return as leaving. This class does not call it itself.
     */
    internal fun openDialogMaximumMembers() {
        val alertDialogBuilder =
            context?.let { androidx.appcompat.app.AlertDialog.Builder(it) }

        alertDialogBuilder?.setCancelable(false)
        alertDialogBuilder?.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).findViewById<ImageView>(R.id.exit_button).visibility =
                View.GONE

            deleteCompanyData()
            dialog.dismiss()
        }

        alertDialogBuilder?.setMessage(getString(R.string.member_limit_exceeded_description))
            ?.setTitle(getString(R.string.member_limit_exceeded_title))
        alertDialogBuilder?.create()?.show()
    }

    /**
     * Local data is removed only when a stored user was loaded. The return to the dashboard
     * happens in either case.
     */
    private fun deleteCompanyData() = launch {
        user?.let {
            viewModel.removeLocalData(
                it,
                true
            )
        }
        // Pops everything above the dashboard destination and keeps the dashboard itself on the
        // stack.
        findNavController().popBackStack(R.id.dashboardFragment, false)
    }

    /**
     * Uses the same guard as getCompany. The field is kept so that the leave dialog and navigate
     * can detach its observers.
     */
    private fun getDepartments(branchOfficeId: String) = launch {
        branchOfficeDepartments = viewModel.getBranchOfficeDepartments(branchOfficeId).await()
        if (!branchOfficeDepartments.hasActiveObservers()) {
            branchOfficeDepartments.observe(
                viewLifecycleOwner,
                GetDepartmentsCallback(this@TeamManagementJoinTwo)
            )
        }
    }

    /**
     * On success the returned key feeds checkUserDevices. On error the join button is re-enabled,
     * a toast is shown and the progress bar is hidden.
     */
    private fun createUser() = launch {
        viewModel.createUser().await().observeOnce(this@TeamManagementJoinTwo, { user ->
            when (user.status) {
                Status.SUCCESS -> {
                    // The data arrives untyped, so it is turned into a JSON tree and read back as
                    // a UserEntity to reach its key. asJsonObject throws if the data is not a JSON
                    // object.
                    user.data?.let { data ->
                        val userObject = Gson().fromJson(
                            Gson().toJsonTree(data).asJsonObject,
                            UserEntity::class.java
                        )
                        checkUserDevices(userObject.key)
                    }
                }
                Status.ERROR -> {
                    joinButton.isEnabled = true
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.unknown_error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                }
                Status.LOADING -> progressBar.visibility = View.VISIBLE
                else -> {
                }
            }
        })
    }

    /**
     * Sends this device's registration. Success moves straight on to joining the department with
     * the request's user key. Error resets the screen so the user can tap join again.
     */
    private fun addDevice(addUserDeviceRequest: AddUserDeviceRequest) = launch {
        viewModel.updateUserDevice(addUserDeviceRequest).await()
            .observeOnce(this@TeamManagementJoinTwo, { device ->
                when (device.status) {
                    Status.SUCCESS -> {
                        joinDepartment(addUserDeviceRequest.userKey)
                    }
                    Status.ERROR -> {
                        joinButton.isEnabled = true
                        helper.hideKeyboard(requireActivity())
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.unknown_error_occured),
                            Toast.LENGTH_SHORT
                        ).show()
                        progressBar.visibility = View.GONE
                    }
                    Status.LOADING -> progressBar.visibility = View.VISIBLE
                    else -> {
                    }
                }
            })
    }

    /**
     * Falls back to an empty department key when nothing was selected. This uses plain observe
     * rather than observeOnce, so JoinDepartmentCallback receives every emission until the
     * observers are removed.
     */
    private fun joinDepartment(userKey: String) = launch {
        viewModel.joinDepartment(
            JoinDepartmentRequest(
                model.departmentKey.value ?: "",
                userKey
            )
        ).await()
            .observe(this@TeamManagementJoinTwo, JoinDepartmentCallback(this@TeamManagementJoinTwo, userKey))
    }

    /**
     * Assigns the employee role and keeps the LiveData in a field so navigate can detach it.
     * Success leads to checkLocalEntries. This class never calls setRole itself.
     */
    internal fun setRole(userKey: String) = launch {
        setRole = viewModel
            .setRole(SetUserRoleRequest(UserRole.ROLE_EMPLOYEE.userRole, userKey))
            .await()
        setRole.observeOnce(this@TeamManagementJoinTwo, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    checkLocalEntries(userKey)
                }
                Status.ERROR -> {
                    joinButton.isEnabled = true
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.unknown_error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                }
                Status.LOADING -> progressBar.visibility = View.VISIBLE
                else -> {
                }
            }
        })
    }

    /**
     * Any non-zero count opens the decision dialog and stops. For example, with 0 accident book
     * entries and 2 near-accident entries, the dialog opens and the unsafe-activities count is
     * never queried. Only when all three counts are zero does the flow navigate directly.
     */
    private fun checkLocalEntries(userKey: String) = launch {
        //Check accident book
        if (binding.viewModel?.getLocalAccidentBookEntries()!! != 0) {
            openDialogTakeLocalEntries(userKey)
            return@launch
        }

        //Check near accident entries
        if (binding.viewModel?.getLocalNearAccidentEntries()!! != 0) {
            openDialogTakeLocalEntries(userKey)
            return@launch
        }

        //Check unsafe activities entries
        if (binding.viewModel?.getLocalUnsafeActivitiesEntries()!! != 0) {
            openDialogTakeLocalEntries(userKey)
            return@launch
        }

        navigate()
    }

    /**
     * Cannot be dismissed, so the user must either take the entries over or delete them. Both
     * choices end in navigate.
     */
    private fun openDialogTakeLocalEntries(userKey: String) {
        val alertDialogBuilder =
            AlertDialog.Builder(context
                ?: requireContext())
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(getString(R.string.take_entries)) { dialog, _ ->
            takeLocalEntries(userKey)
            dialog.dismiss()
        }

        alertDialogBuilder.setNegativeButton(getString(R.string.delete_entries)) { dialog, _ ->
            removeLocalEntries()
            dialog.dismiss()
        }

        alertDialogBuilder.setMessage(getString(R.string.decisionLocalEntries))
            .setTitle(getString(R.string.localeEntries))
        alertDialogBuilder.create().show()
    }

    /**
     * Takes the local entries over under the selected department key, which falls back to empty,
     * and the new user key.
     */
    private fun takeLocalEntries(userKey: String) = launch {
        binding.viewModel!!.updateLocalEntries(model.departmentKey.value ?: "", userKey)
        navigate()
    }

    /**
     * Deletes the local entries.
     */
    private fun removeLocalEntries() = launch {
        binding.viewModel!!.removeLocalEntries()
        navigate()
    }

    /**
     * navigate requires that company, branchOfficeDepartments, setRole and userDevices have all
     * been assigned. On the join path these are set by onViewCreated, setRole and
     * checkUserDevices. It then resets navigation for the employee role, refreshes user details,
     * starts the download services and opens the team view.
     */
    private fun navigate() = launch {
        branchOfficeDepartments.removeObservers(viewLifecycleOwner)
        company.removeObservers(viewLifecycleOwner)
        setRole.removeObservers(viewLifecycleOwner)
        // userDevices was observed with the fragment itself as owner, not the view lifecycle, so
        // it must be removed with the same owner.
        userDevices.removeObservers(this@TeamManagementJoinTwo)

        (activity as MainActivity).resetNavigation(UserRole.ROLE_EMPLOYEE.userRole)
        companyService.getUserDetails()
        (activity as MainActivity).startDownloadService()
        (activity as MainActivity).startNearAccidentDownloadService()
        helper.hideKeyboard((activity as MainActivity))
        findNavController().navigate(R.id.teamManagementView)
        progressBar.visibility = View.GONE
    }

    /**
     * Mirrors the toolbar changes from onCreateView whenever the fragment stops, including when
     * navigate leaves it.
     */
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).findViewById<ImageView>(R.id.exit_button).visibility =
            View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The button stays disabled until a step fails, so a second tap can't start another
            // parallel create/join chain.
            R.id.join_button -> {
                progressBar.visibility = View.VISIBLE
                joinButton.isEnabled = false

                // A missing user or an empty key means there is no account yet, so one is created.
                // Otherwise the flow starts at the device check with the stored key.
                this@TeamManagementJoinTwo.user?.let { user ->
                    if (user.key.isEmpty()) {
                        createUser()
                    } else {
                        checkUserDevices(user.key)
                    }
                } ?: createUser()
            }
            // If no app can open the link, the exception is swallowed and nothing happens.
            R.id.terms_button -> {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(constants.termsLink))
                try {
                    startActivity(i)
                } catch (e: ActivityNotFoundException) {
                }
            }
            R.id.privacy_statement_button -> {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(constants.privacyPolicyLink))
                try {
                    startActivity(i)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * The spinner's items are DepartmentEntity objects. The stored key is later used by
     * joinDepartment and takeLocalEntries.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.department_spinner -> {
                val department = parent.getItemAtPosition(position) as DepartmentEntity
                model.departmentKey.value = department.departmentKey
                model.department.value = department.displayName
            }
            else -> {
                System.out.println("No real spinner")
            }
        }
    }

    /**
     * The LiveData is returned without await and is observed with the fragment as owner. The
     * device list and user key go to CheckUserDevicesCallback.
     */
    private fun checkUserDevices(userKey: String) = launch {
        userDevices = viewModel.userDevices(userKey)
        if (!userDevices.hasActiveObservers()) {
            userDevices.observe(
                this@TeamManagementJoinTwo,
                CheckUserDevicesCallback(this@TeamManagementJoinTwo, userKey)
            )
        }
    }

    /**
     * Emissions with an empty token are skipped. The first non-empty token builds the device
     * request and decides the path based on the devices the user already has.
     */
    internal fun generateNewToken(deviceList: UserDevicesResponse, userKey: String) {
        val generateToken = MyFirebaseMessagingService().generateNewToken()
        if (!generateToken.hasActiveObservers()) {
            generateToken.observe(viewLifecycleOwner, {
                if (it.isNotEmpty()) {
                    val addUserDeviceRequest = AddUserDeviceRequest(
                        networking.deviceID,
                        networking.deviceName,
                        userKey,
                        it,
                        networking.versionName
                    )

                    // Example: 0 devices leads straight to addDevice. One device with this
                    // device's ID skips registration and joins at once. One device with another ID
                    // sets the counter to 1 and removes it first. Three devices set the counter to
                    // 3 and remove all three, this one included, before adding.
                    if (deviceList.size == 0) {
                        addDevice(addUserDeviceRequest)
                    } else if (deviceList.size == 1) {
                        val deviceId = deviceList[0].deviceId
                        if (deviceId == networking.deviceID) {
                            joinDepartment(addUserDeviceRequest.userKey)
                        } else {
                            removeCounter.value = deviceList.size
                            removeDevices(deviceList, addUserDeviceRequest)
                        }
                    } else {
                        removeCounter.value = deviceList.size
                        removeDevices(deviceList, addUserDeviceRequest)
                    }

                    // Detached after the first non-empty token, so later token emissions do not
                    // start the flow again.
                    generateToken.removeObservers(viewLifecycleOwner)
                }
            })
        }
    }

    /**
     * The observer is attached before any removal starts, so a drop of the counter to zero is not
     * missed. addDevice runs when the value reaches zero.
     */
    private fun removeDevices(list: UserDevicesResponse, addUserDeviceRequest: AddUserDeviceRequest) {
        if (!removeCounter.hasActiveObservers()) {
            removeCounter.observe(viewLifecycleOwner, {
                if (it == 0) {
                    addDevice(addUserDeviceRequest)
                }
            })
        }

        // Every listed device is removed, each through its own request.
        for (i in list.indices) {
            removeDevice(list[i].deviceId)
        }
    }

    /**
     * Each removal gets its own LiveData and its own RemoveDeviceCallback, attached with the
     * fragment as owner.
     */
    private fun removeDevice(deviceId: String) = launch {
        val result = viewModel.removeDevice(RemoveUserDeviceRequest(deviceId))
        if (!result.hasActiveObservers()) {
            result.observe(
                this@TeamManagementJoinTwo,
                RemoveDeviceCallback(this@TeamManagementJoinTwo)
            )
        }
    }
}
