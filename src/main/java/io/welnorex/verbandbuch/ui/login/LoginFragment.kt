/*
 * Runs the login screen. It counts failed attempts, and after three it blocks login for five
 * minutes; the end time of that block is saved in preferences and shown as a countdown. After a
 * successful login it re-registers this device for push messages, deleting any devices the server
 * already lists for the user first. It then applies the user's role to navigation and asks what to
 * do with entries kept on the device. Finally it downloads company, near-accident, unsafe-activity
 * and accident-book data in a chain of LiveData observers, and pops back to the dashboard once the
 * last download reports done.
 */
package io.welnorex.verbandbuch.ui.login

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.content.SharedPreferences
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson

import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.services.CompanyService
import io.welnorex.verbandbuch.data.network.services.NearAccidentDownloadService
import io.welnorex.verbandbuch.data.network.services.UnsafeActivitiesDownloadService
import io.welnorex.verbandbuch.data.network.services.firebase.MyFirebaseMessagingService
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.device.RemoveUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.userDevices.UserDevicesResponse
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.databinding.LoginFragmentBinding
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

import ly.count.android.sdk.Countly

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class LoginFragment : ScopedFragment(), KodeinAware, View.OnClickListener {

    override val kodein: Kodein by closestKodein()

    /**
     * The factories and download services come from the closest Kodein container. Their status
     * LiveData drive the download chain that ends the login flow.
     */
    private val viewModelFactory: LoginViewModelFactory by instance()
    private val viewModelDataFactory: LoginDataViewModelFactory by instance()
    private val companyService: CompanyService by instance()
    private val unsafeActivityDownloadService: UnsafeActivitiesDownloadService by instance()
    private val nearAccidentDownloadService: NearAccidentDownloadService by instance()
    private lateinit var binding: LoginFragmentBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var viewModelData: LoginDataViewModel
    private lateinit var networking: Networking

    private lateinit var root: View
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * This is the countdown shown while login is blocked. It is replaced on each startCounter call
     * and cancelled in onStop.
     */
    private var timer: CountDownTimer? = null
    /**
     * This is the moment the login block ends, or null when login is not blocked. It mirrors the
     * "loginBlockedTime" preference so the block outlasts recreation of the fragment.
     */
    private var errorTimerEnd: Date? = null

    /**
     * This counts failed logins since the last unblock. Reaching 3 starts a block. onClick sets 4
     * while a block is still running, which the tries observer ignores because it only reacts to
     * exactly 3.
     */
    private var tries = MutableLiveData(0)
    /**
     * This holds the number of old device registrations still waiting to be removed. addDevice
     * runs when it drops to 0.
     */
    private val removeCounter = MutableLiveData(0)

    /**
     * This counts login clicks since the last block ended. Comparing it with tries decides whether
     * a login response is acted on.
     */
    private var counter = 0

    private lateinit var progressbar: View
    /**
     * This is the synchronisation progress dialog. navigate and onDestroy dismiss it.
     */
    private var dialog: AlertDialog? = null
    /**
     * This is the logged-in user, converted from the login response. Role and department checks
     * later in the flow read it.
     */
    private var user: UserDetailsResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(LoginViewModel::class.java)
        viewModelData = ViewModelProvider(
            this,
            viewModelDataFactory
        ).get(LoginDataViewModel::class.java)
        networking = Networking(requireContext())
        // Preferences private to the hosting activity hold the saved block end time, so a block
        // set here is still found when the fragment is created again.
        sharedPreferences = activity?.getPreferences(Context.MODE_PRIVATE)!!
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        root = binding.root
        // A saved block end time is restored here, before startCounter runs, so that a block still
        // running resumes its countdown and disabled state.
        errorTimerEnd = if (sharedPreferences.contains("loginBlockedTime")) {
            Date(sharedPreferences.getLong("loginBlockedTime", 0))
        } else null
        startCounter()
        progressbar = root.findViewById(R.id.progressBar)
        // The observer on tries must be in place before any click, because it is what turns the
        // third failure into a block.
        observeLoginTries()
        binding.loginButton.setOnClickListener(this)
        binding.forgotPasswordButton.setOnClickListener(this)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three observers are registered before any login, so the download chain started by
        // loadCompanyData finds them listening.
        accidentBookObserver()
        companyObserver()
        nearAccidentBookObserver()
    }


    override fun onClick(p0: View?) {

        when (p0?.id) {

            R.id.login_button -> {

                Countly.sharedInstance().events()
                    .recordEvent(CountlyEvents().countlyLoginWithExistingAccount)

                // With every earlier attempt failed, counter is always tries + 1 while a request
                // runs. For example, two failures followed by a third click gives counter 3 and
                // tries 2.
                counter++

                progressbar.visibility = View.VISIBLE
                binding.loginButton.isEnabled = false
                // An expired block is cleared here, and tries resets to 0, so the click goes
                // through. A block still running forces tries to 4 so that the check below rejects
                // the click.
                errorTimerEnd?.let {
                    if (it.before(Date())) {
                        tries.value = 0
                        errorTimerEnd = null
                        sharedPreferences.edit { remove("loginBlockedTime") }
                    } else {
                        tries.value = 4
                    }
                }

                // Only a running block rejects a click, so tries alone at 3 or more with no end
                // time would still allow a login.
                if (tries.value ?: 0 >= 3 && errorTimerEnd != null) {
                    Countly.sharedInstance().events()
                        .recordEvent(CountlyEvents().countlyFailedLogin)
                    showWrongCredentials()
                    progressbar.visibility = View.GONE
                    binding.loginButton.isEnabled = true
                } else {
                    val email = binding.viewModel!!.email.value ?: ""
                    val password = binding.viewModel!!.password.value ?: ""
                    loginUser(email, password)
                }

            }
            R.id.forgot_password_button -> {
                // The reset screen gets a view model already filled in with the email typed here,
                // passed as a navigation argument.
                val resetPasswordViewModel = ResetPasswordViewModel()
                resetPasswordViewModel.email.value = viewModel.email.value

                val actions = LoginFragmentDirections.actionLoginFragmentToResetPasswordFragment(
                    resetPasswordViewModel
                )
                findNavController().navigate(actions)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Any earlier timer is cancelled before a new one starts, so two timers never write the
        // countdown text at once.
        timer?.cancel()
        startCounter()
    }

    override fun onStop() {
        super.onStop()
        // The countdown only restarts when startCounter runs again, either from onCreateView,
        // onStart or when tries reaches 3.
        timer?.cancel()
    }

    /**
     * When a block end time is set, this marks the view model as blocked and counts down to the
     * end time. It updates the label once a second, and onFinish lifts the block.
     */
    private fun startCounter() {
        if (errorTimerEnd != null) {
            binding.viewModel!!.isBlocked.postValue(true)
            binding.timerTextView.visibility = View.VISIBLE
            // diff is the time left in milliseconds, measured from now rather than from when the
            // block began, which lets a restarted timer pick up where the old one stopped.
            val diff = errorTimerEnd!!.time - Date().time
            timer = object : CountDownTimer(diff, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    // Under one second left, onFinish runs straight away, so the screen unblocks
                    // without waiting for the timer's own last call.
                    if (millisUntilFinished < 1000) onFinish()

                    // Whole seconds are split into minutes and seconds. For example, 185400 ms
                    // gives 185 s, which shows as 3 minutes and 5 seconds.
                    val remainingSeconds = (millisUntilFinished / 1000)
                    val minutes = remainingSeconds / 60
                    val seconds = remainingSeconds % 60

                    binding.timerTextView.text =
                        getString(R.string.remaining_time, minutes, seconds)
                }

                override fun onFinish() {
                    binding.viewModel!!.isBlocked.postValue(false)
                    binding.timerTextView.visibility = View.GONE
                    // counter goes back to 0 so that, together with tries being reset on the next
                    // click, the counter == tries + 1 check holds again.
                    counter = 0
                }

            }

            timer?.start()
        }
    }


    /**
     * This sends the credentials and handles only the first result. Success goes on to the device
     * check, and failure adds one to tries.
     */
    private fun loginUser(email: String, password: String) = launch {

        viewModelData.login(email, password).observeOnce(
            this@LoginFragment
        ) {
            when (it.status) {

                Status.SUCCESS -> {
                    it?.data?.let { it ->
                        val jsonElement = Gson().toJsonTree(it)
                        // The response data is turned into a JSON tree and read back as
                        // UserDetailsResponse. asJsonObject requires that tree to be a JSON
                        // object.
                        val jsonObject = jsonElement.asJsonObject
                        user = Gson().fromJson(jsonObject, UserDetailsResponse::class.java)
                        // A response is used only while counter equals tries + 1. Once a click
                        // falls outside that match, its result is ignored and the progress bar
                        // stays visible.
                        if (counter == (tries.value ?: 0) + 1) {
                            checkUserDevices(user!!.key)
                        }
                    }
                }

                Status.ERROR -> {
                    if (counter == (tries.value ?: 0) + 1) {
                        // The failure is counted before the toast is shown, so the message shows
                        // the new count out of 3. A third failure here also triggers the block
                        // through observeLoginTries.
                        tries.value = tries.value?.plus(1)
                        showWrongCredentials()
                        progressbar.visibility = View.GONE
                        binding.loginButton.isEnabled = true
                    }
                }
                else -> {}
            }
        }
    }

    private fun showWrongCredentials() {
        Toast.makeText(
            context,
            getString(R.string.wrong_credentials, tries.value, 3),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showSuccessLogin() {
        Toast.makeText(
            context,
            getString(R.string.login_success),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * This observer is tied to the view lifecycle. When tries reaches exactly 3, it sets and saves
     * an end time and starts the countdown.
     */
    private fun observeLoginTries() {
        tries.observe(viewLifecycleOwner) {
            if (it == 3) {

                val now = Calendar.getInstance()
                // 1000 * 60 * 5 is 300000 ms, a five-minute block counted from now. The same value
                // is written to the preference below.
                errorTimerEnd = Date(now.timeInMillis + 1000 * 60 * 5)
                sharedPreferences.edit().putLong(
                    "loginBlockedTime",
                    now.timeInMillis + 1000 * 60 * 5
                ).apply()
                startCounter()

                Countly.sharedInstance().events()
                    .recordEvent(CountlyEvents().countlyFailedLoginThreeTimes)
            }
        }
    }

    /**
     * This fetches the devices the server lists for the user. The list is read through a JSON
     * array tree into UserDevicesResponse, which offers size and indexed access.
     */
    private fun checkUserDevices(userKey: String) = launch {
        viewModelData.userDevices(userKey).observe(this@LoginFragment) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response?.data?.let { it ->
                        val jsonElement = Gson().toJsonTree(it)
                        val jsonObject = jsonElement.asJsonArray
                        val userDevices =
                            Gson().fromJson(jsonObject, UserDevicesResponse::class.java)

                        generateNewToken(userDevices, userKey)
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(
                        context, getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    binding.loginButton.isEnabled = true
                }
                else -> {}
            }
        }
    }

    /**
     * The Firebase service supplies a push token. A token arriving empty is ignored, so the flow
     * only continues after a non-empty one.
     */
    private fun generateNewToken(deviceList: UserDevicesResponse, userKey: String) {
        MyFirebaseMessagingService().generateNewToken()
            .observe(viewLifecycleOwner) { token ->
                if (token.isNotEmpty()) {
                    val deviceId = networking.deviceID
                    val deviceName = networking.deviceName
                    val versionName = networking.versionName
                    val addUserDeviceRequest =
                        AddUserDeviceRequest(deviceId, deviceName, userKey, token, versionName)

                    // With no old registrations the device is added directly. Otherwise
                    // removeCounter is set first, so the observer in removeDevices starts at the
                    // list size and not at a leftover 0.
                    if (deviceList.size == 0)
                        addDevice(addUserDeviceRequest)
                    else {
                        removeCounter.value = deviceList.size
                        removeDevices(deviceList, addUserDeviceRequest)
                    }
                }
            }
    }

    /**
     * This must run after removeCounter has been set to the list size. Each successful removal
     * then lowers it by one. For example, 2 devices go from 2 to 1 to 0, and only then is the new
     * device added.
     */
    private fun removeDevices(list: UserDevicesResponse, addUserDeviceRequest: AddUserDeviceRequest) {
        // the device is added once every old device has been removed
        removeCounter.observe(viewLifecycleOwner) {
            if (it == 0)
                addDevice(addUserDeviceRequest)
        }

        for (i in 0 until list.size) {
            val device = list[i]
            removeDevice(device.deviceId)
        }
    }

    private fun removeDevice(deviceId: String) = launch {
        viewModelData.removeDevice(RemoveUserDeviceRequest(deviceId)).observe(
            this@LoginFragment
        ) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let {
                            // The count only goes down when the response carries data. A removal
                            // that succeeds without data leaves the count where it is, so the
                            // device is never added.
                            removeCounter.value = removeCounter.value?.minus(1)
                        }
                    }
                    // On a failed removal the count does not fall, the error shows and the button
                    // comes back on, so addDevice is not reached in this attempt.
                    Status.ERROR -> {
                        Toast.makeText(
                            context, getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT
                        ).show()
                        progressbar.visibility = View.GONE
                        binding.loginButton.isEnabled = true
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The new device is registered with the first result only. Success moves on to the role
     * handling.
     */
    private fun addDevice(addUserDeviceRequest: AddUserDeviceRequest) = launch {
        viewModelData.addDevice(addUserDeviceRequest).observeOnce(
            this@LoginFragment
        ) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response?.data?.let {
                        checkUserRole()
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(
                        context, getString(R.string.unknown_error_occured), Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    binding.loginButton.isEnabled = true
                }
                else -> {}
            }
        }
    }

    /**
     * A missing or "none" role is replaced by the local-user role. The four staff roles also get
     * the activity to generate a token for the user key. Navigation is rebuilt for the resulting
     * role, and a user with a department goes on to the check for entries kept on the device.
     */
    private fun checkUserRole() {
        val roleId = user?.role
        if (roleId == null || roleId == UserRole.ROLE_NONE.userRole) {
            user?.role = UserRole.LOCAL_USER.userRole
        } else if (roleId == UserRole.ROLE_ADMIN.userRole ||
            roleId == UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole ||
            roleId == UserRole.ROLE_DEPARTMENT_LEAD.userRole ||
            roleId == UserRole.ROLE_EMPLOYEE.userRole
        ) {
            (activity as MainActivity).generateNewToken(user?.key ?: "")
        }

        (activity as MainActivity).resetNavigation(
            user?.role ?: UserRole.LOCAL_USER.userRole
        )

        // A user without a department skips local entries and all downloads and goes straight to
        // the dashboard.
        if (user?.department != null) {
            checkLocalEntries(user?.key)
        } else {
            navigate()
        }
    }

    /**
     * If any accident, near-accident or unsafe-activity entries are stored on the device, the user
     * must choose to take or delete them. Otherwise the company download starts at once. A null
     * key does nothing.
     */
    private fun checkLocalEntries(userKey: String?) = launch {
        userKey?.let { key ->
            val accidentBookEntries = viewModelData.getLocalAccidentBookEntries()
            val nearAccidentBookEntries = viewModelData.getLocalNearAccidentEntries()
            val unsafeActivityBookEntries = viewModelData.getLocalUnsafeActivitiesEntries()
            if (accidentBookEntries + nearAccidentBookEntries + unsafeActivityBookEntries > 0) {
                openDialogTakeLocalEntries(key)
            } else {
                loadCompanyData()
            }
        }
    }

    private fun openDialogTakeLocalEntries(userKey: String) {
        val builder = AlertDialog.Builder(requireContext())
        // The dialog cannot be cancelled, so the flow only continues through one of the two
        // buttons, and each of them ends in loadCompanyData.
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.take_entries)
        ) { dialog, _ ->
            takeLocalEntries(userKey)
            dialog.dismiss()
        }
        builder.setNegativeButton(
            getString(R.string.delete_entries)
        ) { dialog, _ ->
            removeLocalEntries()
            dialog.dismiss()
        }
        builder.setMessage(getString(R.string.decisionLocalEntries)).setTitle(
            getString(R.string.localeEntries)
        )
        builder.create().show()
    }

    private fun takeLocalEntries(userKey: String) = launch {
        // The department key is read from the stored user. This path is only reached when
        // checkUserRole found a department.
        updateLocalEntries(user?.department!!.departmentKey, userKey)
    }

    /**
     * The entries are updated in the same coroutine as the data load, so the update call comes
     * before the load begins.
     */
    private fun updateLocalEntries(departmentKey: String, userKey: String) = launch {
        viewModelData.updateLocalEntries(departmentKey, userKey)
        loadCompanyData()
    }

    /**
     * This builds a dialog that cannot be cancelled, with a spinner beside two lines of text,
     * padded by 30 pixels. It is kept in dialog so navigate can close it once the downloads
     * finish.
     */
    private fun setProgressDialog() {

        val llPadding = 30
        val ll = LinearLayout(requireContext())
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        var llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        val progressBar = ProgressBar(requireContext())
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam

        llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER

        val llInner = LinearLayout(requireContext())
        llInner.orientation = LinearLayout.VERTICAL
        llInner.setPadding(llPadding, llPadding, llPadding, llPadding)
        llInner.gravity = Gravity.CENTER
        llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.START

        llInner.layoutParams = llParam

        val tvText = TextView(requireContext())
        tvText.text = getString(R.string.synchronise_data)
        tvText.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryColor))
        tvText.textSize = 20.toFloat()
        tvText.layoutParams = llParam

        val tvText2 = TextView(requireContext())
        tvText2.text = getString(R.string.process_duration)
        tvText2.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryColor))
        tvText2.textSize = 14.toFloat()
        tvText2.layoutParams = llParam

        llInner.addView(tvText)
        llInner.addView(tvText2)

        ll.addView(progressBar)
        ll.addView(llInner)

        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setView(ll)

        dialog = builder.create()
        dialog!!.show()

        // The window size is set to wrap content after show(), copying the window's current
        // attributes and changing only width and height.
        dialog?.window?.also { window ->
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    /**
     * Local entries are removed before the company load starts, in the same coroutine.
     */
    private fun removeLocalEntries() = launch {
        viewModelData.removeLocalEntries()
        loadCompanyData()
    }

    /**
     * This closes the progress dialog, confirms the login and pops the back stack to the dashboard
     * while keeping the dashboard itself.
     */
    private fun navigate() {
        dialog?.dismiss()
        showSuccessLogin()

        findNavController().popBackStack(
            R.id.dashboardFragment, false
        )
    }

    /**
     * This is the start of the download chain. The progress dialog opens first, then the company
     * request runs, and companyObserver reacts when it finishes.
     */
    private fun loadCompanyData() = launch {
        setProgressDialog()
        companyService.getUserDetails()
    }

    /**
     * When company data is updated, this starts the near-accident download and the activity's
     * download service, which are the next two links of the chain.
     */
    private fun companyObserver() {
        companyService.companyUpdateStatus.observe(viewLifecycleOwner, {
            if (it == true) {
                loadNearAccidentBookData()
                (activity as MainActivity).startDownloadService()
            }
        })
    }

    /**
     * The accident-book download and the unsafe-activity download can finish in either order. This
     * observer handles the case where the accident book finishes last, and
     * loadUnsafeActivityBookData handles the other case.
     */
    private fun accidentBookObserver() {
        (activity as MainActivity).accidentBookDownloadService.accidentBookUpdateStatus.observe(viewLifecycleOwner, {
            if (it == true && unsafeActivityDownloadService.unsafeActivitiesUpdateStatus.value == true) {
                navigate()
            }
        })
    }

    private fun loadNearAccidentBookData() = launch {
        nearAccidentDownloadService.getUserDetails()
    }

    /**
     * Once near-accident data is updated, the unsafe-activity download starts.
     */
    private fun nearAccidentBookObserver() {
        nearAccidentDownloadService.nearAccidentUpdateStatus.observe(viewLifecycleOwner,{
            if (it == true) {
                loadUnsafeActivityBookData()
            }
        })
    }

    /**
     * This starts the unsafe-activity download and then watches its status. It navigates when that
     * status and the accident-book status are both true.
     */
    private fun loadUnsafeActivityBookData() = launch {
        unsafeActivityDownloadService.getUserDetails()
        unsafeActivityDownloadService.unsafeActivitiesUpdateStatus.observe(viewLifecycleOwner,{
            if (it == true && (activity as MainActivity).accidentBookDownloadService.accidentBookUpdateStatus.value == true) {
                navigate()
            }
        })

    }

}
