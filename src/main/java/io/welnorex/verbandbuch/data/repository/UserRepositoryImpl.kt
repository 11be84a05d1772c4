/*
 * Routes user, device, role, password and qualification requests to CreateUserNetworkDataSource,
 * and reads the user-related tables through the DAOs. Control runs one way. A request method
 * awaits the data source inside withContext(Dispatchers.IO), and the data source publishes
 * Resource values on its own LiveData. The permanent observers set up in init then copy those
 * values into the fields here. For five streams they also convert the payload with Gson and store
 * it through persistFetchedUser, persistFetchedSetUserRole or persistFetchedInsertUserDetails.
 * Because init calls observeForever, which LiveData allows only on the main thread, the repository
 * must be constructed there. Most observers forward only SUCCESS and ERROR, then schedule a
 * Handler task that puts an empty MutableLiveData in the field, so what a caller receives depends
 * on whether its method sets the field before the call or reads it afterwards.
 */
package io.welnorex.verbandbuch.data.repository

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.dataSource.CreateUserNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.DeleteUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentResponse
import io.welnorex.verbandbuch.data.retrofitModels.createUser.request.CreateUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.RemoveUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.ChangePasswordRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.LoginUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.ResetPasswordRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.AlterUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.SetUserRoleRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.Qualification
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.SetQualificationRequest
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.database.user.qualification.QualificationDao
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Mirrors each result stream of CreateUserNetworkDataSource into a LiveData of its own and writes
 * successful user payloads into the local user, role and qualification tables. Each public request
 * method awaits the network call and then returns a mirror LiveData for that call, except
 * userDetailsDeviceId, which returns the mirror field as it stands at that moment.
 */
