/*
 * Forwards login, device and local entry operations to UserRepository and CompanyRepository
 * without keeping any state of its own. Network calls return the repositories' LiveData of
 * Resource. Local entry queries return plain values or LiveData straight from CompanyRepository.
 */
package io.welnorex.verbandbuch.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.device.RemoveUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.LoginUserRequest
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import java.io.Serializable

/*
    LoginDataViewModel wraps the user and company repositories for login, device registration
    and the handling of locally stored entries.
 */
class LoginDataViewModel(
    private val userRepository: UserRepository, private val companyRepository: CompanyRepository
) : Serializable, ViewModel() {

    /**
     * Builds the LoginUserRequest here so callers only pass the raw email and password.
     */
    suspend fun login(email: String, password: String): LiveData<Resource<Any>> =
        userRepository.login(LoginUserRequest(email, password))

    suspend fun userDevices(userKey: String): LiveData<Resource<Any>> = userRepository.userDevices(userKey)

    suspend fun addDevice(addUserDeviceRequest: AddUserDeviceRequest): LiveData<Resource<Any>> =
        userRepository.addUserDevice(addUserDeviceRequest)

    suspend fun removeDevice(removeUserDeviceRequest: RemoveUserDeviceRequest): LiveData<Resource<Any>> =
        userRepository.removeDevice(removeUserDeviceRequest)

    /**
     * Returns the Int that CompanyRepository reports for locally stored accident book entries,
     * unchanged.
     */
    suspend fun getLocalAccidentBookEntries(): Int = companyRepository.getLocalAccidentBooks()

    suspend fun getLocalNearAccidentEntries(): Int = companyRepository.getLocalNearAccidentEntries()

    suspend fun getLocalUnsafeActivitiesEntries(): Int = companyRepository.getLocalUnsafeActivitiesEntries()

    /**
     * Both keys are handed to CompanyRepository, which does the work of moving local entries
     * toward the backend.
     */
    suspend fun updateLocalEntries(departmentKey: String, userKey: String) {
        companyRepository.updateLocalToBackendEntries(departmentKey, userKey)
    }

    /**
     * Suspends until CompanyRepository finishes removing the local entries.
     */
    suspend fun removeLocalEntries() {
        companyRepository.removeLocalEntries()
    }

    /**
     * The result is LiveData, so the department arrives when the caller observes it.
     */
    suspend fun getDepartment(userKey: String): LiveData<DepartmentEntity> {
        return companyRepository.getUserDepartment(userKey)
    }
}
