/*
 * Wraps fifteen remote user and device calls on an injected ApiService and reports each call's
 * progress through its own LiveData stream instead of through return values. Every suspend method
 * first posts a loading Resource, then suspends on the service call's await(), and posts either a
 * success Resource holding the response or an error Resource holding the exception's toString().
 * The private MutableLiveData fields are the only state, and each one is written by exactly one
 * method and exposed read-only through a matching override. The methods return Unit and never
 * rethrow, so callers learn the outcome only by observing the matching stream.
 */
package io.welnorex.verbandbuch.data.network.dataSource

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.ApiService
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.DeleteUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.createUser.request.CreateUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.RemoveUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.ChangePasswordRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.LoginUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.ResetPasswordRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.AlterUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.SetUserRoleRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.SetQualificationRequest
import io.welnorex.verbandbuch.internal.NoConnectivityException

/**
 * The class keeps no state besides the response streams, and apiService is only used to start
 * requests.
 */
class CreateUserNetworkDataSourceImpl(
    private val apiService: ApiService
) : CreateUserNetworkDataSource {

    /**
     * Each backing field pairs one to one with a suspend method below and with a read-only getter.
     * No two methods share a field, so different calls never overwrite each other's state, but
     * repeated calls of the same method do, and the last post wins.
     */
    private val _createUserResponse = MutableLiveData<Resource<Any>>()
    private val _addUserDeviceResponse = MutableLiveData<Resource<Any>>()
    private val _alterUserDeviceResponse = MutableLiveData<Resource<Any>>()
    private val _setUserRoleResponse = MutableLiveData<Resource<Any>>()
    private val _userDetailsDeviceIdResponse = MutableLiveData<Resource<Any>>()
    private val _alterUserResponse = MutableLiveData<Resource<Any>>()
    private val _deleteUserResponse = MutableLiveData<Resource<Any>>()
    private val _loginUserResponse = MutableLiveData<Resource<Any>>()
    private val _userDevicesResponse = MutableLiveData<Resource<Any>>()
    private val _removeDeviceResponse = MutableLiveData<Resource<Any>>()
    private val _resetPasswordResponse = MutableLiveData<Resource<Any>>()
    private val _changePasswordResponse = MutableLiveData<Resource<Any>>()
    private val _backendLogoutResponse = MutableLiveData<Resource<Any>>()
    private val _userAccidentStatisticsResponse = MutableLiveData<Resource<Any>>()
    private val _setQualificationsResponse = MutableLiveData<Resource<Any>>()



    /**
     * Each getter hands back the same MutableLiveData instance typed as LiveData, so observers can
     * read it but only this class can post to it.
     */
    override val createUserResponse: LiveData<Resource<Any>> get() = _createUserResponse
    override val setUserRoleResponse: LiveData<Resource<Any>> get() = _setUserRoleResponse

    override val addUserDeviceResponse: LiveData<Resource<Any>> get() = _addUserDeviceResponse
    override val userDetailsDeviceIdResponse: LiveData<Resource<Any>> get() = _userDetailsDeviceIdResponse
    override val alterUserResponse: LiveData<Resource<Any>> get() = _alterUserResponse
    override    val deleteUserResponse: LiveData<Resource<Any>> get() = _deleteUserResponse
    override val loginUserResponse: LiveData<Resource<Any>> get() = _loginUserResponse
    override val userDevicesResponse: LiveData<Resource<Any>> get() = _userDevicesResponse
    override val removeDeviceResponse: LiveData<Resource<Any>> get() = _removeDeviceResponse
    override val resetPasswordResponse: LiveData<Resource<Any>> get() = _resetPasswordResponse
    override val changePasswordResponse: LiveData<Resource<Any>> get() = _changePasswordResponse
    override val alterUserDeviceResponse: LiveData<Resource<Any>> get() = _alterUserDeviceResponse
    override val backendLogoutResponse: LiveData<Resource<Any>> get() = _backendLogoutResponse
    override val userAccidentStatisticsResponse: LiveData<Resource<Any>> get() = _userAccidentStatisticsResponse
    override val setQualificationsResponse: LiveData<Resource<Any>> get() = _setQualificationsResponse

    /**
     * Posts loading, then either success with the awaited response or error with the exception
     * text; nothing is returned or rethrown.
     */
    override suspend fun createUser(createUserRequest: CreateUserRequest) {
        // postValue lets the method run on any dispatcher while LiveData delivers on the main
        // thread. If loading and the result are both posted before the main thread runs, observers
        // may see only the result.
        _createUserResponse.postValue(Resource.loading(null))
        try {
                    // Any failure from the request or from await() is thrown here and skips the
                    // success post on the next line.
                    val createUserResponseValue = apiService.createUser(createUserRequest).await()
                    _createUserResponse.postValue(Resource.success(createUserResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            // The message is e.toString(), which is the class name followed by ": " and the
            // message when one exists. For example, a NoConnectivityException without a message
            // yields just its qualified class name. The data slot stays null on every error.
            _createUserResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _createUserResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Follows the same loading, success or error sequence and writes to the role stream only.
     */
    override suspend fun setUserRole(setUserRoleRequest: SetUserRoleRequest) {
        _setUserRoleResponse.postValue(Resource.loading(null))
        try {
            val setUserRoleResponseValue = apiService.setUserRole(setUserRoleRequest).await()
            _setUserRoleResponse.postValue(Resource.success(setUserRoleResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _setUserRoleResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _setUserRoleResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Registers a device with the same three-state reporting, and observers of
     * addUserDeviceResponse see only this call's states.
     */
    override suspend fun addUserDevice(addUserDeviceRequest: AddUserDeviceRequest) {

        _addUserDeviceResponse.postValue(Resource.loading(null))
        try {
            val addUserDeviceResponseValue = apiService.addUserDevice(addUserDeviceRequest).await()
            _addUserDeviceResponse.postValue(Resource.success(addUserDeviceResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _addUserDeviceResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _addUserDeviceResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Passes deviceId to getUserDetailsDeviceId unchanged, with no check here, so any failure the
     * service raises for a bad id arrives as an error Resource.
     */
    override suspend fun userDetailsDeviceId(deviceId: String) {
        _userDetailsDeviceIdResponse.postValue(Resource.loading(null))
        try {
            val deviceIdResponseValue = apiService.getUserDetailsDeviceId(deviceId).await()
            _userDetailsDeviceIdResponse.postValue(Resource.success(deviceIdResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _userDetailsDeviceIdResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _userDetailsDeviceIdResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Posts the user update outcome to alterUserResponse, and the awaited response is stored as
     * Any without inspection.
     */
    override suspend fun alterUser(alterUserRequest: AlterUserRequest) {
        _alterUserResponse.postValue(Resource.loading(null))
        try {
            val alterUserResponseValue = apiService.alterUser(alterUserRequest).await()
            _alterUserResponse.postValue(Resource.success(alterUserResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _alterUserResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _alterUserResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * A success here only means the awaited call returned without throwing. The body is passed on
     * as Any, unchecked.
     */
    override suspend fun deleteUser(deleteUserRequest: DeleteUserRequest) {
        _deleteUserResponse.postValue(Resource.loading(null))
        try {
            val deleteUserResponseValue = apiService.deleteUser(deleteUserRequest).await()
            _deleteUserResponse.postValue(Resource.success(deleteUserResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _deleteUserResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _deleteUserResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Login results are posted untyped as Any, so observers must cast the success data to whatever
     * type ApiService.loginUser yields.
     */
    override suspend fun loginUser(loginUserRequest: LoginUserRequest) {
        _loginUserResponse.postValue(Resource.loading(null))
        try {
            val loginUserResponseValue = apiService.loginUser(loginUserRequest).await()
            _loginUserResponse.postValue(Resource.success(loginUserResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _loginUserResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _loginUserResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * userKey goes straight into getUserDevices, and the device list or failure reaches
     * userDevicesResponse.
     */
    override suspend fun userDevices(userKey: String) {
        _userDevicesResponse.postValue(Resource.loading(null))
        try {
            val userDevicesResponseValue = apiService.getUserDevices(userKey).await()
            _userDevicesResponse.postValue(Resource.success(userDevicesResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _userDevicesResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _userDevicesResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Sends the removal request and reports through removeDeviceResponse, which is separate from
     * the add and alter streams.
     */
    override suspend fun removeDevice(removeUserDeviceRequest: RemoveUserDeviceRequest) {
        _removeDeviceResponse.postValue(Resource.loading(null))
        try {
            val removeDeviceResponseValue = apiService.removeUserDevice(removeUserDeviceRequest).await()
            _removeDeviceResponse.postValue(Resource.success(removeDeviceResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _removeDeviceResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _removeDeviceResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Reports the reset request's outcome through resetPasswordResponse, and the request object is
     * forwarded as given.
     */
    override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest) {
        _resetPasswordResponse.postValue(Resource.loading(null))
        try {
            val resetPasswordResponseValue = apiService.resetPassword(resetPasswordRequest).await()
            _resetPasswordResponse.postValue(Resource.success(resetPasswordResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _resetPasswordResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _resetPasswordResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Reports the password change through its own stream, so a reset and a change in flight at
     * once do not overwrite each other.
     */
    override suspend fun changePassword(changePasswordRequest: ChangePasswordRequest) {
        _changePasswordResponse.postValue(Resource.loading(null))
        try {
            val changePasswordResponseValue = apiService.changePassword(changePasswordRequest).await()
            _changePasswordResponse.postValue(Resource.success(changePasswordResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _changePasswordResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _changePasswordResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Takes the same request type as addUserDevice but calls alterUserDevice and reports through
     * its own separate stream, so an add and an alter in flight at once keep distinct results.
     */
    override suspend fun alterUserDevice(alterUserDeviceRequest: AddUserDeviceRequest) {
        _alterUserDeviceResponse.postValue(Resource.loading(null))
        try {
            val alterUserDeviceResponseValue = apiService.alterUserDevice(alterUserDeviceRequest).await()
            _alterUserDeviceResponse.postValue(Resource.success(alterUserDeviceResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _alterUserDeviceResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _alterUserDeviceResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Takes no argument and calls logoutUser with no body, reporting like the others. Only the
     * backendLogoutResponse stream is written here.
     */
    override suspend fun backendLogout() {
        _backendLogoutResponse.postValue(Resource.loading(null))
        try {
            val backendLogoutResponseValue = apiService.logoutUser().await()
            _backendLogoutResponse.postValue(Resource.success(backendLogoutResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _backendLogoutResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _backendLogoutResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * userKey is forwarded unchanged to userAccidentStatistics, and the statistics body arrives as
     * untyped success data.
     */
    override suspend fun userAccidentStatistics(userKey: String) {
        _userAccidentStatisticsResponse.postValue(Resource.loading(null))
        try {
            val userAccidentStatisticsResponseValue = apiService.userAccidentStatistics(userKey).await()
            _userAccidentStatisticsResponse.postValue(Resource.success(userAccidentStatisticsResponseValue))
        }catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _userAccidentStatisticsResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _userAccidentStatisticsResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Sends the qualification request to setUserQualifications and reports through
     * setQualificationsResponse with the same loading, success and error shapes.
     */
    override suspend fun setQualifications(setQualificationRequest: SetQualificationRequest) {
        _setQualificationsResponse.postValue(Resource.loading(null))
        try {
            val setQualificationsResponseValue = apiService.setUserQualifications(setQualificationRequest).await()
            _setQualificationsResponse.postValue(Resource.success(setQualificationsResponseValue))
        }catch (e: NoConnectivityException) {
            // The log tag and text are identical in every method, so the stack trace attached to e
            // is what shows which call failed.
            Log.e("Connectivity", "No internet connection", e)
            _setQualificationsResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _setQualificationsResponse.postValue(Resource.error(e.toString(), null))
        }
    }


}
