/*
 * Holds the team sign-up form and exposes the remote and local repository calls used to set up a
 * team. Six form sources feed a MediatorLiveData that recomputes overall validity whenever any of
 * them changes. Each request method wraps one repository call in lazyDeferred and returns the
 * resulting Deferred, while the local-entry methods are plain suspend forwards to the company
 * repository.
 */
package io.welnorex.verbandbuch.ui.teamManagement.createTeam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.createUser.request.CreateUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.SetUserRoleRequest
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.internal.lazyDeferred

import kotlinx.coroutines.Deferred

class TeamManagementCreateViewModel constructor(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModel() {

    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val companyName = MutableLiveData("")
    val email = MutableLiveData("")
    val phoneNumber = MutableLiveData("")

    val isPrivacyStatementChecked = MutableLiveData(false)
    val isTermsAndConditionsChecked = MutableLiveData(false)

    val helper = Helper()

    /**
     * Every source change recomputes the whole form. For example, ticking the terms box while the
     * e-mail is still blank yields false. phoneNumber is neither a source nor checked, so it never
     * affects validity.
     */
    val valid = MediatorLiveData<Boolean>().apply {
        addSource(firstName) { value = isFormValid() }
        addSource(lastName) { value = isFormValid() }
        addSource(companyName) { value = isFormValid() }
        addSource(email) { value = isFormValid() }
        addSource(isPrivacyStatementChecked) { value = isFormValid() }
        addSource(isTermsAndConditionsChecked) { value = isFormValid() }
    }

    // All fields filled in, a valid e-mail and both agreements accepted
    internal fun isFormValid(): Boolean {
        // The !! throws if a field's value is null, so this relies on the fields starting as empty
        // strings rather than null. The checkboxes are compared with == true, so a null value
        // counts as unchecked.
        return firstName.value?.trim()?.isNotEmpty()!! && // Check if name isnt empty or only whitespace
                lastName.value?.trim()?.isNotEmpty()!! &&
                companyName.value?.trim()?.isNotEmpty()!! &&
                email.value?.trim()?.isNotEmpty()!! &&
                helper.isValidEmail(email.value?.trim()) &&
                isPrivacyStatementChecked.value == true &&
                isTermsAndConditionsChecked.value == true
    }


    fun createUser(): Deferred<LiveData<Resource<Any>>> {
        // Reading the delegated local val obtains the Deferred right away, so every call returns a
        // new one. Null name and phone values become empty strings, and the last argument is a new
        // empty list.
        val user by lazyDeferred { userRepository.createUser(CreateUserRequest(email.value, firstName.value ?: "", lastName.value ?: "", phoneNumber.value ?: "", ArrayList())) }
        return user
    }

    fun updateUserDevice(addUserDeviceRequest: AddUserDeviceRequest): Deferred<LiveData<Resource<Any>>> {
        val device by lazyDeferred { userRepository.addUserDevice(addUserDeviceRequest) }
        return device
    }

    fun createCompany(userKey: String): Deferred<LiveData<Resource<Any>>> {
        // The company request pairs the current name, or "" if it is null, with the user key
        // supplied by the caller.
        val company by lazyDeferred { companyRepository.createCompany(CreateCompanyRequest(companyName.value ?: "", userKey)) }
        return company
    }

    fun joinDepartment(joinDepartmentRequest: JoinDepartmentRequest): Deferred<LiveData<Resource<Any>>> {
        val joinDepartment by lazyDeferred { companyRepository.joinDepartment(joinDepartmentRequest) }
        return joinDepartment
    }

    fun setRole(setUserRoleRequest: SetUserRoleRequest): Deferred<LiveData<Resource<Any>>> {
        val setRole by lazyDeferred { userRepository.setRole(setUserRoleRequest) }
        return setRole
    }

    fun getDbUser(): Deferred<LiveData<UserEntity>> {
        val getUser by lazyDeferred { userRepository.getLocalUserDb() }
        return getUser
    }

    /**
     * These suspend functions must be called from a coroutine. Unlike the methods above, they
     * return the repository result directly instead of wrapping it in a Deferred.
     */
    suspend fun getLocalAccidentBookEntries() = companyRepository.getLocalAccidentBooks()

    suspend fun getLocalNearAccidentEntries() = companyRepository.getLocalNearAccidentEntries()

    suspend fun getLocalUnsafeActivitiesEntries() = companyRepository.getLocalUnsafeActivitiesEntries()

    /**
     * Both keys are forwarded to the repository unchanged.
     */
    suspend fun updateLocalEntries(departmentKey: String, userKey: String) = companyRepository.updateLocalToBackendEntries(departmentKey, userKey)

    suspend fun removeLocalEntries() = companyRepository.removeLocalEntries()

    suspend fun getDepartmentKey(userKey: String) = companyRepository.getDepartmentKey(userKey)
}
