/*
 * Backs a form for joining a team. Six text fields and two consent checkboxes are held in
 * MutableLiveData, and a MediatorLiveData recomputes whether the form is complete whenever a
 * watched input changes. The other methods pass requests through to the user and company
 * repositories. Some return a Deferred built by lazyDeferred for the screen to await. The rest are
 * suspend functions that call the repository directly.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.createUser.request.CreateUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.RemoveUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.SetUserRoleRequest
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.internal.lazyDeferred

import kotlinx.coroutines.Deferred

class TeamManagementJoinTwoViewModel(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModel() {


    /**
     * Each field starts as "" rather than null, which isFormValid relies on when it applies !! to
     * these values.
     */
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val phoneNumber = MutableLiveData("")
    val email = MutableLiveData("")
    val department = MutableLiveData("")
    val departmentKey = MutableLiveData("")


    /**
     * Both start false, so the form stays invalid until both boxes are ticked.
     */
    val isPrivacyStatementChecked = MutableLiveData(false)
    val isTermsAndConditionsChecked = MutableLiveData(false)

    /**
     * Holds no value until something observes it. Once it is active, each source that already has
     * a value emits, so validity is computed at that point.
     */
    val valid: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * phoneNumber and email are not added as sources, so they never affect validity; a blank phone
     * number still lets valid become true.
     */
    init {
        valid.addSource(firstName) {
            valid.value = isFormValid()
        }
        valid.addSource(lastName) {
            valid.value = isFormValid()
        }
        valid.addSource(department) {
            valid.value = isFormValid()
        }
        valid.addSource(departmentKey) {
            valid.value = isFormValid()
        }
        valid.addSource(isPrivacyStatementChecked) {
            valid.value = isFormValid()
        }
        valid.addSource(isTermsAndConditionsChecked) {
            valid.value = isFormValid()
        }
    }

    /**
     * Trimming makes whitespace-only input count as empty. Example: firstName " Anna ", lastName
     * "B", department "X", departmentKey "k" and both boxes true give true; unticking terms gives
     * false. A field set to null would throw at its !!.
     */
    private fun isFormValid(): Boolean {
        return firstName.value!!.trim().isNotEmpty()
                && lastName.value!!.trim().isNotEmpty()
                && department.value!!.trim().isNotEmpty()
                && departmentKey.value!!.trim().isNotEmpty()
                && isPrivacyStatementChecked.value == true
                && isTermsAndConditionsChecked.value == true
    }


    /**
     * Each call creates a new lazy delegate, so repeated calls return separate Deferred objects
     * that share no result.
     */
    fun getBranchOfficeDepartments(branchOfficeId: String): Deferred<LiveData<Resource<Any>>> {
        val branchOfficeDepartments by lazyDeferred {
            companyRepository.getBranchOfficeDepartments(
                branchOfficeId
            )
        }
        return branchOfficeDepartments
    }


    /**
     * Null fields are sent as "", and the last argument is an empty list. Nothing is trimmed here,
     * so surrounding spaces that passed validation are sent unchanged.
     */
    fun createUser(): Deferred<LiveData<Resource<Any>>> {
        val user by lazyDeferred {
            userRepository.createUser(
                CreateUserRequest(
                    email.value ?: "",
                    firstName.value ?: "",
                    lastName.value ?: "",
                    phoneNumber.value ?: "",
                    arrayListOf()
                )
            )
        }
        return user
    }

    fun updateUserDevice(addUserDeviceRequest: AddUserDeviceRequest): Deferred<LiveData<Resource<Any>>> {
        val device by lazyDeferred {
            userRepository.addUserDevice(
                addUserDeviceRequest
            )
        }
        return device
    }

    fun joinDepartment(joinDepartmentRequest: JoinDepartmentRequest): Deferred<LiveData<Resource<Any>>> {
        val joinDepartment by lazyDeferred {
            companyRepository.joinDepartment(
                joinDepartmentRequest
            )
        }
        return joinDepartment
    }


    fun setRole(setUserRoleRequest: SetUserRoleRequest): Deferred<LiveData<Resource<Any>>> {
        val setRole by lazyDeferred {
            userRepository.setRole(
                setUserRoleRequest
            )
        }
        return setRole
    }


    /**
     * Unlike the other methods, the local user's LiveData is not wrapped in Resource.
     */
    fun getDbUser(): Deferred<LiveData<UserEntity>> {
        val getUser by lazyDeferred {
            userRepository.getLocalUserDb()
        }
        return getUser
    }

    fun getCompany(companyKey : String): Deferred<LiveData<Resource<Any>>> {
        val company by lazyDeferred {
            companyRepository.companyDetails(companyKey)
        }
        return company
    }

    /**
     * withLocal is passed to deleteCompanyDb unchanged.
     */
    suspend fun removeLocalData(
        userEntity: UserEntity,
        withLocal: Boolean
    ) = companyRepository.deleteCompanyDb(userEntity,withLocal)


    /**
     * These methods return the repository's LiveData directly instead of a Deferred, so callers
     * must already be inside a coroutine.
     */
    suspend fun userDevices(userKey: String): LiveData<Resource<Any>> {
        return userRepository.userDevices(userKey)
    }

    suspend fun removeDevice(removeUserDeviceRequest: RemoveUserDeviceRequest): LiveData<Resource<Any>> {
        return userRepository.removeDevice(removeUserDeviceRequest)
    }

    suspend fun getLocalAccidentBookEntries() = companyRepository.getLocalAccidentBooks()

    suspend fun getLocalNearAccidentEntries() = companyRepository.getLocalNearAccidentEntries()

    suspend fun getLocalUnsafeActivitiesEntries() = companyRepository.getLocalUnsafeActivitiesEntries()

    /**
     * Both keys are forwarded unchanged to updateLocalToBackendEntries.
     */
    suspend fun updateLocalEntries(
        departmentKey: String, userKey: String
    ) = companyRepository.updateLocalToBackendEntries(departmentKey, userKey)

    suspend fun removeLocalEntries() = companyRepository.removeLocalEntries()




}
