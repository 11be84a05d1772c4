/*
 * Holds the signed-in user's department, branch office and company, plus the company's branch
 * office and department lists, in LiveData fields wired together by forever-observers. Fetch
 * methods ask the repository for LiveData and subscribe once, handing the result to an observer
 * built around this service, while the changed methods post new values. Posting a department,
 * branch office or company launches a matching sync coroutine on the main dispatcher. Two counters
 * index into the lists: a new list resets its counter to 0, and the department counter steps
 * through every department, then the next branch office, until companyUpdateStatus gets true.
 */
package io.welnorex.verbandbuch.data.network.services

import android.content.Context

import androidx.lifecycle.MutableLiveData

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.UserCompanyUpdateStatus
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.Networking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

@Suppress("UNCHECKED_CAST")
class CompanyService(private val context: Context) : KodeinAware {

    /**
     * Both repositories below resolve lazily from this container, so the context passed in must
     * reach a Kodein instance.
     */
    override val kodein by closestKodein(context)
    private val userRepository: UserRepository by instance()
    internal val companyRepositoryImpl: CompanyRepository by instance()
    private val networking = Networking(context)
    private val constants = Constants()
    internal var emailConsent = false


    var currentUser: MutableLiveData<UserDetails> = MutableLiveData(null)
    var userDepartment: MutableLiveData<DepartmentEntity> = MutableLiveData()
    var userBranchOffice: MutableLiveData<BranchOfficeEntity> = MutableLiveData(null)
    var company: MutableLiveData<CompanyEntity> = MutableLiveData(null)
    var branchOfficeList: MutableLiveData<BranchOfficesListResponse> = MutableLiveData(null)
    /**
     * Index into branchOfficeList; stays null until the first non-null list is posted.
     */
    var branchOfficeListCounter: MutableLiveData<Int> = MutableLiveData(null)
    var departmentsList: MutableLiveData<DepartmentListResponse> = MutableLiveData(null)
    var departmentsListCounter: MutableLiveData<Int> = MutableLiveData(null)
    /**
     * Set only from userDepartment: USER_AND_COMPANY when a department is posted, USER_NO_COMPANY
     * when null is posted.
     */
    var userCompanyStatus : MutableLiveData<UserCompanyUpdateStatus> = MutableLiveData(null)
    var companyUpdateStatus : MutableLiveData<Boolean> = MutableLiveData(null)

    /**
     * These observers are never removed here, so they stay attached as long as this service lives;
     * currentUser, userCompanyStatus and companyUpdateStatus get none.
     */
    init {
        observeUserDepartment()
        observeUserBranchOffice()
        observeCompany()
        observeBranchOfficesList()
        observeBranchOfficesListCounter()
        observeDepartmentsList()
        observeDepartmentsListCounter()
    }

    suspend fun getUserDetails() {
        // The user is looked up by this device's ID, not by a login.
        val deviceID = networking.getDeviceID()
        val user = userRepository.userDetailsDeviceId(deviceID)
        user.observeOnce(UserDetailsObserver(this))
    }

    internal suspend fun getCompanyDetails() {
        // Precondition: userBranchOffice must already hold a value, or the !! throws a
        // NullPointerException.
        val company = companyRepositoryImpl.companyDetails(userBranchOffice.value!!.companyKey)
        company.observeOnce(CompanyDetailsObserver(this))
    }

    internal suspend fun getBranchOfficeDetails() {
        // Precondition: userDepartment must already hold a value, or the !! throws.
        val branchOffice = companyRepositoryImpl.branchOfficeDetails(userDepartment.value!!.branchOfficeId)
        branchOffice.observeOnce(BranchOfficeDetailsObserver(this))
    }

    internal suspend fun getCompanyQualifications(companyKey: String) {
        // The repository's return value is not read here.
        companyRepositoryImpl.companyQualificationList(companyKey)
    }

    internal suspend fun getCompanyAccidentCauses(companyKey: String) {
        companyRepositoryImpl.companyAccidentCauses(companyKey)
    }

    internal suspend fun getAdministrators() {
        // Needs company to be set first; the single emission is taken and then dropped by the
        // empty lambda.
        val administrators = companyRepositoryImpl.getCompanyManagers(company.value!!.key)
        administrators.observeOnce { }
    }

    internal suspend fun getDepartmentMembers(departmentKey: String) {
        val departmentMembers = companyRepositoryImpl.getDepartmentEmployees(departmentKey)
        departmentMembers.observeOnce { }
    }

    internal suspend fun getDepartmentManager(departmentKey: String) {
        val departmentManager = companyRepositoryImpl.getDepartmentManagers( departmentKey)
        departmentManager.observeOnce { }
    }

