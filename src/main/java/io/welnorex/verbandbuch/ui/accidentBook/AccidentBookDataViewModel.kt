/*
 * Loads company, branch office, department, leader and accident-book extra-field data from
 * repositories and exposes it as LiveData for the accident book screens. Repository LiveData is
 * relayed into this view model's own MutableLiveData through keyed forwarding observers, which
 * onCleared removes. Most loads run as coroutines on the main dispatcher, while getExtraData reads
 * on the IO dispatcher and posts the cost center and incident activity. company, extraFields and
 * the branch office lists only receive values after getCompany, getCompanyExtraFields or
 * branchOfficeData is called.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.ExtraFieldType
import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType
import io.welnorex.verbandbuch.internal.KeyedObservers
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccidentBookDataViewModel(
    private val companyRepository: CompanyRepository,
    private val userRepository: UserRepository,
    private val accidentBookRepository: AccidentBookRepository,
) : ViewModel(), Serializable {
    /**
     * A MediatorLiveData, so that the repository source can be attached later from the coroutine
     * in init.
     */
    val branchOffices = MediatorLiveData<MutableList<BranchOfficeEntity>>()
    var branchOfficeLeaders = MutableLiveData<List<UserEntity>>()
    var branchOfficeDepartments = MutableLiveData<List<DepartmentEntity>>()
    var company = MutableLiveData<CompanyEntity>()
    var extraFields = MutableLiveData<List<ExtraFieldsEntity>>(null)
    val costCenter = MutableLiveData<String>(null)
    val incidentActivity = MutableLiveData<IncidentActivityType>(null)
    val branchOfficeLeader = MutableLiveData<String>("")
    /**
     * Neither entity is assigned in this class; departmentEntity is read by branchOfficeData to
     * decide whether departments are reloaded.
     */
    var branchOfficeEntity: BranchOfficeEntity? = null
    var departmentEntity: DepartmentEntity? = null
    private val forwardings = KeyedObservers()

    /**
     * Every source value, null included, is posted to target, so the target updates on the main
     * thread later, and values posted in quick succession can collapse into the last one.
     */
    private fun <T> forward(key: String, source: LiveData<out T?>, target: MutableLiveData<T>) =
        forwardings.observe(key, source, Observer<T?> { target.postValue(it) })

    /**
     * Detaches every observer registered through forward, so repository LiveData stop posting into
     * this view model after it is cleared.
     */
    override fun onCleared() {
        forwardings.clear()
        super.onCleared()
    }

    init {
        GlobalScope.launch(Dispatchers.Main) {
            // branchOffices gets its source once this coroutine runs; earlier observers receive
            // the offices then.
            branchOffices.addSource(companyRepository.getBranchOfficesDb()) { branchOffices.value = it }
        }
    }

    fun branchOfficeData(branchOfficeId: String) {
        GlobalScope.launch(Dispatchers.Main) {
            val data = companyRepository.getBranchOfficeManagersDb(
                branchOfficeId,
                UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole
            )
            // Each call replaces the previous forwarding observer; all are removed when cleared.
            forward("leaders", data, branchOfficeLeaders)
            // Departments are skipped when the selected department already belongs to this office.
            // For example, if departmentEntity has branchOfficeId "A", a call with "A" refreshes
            // only the leaders and branchOfficeDepartments keeps its previous list. A call with
            // "B" refreshes both.
            if (branchOfficeId == departmentEntity?.branchOfficeId) return@launch
            val departments = companyRepository.getDepartmentsDb(branchOfficeId)
            forward("departments", departments, branchOfficeDepartments)
        }
    }

    fun getAccidentBook(accidentId: Int) = accidentBookRepository.getAccidentBookById(accidentId)

    /**
     * The repository call runs on the IO dispatcher, and its LiveData is returned to the caller.
     */
    suspend fun getUser(userKey: String): LiveData<UserEntity> = withContext(Dispatchers.IO) {
        userRepository.getUser(
            userKey
        )
    }

    fun getCompany() {
        GlobalScope.launch(Dispatchers.Main) {
            val data = companyRepository.getCompanyDb()
            forward("company", data, company)
        }
    }

    fun getCompanyExtraFields() {
        GlobalScope.launch(Dispatchers.Main) {
            val data = companyRepository.getCompanyExtraFields(ExtraFieldType.ACCIDENT_BOOK.id)
            forward("extraFields", data, extraFields)
        }
    }

    /**
     * Returns as soon as the IO job is launched, not when the values are known. The results arrive
     * later through costCenter and incidentActivity.
     */
    suspend fun getExtraData(extraFieldId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val list = companyRepository.getAccidentBookExtraFields(extraFieldId)
            for (i in list.indices) {
                val keyName = list[i].keyName
                // Keys other than these two are ignored. If a key repeats, the last posted value
                // wins. The incident activity value must parse as an Int, or toInt throws
                // NumberFormatException inside the job.
                if (keyName == Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName) {
                    incidentActivity.postValue(IncidentActivityType.from(list[i].value.toInt()))
                } else if (keyName == Constants.ExtraFields.COST_CENTER.fieldName) {
                    costCenter.postValue(list[i].value)
                }
            }
        }
    }

    /**
     * Runs on the caller's dispatcher, because no context switch is made here.
     */
    suspend fun getLog(accidentKey: String) = accidentBookRepository.getAccidentBookLogs(accidentKey)
}
