/*
 * Declares the user operations the app depends on: login and passwords, user records, devices,
 * roles, qualifications and statistics. Every method is suspend. All but insertQualifications hand
 * back LiveData, so results arrive through observers. Request-style calls give
 * LiveData<Resource<Any>>, whose payload is typed Any, so each caller has to know what concrete
 * value its call yields.
 */
package io.welnorex.verbandbuch.data.repository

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
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.Qualification
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.SetQualificationRequest
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import java.util.Date

interface UserRepository {
    suspend fun login(
        loginUserRequest: LoginUserRequest
    ): LiveData<Resource<Any>>

    /**
     * Takes no arguments, so the target of the logout is not passed in by the caller.
     */
    suspend fun backendLogout(
    ): LiveData<Resource<Any>>

    suspend fun changePassword(
        changePasswordRequest: ChangePasswordRequest
    ): LiveData<Resource<Any>>

    suspend fun resetPassword(
        resetPasswordRequest: ResetPasswordRequest
    ): LiveData<Resource<Any>>

    suspend fun getLocalUserDb(
    ): LiveData<UserEntity>

    suspend fun getUser(
        userKey: String
    ): LiveData<UserEntity>

    suspend fun getCurrentUserDb(
    ): LiveData<UserEntity>

    suspend fun getUserDepartmentRoleDb(
        userKey: String
    ): LiveData<UserDepartmentRoleEntity>

    /**
     * Unlike the other Db-suffixed reads, this returns the network model UserDetails rather than
     * an entity type.
     */
    suspend fun getCurrentUserRoleDb(
    ): LiveData<UserDetails>

    /**
     * role is a raw Int and branchOfficeId a String; both are passed on as given.
     */
    suspend fun getBranchManagersDb(
        role: Int,
        branchOfficeId: String
    ): LiveData<List<UserEntity>>

    suspend fun alterUser(
        alterUserRequest: AlterUserRequest
    ): LiveData<Resource<Any>>

    suspend fun deleteUser(
        deleteUserRequest: DeleteUserRequest
    ): LiveData<Resource<Any>>

    suspend fun createUser(
        createUserRequest: CreateUserRequest
    ): LiveData<Resource<Any>>

    suspend fun addUserDevice(
        addUserDeviceRequest: AddUserDeviceRequest
    ): LiveData<Resource<Any>>

    suspend fun removeDevice(
        removeUserDeviceRequest: RemoveUserDeviceRequest
    ): LiveData<Resource<Any>>

    suspend fun userDevices(
        userKey: String
    ): LiveData<Resource<Any>>

    suspend fun userDetailsDeviceId(
        deviceId: String,
    ): LiveData<Resource<Any>>

    /**
     * Reuses AddUserDeviceRequest, the same request type addUserDevice takes.
     */
    suspend fun alterUserDevice(
        alterUserDeviceRequest: AddUserDeviceRequest
    ): LiveData<Resource<Any>>

    suspend fun setRole(
        setUserRoleRequest: SetUserRoleRequest
    ): LiveData<Resource<Any>>

    /**
     * Yields QualificationEntity records, while getUserQualification yields the network
     * Qualification type.
     */
    suspend fun getQualification(
    ): LiveData<List<QualificationEntity>>

    suspend fun setQualification(
        setQualificationRequest: SetQualificationRequest
    ): LiveData<Resource<Any>>

    /**
     * Each Triple holds a String, a Boolean and a Date that may be null, all applied to the user
     * named by userKey. Nothing is returned, so completion is known only when the suspend call
     * returns.
     */
    suspend fun insertQualifications(
        updateList: List<Triple<String, Boolean, Date?>>,
        userKey: String
    )

    suspend fun getUserQualification(
        userKey: String
    ): LiveData<List<Qualification>>

    /**
     * Emits a plain Int count, not a Resource, so no error state reaches the observer.
     */
    suspend fun countDepartmentUsers(
        departmentKey: String
    ): LiveData<Int>

    suspend fun userAccidentStatistics(
        userKey: String
    ): LiveData<Resource<Any>>
}