class UserRepositoryImpl(
    private val userDao: UserDao,
    private val userDepartmentRoleDao: UserDepartmentRoleDao,
    private val createUserNetworkDataSource: CreateUserNetworkDataSource,
    private val qualificationDao: QualificationDao,
    private val userQualificationDao: UserQualificationDao
): UserRepository {

    /**
     * These fields are var so that init can replace them with a fresh MutableLiveData after a
     * result; delete gets a fresh one for each call. The val fields (change password, backend
     * logout) keep one instance for the life of the repository, so their last value stays and is
     * delivered at once to every new observer.
     */
    private var createUserResponse = MutableLiveData<Resource<Any>>()
    private var addUserDeviceResponse = MutableLiveData<Resource<Any>>()
    private var alterUserDeviceResponse = MutableLiveData<Resource<Any>>()
    private var setRoleResponse = MutableLiveData<Resource<Any>>()
    private var userDetailsDeviceIdResponse = MutableLiveData<Resource<Any>>()
    private var alterUserResponse = MutableLiveData<Resource<Any>>()
    private var deleteUserResponse = MutableLiveData<Resource<Any>>()
    private var loginUserResponse = MutableLiveData<Resource<Any>>()
    private var userDevicesResponse = MutableLiveData<Resource<Any>>()
    private var removeUserDevicesResponse = MutableLiveData<Resource<Any>>()
    private var resetPasswordResponse = MutableLiveData<Resource<Any>>()
    private val changePasswordResponse = MutableLiveData<Resource<Any>>()
    private val backendLogoutResponse = MutableLiveData<Resource<Any>>()
    private var userAccidentStatisticsResponse = MutableLiveData<Resource<Any>>()
    private var setQualificationResponse = MutableLiveData<Resource<Any>>()

    /**
     * Each block reads a LiveData property of the data source once and attaches an observer that
     * is never removed, so the repository stays registered for as long as those sources live. The
     * callbacks run on the main thread, which is also the thread whose Looper every no-argument
     * Handler created inside them uses.
     */
    init {

        val createUserResponse = createUserNetworkDataSource.createUserResponse
        // If the source already holds a value, observeForever delivers it at once, so a result
        // published before this repository existed is forwarded and, on SUCCESS, persisted.
        createUserResponse.observeForever {
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                this.createUserResponse.postValue(it)
                // postValue hands the value to the main thread asynchronously; the Handler task is
                // queued behind it even with a 0 ms delay, so the old instance receives the result
                // before the field is replaced.
                val handler = Handler()
                handler.postDelayed({
                    // Only the field reference changes: the instance createUser already returned
                    // keeps the posted result, and later stream values go to the fresh instance
                    // until createUser sets another.
                    this.createUserResponse = MutableLiveData()
                }, 0)
            }
            // The persistence switch runs for every value, apart from the forwarding above; only
            // SUCCESS with non-null data writes anything.
            when (it.status) {
                Status.SUCCESS -> {
                    val responseData = it.data
                    if (responseData != null) {
                        // data is typed Any, so it is turned into a JSON tree and read back as
                        // UserEntity; asJsonObject throws IllegalStateException when the payload
                        // is not a JSON object, for example a list.
                        val userEntity = Gson().fromJson(
                            Gson().toJsonTree(responseData).asJsonObject,
                            UserEntity::class.java
                        )

                        // The write happens in a GlobalScope coroutine, so this observer returns
                        // before the rows exist.
                        persistFetchedUser(userEntity)
                    }
                }
                Status.ERROR -> {
                }
                else -> {
                }
            }
        }

        val setUserRoleResponse = createUserNetworkDataSource.setUserRoleResponse
        setUserRoleResponse.observeForever {
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                this.setRoleResponse.postValue(it)
                val handler = Handler()
                // Keeps the instance that just received the result, so the check 3000 ms later can
                // tell whether setRole has replaced the field in the meantime.
                val posted = this.setRoleResponse
                handler.postDelayed({
                    // The field is swapped only if no later setRole call has put its own
                    // instance there in the meantime.
                    if (this.setRoleResponse === posted) this.setRoleResponse = MutableLiveData()
                }, 3000)
            }
            when (it.status) {
                Status.SUCCESS -> {
                    val userRole = it.data
                    if (userRole != null) {
                        // Read as JoinDepartmentResponse; only its key and role reach the
                        // database.
                        val userDepartmentRoleEntity = Gson().fromJson(
                            Gson().toJsonTree(userRole).asJsonObject,
                            JoinDepartmentResponse::class.java
                        )

                        persistFetchedSetUserRole(userDepartmentRoleEntity)
                    }
                }
                Status.ERROR -> {
                }
                else -> {
                }
            }
        }

        val addUserDeviceResponse = createUserNetworkDataSource.addUserDeviceResponse
        addUserDeviceResponse.observeForever {
            if (it.status == Status.ERROR || it.status == Status.SUCCESS) {
                this.addUserDeviceResponse.postValue(it)
                val handler = Handler()
                // With a 1000 ms delay, an addUserDevice whose call returns inside that second
                // gets the instance already holding the previous result. Example: result at t=0,
                // second call returns at t=400 ms; its observer first receives the first call's
                // value. Returning at t=1200 ms gives an empty instance.
                handler.postDelayed({
                    this.addUserDeviceResponse = MutableLiveData()
                }, 1000)
            }
        }

        val setQualificationsResponse = createUserNetworkDataSource.setQualificationsResponse
        setQualificationsResponse.observeForever {
            if (it.status == Status.ERROR || it.status == Status.SUCCESS) {
                this.setQualificationResponse.postValue(it)
                val handler = Handler()
                // Same 1000 ms window as for adding devices, since setQualification also reads the
                // field only after its call returns.
                handler.postDelayed({
                    this.setQualificationResponse = MutableLiveData()
                }, 1000)
            }
        }

        val userAccidentStatisticsResponse = createUserNetworkDataSource.userAccidentStatisticsResponse
        userAccidentStatisticsResponse.observeForever {
            if (it.status == Status.ERROR || it.status == Status.SUCCESS) {
                this.userAccidentStatisticsResponse.postValue(it)
                val handler = Handler()
                // Same 1000 ms window; userAccidentStatistics reads the field after its call.
                handler.postDelayed({
                    this.userAccidentStatisticsResponse = MutableLiveData()
                }, 1000)
            }
        }

        val userDetailsDeviceIdResponse =
            createUserNetworkDataSource.userDetailsDeviceIdResponse
        userDetailsDeviceIdResponse.observeForever {
            if (Status.SUCCESS == it.status || it.status == Status.ERROR) {
                this.userDetailsDeviceIdResponse.postValue(it)
                val handler = Handler()
                // A 3000 ms window here: a repeated lookup whose call returns within three seconds
                // of a result receives that earlier result's instance.
                handler.postDelayed({
                    this.userDetailsDeviceIdResponse = MutableLiveData()
                }, 3000)
            }
            when (it.status) {
                Status.SUCCESS -> {

                    val responseData = it.data
                    if (responseData != null) {
                        val userEntity = Gson().fromJson(
                            Gson().toJsonTree(responseData).asJsonObject,
                            UserDetailsResponse::class.java
                        )

                        // Same storage path as alterUser and login, since all three payloads are
                        // read as UserDetailsResponse.
                        persistFetchedInsertUserDetails(userEntity)
                    }
                }
                Status.ERROR -> {

                }
                else -> {
                }
            }
        }

        val alterUserResponse = createUserNetworkDataSource.alterUserResponse
        alterUserResponse.observeForever {
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                this.alterUserResponse.postValue(it)
                val handler = Handler()
                // 0 ms is enough here because alterUser keeps its own local reference to the
                // instance it created before the call.
                handler.postDelayed({
                    this.alterUserResponse = MutableLiveData()
                }, 0)
            }
            when (it.status) {
                Status.SUCCESS -> {
                    val responseData = it.data
                    if (responseData != null) {
                        val userEntity = Gson().fromJson(
                            Gson().toJsonTree(responseData).asJsonObject,
                            UserDetailsResponse::class.java
                        )

                        persistFetchedInsertUserDetails(userEntity)
                    }
                }
                Status.ERROR -> {
                }

                else -> {

                }
            }
        }

        val deleteUserResponse = createUserNetworkDataSource.deleteUserResponse
        deleteUserResponse.observeForever {
            // Every status is forwarded here, including non-terminal ones, to the field of the
            // latest call.
            this.deleteUserResponse.postValue(it)
        }

        val loginUserResponse =
            createUserNetworkDataSource.loginUserResponse
        loginUserResponse.observeForever {
            if (it.status == Status.ERROR || it.status == Status.SUCCESS) {
                this.loginUserResponse.postValue(it)
                val handler = Handler()
                handler.postDelayed({
                    this.loginUserResponse = MutableLiveData()
                }, 0)
                // Unlike the other persisting observers, this switch sits inside the
                // terminal-status check, so only SUCCESS and ERROR values reach it.
                when (it.status) {
                    Status.SUCCESS -> {
                        val responseData = it.data
                        if (responseData != null) {
                            val userDetailsResponse = Gson().fromJson(
                                Gson().toJsonTree(responseData).asJsonObject,
                                UserDetailsResponse::class.java
                            )

                            persistFetchedInsertUserDetails(userDetailsResponse)
                        }
                    }
                    Status.ERROR -> {
                    }
                    else -> {
                    }

                }
            }
        }

        val userDevicesResponse =
            createUserNetworkDataSource.userDevicesResponse
        userDevicesResponse.observeForever {
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                this.userDevicesResponse.postValue(it)
                val handler = Handler()
                // 1000 ms window, read by userDevices after its call returns.
                handler.postDelayed({
                    this.userDevicesResponse = MutableLiveData()
                }, 1000)
            }
        }

        val removeDeviceResponse =
            createUserNetworkDataSource.removeDeviceResponse
        removeDeviceResponse.observeForever {
            if (it.status == Status.ERROR || it.status == Status.SUCCESS) {
                this.removeUserDevicesResponse.postValue(it)
                val handler = Handler()
                // 1000 ms window, read by removeDevice after its call returns.
                handler.postDelayed({
                    this.removeUserDevicesResponse = MutableLiveData()
                }, 1000)
            }
        }

        val resetPasswordResponse =
            createUserNetworkDataSource.resetPasswordResponse
        resetPasswordResponse.observeForever {
            // Reset and change password forward every status, with no filtering; a reset request
            // gets a new LiveData of its own.
            this.resetPasswordResponse.postValue(it)
        }

        val changePasswordResponse =
            createUserNetworkDataSource.changePasswordResponse
        changePasswordResponse.observeForever {
            // The field is a val that is never swapped, so each status from any earlier
            // change-password call stays as its current value.
            this.changePasswordResponse.postValue(it)
        }

        val alterUserDeviceResponse =
            createUserNetworkDataSource.alterUserDeviceResponse
        alterUserDeviceResponse.observeForever {
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                this.alterUserDeviceResponse.postValue(it)
                val handler = Handler()
                // 0 ms suffices, as alterUserDevice holds the instance it created before the call.
                handler.postDelayed({
                    this.alterUserDeviceResponse = MutableLiveData()
                }, 0)
            }
        }

        val backendLogoutResponse =
            createUserNetworkDataSource.backendLogoutResponse
        backendLogoutResponse.observeForever {
            // Only SUCCESS and ERROR reach this field, so it never holds another status; with no
            // swap, a later observer sees the outcome of the most recent logout.
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                this.backendLogoutResponse.postValue(it)
            }
        }
    }

    /**
     * Launched in GlobalScope on Dispatchers.IO, so the write is tied to no caller or lifecycle.
     * Besides the user row, it adds a department-role row for the same key with an empty
     * department key and the LOCAL_USER role.
     */
    private fun persistFetchedUser(userEntity: UserEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            userDao.insert(userEntity)
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    "",
                    userEntity.key,
                    UserRole.LOCAL_USER.userRole
                )
            )
        }
    }

    /**
     * A one-call wrapper around postCurrentUser; every request method uses the same init-to-post
     * chain of such wrappers.
     */
    private suspend fun initCurrentUserData(createUserRequest: CreateUserRequest) {

        postCurrentUser(createUserRequest)
    }

    private suspend fun postCurrentUser(createUserRequest: CreateUserRequest) {
        createUserNetworkDataSource.createUser(
            createUserRequest
        )
    }

    /**
     * The IO dispatcher covers only obtaining the LiveData from the DAO; when its query runs is up
     * to that LiveData and its observers.
     */
    override suspend fun getCurrentUserDb(): LiveData<UserEntity> {
        return withContext(Dispatchers.IO) {
            userDao.getCurrentUser()
        }
    }

    override suspend fun getLocalUserDb(): LiveData<UserEntity> {
        return withContext(Dispatchers.IO) {
            userDao.getLocalUser()
        }
    }

    /**
     * role and branchOfficeId are passed to the DAO unchanged.
     */
    override suspend fun getBranchManagersDb(role: Int, branchOfficeId: String): LiveData<List<UserEntity>> {
        return withContext(Dispatchers.IO){
            userDao.getBranchOfficeManagers(role, branchOfficeId)
        }
    }

    /**
     * Returns the department-role row for the given user key as the DAO selects it; persisted
     * users can have more than one such row.
     */
    override suspend fun getUserDepartmentRoleDb(userKey: String): LiveData<UserDepartmentRoleEntity> {
        return withContext(Dispatchers.IO) {
            userDepartmentRoleDao.getUserDepartmentKey(userKey)
        }
    }

    /**
     * Returns the DAO's LiveData count for the department key, unchanged.
     */
    override suspend fun countDepartmentUsers(departmentKey: String): LiveData<Int> {
        return withContext(Dispatchers.IO) {
            userDao.countDepartmentMembers(departmentKey)
        }
    }

    /**
     * A fresh LiveData is put in the field before the network call, and that instance is
     * returned once the request has returned.
     */
    override suspend fun createUser(
        createUserRequest: CreateUserRequest
    ): LiveData<Resource<Any>> {

        return withContext(Dispatchers.IO) {
            val response = MutableLiveData<Resource<Any>>()
            createUserResponse = response
            // Awaited before returning; the result may already have been posted, and the 0 ms swap
            // does not reach this local reference.
            initCurrentUserData(createUserRequest)
            response
        }
    }

    override suspend fun addUserDevice(addUserDeviceRequest: AddUserDeviceRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initAddUserDeviceData(addUserDeviceRequest)
            // Read after the call, not captured before it, so this is whichever instance the
            // observer's delayed swap has left in the field.
            addUserDeviceResponse
        }
    }

    private suspend fun initAddUserDeviceData(addUserDeviceRequest: AddUserDeviceRequest) {
        postAddUserDevice(addUserDeviceRequest)
    }

    private suspend fun postAddUserDevice(addUserDeviceRequest: AddUserDeviceRequest) {
        createUserNetworkDataSource.addUserDevice(addUserDeviceRequest)
    }

    override suspend fun alterUserDevice(alterUserDeviceRequest: AddUserDeviceRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            val response = MutableLiveData<Resource<Any>>()
            // Set before the call, so this request's terminal result is posted into this instance,
            // which the caller keeps after the 0 ms swap.
            alterUserDeviceResponse = response
            initAlterUserDeviceData(alterUserDeviceRequest)
            response
        }
    }

    private suspend fun initAlterUserDeviceData(alterUserDeviceRequest: AddUserDeviceRequest) {
        postAlterUserDevice(alterUserDeviceRequest)
    }

    private suspend fun postAlterUserDevice(alterUserDeviceRequest: AddUserDeviceRequest) {
        createUserNetworkDataSource.alterUserDevice(alterUserDeviceRequest)
    }

    override suspend fun setRole(setUserRoleRequest: SetUserRoleRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            val response = MutableLiveData<Resource<Any>>()
            // Set before the call; the 3000 ms task in init replaces the field only if it still
            // holds the instance that got the result.
            setRoleResponse = response
            initSetRoleData(setUserRoleRequest)
            response
        }
    }

    private suspend fun initSetRoleData(setUserRoleRequest: SetUserRoleRequest) {

        postRoleData(setUserRoleRequest)
    }

    private suspend fun postRoleData(setUserRoleRequest: SetUserRoleRequest) {
        createUserNetworkDataSource.setUserRole(
            setUserRoleRequest
        )
    }

    /**
     * Only the response key and role go to updateUserRole in a GlobalScope coroutine; nothing is
     * inserted here, so what changes depends on what that DAO method matches.
     */
    private fun persistFetchedSetUserRole(userRole: JoinDepartmentResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            userDepartmentRoleDao.updateUserRole(userRole.key, userRole.role)
        }
    }

    override suspend fun getCurrentUserRoleDb(): LiveData<UserDetails> {
        return withContext(Dispatchers.IO) {
            // Returns the DAO's LiveData of UserDetails unchanged.
            userDao.getCurrentUserRole()
        }
    }

    override suspend fun userDetailsDeviceId(deviceId: String): LiveData<Resource<Any>> {

        return withContext(Dispatchers.IO) {
            initUserDetailsDeviceIdData(deviceId)
            // Read after the call, so the 3000 ms swap in init decides whether this is the
            // instance with the previous result or an empty one.
            userDetailsDeviceIdResponse
        }
    }

    private suspend fun initUserDetailsDeviceIdData(deviceId: String) {

        postUserDetailsDeviceIdData(deviceId)
    }

    private suspend fun postUserDetailsDeviceIdData(deviceId: String) {
        createUserNetworkDataSource.userDetailsDeviceId(deviceId)
    }

    /**
     * Writes in a fixed order: the user row, then a department row only when department is
     * non-null, then the LOCAL_USER row, then two rows per qualification. Example: department D,
     * role null and two qualifications give one user row, role rows (D, 0) and ("", LOCAL_USER),
     * and two rows in each qualification table.
     */
    private fun persistFetchedInsertUserDetails(userDetailsResponse: UserDetailsResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            userDao.insert(
                UserEntity(
                    userDetailsResponse.email,
                    userDetailsResponse.firstname,
                    userDetailsResponse.key,
                    userDetailsResponse.lastname,
                    userDetailsResponse.phoneNumber,
                    userDetailsResponse.emailConsent,
                    userDetailsResponse.emailConsentCategories
                )
            )

            // A null role is stored as 0.
            if (userDetailsResponse.department != null) userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    userDetailsResponse.department.departmentKey,
                    userDetailsResponse.key,
                    userDetailsResponse.role ?: 0
                )
            )

            // Written for every response, so the same user key also carries a row with an empty
            // department key and the LOCAL_USER role.
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    "",
                    userDetailsResponse.key,
                    UserRole.LOCAL_USER.userRole
                )
            )

            // An empty list ends the coroutine here; the user and role rows above are already
            // written.
            if (userDetailsResponse.qualificationList.isEmpty()) {
                return@launch
            } else {
                userDetailsResponse.qualificationList.forEach {
                    // The qualification definition is stored with plain insert; what happens to an
                    // existing key depends on that DAO's conflict handling.
                    qualificationDao.insert(
                        QualificationEntity(
                            it.displayName,
                            it.key,
                            it.duration
                        )
                    )

                    // isValid is stored as 1 or 0, and the link row goes through insertOrUpdate,
                    // so repeated logins with the same qualifications update rather than duplicate
                    // by that DAO's rules.
                    userQualificationDao.insertOrUpdate(
                        UserQualificationEntity(
                            userDetailsResponse.key,
                            it.key,
                            if (it.isValid) 1 else 0,
                            it.lastRefresh,
                            0
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the DAO's LiveData for the user key, unchanged.
     */
    override suspend fun getUser(userKey: String): LiveData<UserEntity> {
        return withContext(Dispatchers.IO) {
            userDao.getUser(userKey)
        }
    }

    override suspend fun alterUser(alterUserRequest: AlterUserRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            val response = MutableLiveData<Resource<Any>>()
            // Set before the call so the caller keeps this instance after the observer's 0 ms
            // swap.
            alterUserResponse = response
            initAlterUserData(alterUserRequest)
            response
        }
    }

    private suspend fun initAlterUserData(alterUserRequest: AlterUserRequest) {

        postAlterUserData(alterUserRequest)
    }

    private suspend fun postAlterUserData(alterUserRequest: AlterUserRequest) {

        createUserNetworkDataSource.alterUser(alterUserRequest)
    }

    override suspend fun deleteUser(deleteUserRequest: DeleteUserRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            val response = MutableLiveData<Resource<Any>>()
            // A new instance per call; the observer forwards every status into whichever instance
            // the latest deleteUser put here, so overlapping deletes share the newer one.
            deleteUserResponse = response
            initDeleteUserData(deleteUserRequest)
            response
        }
    }

    private suspend fun initDeleteUserData(deleteUserRequest: DeleteUserRequest) {

        postDeleteUserData(deleteUserRequest)
    }

    private suspend fun postDeleteUserData(deleteUserRequest: DeleteUserRequest) {
        createUserNetworkDataSource.deleteUser(deleteUserRequest)
    }

    override suspend fun login(loginUserRequest: LoginUserRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            val response = MutableLiveData<Resource<Any>>()
            // Set before the call; the login observer then posts SUCCESS or ERROR here, and on
            // SUCCESS it stores the user details.
            loginUserResponse = response
            initLoginUserData(loginUserRequest)
            response
        }
    }

    private suspend fun initLoginUserData(loginUserRequest: LoginUserRequest) {

        postLoginUserData(loginUserRequest)
    }

    private suspend fun postLoginUserData(loginUserRequest: LoginUserRequest) {
        createUserNetworkDataSource.loginUser(loginUserRequest)
    }

    override suspend fun userDevices(userKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initUserDevicesData(userKey)
            // Read after the call returns, so the 1000 ms swap decides whether the previous result
            // is still in it.
            userDevicesResponse
        }
    }

    private suspend fun initUserDevicesData(userKey: String) {

        postUserDevicesData(userKey)
    }

    private suspend fun postUserDevicesData(userKey: String) {
        createUserNetworkDataSource.userDevices(userKey)
    }

    override suspend fun removeDevice(removeUserDeviceRequest: RemoveUserDeviceRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initRemoveUserDevicesData(removeUserDeviceRequest)
            // Read after the call returns, with the same 1000 ms window as userDevices.
            removeUserDevicesResponse
        }
    }

    private suspend fun initRemoveUserDevicesData(removeUserDeviceRequest: RemoveUserDeviceRequest) {

        postRemoveUserDevicesData(removeUserDeviceRequest)
    }

    private suspend fun postRemoveUserDevicesData(removeUserDeviceRequest: RemoveUserDeviceRequest) {
        createUserNetworkDataSource.removeDevice(removeUserDeviceRequest)
    }

    override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): LiveData<Resource<Any>> {
        // Replaced in the caller's context before switching to IO, then read again afterwards. If
        // another resetPassword starts in between, this call returns the newer instance.
        resetPasswordResponse = MutableLiveData()

        return withContext(Dispatchers.IO) {
            initResetPasswordData(resetPasswordRequest)
            resetPasswordResponse
        }
    }

    private suspend fun initResetPasswordData(resetPasswordRequest: ResetPasswordRequest) {

        postResetPasswordData(resetPasswordRequest)
    }

    private suspend fun postResetPasswordData(resetPasswordRequest: ResetPasswordRequest) {
        createUserNetworkDataSource.resetPassword(resetPasswordRequest)
    }

    override suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): LiveData<Resource<Any>> {

        return withContext(Dispatchers.IO) {
            initChangePasswordData(changePasswordRequest)
            // Always the same instance; since every status is forwarded and it is never replaced,
            // a new observer first sees the latest value from any earlier change.
            changePasswordResponse
        }
    }

    private suspend fun initChangePasswordData(changePasswordRequest: ChangePasswordRequest) {
        postChangePasswordData(changePasswordRequest)
    }

    private suspend fun postChangePasswordData(changePasswordRequest: ChangePasswordRequest) {
        createUserNetworkDataSource.changePassword(changePasswordRequest)
    }

    override suspend fun backendLogout(): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initBackendLogout()
            // Always the same instance, so observers of repeated logouts all share one stream.
            backendLogoutResponse
        }
    }

    private suspend fun initBackendLogout() {
        postBackendLogout()
    }

    private suspend fun postBackendLogout() {
        createUserNetworkDataSource.backendLogout()
    }

    override suspend fun userAccidentStatistics(userKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initUserAccidentStatistics(userKey)
            // Read after the call, with the 1000 ms window set up in init.
            userAccidentStatisticsResponse
        }
    }

    private suspend fun initUserAccidentStatistics(userKey: String) {
        postUserAccidentStatistics(userKey)
    }

    private suspend fun postUserAccidentStatistics(userKey: String) {
        createUserNetworkDataSource.userAccidentStatistics(userKey)
    }

    override suspend fun getUserQualification(userKey: String): LiveData<List<Qualification>> {
        return withContext(Dispatchers.IO) {
            // The DAO's LiveData is returned unchanged, already typed as the network Qualification
            // model.
            userQualificationDao.getUserQualifications(userKey)
        }
    }

    override suspend fun getQualification(): LiveData<List<QualificationEntity>> {

        return withContext(Dispatchers.IO) {
            // Returns the DAO's LiveData of all stored qualifications, unchanged.
            qualificationDao.getQualifications()
        }
    }

    override suspend fun setQualification(setQualificationRequest: SetQualificationRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initSetQualifications(setQualificationRequest)
            // Read after the call, so within 1000 ms of a result this may be the instance holding
            // it.
            setQualificationResponse
        }
    }

    private suspend fun initSetQualifications(setQualificationRequest: SetQualificationRequest) {
        postSetQualifications(setQualificationRequest)
    }

    private suspend fun postSetQualifications(setQualificationRequest: SetQualificationRequest) {
        createUserNetworkDataSource.setQualifications(setQualificationRequest)
    }

    /**
     * Each Triple is passed with userKey to replaceQualifications on IO, and this function resumes
     * only when that call finishes.
     */
    override suspend fun insertQualifications(updateList: List<Triple<String, Boolean, Date?>>, userKey: String) {
        return withContext(Dispatchers.IO) {
            userQualificationDao.replaceQualifications(updateList, userKey)
        }
    }
}
