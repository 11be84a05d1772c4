/*
 * Declares account, session, device, password, role and qualification operations. Each suspend
 * function returns nothing and reports its outcome through the LiveData<Resource<Any>> property
 * declared beside it, so callers observe that property rather than awaiting a value. The untyped
 * payload leaves casting to the observer.
 */
package io.welnorex.verbandbuch.data.network.dataSource

import androidx.lifecycle.LiveData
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

interface CreateUserNetworkDataSource {

    val createUserResponse: LiveData<Resource<Any>>

    suspend fun createUser(
        createUserRequest: CreateUserRequest
    )

    val loginUserResponse: LiveData<Resource<Any>>

    suspend fun loginUser(
        loginUserRequest: LoginUserRequest
    )

    val backendLogoutResponse: LiveData<Resource<Any>>

    /**
     * Takes no arguments, so the implementation must obtain whichever session or user it logs out
     * from elsewhere.
     */
    suspend fun backendLogout()

    val userDetailsDeviceIdResponse: LiveData<Resource<Any>>

    /**
     * Keyed by a device id rather than a user key, unlike userDevices and userAccidentStatistics;
     * results arrive on userDetailsDeviceIdResponse.
     */
    suspend fun userDetailsDeviceId(
        deviceId: String
    )

    val userDevicesResponse: LiveData<Resource<Any>>

    suspend fun userDevices(
        userKey: String
    )

    val addUserDeviceResponse: LiveData<Resource<Any>>

    suspend fun addUserDevice(
        addUserDeviceRequest: AddUserDeviceRequest
    )

    val alterUserDeviceResponse: LiveData<Resource<Any>>

    /**
     * Takes the same AddUserDeviceRequest type as addUserDevice, so a field added to that type
     * affects both calls.
     */
    suspend fun alterUserDevice(
        alterUserDeviceRequest: AddUserDeviceRequest
    )

    val removeDeviceResponse: LiveData<Resource<Any>>

    suspend fun removeDevice(
        removeUserDeviceRequest: RemoveUserDeviceRequest
    )

    val deleteUserResponse: LiveData<Resource<Any>>

    suspend fun deleteUser(
        deleteUserRequest: DeleteUserRequest
    )

    val userAccidentStatisticsResponse: LiveData<Resource<Any>>

    /**
     * Takes a user key like userDevices but publishes to its own property, so statistics and
     * device results never share one LiveData.
     */
    suspend fun userAccidentStatistics(
        userKey: String
    )

    val resetPasswordResponse: LiveData<Resource<Any>>

    suspend fun resetPassword(
        resetPasswordRequest: ResetPasswordRequest
    )

    val changePasswordResponse: LiveData<Resource<Any>>
    suspend fun changePassword(
        changePasswordRequest: ChangePasswordRequest
    )

    val alterUserResponse: LiveData<Resource<Any>>
    suspend fun alterUser(
        alterUserRequest: AlterUserRequest
    )

    val setUserRoleResponse: LiveData<Resource<Any>>
    suspend fun setUserRole(
        setUserRoleRequest: SetUserRoleRequest
    )

    val setQualificationsResponse: LiveData<Resource<Any>>
    /**
     * Sends one SetQualificationRequest per call; results arrive on setQualificationsResponse,
     * whose plural name differs from the function.
     */
    suspend fun setQualifications(
        setQualificationRequest: SetQualificationRequest
    )

}
