/*
 * Hosts the app's drawer navigation, decides which menu entries each user role sees, starts
 * syncing accident-book, near-accident and unsafe-activity data, and routes incoming deep links.
 * onCreate attaches observers to the company service and then resolves the current user, either
 * from the local database or by asking the server with this device's id. The result feeds
 * setNavStartDestination, which installs the navigation graph, trims the menu by role and starts
 * the downloads. A near-accident download that reports true uploads near accidents and then starts
 * the unsafe-activity download, which chains into its own upload the same way. The shared
 * userCompanyUpdateStatus starts as null, and deep links wait on it until a user/company state and
 * a graph both exist.
 */
package io.welnorex.verbandbuch

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.services.AccidentBookDownloadService
import io.welnorex.verbandbuch.data.network.services.AccidentBookService
import io.welnorex.verbandbuch.data.network.services.CompanyService
import io.welnorex.verbandbuch.data.network.services.NearAccidentDownloadService
import io.welnorex.verbandbuch.data.network.services.NearAccidentService
import io.welnorex.verbandbuch.data.network.services.UnsafeActivitiesDownloadService
import io.welnorex.verbandbuch.data.network.services.UnsafeActivityService
import io.welnorex.verbandbuch.data.network.services.firebase.MyFirebaseMessagingService
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.databinding.ActivityMainBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.helper.UserCompanyUpdateStatus
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookFragmentDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ly.count.android.sdk.Countly
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class MainActivity : AppCompatActivity(), View.OnClickListener, KodeinAware {

    /**
     * Pairs the accident-book and near-accident kinds with the numeric ids 1 and 2.
     */
    enum class UpdateType(val id: Int) {
        ACCIDENTBOOK(1),
        NEAR_ACCIDENT(2),
    }

    /**
     * closestKodein() finds the container from the surrounding context, and each `by instance()`
     * field below is resolved lazily from it on first access.
     */
    override val kodein by closestKodein()
    private val viewModelFactory: MainActivityViewModelFactory by instance()

    private val companyService: CompanyService by instance<CompanyService>()
    private val accidentBookService: AccidentBookService by instance<AccidentBookService>()
    private val nearAccidentService: NearAccidentService by instance<NearAccidentService>()
    private val unsafeActivityService: UnsafeActivityService by instance<UnsafeActivityService>()

    /**
     * These three download services are not private, and resetDownloadManager replaces their
     * status LiveData.
     */
    val accidentBookDownloadService: AccidentBookDownloadService by instance<AccidentBookDownloadService>()
    internal val nearAccidentBookDownloadService: NearAccidentDownloadService by instance<NearAccidentDownloadService>()
    internal val unsafeActivitiesBookDownloadService: UnsafeActivitiesDownloadService by instance<UnsafeActivitiesDownloadService>()


    internal lateinit var navController: NavController
    private lateinit var navView: NavigationView
    private var appBarConfiguration: AppBarConfiguration? = null
    internal var prefs: SharedPreferences? = null

    /**
     * prefsFilename is read from this instance when the activity object is constructed, so both
     * fields exist before onCreate runs.
     */
    internal val constants = Constants()
    private val prefsFilename = constants.prefsFilename

    private lateinit var binding: ActivityMainBinding

    internal val helper = Helper()
    private lateinit var viewModel: MainActivityViewModel
    private lateinit var networking: Networking
    private lateinit var progressBar: ProgressBar

    /**
     * Holds the latest non-null value from companyService.companyUpdateStatus; it starts as null.
     */
    private val companyUpdateStatus = MutableLiveData<Boolean>(null)
    /**
     * Starts as null on purpose: the deep-link observer in checkDeepLinkData skips null, so a link
     * is handled only after a status has been posted here.
     */
    private val userCompanyUpdateStatus = MutableLiveData<UserCompanyUpdateStatus>(null)

    /**
     * Forwards each non-null company status to userCompanyUpdateStatus and rebuilds the drawer
     * menu for it. USER_AND_COMPANY uses the role of companyService.currentUser and falls back to
     * 0 when that user has no value.
     */
    private fun observeCompanyServiceStatus() {
        companyService.userCompanyStatus.observe(this, { companyServiceStatus ->
            if (companyServiceStatus != null) {
                // postValue hands the value to the main thread asynchronously, so the deep-link
                // observer sees it only after this callback returns.
                userCompanyUpdateStatus.postValue(companyServiceStatus)

                when (companyServiceStatus) {
                    UserCompanyUpdateStatus.NO_USER_NO_COMPANY -> resetNavigation(UserRole.ROLE_NONE.userRole)
                    UserCompanyUpdateStatus.USER_AND_COMPANY -> resetNavigation(companyService.currentUser.value?.role ?: 0)
                    UserCompanyUpdateStatus.USER_NO_COMPANY -> resetNavigation(UserRole.LOCAL_USER.userRole)
                }
            }
        })
    }

    /**
     * Swaps in fresh LiveData objects. Observers registered earlier stay on the old instances and
     * receive nothing more, and the hasActiveObservers guards below then find the new instances
     * empty and register again.
     */
    fun resetDownloadManager() {
        companyService.companyUpdateStatus = MutableLiveData()
        accidentBookDownloadService.accidentBookUpdateStatus = MutableLiveData()
        nearAccidentBookDownloadService.nearAccidentUpdateStatus = MutableLiveData()
        unsafeActivitiesBookDownloadService.unsafeActivitiesUpdateStatus = MutableLiveData()
    }

    /**
     * Copies only non-null values, so a freshly reset companyUpdateStatus does not clear the
     * mirrored value.
     */
    private fun observeCompanyUpdateServiceStatus() {
        companyService.companyUpdateStatus.observe(this, { updated ->
            if (updated != null) {
                companyUpdateStatus.postValue(updated)
            }
        })
    }

    /**
     * The guard keeps a second observer off the same LiveData instance while this activity is
     * started, so one status change triggers the upload only once.
     */
    private fun downloadNearAccidentServiceStatusObserver() {
        if (!nearAccidentBookDownloadService.nearAccidentUpdateStatus.hasActiveObservers()) {
            nearAccidentBookDownloadService.nearAccidentUpdateStatus.observe(
                this,
                { data ->
                    if (data != null) {
                        // Only true continues the chain into uploading near-accident entries;
                        // false and null end it here.
                        if (data) {
                            startUpdateNearAccidentService()
                        }
                    }
                })
        }
    }
    /**
     * Called right after the near-accident upload is requested, so the unsafe-activity download
     * always follows it.
     */
    private fun uploadNearAccidentServiceStatusObserver() {
        startUnsafeActivityDownloadService()
    }

    /**
     * Same single-observer guard as the near-accident version, applied to the unsafe-activities
     * status.
     */
    private fun downloadUnsafeActivityServiceStatusObserver() {
        if (!unsafeActivitiesBookDownloadService.unsafeActivitiesUpdateStatus.hasActiveObservers()) {
            unsafeActivitiesBookDownloadService.unsafeActivitiesUpdateStatus.observe(
                this,
                { data ->
                    if (data != null) {
                        if (data) {
                            startUpdateUnsafeActivityService()
                        }
                    }
                })
        }
    }

    /**
     * Only VIEW intents are handled. The new intent is not stored with setIntent, so onResume
     * still checks the intent that started the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent != null && intent.action == Intent.ACTION_VIEW) {
            checkIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and unregistered in onPause, so the receiver is live only
        // while the activity is in the foreground.
        registerReceiver(receiver, IntentFilter("io.welnorex.verbandbuch.data.network.services"))

        // Covers the intent that launched the activity. checkIntent clears its action, so later
        // resumes do not process the same link again.
        if(intent?.action == Intent.ACTION_VIEW){
            checkIntent(intent)
        }
    }

    private fun checkIntent(intent: Intent) {
        if (intent.action == Intent.ACTION_VIEW) {
            checkDeepLinkData(intent.data)
            // Blanking the action makes both the check in onResume and the check in checkIntent
            // fail on the next pass.
            intent.action = ""
        }
    }

    /**
     * Runs the view model's company refresh on the main dispatcher. The coroutine is not tied to
     * this activity's lifecycle.
     */
    private fun updateCompanyData() {
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.updateCompanyData()
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(receiver)
    }

    /**
     * Order matters here: prefs, viewModel, networking and navController must be set before the
     * user lookup. The company observers are attached before getLocalCurrentUser so they catch
     * statuses posted during that lookup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        navView = findViewById(R.id.nav_view)
        progressBar = findViewById(R.id.progressBar)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        prefs = getSharedPreferences(prefsFilename, Context.MODE_PRIVATE)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(MainActivityViewModel::class.java)
        networking = Networking(this)
        navController = findNavController(R.id.nav_host_fragment)
        prefs?.let {
            // The default of -1 equals AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, so the theme
            // follows the system until a setting has been stored.
            AppCompatDelegate.setDefaultNightMode(it.getInt(constants.sharedPref.darkModeSettings, -1))
        }

        val callEmergencyHotline = findViewById<Button>(R.id.call_emergency_hotline_menu_button)

        callEmergencyHotline.setOnClickListener(this)

        // Runs on every onCreate, including recreation after a configuration change.
        checkUpdate()

        observeCompanyServiceStatus()
        observeCompanyUpdateServiceStatus()
        getLocalCurrentUser()
        updateCompanyData()
    }

    /**
     * Asks Google Play for update info and starts a flexible in-app update only when an update is
     * available and that type is allowed; otherwise nothing happens.
     */
    private fun checkUpdate() {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this,
                    328
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Countly session tracking follows the activity's visible lifetime: it starts here and
        // stops in onStop.
        Countly.sharedInstance().onStart(this)
    }

    override fun onStop() {
        super.onStop()
        Countly.sharedInstance().onStop()
    }

    /**
     * Keeps observing the token LiveData, so every non-empty token it emits re-registers the
     * device for userKey. Empty tokens are ignored.
     */
    fun generateNewToken(userKey: String) {
        MyFirebaseMessagingService().generateNewToken().observe(this, { token ->
            if (token.isNotEmpty()) {
                alterUserDevice(token, userKey)
            }
        })
    }

    /**
     * Requests the near-accident upload first and only then starts the unsafe-activity download.
     */
    private fun startUpdateNearAccidentService() {
        nearAccidentService.updateNearAccidentEntries()
        uploadNearAccidentServiceStatusObserver()
    }
    private fun startUpdateUnsafeActivityService() {
        unsafeActivityService.updateUnsafeActivityEntity()
    }

    /**
     * Fetches accident-book user details on the main dispatcher and requests the entry upload at
     * the same time. When needsUpdating reports true, the details are fetched again on the IO
     * dispatcher.
     */
    fun startDownloadService() {
        CoroutineScope(Dispatchers.Main).launch {
            accidentBookDownloadService.getUserDetails()
        }
        accidentBookService.updateAccidentBookEntries()
        observeOnce(accidentBookService.needsUpdating) { needsUpdate ->
            if (needsUpdate) {
                CoroutineScope(Dispatchers.IO).launch {
                    accidentBookDownloadService.getUserDetails()
                }
            }
        }
    }
    /**
     * Same pattern for near accidents. The status observer is attached after the fetch starts, and
     * it is what links this download to the near-accident upload.
     */
    fun startNearAccidentDownloadService() {
        nearAccidentBookDownloadService.getUserDetails()
        downloadNearAccidentServiceStatusObserver()

        observeOnce(nearAccidentService.needsUpdating) { needsUpdate ->
            if (needsUpdate) {
                CoroutineScope(Dispatchers.IO).launch {
                    nearAccidentBookDownloadService.getUserDetails()
                }
            }
        }
    }
    /**
     * Reached only through the near-accident chain; it repeats the fetch-observe-refetch pattern
     * for unsafe activities.
     */
    private fun startUnsafeActivityDownloadService() {
        unsafeActivitiesBookDownloadService.getUserDetails()
        downloadUnsafeActivityServiceStatusObserver()
        observeOnce(unsafeActivityService.needsUpdating) { needsUpdate ->
            if (needsUpdate) {
                CoroutineScope(Dispatchers.IO).launch {
                    unsafeActivitiesBookDownloadService.getUserDetails()
                }
            }
        }
    }

    /**
     * A user stored locally takes the local-role path; with no stored user, the server is asked
     * whether this device belongs to a known user.
     */
    private fun getLocalCurrentUser() {
        GlobalScope.launch(Dispatchers.Main) {
            val dbUser =
                viewModel.getDbUser().await()
            observeOnce(dbUser, this@MainActivity) { dbUserEntity ->
                if (dbUserEntity != null) {
                    getCurrentUserRole()
                } else {
                    checkIfUserExists()
                }
            }
        }
    }

    /**
     * Looks the user up by device id. On SUCCESS the response is converted to UserDetailsResponse
     * through a Gson tree round trip, and a null role is treated as LOCAL_USER for navigation. On
     * ERROR the state becomes NO_USER_NO_COMPANY with ROLE_NONE. LOADING is ignored.
     */
    private fun checkIfUserExists() {
        GlobalScope.launch(Dispatchers.Main) {
            val userDeviceIdData = viewModel.getUserDetailsDeviceId(networking.getDeviceID())
                .await()
            observeOnce(userDeviceIdData, this@MainActivity) { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        val userDeviceResponse = response.data
                        if (userDeviceResponse != null) {
                            // Serialising to a JSON tree and parsing it back turns whatever type
                            // response.data has into UserDetailsResponse, as long as the field
                            // names match.
                            val json = Gson()
                                .fromJson(
                                    Gson().toJsonTree(userDeviceResponse).asJsonObject,
                                    UserDetailsResponse::class.java
                                )
                            setNavStartDestination(json.role ?: UserRole.LOCAL_USER.userRole)
                            // A department marks membership of a company. Only the branch without
                            // a department posts a status from here.
                            if (json.department != null) {
                                startDownloadService()
                                startNearAccidentDownloadService()
                                // A null role passes all three checks, so such a user does get a
                                // token. ROLE_EMPLOYEE, for example, fails the second check and
                                // gets none.
                                if (json.role == null || json.role != UserRole.LOCAL_USER.userRole) {
                                    if (json.role == null || json.role != UserRole.ROLE_EMPLOYEE.userRole) {
                                        if (json.role == null || json.role != UserRole.ROLE_NONE.userRole) {
                                            generateNewToken(json.key)
                                        }
                                    }
                                }
                            } else {
                                // The user exists but has no department, so local company data is
                                // removed while the user's own fields are kept in the UserEntity
                                // below.
                                userCompanyUpdateStatus.postValue(UserCompanyUpdateStatus.USER_NO_COMPANY)
                                deleteLocalCompanyData(json)
                            }
                        }
                    }
                    Status.ERROR -> {
                        userCompanyUpdateStatus.postValue(UserCompanyUpdateStatus.NO_USER_NO_COMPANY)
                        setNavStartDestination(UserRole.ROLE_NONE.userRole)
                    }
                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Builds a UserEntity from the server fields and passes it to deleteCompanyDataDb with false,
     * all on the IO dispatcher.
     */
    private fun deleteLocalCompanyData(userDeviceIdData: UserDetailsResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            val roomUser = UserEntity(
                userDeviceIdData.email,
                userDeviceIdData.firstname,
                userDeviceIdData.key,
                userDeviceIdData.lastname,
                userDeviceIdData.phoneNumber,
                userDeviceIdData.emailConsent,
                userDeviceIdData.emailConsentCategories
            )
            viewModel.deleteCompanyDataDb(roomUser, false)
        }
    }

    /**
     * Takes the role from the view model's user details. Without details the menu falls back to
     * ROLE_NONE and no downloads start.
     */
    private fun getCurrentUserRole() {
        GlobalScope.launch(Dispatchers.Main) {
            val userDetails = viewModel.getUserDetails()
            observeOnce(userDetails, this@MainActivity) { userku ->
                if (userku != null) {
                    setNavStartDestination(userku.role)

                    startDownloadService()
                    startNearAccidentDownloadService()
                    // Push tokens are registered only for roles other than LOCAL_USER,
                    // ROLE_EMPLOYEE and ROLE_NONE.
                    if (userku.role != UserRole.LOCAL_USER.userRole) {
                        if (userku.role != UserRole.ROLE_EMPLOYEE.userRole) {
                            if (userku.role != UserRole.ROLE_NONE.userRole) {
                                generateNewToken(userku.key)
                            }
                        }
                    }
                } else {
                    setNavStartDestination(UserRole.ROLE_NONE.userRole)
                }
            }
        }
    }

    /**
     * Installs the graph with dashboardFragment as its start destination for every role; userRole
     * only changes which drawer entries resetNavigation leaves visible and top-level.
     */
    private fun setNavStartDestination(userRole: Int) {
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)

        var navHost: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // The graph is inflated again on each call, and assigning it to navController.graph below
        // rebuilds the back stack from that start destination.
        var graph = navHost.navController.navInflater.inflate(R.navigation.mobile_navigation)

        graph.setStartDestination(R.id.dashboardFragment)

        navController.graph = graph
        // a deep link waits for the graph: hand it the status that may have come before
        userCompanyUpdateStatus.value?.let { userCompanyUpdateStatus.value = it }

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.profileFragment,
                R.id.dashboardFragment,
                R.id.nav_home,
                R.id.nav_team,
                R.id.nav_export,
                R.id.teamManagementView,
                R.id.nearAccidentFragment,
                R.id.unsafeActivitiesFragment,
                R.id.nav_about
            )
        )
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // Runs after the configuration is built, so it edits this new top-level set in place
        // before the action bar and drawer are wired to it.
        resetNavigation(userRole)

        setupActionBarWithNavController(navController, appBarConfiguration!!)
        navView.setupWithNavController(navController)

        val toolbarTitle: TextView = binding.root.findViewById(R.id.toolbar_title) as TextView

        // Closes an open drawer on every navigation. It titles the branch-office screens from
        // their "branchOffice" argument, and addNearAccident1Fragment from "type": 1 gives the
        // near-accident title, any other value the unsafe-action title. Every other screen uses
        // its graph label.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            if (drawerLayout.isOpen) {
                drawerLayout.close()
            }

            when (destination.id) {
                R.id.teamManagementMembers -> {
                    toolbarTitle.text =
                        (arguments?.getSerializable("branchOffice") as BranchOfficeEntity).displayName
                }
                R.id.addNearAccident1Fragment -> {
                    toolbarTitle.text =
                        if (arguments!!.getInt("type") == 1) getString(
                            R.string.add_near_accident_1_title,
                            getString(R.string.nearAccident)
                        ) else getString(
                            R.string.add_near_accident_1_title, getString(R.string.unsafeAction)
                        )
                }
                R.id.branchOfficeDetailsFragment -> {
                    toolbarTitle.text =
                        (arguments?.getSerializable("branchOffice") as BranchOfficeEntity).displayName
                }
                else -> {
                    toolbarTitle.text = destination.label
                }
            }
        }
    }

    /**
     * Registered for the services action in onResume and unregistered in onPause.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    /**
     * Sends the device id, device name, user key, push token and app version name to the server,
     * and waits on the main dispatcher for the call to finish.
     */
    private fun alterUserDevice(pushToken: String, userKey: String) {
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.alterUserDevice(
                AddUserDeviceRequest(
                    networking.getDeviceID(),
                    networking.getDeviceName(),
                    userKey,
                    pushToken,
                    networking.getVersionName()
                )
            ).await()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Returning true shows the inflated menu.
        return true
    }

    /**
     * Builds the same top-level configuration when setNavStartDestination has not run yet.
     * navigateUp opens the drawer at a top-level destination and pops otherwise, and super handles
     * whatever it declines.
     */
    override fun onSupportNavigateUp(): Boolean {
        var drawerLayout: DrawerLayout? = null
        helper.hideKeyboard(this)

        if (appBarConfiguration == null) {
            drawerLayout = findViewById(R.id.drawer_layout)
            // Passing each menu ID as a set of Ids because each
            // menu should be considered as top level destinations.
            appBarConfiguration = AppBarConfiguration.Builder(
                setOf(
                    R.id.profileFragment,
                    R.id.dashboardFragment,
                    R.id.nav_home,
                    R.id.nav_team,
                    R.id.nav_export,
                    R.id.teamManagementView,
                    R.id.nearAccidentFragment,
                    R.id.unsafeActivitiesFragment,
                    R.id.nav_about
                )
            )
                .setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener { false }
                .build()
        }
        val navigateUp = navController
            .navigateUp(appBarConfiguration!!)
        return navigateUp || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        helper.hideKeyboard(this)
        // Logs the previous destination, or an empty string when there is no previous entry.
        Log.e("Destination", navController.previousBackStackEntry?.destination?.toString() ?: "")

        // Screens reached from team joining or creation skip those steps on back: with the stack
        // nav_home, nav_team, X, pressing back at X pops to nav_home and keeps it.
        if (navController.previousBackStackEntry?.destination?.id == R.id.nav_team
            || navController.previousBackStackEntry?.destination?.id == R.id.teamManagementJoinTwo
            || navController.previousBackStackEntry?.destination?.id == R.id.teamManagementCreate
        ) {
            navController.popBackStack(R.id.nav_home, false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Handles only the emergency-hotline button; any other view id just prints a message.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.call_emergency_hotline_menu_button -> {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is involved.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${constants.emergencyNumber}")
                try {
                    startActivity(intent, null)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else -> println("no valid button")
        }
    }

    /**
     * Creates the configuration if it is missing, makes every drawer item visible and top-level,
     * then hides the entries the role may not use. Changes apply to the existing set in place, so
     * a role switch first restores everything.
     */
    fun resetNavigation(userRole: Int) {

        if (appBarConfiguration == null) {
            val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
            appBarConfiguration = AppBarConfiguration.Builder(
                setOf(
                    R.id.profileFragment,
                    R.id.dashboardFragment,
                    R.id.nav_home,
                    R.id.nav_team,
                    R.id.nav_export,
                    R.id.teamManagementView,
                    R.id.nearAccidentFragment,
                    R.id.unsafeActivitiesFragment,
                    R.id.nav_about
                )
            )
                .setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener { false }
                .build()
        }

        // Adding each menu id puts items that were hidden for a previous role back into the
        // top-level set.
        for (i in 0 until navView.menu.size()) {
            navView.menu.getItem(i).isVisible = true

            (appBarConfiguration!!.topLevelDestinations as MutableSet<Int>).add(navView.menu.getItem(i).itemId)
        }

        // LOCAL_USER and ROLE_NONE lose teamManagementView (ROLE_NONE also loses profileFragment),
        // while ADMIN, BRANCH_OFFICE_LEAD, DEPARTMENT_LEAD and EMPLOYEE lose nav_team. A value
        // matching no branch leaves every item visible.
        when (userRole) {
            UserRole.LOCAL_USER.userRole -> {
                (appBarConfiguration!!.topLevelDestinations as MutableSet<Int>).remove(R.id.teamManagementView)
                navView.menu.findItem(R.id.teamManagementView).isVisible = false

            }
            UserRole.ROLE_ADMIN.userRole -> {
                (appBarConfiguration!!.topLevelDestinations as MutableSet<Int>).remove(R.id.nav_team)
                navView.menu.findItem(R.id.nav_team).isVisible = false

            }
            UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole -> {
                (appBarConfiguration!!.topLevelDestinations as MutableSet<Int>).remove(R.id.nav_team)
                navView.menu.findItem(R.id.nav_team).isVisible = false
            }
            UserRole.ROLE_DEPARTMENT_LEAD.userRole -> {
                (appBarConfiguration!!.topLevelDestinations as MutableSet<Int>).remove(R.id.nav_team)
                navView.menu.findItem(R.id.nav_team).isVisible = false
            }
            UserRole.ROLE_EMPLOYEE.userRole -> {
                (appBarConfiguration!!.topLevelDestinations as MutableSet<Int>).remove(R.id.nav_team)
                navView.menu.findItem(R.id.nav_team).isVisible = false
            }
            UserRole.ROLE_NONE.userRole -> {
                (appBarConfiguration!!.topLevelDestinations as MutableSet<Int>).remove(R.id.teamManagementView)
                (appBarConfiguration!!.topLevelDestinations as MutableSet<Int>).remove(R.id.profileFragment)
                navView.menu.findItem(R.id.teamManagementView).isVisible = false
                navView.menu.findItem(R.id.profileFragment).isVisible = false
            }
        }
    }

    /**
     * Finds the toolbar through the binding root and sets its background color directly.
     */
    fun setToolbarColor(color:Int) {
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar) as Toolbar
        toolbar.setBackgroundColor(color)
    }

    /**
     * Accepts links that contain either the current or the old deep-link URL, and shows the
     * progress bar until the link is handled. branchOfficeID takes priority: a link with both
     * parameters takes the QR-code path and ignores auth_token.
     */
    private fun checkDeepLinkData(data: Uri?) {
        if (data != null) {
            if (data.toString().contains(constants.deepLinkUrl) || data.toString().contains(constants.deepLinkUrlOld)) {
                progressBar.visibility = View.VISIBLE
                data.let {
                    // Query parameters are read from the helper's parsed URI, not from the raw
                    // data.
                    val cleanDeepLinkUri = helper.parseDeepLinkURI(data)
                    val branchOfficeId = cleanDeepLinkUri.getQueryParameter("branchOfficeID")
                    val authToken = cleanDeepLinkUri.getQueryParameter("auth_token")

                    // The status starts as null and observers skip null, so the deep link waits
                    // until the user and company state and the graph are known. After that it runs once,
                    // because removeObservers(this) drops every observer this activity holds on
                    // that LiveData.
                    userCompanyUpdateStatus.observe(this, { status ->
                        if (status != null && navController.currentDestination != null) {
                            userCompanyUpdateStatus.removeObservers(this)

                            if (!branchOfficeId.isNullOrEmpty()) {
                                deepLinkQrCode(branchOfficeId, status)
                            } else {
                                if (!authToken.isNullOrEmpty()) {
                                    deepLinkPasswordReset(authToken)
                                } else {
                                    // A matching link without either parameter only hides the
                                    // progress bar.
                                    progressBar.visibility = View.GONE
                                }
                            }
                        } else {
                            return@observe
                        }
                    })
                }
            }
        }
    }

    /**
     * Without company membership the user is sent to the team screen with the branch-office id.
     * With a company, the id is checked against that company's branch offices first.
     */
    private fun deepLinkQrCode(branchOfficeId: String, userCompanyUpdateStatus: UserCompanyUpdateStatus) {
        progressBar.visibility = View.GONE

        when (userCompanyUpdateStatus) {
            UserCompanyUpdateStatus.NO_USER_NO_COMPANY, UserCompanyUpdateStatus.USER_NO_COMPANY -> {
                val action =
                    AccidentBookFragmentDirections.actionGlobalNavTeam(branchOfficeId)
                navController.navigate(action)
            }
            UserCompanyUpdateStatus.USER_AND_COMPANY -> {
                checkBranchOfficeInCompany(branchOfficeId)
            }
        }
    }

    /**
     * Opens the password-reset screen with a new ResetPasswordViewModel and the token as
     * navigation arguments.
     */
    private fun deepLinkPasswordReset(authToken: String) {
        progressBar.visibility = View.GONE
        val action =
            AccidentBookFragmentDirections.actionGlobalResetPasswordFragment(
                ResetPasswordViewModel(),
                authToken
            )
        navController.navigate(action)
    }

    /**
     * Loads the company's branch offices, searches them for a matching id and opens either the
     * report screen or the invalid-company screen. When branchOfficesList is null, nothing happens
     * here.
     */
    private fun checkBranchOfficeInCompany(branchOfficeId: String) {
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.getBranchOffices()

            viewModel.branchOfficesList?.let {
                observeOnce(it, this@MainActivity) { branchOfficeList ->
                    var found = false

                    // Linear scan that stops at the first match; ids are compared as strings.
                    for (branchOffice in branchOfficeList) {
                        if (branchOffice.branchOfficeId == branchOfficeId) {
                            found = true
                            break
                        }
                    }

                    if (found) {
                        navController.navigate(R.id.action_global_deepLinkedReportIncidentFragment)
                    } else {
                        navController.navigate(R.id.action_global_deepLinkedInvalidCompanyFragment)
                    }
                }
            }
        }
    }
}