    suspend fun getBranchOfficeManagers(branchOfficeId: String) {
        val branchOfficeManagers = companyRepositoryImpl.getBranchOfficeManagers(branchOfficeId)
        branchOfficeManagers.observeOnce { }
    }

    private fun observeUserDepartment() {
        userDepartment.observeForever {
            if (it != null) {
                // The coroutine is not tied to any lifecycle, and the status is posted at once
                // without waiting for the sync to finish.
                GlobalScope.launch(Dispatchers.Main) {
                    syncUserDepartment()
                }
                userCompanyStatus.postValue(UserCompanyUpdateStatus.USER_AND_COMPANY)
            } else {
                userCompanyStatus.postValue(UserCompanyUpdateStatus.USER_NO_COMPANY)
            }
        }
    }


    private fun observeUserBranchOffice() {
        userBranchOffice.observeForever {
            if (it != null) {
                // Null posts are ignored, so clearing the branch office triggers no sync.
                GlobalScope.launch(Dispatchers.Main) {
                    syncUserBranchOffice()
                }
            }
        }
    }

    private fun observeCompany() {
        company.observeForever {
            if (it != null) {
                GlobalScope.launch(Dispatchers.Main) {
                    syncCompany(it)
                }
            }
        }
    }

    internal suspend fun getCompanyBranchOffices() {
        // Needs company.value set; the observer gets this service and takes the first emission.
        val branchOffices = companyRepositoryImpl.getBranchOffices(company.value!!.key)
        branchOffices.observeOnce(CompanyBranchOfficesObserver(this))
    }

    internal suspend fun getDepartments(branchOfficeId: String) {
        val companyBranchOfficeDepartments = companyRepositoryImpl.getBranchOfficeDepartments(branchOfficeId)
        companyBranchOfficeDepartments.observeOnce(DepartmentsObserver(this))
    }

    internal fun userBranchOfficeChanged(userBranchOffice: BranchOfficeEntity?) {
        // postValue hands the value to the main thread later, so reading userBranchOffice.value
        // right after this call can still return the old one.
        this.userBranchOffice.postValue(userBranchOffice)
    }

    internal fun companyChanged(company: CompanyEntity?) {
        this.company.postValue(company)
    }

    internal fun userDepartmentChanged(userDepartment: DepartmentEntity?) {
        this.userDepartment.postValue(userDepartment)
    }

    internal suspend fun branchOfficeAuthToken(branchOfficeId: String) {
        val token = companyRepositoryImpl.branchOfficeAuthToken(branchOfficeId)
        // The branch office ID goes to the observer as well, because the token result alone does
        // not carry it.
        token.observeOnce(BranchOfficeAuthTokenObserver(this, branchOfficeId))
    }

    private fun observeBranchOfficesList() {
        branchOfficeList.observeForever {
            if( it != null) {
                // Each new non-null list restarts the walk at its first entry.
                branchOfficeListCounter.postValue(0)
            }
        }
    }

    private fun observeBranchOfficesListCounter() {
        branchOfficeListCounter.observeForever {
            // A null list gives null != 0, which is true, so the sync only gets skipped for an
            // empty list.
            if( it != null && branchOfficeList.value?.size != 0) {
                GlobalScope.launch(Dispatchers.Main) {
                    syncBranchOfficesListCounter(it)
                }
            }
        }
    }

    private fun observeDepartmentsListCounter() {
        departmentsListCounter.observeForever {
            if( it != null) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Each counter value launches one sync, and the code below advances the
                    // counter at once without waiting for that sync.
                    syncDepartmentsListCounter()
                }
                // After the last department move on to the next branch office, or finish when none is left
                if( it >= departmentsList.value!!.size-1) {
                    // Example: with 3 departments, counter 2 hits 2 >= 2; with 2 branch offices
                    // and branch counter 0, 1 <= 1 posts 1, and at branch counter 1 the check
                    // fails and the update is reported done.
                    if( (branchOfficeListCounter.value ?: 0) + 1 <= branchOfficeList.value!!.size-1) {
                        branchOfficeListCounter.postValue((branchOfficeListCounter.value ?: 0) + 1)
                    } else {
                        companyUpdateStatus.postValue(true)
                    }

                } else if( (departmentsListCounter.value ?: 0) + 1 <= departmentsList.value!!.size) {
                    // Example: with 3 departments, counter 0 posts 1 and counter 1 posts 2. An
                    // empty or single-entry list goes straight to the branch above, because 0 >=
                    // -1 and 0 >= 0.
                    departmentsListCounter.postValue((departmentsListCounter.value ?: 0) + 1)
                }
            }
        }
    }

    private fun observeDepartmentsList() {
        departmentsList.observeForever {
            if( it != null) {
                // Reached once per department list; departmentsList must stay non-null while its
                // counter runs, because of the !! above.
                departmentsListCounter.postValue(0)
            }
        }
    }
}
