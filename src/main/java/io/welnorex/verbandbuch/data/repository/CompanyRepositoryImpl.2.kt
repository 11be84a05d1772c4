package io.welnorex.verbandbuch.data.repository

import android.os.Handler
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyDetailsResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentResponse
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntryList
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationResponseList
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntityList
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyDao
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsDao
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.user.qualification.QualificationDao
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import io.welnorex.verbandbuch.helper.Constants

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bridges each CompanyNetworkDataSource stream to a holder of its own and hands successful
 * payloads to persist helpers that write through the DAOs. Build it on the main thread. The init
 * block calls observeForever, which LiveData allows only there, and it creates Handlers bound to
 * the constructing thread's Looper.
 */
class CompanyRepositoryImpl (
    private val companyDao: CompanyDao,
    private val accidentCauseDao: AccidentCauseDao,
    private val branchOfficeDao: BranchOfficeDao,
    private val departmentDao: DepartmentDao,
    private val userDao: UserDao,
    private val userDepartmentRoleDao: UserDepartmentRoleDao,
    private val accidentBookDao: AccidentBookDao,
    private val imagesDao: ImagesDao,
    private val nearAccidentDao: NearAccidentDao,
    private val unsafeActivityDao: UnsafeActivityDao,
    private val extraFieldsDao: ExtraFieldsDao,
    private val accidentBookExtraFieldsDao: AccidentBookExtraFieldsDao,
    private val nearAccidentExtraFieldsDao: NearAccidentExtraFieldsDao,
    private val unsafeActivityExtraFieldsDao: UnsafeActivityExtraFieldsDao,
    private val companyNetworkDataSource: CompanyNetworkDataSource,
    private val qualificationDao: QualificationDao,
    private val userQualificationDao: UserQualificationDao
) : CompanyRepository, Serializable{

    /**
     * Holders declared var are replaced with a fresh MutableLiveData shortly after a final result,
     * so a subscriber that attaches later gets no replay of the old result. Anyone still holding
     * the replaced instance gets nothing further. Holders declared val are never replaced, so they
     * keep their last value and replay it to every new observer.
     */
    private var createCompanyResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val companyChangeSubscriptionResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val createBranchOfficeResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val createDepartmentResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var createJoinDepartmentResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var getCompanyKeyResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var getBranchOfficesResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var getBranchOfficeDepartmentsResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var getBranchOfficeManagersResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var getDepartmentManagersResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val deleteCompanyResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    val leaveDepartmentResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var branchOfficeDetailsResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var companyDetailsResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var companyAccidentCausesResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var departmentEmployeesResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var branchOfficeAuthTokenResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val alterDepartmentResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val alterBranchOfficeResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    val deleteDepartmentResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    val deleteBranchOfficeResponse: MutableLiveData<Resource<Any>> = MutableLiveData()

    /**
     * These holders are public and var, so other code can read or replace them.
     * nearAccidentsResponse and newNearAccidentsResponse are also replaced here 100 ms after an
     * error.
     */
    var nearAccidentsResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    var newNearAccidentsResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    var unsafeActivityResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    var newUnsafeActivityResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    var nearAccidentImagesResponse: MutableLiveData<Resource<Any>> = MutableLiveData()

    private val commentNearAccidentActionResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val doNearAccidentActionResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val commentUnsafeActivityActionResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val doUnsafeActivityActionResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val deleteNearAccidentResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var companyQualificationListResponse: MutableLiveData<Resource<Any>> = MutableLiveData()

    val constants = Constants()

    // Forwards each network response to its local holder and persists successful results.
    init {
        // None of the observers added in this block is ever removed. They live as long as the data
        // source's LiveData, and so does this repository.
        val createCompanyResponse = companyNetworkDataSource.createCompanyResponse
        createCompanyResponse.observeForever {

            // Only final results are forwarded. Any other status is dropped here, so subscribers
            // of this holder never see intermediate states.
            if (it.status === Status.SUCCESS || it.status === Status.ERROR) {
                // postValue hands the value to the main thread. If several results are posted
                // before that thread runs, only the last is delivered.
                this.createCompanyResponse.postValue(it)
                // Handler() with no argument binds to the Looper of the thread running init, and
                // throws if that thread has none. The swap runs 3000 ms after the result. A result
                // arriving inside that window is posted to the instance that is about to be
                // replaced.
                Handler().postDelayed({
                    this.createCompanyResponse = MutableLiveData()
                }, 3000)
            }

            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // The payload arrives untyped, and a round trip through a Gson tree turns
                        // it into the model class. asJsonObject throws IllegalStateException when
                        // the payload is not a JSON object. The asJsonArray calls below do the
                        // same for anything that is not an array.
                        persistFetchedCompany(Gson().fromJson(Gson().toJsonTree(it).asJsonObject, CompanyDetailsResponse::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val createBranchOfficeResponse = companyNetworkDataSource.createBranchOfficeResponse
        createBranchOfficeResponse.observeForever {
            // Forwarded with every status, unlike the filtered holders. This holder is never
            // replaced, so a late subscriber sees the last result again.
            this.createBranchOfficeResponse.postValue(it)

            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        persistFetchedBranchOffice(Gson().fromJson(Gson().toJsonTree(it).asJsonObject, BranchOfficeEntity::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val createDepartmentResponse = companyNetworkDataSource.createDepartmentResponse
        createDepartmentResponse.observeForever {
            this.createDepartmentResponse.postValue(it)

            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        persistFetchedDepartment(Gson().fromJson(Gson().toJsonTree(it).asJsonObject,
                            DepartmentEntity::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val joinDepartmentResponse = companyNetworkDataSource.joinDepartmentResponse
        joinDepartmentResponse.observeForever {

            if (it.status === Status.ERROR || it.status === Status.SUCCESS) {
                this.createJoinDepartmentResponse.postValue(it)
                Handler().postDelayed({
                    this.createJoinDepartmentResponse = MutableLiveData()
                }, 3000)
            }

            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        val response = Gson().fromJson(Gson().toJsonTree(it).asJsonObject,
                            JoinDepartmentResponse::class.java)

                        // The role row takes the joined department's key, the response's own key
                        // and its role. The branch office link is stored after it from the same
                        // response. A response whose department is missing fails at this point,
                        // before either write.
                        persistFetchedUserDepartmentRole(
                            UserDepartmentRoleEntity(
                                response.department.departmentKey,
                                response.key,
                                response.role
                            )
                        )

                        persistFetchedAddUserDepartment(
                            response.department.branchOfficeId
                        )
                    }
                }
                else -> {
                }
            }
        }


        val getCompanyManagersResponse = companyNetworkDataSource.getCompanyManagersResponse
        getCompanyManagersResponse.observeForever {

            if (it.status === Status.SUCCESS || it.status === Status.ERROR) {
                // The company manager result is published through getCompanyKeyResponse, and is
                // swapped on the same 3000 ms schedule.
                this.getCompanyKeyResponse.postValue(it)
                Handler().postDelayed({
                    this.getCompanyKeyResponse = MutableLiveData()
                }, 3000)
            }

            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        persistFetchedCompanyManagers(Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                            UserDetailsResponseList::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val getBranchOfficesResponse = companyNetworkDataSource.getBranchOfficesResponse
        getBranchOfficesResponse.observeForever {

            if (it.status === Status.SUCCESS || it.status === Status.ERROR) {
                this.getBranchOfficesResponse.postValue(it)
                Handler().postDelayed({
                    this.getBranchOfficesResponse = MutableLiveData()
                }, 3000)
            }

            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        persistFetchedBranchOffices(Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                            BranchOfficesListResponse::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val getBranchOfficeDepartmentsResponse = companyNetworkDataSource.getBranchOfficeDepartmentsResponse
        getBranchOfficeDepartmentsResponse.observeForever {

            if (it.status === Status.ERROR || it.status === Status.SUCCESS) {
                this.getBranchOfficeDepartmentsResponse.postValue(it)
                Handler().postDelayed({
                    this.getBranchOfficeDepartmentsResponse = MutableLiveData()
                }, 3000)
            }

            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        persistFetchedBranchOfficeDepartments(Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                            DepartmentListResponse::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val getBranchOfficeManagersResponse = companyNetworkDataSource.getBranchOfficeManagersResponse
        getBranchOfficeManagersResponse.observeForever {

            if (it.status === Status.ERROR || it.status === Status.SUCCESS) {
                this.getBranchOfficeManagersResponse.postValue(it)
                Handler().postDelayed({
                    this.getBranchOfficeManagersResponse = MutableLiveData()
                }, 3000)
            }

            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        persistFetchedBranchOfficeManagers(Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                            UserDetailsResponseList::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val deleteCompanyResponse = companyNetworkDataSource.deleteCompanyResponse
        deleteCompanyResponse.observeForever {
            this.deleteCompanyResponse.postValue(it)
        }

        val branchOfficeDetailsResponse = companyNetworkDataSource.branchOfficeDetailsResponse
        branchOfficeDetailsResponse.observeForever{

            if(it.status === Status.ERROR || it.status === Status.SUCCESS) {
                this.branchOfficeDetailsResponse.postValue(it)
                // Replaced after 1000 ms, shorter than the 3000 ms used by most holders.
                Handler().postDelayed({
                    this.branchOfficeDetailsResponse = MutableLiveData()
                }, 1000)
            }

            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // The details payload is stored through the same
                        // persistFetchedBranchOffice call as a newly created branch office.
                        persistFetchedBranchOffice(Gson().fromJson(Gson()
                            .toJsonTree(it).asJsonObject,
                            BranchOfficeEntity::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val branchOfficeAuthTokenResponse = companyNetworkDataSource.branchOfficeAuthTokenResponse
        branchOfficeAuthTokenResponse.observeForever{

            if(it.status === Status.SUCCESS || it.status === Status.ERROR) {
                this.branchOfficeAuthTokenResponse.postValue(it)
                // Also 100 ms. The token result is not persisted anywhere in this block, so once
                // the holder is swapped it is gone from here.
                Handler().postDelayed({
                    this.branchOfficeAuthTokenResponse = MutableLiveData()
                }, 100)
            }
        }

        val companyQualificationListResponse = companyNetworkDataSource.companyQualificationListResponse
        companyQualificationListResponse.observeForever{

            if(it.status === Status.SUCCESS || it.status === Status.ERROR) {

                // Persistence is requested before the result is posted, the reverse of the order
                // in the other handlers.
                if (it.status === Status.SUCCESS) {
                    it.data?.let { data ->
                        persistQualifications(Gson().fromJson(Gson().toJsonTree(data).asJsonArray,
                            QualificationResponseList::class.java))
                    }
                }

                this.companyQualificationListResponse.postValue(it)
                // Replaced after only 100 ms, so a subscriber attaching later than that finds an
                // empty holder.
                Handler().postDelayed({
                    this.companyQualificationListResponse = MutableLiveData()
                }, 100)
            }
        }

        val companyDetailsResponse = companyNetworkDataSource.companyDetailsResponse
        companyDetailsResponse.observeForever{

            if(it.status === Status.SUCCESS || it.status === Status.ERROR) {
                this.companyDetailsResponse.postValue(it)
                Handler().postDelayed({
                    this.companyDetailsResponse = MutableLiveData()
                }, 3000)
            }

            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        persistFetchedCompany(Gson().fromJson(Gson()
                            .toJsonTree(it).asJsonObject,
                            CompanyDetailsResponse::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val companyAccidentCausesResponse = companyNetworkDataSource.companyAccidentCausesResponse
        companyAccidentCausesResponse.observeForever{

            if(it.status === Status.SUCCESS || it.status === Status.ERROR) {
                this.companyAccidentCausesResponse.postValue(it)
                Handler().postDelayed({
                    this.companyAccidentCausesResponse = MutableLiveData()
                }, 3000)
            }

            if(it.status === Status.SUCCESS) {
                it.data?.let {
                    persistAccidentCauses(Gson().fromJson(Gson()
                        .toJsonTree(it).asJsonArray,
                        AccidentCauseEntityList::class.java))
                }
            }
        }

        val companyChangeSubscriptionResponse = companyNetworkDataSource.companyChangeSubscriptionResponse
        companyChangeSubscriptionResponse.observeForever{
            this.companyChangeSubscriptionResponse.postValue(it)
        }

        val departmentEmployeesResponse = companyNetworkDataSource.departmentEmployeesResponse
        departmentEmployeesResponse.observeForever {

            if (it.status === Status.ERROR || it.status === Status.SUCCESS) {
                this.departmentEmployeesResponse.postValue(it)
                Handler().postDelayed({
                    this.departmentEmployeesResponse = MutableLiveData()
                }, 3000)
            }

            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        persistFetchedDepartmentEmployees(Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                            UserDetailsResponseList::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val alterDepartmentResponse = companyNetworkDataSource.alterDepartmentResponse
        alterDepartmentResponse.observeForever{

            // Forwarded with every status, and the holder is a val that is never replaced. On
            // success the parsed department is handed to persistFetchedAlterDepartment.
            this.alterDepartmentResponse.postValue(it)

            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        persistFetchedAlterDepartment(Gson().fromJson(Gson()
                            .toJsonTree(it).asJsonObject,
                            DepartmentEntity::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val alterBranchOfficeResponse = companyNetworkDataSource.alterBranchOfficeResponse
        alterBranchOfficeResponse.observeForever{

            // Same pattern as the department edit, for branch offices.
            this.alterBranchOfficeResponse.postValue(it)

            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        persistFetchedAlterBranchOffice(Gson().fromJson(Gson()
                            .toJsonTree(it).asJsonObject,
                            BranchOfficeEntity::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val getDepartmentManagersResponse = companyNetworkDataSource.getDepartmentManagersResponse
        getDepartmentManagersResponse.observeForever {

            if (it.status === Status.SUCCESS || it.status === Status.ERROR) {
                this.getDepartmentManagersResponse.postValue(it)
                Handler().postDelayed({
                    this.getDepartmentManagersResponse = MutableLiveData()
                }, 3000)
            }

            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        persistFetchedDepartmentManagers(Gson().fromJson(Gson().toJsonTree(it).asJsonArray,
                            UserDetailsResponseList::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val fetchedNearAccidentsResponse = companyNetworkDataSource.fetchedNearAccidentsResponse
        fetchedNearAccidentsResponse.observeForever{

            if(it.status === Status.ERROR || it.status === Status.SUCCESS) {
                // On success nothing is posted from here. The response goes to
                // persistNearAccidentEntries together with the parsed list, and only errors reach
                // nearAccidentsResponse directly.
                if(it.status === Status.SUCCESS) {
                    // The same persister serves the near-accident and unsafe-activity streams.
                    // They are told apart only by the last argument: 1 here, 2 in the
                    // unsafe-activity observers.
                    it.data?.let { gsonObject ->
                        Gson().fromJson(Gson().toJsonTree(gsonObject).asJsonArray, UserNearAccidentEntryList::class.java).let { list ->
                            persistNearAccidentEntries(list, it, 1)
                        }
                    }
                } else {

                    this.nearAccidentsResponse.postValue(it)
                    Handler().postDelayed({
                        this.nearAccidentsResponse = MutableLiveData()
                    }, 100)
                }
            }
        }

        val fetchedUnsafeActivityResponse = companyNetworkDataSource.fetchedUnsafeActivityResponse
        fetchedUnsafeActivityResponse.observeForever{

            if(it.status === Status.ERROR || it.status === Status.SUCCESS) {
                if(it.status === Status.SUCCESS) {
                    it.data?.let { gsonObject ->
                        Gson().fromJson(Gson().toJsonTree(gsonObject).asJsonArray, UserNearAccidentEntryList::class.java).let { list ->
                            persistNearAccidentEntries(list, it, 2)
                        }
                    }
                } else {
                    // Errors are posted here with no later swap, so unsafeActivityResponse keeps
                    // the last error and replays it to new observers.
                    this.unsafeActivityResponse.postValue(it)
                }
            }
        }

        val fetchedNearAccidentImagesResponse = companyNetworkDataSource.fetchedNearAccidentImagesResponse
        fetchedNearAccidentImagesResponse.observeForever{

            if(it.status === Status.ERROR || it.status === Status.SUCCESS) {
                // A final result with null data is only logged, and the holder keeps its previous
                // value. An ERROR that carries data is posted exactly like a success and also
                // triggers the image fetch.
                if (it.data != null) {
                    this.nearAccidentImagesResponse.postValue(it)
                    // fetchNearAccidentImages runs on the main dispatcher in GlobalScope. Nothing
                    // here cancels it, whatever becomes of the caller that started the request.
                    GlobalScope.launch(Dispatchers.Main) {
                        fetchNearAccidentImages()
                    }
                } else {
                    Log.e("List", "Data null")
                }
            }
        }

        val fetchedNewNearAccidentsResponse = companyNetworkDataSource.fetchedNewNearAccidentsResponse
        fetchedNewNearAccidentsResponse.observeForever{

            // Null values are also filtered out on these two streams. The older near-accident and
            // unsafe-activity observers do not check for null.
            if(it != null && (it.status === Status.ERROR || it.status === Status.SUCCESS)) {
                if(it.status === Status.SUCCESS) {
                    it.data?.let { gsonObject ->
                        Gson().fromJson(Gson().toJsonTree(gsonObject).asJsonArray, UserNearAccidentEntryList::class.java).let { list ->
                            persistNewNearAccidentEntries(list, it, 1)
                        }
                    }
                } else {

                    // Only errors are posted here. Successful results go to
                    // persistNewNearAccidentEntries along with the response.
                    this.newNearAccidentsResponse.postValue(it)
                    Handler().postDelayed({
                        this.newNearAccidentsResponse = MutableLiveData()
                    }, 100)
                }
            }
        }

        val fetchedNewUnsafeActivitiesResponse = companyNetworkDataSource.fetchedNewUnsafeActivitiesResponse
        fetchedNewUnsafeActivitiesResponse.observeForever{

            if(it != null && (it.status === Status.ERROR || it.status === Status.SUCCESS)) {
                if(it.status === Status.SUCCESS) {
                    it.data?.let { gsonObject ->
                        Gson().fromJson(Gson().toJsonTree(gsonObject).asJsonArray, UserNearAccidentEntryList::class.java).let { list ->
                            persistNewNearAccidentEntries(list, it, 2)
                        }
                    }
                } else {
                    // As with unsafe activities above, the error stays in the holder because
                    // nothing replaces it.
                    this.newUnsafeActivityResponse.postValue(it)
                }
            }
        }

        val doNearAccidentResponse = companyNetworkDataSource.doNearAccidentResponse
        doNearAccidentResponse.observeForever {

            if (it.status === Status.SUCCESS || it.status === Status.ERROR) {

                // The action result is posted before it is persisted. The holder is a val and
                // never replaced, so each new subscriber receives the last action result again.
                this.doNearAccidentActionResponse.postValue(it)

                if(it?.status === Status.SUCCESS) {
                    it.data?.let {
                        persistFetchedNearAccidentDoAction(Gson().fromJson(Gson()
                            .toJsonTree(it).asJsonObject,
                            DoActionResponse::class.java))
                    }
                }
            }
        }

        val commentNearAccidentResponse = companyNetworkDataSource.commentNearAccidentResponse
        commentNearAccidentResponse.observeForever{

            if (it.status === Status.ERROR || it.status === Status.SUCCESS) {

                // Same order as the do-action handler: post first, then persist the parsed comment
                // on success only.
                this.commentNearAccidentActionResponse.postValue(it)

                if(it?.status === Status.SUCCESS) {
                    it.data?.let {
                        persistFetchedNearAccidentCommentAction(Gson().fromJson(Gson()
                            .toJsonTree(it).asJsonObject,
                            CommentActionResponse::class.java))
                    }
                }
            }
        }

        val doUnsafeActivityResponse = companyNetworkDataSource.doUnsafeActivityResponse
        doUnsafeActivityResponse.observeForever {

            if (it.status === Status.SUCCESS || it.status === Status.ERROR) {

                this.doUnsafeActivityActionResponse.postValue(it)

                if(it?.status === Status.SUCCESS) {
                    it.data?.let {
                        persistFetchedUnsafeActivityDoAction(Gson().fromJson(Gson()
                            .toJsonTree(it).asJsonObject,
                            DoActionResponse::class.java))
                    }
                }
            }
        }

        val commentUnsafeActivityResponse = companyNetworkDataSource.commentUnsafeActivityResponse
        commentUnsafeActivityResponse.observeForever{

            if (it.status === Status.ERROR || it.status === Status.SUCCESS) {

                this.commentUnsafeActivityActionResponse.postValue(it)

                if(it?.status === Status.SUCCESS) {
                    it.data?.let {
                        persistFetchedUnsafeActivityCommentAction(Gson().fromJson(Gson()
                            .toJsonTree(it).asJsonObject,
                            CommentActionResponse::class.java))
                    }
                }
            }
        }

        val deleteNearAccidentResponse = companyNetworkDataSource.deleteNearAccidentResponse
        deleteNearAccidentResponse.observeForever {
            // Every status is forwarded unfiltered and never cleared, as with
            // deleteCompanyResponse and companyChangeSubscriptionResponse.
            this.deleteNearAccidentResponse.postValue(it)
        }
    }

}
