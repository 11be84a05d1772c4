/*
 * Connects the screens, the company network data source and the local tables for companies, branch
 * offices, departments, users, qualifications, accident causes, near accidents and unsafe
 * activities. A request method switches to the IO dispatcher, asks the data source to start a call
 * and returns one of this class's MutableLiveData holders. The result arrives later through an
 * observer that init registers on the data source's matching LiveData. That observer republishes
 * it to the holder and, on SUCCESS, converts the untyped payload with Gson and writes it to the
 * DAOs in a detached coroutine. Methods ending in Db or Local touch only the tables.
 */
package io.welnorex.verbandbuch.data.repository

import android.os.Handler
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyChangeSubscriptionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyDetailsResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteDepartment
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.DeleteNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntryList
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationResponseList
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationUserKey
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntity
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntityList
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyDao
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsDao
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity
import io.welnorex.verbandbuch.database.user.SystemUserEntity
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.database.user.qualification.QualificationDao
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.ExtraFieldType
import io.welnorex.verbandbuch.internal.observeOnce
import java.io.Serializable
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Company repository: holds the data access objects, the company network data source and
// the LiveData holders through which operation responses are published.
class CompanyRepositoryImpl (
    internal val companyDao: CompanyDao,
    internal val accidentCauseDao: AccidentCauseDao,
    internal val branchOfficeDao: BranchOfficeDao,
    internal val departmentDao: DepartmentDao,
    internal val userDao: UserDao,
    internal val userDepartmentRoleDao: UserDepartmentRoleDao,
    internal val accidentBookDao: AccidentBookDao,
    internal val imagesDao: ImagesDao,
    internal val nearAccidentDao: NearAccidentDao,
    internal val unsafeActivityDao: UnsafeActivityDao,
    private val extraFieldsDao: ExtraFieldsDao,
    private val accidentBookExtraFieldsDao: AccidentBookExtraFieldsDao,
    internal val nearAccidentExtraFieldsDao: NearAccidentExtraFieldsDao,
    internal val unsafeActivityExtraFieldsDao: UnsafeActivityExtraFieldsDao,
    private val companyNetworkDataSource: CompanyNetworkDataSource,
    internal val qualificationDao: QualificationDao,
    internal val userQualificationDao: UserQualificationDao
) : CompanyRepository, Serializable{

    /**
     * Holders declared var are replaced with a fresh MutableLiveData shortly after a final result,
     * so a subscriber that attaches later gets no replay of the old result. Anyone still holding
     * the replaced instance gets nothing further. Holders declared val are never replaced, so they
     * keep their last value and replay it to every new observer.
     *
     * Each holder is created with no value, so getValue() returns null until something is posted.
     * Holders declared with var can be swapped for a new instance. An observer attached to the old
     * instance then never sees values set on the replacement.
     */
    private var createCompanyResponse = MutableLiveData<Resource<Any>>()
    /**
     * Receives every status from the subscription-change observer in init without filtering, so a
     * screen watching it can also see statuses before the final one.
     */
    private val companyChangeSubscriptionResponse = MutableLiveData<Resource<Any>>()
    /**
     * Replaced at the start of each createBranchOffice call rather than after a result. The branch
     * office observer in init posts to whichever instance the field holds when the network result
     * arrives.
     */
    private var createBranchOfficeResponse = MutableLiveData<Resource<Any>>()
    /**
     * Concurrent createDepartment calls share this holder. createDepartment swaps it only when it
     * already holds a value.
     */
    private var createDepartmentResponse = MutableLiveData<Resource<Any>>()
    /**
     * Answers joinDepartment. The join observer posts here only on SUCCESS or ERROR and replaces
     * the holder 3000 ms later.
     */
    private var createJoinDepartmentResponse = MutableLiveData<Resource<Any>>()
    /**
     * Carries the company managers result. getCompanyManagers returns this holder and the managers
     * observer in init posts to it.
     */
    private var getCompanyKeyResponse = MutableLiveData<Resource<Any>>()
    private var getBranchOfficesResponse = MutableLiveData<Resource<Any>>()
    private var getBranchOfficeDepartmentsResponse = MutableLiveData<Resource<Any>>()
    private var getBranchOfficeManagersResponse = MutableLiveData<Resource<Any>>()
    /**
     * Answers getDepartmentManagers. It gets only final results and is replaced 3000 ms after each
     * one.
     */
    private var getDepartmentManagersResponse = MutableLiveData<Resource<Any>>()
    /**
     * Fed every status by the delete-company observer in init and never replaced.
     */
    private val deleteCompanyResponse = MutableLiveData<Resource<Any>>()
    /**
     * Nothing in this class posts to this holder. leaveDepartment returns it after registering a
     * LeaveDepartmentResultHandler, which is given this repository.
     */
    internal val leaveDepartmentResponse = MutableLiveData<Resource<Any>>()
    /**
     * Replaced 1000 ms after a final result, sooner than the 3000 ms used by most holders here.
     */
    private var branchOfficeDetailsResponse = MutableLiveData<Resource<Any>>()
    private var companyDetailsResponse = MutableLiveData<Resource<Any>>()
    private var companyAccidentCausesResponse = MutableLiveData<Resource<Any>>()
    private var departmentEmployeesResponse = MutableLiveData<Resource<Any>>()
    /**
     * Replaced only 100 ms after a final result, so even a quick repeat request for a token
     * receives a fresh holder.
     */
    private var branchOfficeAuthTokenResponse = MutableLiveData<Resource<Any>>()
    private val alterDepartmentResponse = MutableLiveData<Resource<Any>>()
    private val alterBranchOfficeResponse = MutableLiveData<Resource<Any>>()
    /**
     * Returned by deleteDepartment. This class never posts to it, and
     * DeleteDepartmentResponseHandler receives this repository as its first argument.
     */
    internal val deleteDepartmentResponse = MutableLiveData<Resource<Any>>()
    /**
     * Returned by deleteBranchOffice. This class never posts to it, and branchOfficeDeleteObserver
     * is given this repository together with the request.
     */
    internal val deleteBranchOfficeResponse = MutableLiveData<Resource<Any>>()
    /**
     * init posts only ERROR results of the paged near accident fetch here. A SUCCESS resource is
     * passed to persistNearAccidentEntries instead, together with the parsed list.
     */
    internal var nearAccidentsResponse = MutableLiveData<Resource<Any>>()
    /**
     * init posts only ERROR results of the incremental near accident fetch here and replaces the
     * holder 100 ms later. A SUCCESS goes to NearAccidentPersister.
     */
    internal var newNearAccidentsResponse = MutableLiveData<Resource<Any>>()
    /**
     * Gets ERROR results of the paged unsafe activity fetch from init. Unlike
     * nearAccidentsResponse, init does not replace it afterwards.
     */
    internal var unsafeActivityResponse = MutableLiveData<Resource<Any>>()
    /**
     * Gets ERROR results of the incremental unsafe activity fetch from init, with no delayed
     * replacement.
     */
    internal var newUnsafeActivityResponse = MutableLiveData<Resource<Any>>()
    internal var nearAccidentImagesResponse = MutableLiveData<Resource<Any>>()
    /**
     * This holder and the three after it each receive only SUCCESS or ERROR from their observer in
     * init and are never replaced.
     */
    private val commentNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val doNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val commentUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    private val doUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    /**
     * Fed every status by the delete-near-accident observer and never replaced. The local row is
     * removed separately through deleteNearAccidentEntryLocal.
     */
    private val deleteNearAccidentResponse = MutableLiveData<Resource<Any>>()
    /**
     * A final result is posted here only after a SUCCESS payload has been handed to
     * persistQualifications. The holder is replaced 100 ms later.
     */
    private var companyQualificationListResponse = MutableLiveData<Resource<Any>>()

    internal val constants = Constants()

    // Forwards each network response to its local holder and persists successful results.
    init {
        // The local val shadows the field of the same name, so the lambda below writes the field
        // through this.
        val createCompanyResponse = companyNetworkDataSource.createCompanyResponse
        createCompanyResponse.observeForever {

            // Statuses other than SUCCESS and ERROR are not forwarded, so a screen sees only the
            // final answer.
            if (it.status === Status.SUCCESS || it.status === Status.ERROR) {
                this.createCompanyResponse.postValue(it)
                // Handler() binds to the looper of the thread running this callback, which is the
                // main thread because LiveData dispatches observers there. After 3000 ms the field
                // gets a new empty instance. A createCompany call made within those 3000 ms still
                // returns this holder with the old result in it.
                Handler().postDelayed({
                    this.createCompanyResponse = MutableLiveData()
                }, 3000)
            }

            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data persists nothing. The untyped payload is turned
                    // into a Gson tree and read back as CompanyDetailsResponse. asJsonObject
                    // throws IllegalStateException if the payload is not a JSON object.
                    it.data?.let {
                        persistFetchedCompany(Gson().fromJson(Gson().toJsonTree(it).asJsonObject, CompanyDetailsResponse::class.java))
                    }
                }
                else -> {
                }
            }
        }

        // This observer has no delayed reset, because createBranchOffice replaces the holder
        // itself before each request.
        val createBranchOfficeResponse = companyNetworkDataSource.createBranchOfficeResponse
        createBranchOfficeResponse.observeForever {
            // Forwarded with every status, unlike the filtered holders, to the holder of the
            // latest request.
            this.createBranchOfficeResponse.postValue(it)

            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // The branch office details observer below uses the same
                        // persistFetchedBranchOffice, so both a created office and a fetched one
                        // are inserted as rows.
                        persistFetchedBranchOffice(Gson().fromJson(Gson().toJsonTree(it).asJsonObject, BranchOfficeEntity::class.java))
                    }
                }
                else -> {
                }
            }
        }

        val createDepartmentResponse = companyNetworkDataSource.createDepartmentResponse
        createDepartmentResponse.observeForever {
            // Only final results: a screen observes once per request and counts the answers.
            if (it.status === Status.SUCCESS || it.status === Status.ERROR) this.createDepartmentResponse.postValue(it)

            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // The payload is read directly as DepartmentEntity and inserted. A SUCCESS
                        // without data leaves the table unchanged.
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
                        // The join result supplies the role row: the department's key as
                        // department key, the response key as user key, and the response role. The
                        // department's branch office id then goes to addUser.
                        val response = Gson().fromJson(Gson().toJsonTree(it).asJsonObject,
                            JoinDepartmentResponse::class.java)

                        // The role write and the branch office update run in two separately
                        // launched GlobalScope coroutines. Neither waits for the other, and their
                        // order is not fixed.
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
                // The managers result is published on getCompanyKeyResponse, the holder that
                // getCompanyManagers returns.
                this.getCompanyKeyResponse.postValue(it)
                Handler().postDelayed({
                    this.getCompanyKeyResponse = MutableLiveData()
                }, 3000)
            }

            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // A managers payload must be a JSON array, since asJsonArray throws
                        // IllegalStateException for any other shape. The parsed list is written by
                        // persistFetchedCompanyManagersJob.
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
                        // BranchOfficesListResponse is passed where a List<BranchOfficeEntity> is
                        // expected, so each array element becomes one row through insertAll.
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
                        // Each element of the department array becomes a DepartmentEntity, and the
                        // whole list is inserted in one insertAll call.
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
            // Only forwarded. Nothing is stored or removed locally here, and clearing the local
            // rows is left to deleteCompanyDb.
            this.deleteCompanyResponse.postValue(it)
        }

        val branchOfficeDetailsResponse = companyNetworkDataSource.branchOfficeDetailsResponse
        branchOfficeDetailsResponse.observeForever{

            if(it.status === Status.ERROR || it.status === Status.SUCCESS) {
                // A final details result is posted, and the holder is replaced after 1000 ms
                // instead of 3000 ms.
                this.branchOfficeDetailsResponse.postValue(it)
                Handler().postDelayed({
                    this.branchOfficeDetailsResponse = MutableLiveData()
                }, 1000)
            }

            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // Branch office details are stored with the same insert used for a newly
                        // created branch office.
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
        // The token result is only forwarded. Writing a token to its branch office row goes
        // through updateBranchOfficeAuthTokenDb.
        branchOfficeAuthTokenResponse.observeForever{

            if(it.status === Status.SUCCESS || it.status === Status.ERROR) {
                this.branchOfficeAuthTokenResponse.postValue(it)
                Handler().postDelayed({
                    this.branchOfficeAuthTokenResponse = MutableLiveData()
                }, 100)
            }
        }

        val companyQualificationListResponse = companyNetworkDataSource.companyQualificationListResponse
        companyQualificationListResponse.observeForever{

            if(it.status === Status.SUCCESS || it.status === Status.ERROR) {

                // The persistence coroutine is launched before the result is posted. Because
                // launch returns at once, observers can see SUCCESS while the qualification rows
                // are still being written.
                if (it.status === Status.SUCCESS) {
                    it.data?.let { data ->
                        persistQualifications(Gson().fromJson(Gson().toJsonTree(data).asJsonArray,
                            QualificationResponseList::class.java))
                    }
                }

                this.companyQualificationListResponse.postValue(it)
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
                        // A company details result goes through the same persistFetchedCompany as
                        // a newly created company, which also rebuilds every extra field row.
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

            // Accident causes are stored as a batch. Every stored cause is first marked inactive,
            // then the received list is inserted.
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
            // Every status is forwarded to the val holder. Nothing is persisted, and purchase data
            // is written separately through updateCompanyPurchaseInformationDb.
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
                        // The employee array is parsed as UserDetailsResponseList and written by
                        // persistFetchedDepartmentEmployeesJob.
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

            // Every status is posted before anything is persisted. On SUCCESS only the
            // department's display name, looked up by its key, is passed on for update.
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

            // Every status is posted. On SUCCESS the whole returned branch office entity is passed
            // to updateBranchOffice.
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
                // Department managers follow the same pattern as the other manager lists: final
                // results only, a 3000 ms reset, and a parsed array persisted on SUCCESS.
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
                // SUCCESS is not posted here. The parsed list, the resource and type 1 go to
                // persistNearAccidentEntries. The unsafe activity observer below passes 2 instead.
                if(it.status === Status.SUCCESS) {
                    it.data?.let { gsonObject ->
                        Gson().fromJson(Gson().toJsonTree(gsonObject).asJsonArray, UserNearAccidentEntryList::class.java).let { list ->
                            persistNearAccidentEntries(list, it, 1)
                        }
                    }
                } else {

                    // Only an ERROR reaches the holder, and the holder is replaced 100 ms later.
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
                // Follows the same path as the near accident fetch but with type 2. The same list
                // model, UserNearAccidentEntryList, parses the unsafe activity entries.
                if(it.status === Status.SUCCESS) {
                    it.data?.let { gsonObject ->
                        Gson().fromJson(Gson().toJsonTree(gsonObject).asJsonArray, UserNearAccidentEntryList::class.java).let { list ->
                            persistNearAccidentEntries(list, it, 2)
                        }
                    }
                } else {
                    // Only an ERROR is posted here, with no delayed replacement.
                    this.unsafeActivityResponse.postValue(it)
                }
            }
        }

        val fetchedNearAccidentImagesResponse = companyNetworkDataSource.fetchedNearAccidentImagesResponse
        fetchedNearAccidentImagesResponse.observeForever{

            if(it.status === Status.ERROR || it.status === Status.SUCCESS) {
                // A final result with null data is only logged, and the holder keeps its previous
                // value. An ERROR that carries data is posted exactly like a success and also
                // schedules the holder's reset.
                if (it.data != null) {
                    this.nearAccidentImagesResponse.postValue(it)
                    // The reset runs on the main dispatcher in GlobalScope. Nothing
                    // here cancels it, whatever becomes of the caller that started the request.
                    GlobalScope.launch(Dispatchers.Main) {
                        postNearAccidentImagesResponse()
                    }
                } else {
                    Log.e("List", "Data null")
                }
            }
        }

        val fetchedNewNearAccidentsResponse = companyNetworkDataSource.fetchedNewNearAccidentsResponse
        fetchedNewNearAccidentsResponse.observeForever{

            // This observer also skips a null resource before reading its status.
            if(it != null && (it.status === Status.ERROR || it.status === Status.SUCCESS)) {
                if(it.status === Status.SUCCESS) {
                    // The incremental fetch goes through persistNewNearAccidentEntries and
                    // NearAccidentPersister, not through the paged path.
                    it.data?.let { gsonObject ->
                        Gson().fromJson(Gson().toJsonTree(gsonObject).asJsonArray, UserNearAccidentEntryList::class.java).let { list ->
                            persistNewNearAccidentEntries(list, it, 1)
                        }
                    }
                } else {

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
                    // Incremental unsafe activity entries use the same persister as near
                    // accidents, with type 2.
                    it.data?.let { gsonObject ->
                        Gson().fromJson(Gson().toJsonTree(gsonObject).asJsonArray, UserNearAccidentEntryList::class.java).let { list ->
                            persistNewNearAccidentEntries(list, it, 2)
                        }
                    }
                } else {
                    this.newUnsafeActivityResponse.postValue(it)
                }
            }
        }

        val doNearAccidentResponse = companyNetworkDataSource.doNearAccidentResponse
        doNearAccidentResponse.observeForever {

            if (it.status === Status.SUCCESS || it.status === Status.ERROR) {

                // The result is posted before the local update is launched, so a screen can react
                // before the row changes.
                this.doNearAccidentActionResponse.postValue(it)

                if(it?.status === Status.SUCCESS) {
                    it.data?.let {
                        // The payload is read as DoActionResponse. Its doneAt, doneBy and
                        // actionKey feed the near accident update.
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

                // The comment result is posted first, then persisted on SUCCESS only.
                this.commentNearAccidentActionResponse.postValue(it)

                if(it?.status === Status.SUCCESS) {
                    it.data?.let {
                        // The payload is read as CommentActionResponse. Its comment, user and
                        // actionKey drive the near accident comment update.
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

                // Unsafe activity actions are handled like near accident actions but post to their
                // own holder.
                this.doUnsafeActivityActionResponse.postValue(it)

                if(it?.status === Status.SUCCESS) {
                    it.data?.let {
                        // The same DoActionResponse model is used, and the write goes to
                        // unsafeActivityDao instead of nearAccidentDao.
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

                // The unsafe activity comment result is posted first, then persisted on SUCCESS
                // only.
                this.commentUnsafeActivityActionResponse.postValue(it)

                if(it?.status === Status.SUCCESS) {
                    it.data?.let {
                        // The CommentActionResponse is written by
                        // persistFetchedUnsafeActivityCommentAction.
                        persistFetchedUnsafeActivityCommentAction(Gson().fromJson(Gson()
                            .toJsonTree(it).asJsonObject,
                            CommentActionResponse::class.java))
                    }
                }
            }
        }

        val deleteNearAccidentResponse = companyNetworkDataSource.deleteNearAccidentResponse
        deleteNearAccidentResponse.observeForever {
            // Every status is forwarded. The local entry is not removed here.
            this.deleteNearAccidentResponse.postValue(it)
        }
    }


    /**
     * Runs persistQualificationsJob on the IO dispatcher in GlobalScope, so the write does not
     * depend on any screen's lifetime.
     */
    private fun persistQualifications(list: QualificationResponseList) {
        GlobalScope.launch(Dispatchers.IO) {
            persistQualificationsJob(list)
        }
    }

    private fun persistFetchedNearAccidentDoAction(doActionResponse: DoActionResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            // Three writes run in sequence in one coroutine. First the entry matching actionKey
            // gets the time and the doer's key, then the doer's user row is written, then that
            // user's department role row.
            nearAccidentDao.updateDoAction(
                doActionResponse.doneAt,
                doActionResponse.doneBy.key,
                doActionResponse.actionKey,
            )

            // also add user to Local db
            insertUser(doActionResponse.doneBy)

            // also add user-department-role mapping on Local database
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    doActionResponse.doneBy.department?.departmentKey ?: "",
                    doActionResponse.doneBy.key,
                    doActionResponse.doneBy.role ?: 0,
                ),
            )
        }
    }

    private fun persistFetchedNearAccidentCommentAction(commentActionResponse: CommentActionResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            // Stores the comment text and the commenting user's key on the near accident entry
            // that matches actionKey. The user row and role row follow as in the do-action write.
            nearAccidentDao.updateComment(
                commentActionResponse.comment,
                commentActionResponse.user.key,
                commentActionResponse.actionKey,
            )

            // also add user to Local db
            insertUser(commentActionResponse.user)

            // also add user-department-role mapping on Local database
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    commentActionResponse.user.department?.departmentKey ?: "",
                    commentActionResponse.user.key,
                    commentActionResponse.user.role ?: 0,
                ),
            )
        }
    }

    private fun persistFetchedUnsafeActivityDoAction(doActionResponse: DoActionResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            // Same three-step write as the near accident do-action, applied to unsafeActivityDao.
            unsafeActivityDao.updateDoAction(
                doActionResponse.doneAt,
                doActionResponse.doneBy.key,
                doActionResponse.actionKey,
            )

            // also add user to Local db
            insertUser(doActionResponse.doneBy)

            // also add user-department-role mapping on Local database
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    doActionResponse.doneBy.department?.departmentKey ?: "",
                    doActionResponse.doneBy.key,
                    doActionResponse.doneBy.role ?: 0,
                ),
            )
        }
    }

    private fun persistFetchedUnsafeActivityCommentAction(commentActionResponse: CommentActionResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            // The comment is written on the unsafe activity entry that matches actionKey before
            // the user and role rows.
            unsafeActivityDao.updateComment(
                commentActionResponse.comment,
                commentActionResponse.user.key,
                commentActionResponse.actionKey
            )
            insertUser(commentActionResponse.user)
            // Missing department or role fall back to an empty key and role 0
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    commentActionResponse.user.department?.departmentKey ?: "",
                    commentActionResponse.user.key,
                    commentActionResponse.user.role ?: 0
                )
            )
        }
    }

    /**
     * Returns the DAO's LiveData for the current company. Its value is null while no company row
     * is stored.
     */
    override suspend fun getCompanyDb(): LiveData<CompanyEntity?> {
        return withContext(Dispatchers.IO) {
            return@withContext companyDao.getCurrentCompany()
        }
    }

    override suspend fun createCompany(createCompanyRequest: CreateCompanyRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            // The request is only started here. The result reaches the returned holder later,
            // through the create-company observer in init.
            initCompanyData(createCompanyRequest)

            // The holder is read after the request call returns, so a reset scheduled by an
            // earlier result may already have swapped it for a fresh one.
            return@withContext createCompanyResponse
        }
    }

    private suspend fun initCompanyData(createCompanyRequest: CreateCompanyRequest) {
        // initCompanyData and postCompanyUser only pass the request through to the data source,
        // like the init and post pairs throughout this class.
        postCompanyUser(createCompanyRequest)
    }

    private suspend fun postCompanyUser(createCompanyRequest: CreateCompanyRequest) {
        companyNetworkDataSource.createCompany(createCompanyRequest)
    }

    /**
     * The company row and the extra fields are written in one IO coroutine, in this order: company
     * upsert, clearing of all extra field rows, then the rebuild.
     */
    private fun persistFetchedCompany(companyDetailsResponse: CompanyDetailsResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            companyDao.insertOrUpdateCompany(
                CompanyEntity(
                    companyDetailsResponse.displayName,
                    companyDetailsResponse.employeeCount,
                    companyDetailsResponse.key,
                    companyDetailsResponse.maxSize,
                    companyDetailsResponse.subscriptionId,
                    companyDetailsResponse.subscriptionSku,
                    companyDetailsResponse.purchaseToken
                )
            )
            // All extra field rows are cleared before the rebuild, so fields the server no longer
            // sends disappear. A null list leaves the table empty.
            extraFieldsDao.deleteAll()
            if (companyDetailsResponse.extraFieldsList != null) {
                // Each entry becomes one row per entry kind (ExtraFieldType, which the screens query), so an empty list inserts nothing.
                for (i in 0 until companyDetailsResponse.extraFieldsList.size) {
                    // The row id is i * 10 + type.id. For entry 2 and a type whose id is 3 that
                    // gives 23. Ids stay distinct as long as every type id lies between 0 and 9.
                    // With two entries and three types, six rows would be inserted.
                    for (type in ExtraFieldType.values()) extraFieldsDao.insert(
                        ExtraFieldsEntity(
                            i * 10 + type.id,
                            companyDetailsResponse.extraFieldsList[i],
                            type.id
                        )
                    )
                }
            }
        }
    }

    private fun persistAccidentCauses(accidentCauses: MutableList<AccidentCauseEntity>) {
        // Creates a new CoroutineScope on IO for each call instead of using GlobalScope. Nothing
        // keeps a reference to it, so nothing in this class cancels the job.
        CoroutineScope(Dispatchers.IO).launch {
            // Marking comes first, so the rows inserted next are not caught by it. Causes absent
            // from the received list remain inactive.
            accidentCauseDao.setAllInactive()
            accidentCauseDao.insertAll(accidentCauses)
        }
    }

    /**
     * Each request gets a new LiveData, so a screen never acts on an earlier request's answer.
     */
    override suspend fun createBranchOffice(createBranchOfficeRequest: CreateBranchOfficeRequest): LiveData<Resource<Any>> {
        // The swap happens before switching to IO, so the instance returned below is the one the
        // observer posts to, unless another createBranchOffice call swaps it in between.
        createBranchOfficeResponse = MutableLiveData()
        return withContext(Dispatchers.IO) {
            initBranchOfficeData(createBranchOfficeRequest)

            return@withContext createBranchOfficeResponse
        }

    }

    private suspend fun initBranchOfficeData(createBranchOfficeRequest: CreateBranchOfficeRequest) {
        postBranchOffice(createBranchOfficeRequest)
    }

    private suspend fun postBranchOffice(createBranchOfficeRequest: CreateBranchOfficeRequest) {
        companyNetworkDataSource.createBranchOffice(createBranchOfficeRequest)
    }

    private fun persistFetchedBranchOffice(branchOfficeEntity: BranchOfficeEntity) {
        // Inserts the single returned branch office on IO, outside any caller's scope.
        GlobalScope.launch(Dispatchers.IO) {
            branchOfficeDao.insert(branchOfficeEntity)
            getBranchOfficesDb()
        }
    }

    override suspend fun createDepartment(createDepartmentRequest: CreateDepartmentRequest): LiveData<Resource<Any>> {
        // The requests a screen sends at once share a holder; one that has had its answers is replaced.
        if (createDepartmentResponse.value != null) createDepartmentResponse = MutableLiveData()
        return withContext(Dispatchers.IO) {
            initDepartmentData(createDepartmentRequest)
            return@withContext createDepartmentResponse
        }
    }

    private suspend fun initDepartmentData(createDepartmentRequest: CreateDepartmentRequest) {
        postDepartment(createDepartmentRequest)
    }

    private suspend fun postDepartment(createDepartmentRequest: CreateDepartmentRequest) {
        companyNetworkDataSource.createDepartment(createDepartmentRequest)
    }

    private fun persistFetchedDepartment(departmentEntity: DepartmentEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            // Inserts the returned department on IO in GlobalScope.
            departmentDao.insert(departmentEntity)
        }
    }

    override suspend fun joinDepartment(joinDepartmentRequest: JoinDepartmentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initJoinDepartmentData(joinDepartmentRequest)
            // Returns createJoinDepartmentResponse, which the join observer fills while it also
            // writes the role row and calls addUser on the branch office.
            return@withContext createJoinDepartmentResponse
        }
    }

    private suspend fun initJoinDepartmentData(joinDepartmentRequest: JoinDepartmentRequest) {
        postJoinDepartment(joinDepartmentRequest)
    }

    private suspend fun postJoinDepartment(joinDepartmentRequest: JoinDepartmentRequest) {
        companyNetworkDataSource.createJoinDepartment(joinDepartmentRequest)
    }

    override suspend fun getCompanyManagers(companyKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initGetCompanyManagersData(companyKey)
            // Returns getCompanyKeyResponse, read after the request call has returned.
            return@withContext getCompanyKeyResponse
        }
    }

    private suspend fun initGetCompanyManagersData(companyKey: String) {
        postCompanyManagers(companyKey)
    }

    private suspend fun postCompanyManagers(companyKey: String) {
        companyNetworkDataSource.getCompanyManagers(companyKey)
    }

    /**
     * Delegates to persistFetchedCompanyManagersJob in a GlobalScope IO coroutine.
     */
    private fun persistFetchedCompanyManagers(userEntityList: UserDetailsResponseList) {
        GlobalScope.launch(Dispatchers.IO) {
            persistFetchedCompanyManagersJob(userEntityList)
        }
    }

    override suspend fun getBranchOffices(companyKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initGetBranchOfficesData(companyKey)
            return@withContext getBranchOfficesResponse
        }
    }

    private suspend fun initGetBranchOfficesData(companyKey: String) {
        postBranchOffices(companyKey)
    }

    private suspend fun postBranchOffices(companyKey: String) {
        companyNetworkDataSource.getBranchOffices(companyKey)
    }

    /**
     * Writes the whole list in one insertAll call. Stored branch offices are not cleared first,
     * unlike the extra fields.
     */
    private fun persistFetchedBranchOffices(branchOfficesEntityList: List<BranchOfficeEntity>) {
        GlobalScope.launch(Dispatchers.IO) {
            branchOfficeDao.insertAll(branchOfficesEntityList)
        }
    }

    override suspend fun getBranchOfficeDepartments(branchOfficeId: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initGetBranchOfficeDepartmentsData(branchOfficeId)
            return@withContext getBranchOfficeDepartmentsResponse
        }
    }

    private suspend fun initGetBranchOfficeDepartmentsData(branchOfficeId: String) {
        postBranchOfficeDepartments(branchOfficeId)
    }

    private suspend fun postBranchOfficeDepartments(branchOfficeId: String) {
        companyNetworkDataSource.getBranchOfficeDepartments(branchOfficeId)
    }

    /**
     * Inserts every received department at once. Departments absent from the list stay in the
     * table.
     */
    private fun persistFetchedBranchOfficeDepartments(branchOfficeDepartmentEntityList: List<DepartmentEntity>) {
        GlobalScope.launch(Dispatchers.IO) {
            departmentDao.insertAll(branchOfficeDepartmentEntityList)
        }
    }

    override suspend fun getBranchOfficeManagers(branchOfficeId: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initGetBranchOfficeManagersData(branchOfficeId)
            // The holder is the block's last expression and therefore its result.
            getBranchOfficeManagersResponse
        }
    }

    private suspend fun initGetBranchOfficeManagersData(branchOfficeId: String) {
        postBranchOfficeManagers(branchOfficeId)
    }

    private suspend fun postBranchOfficeManagers(branchOfficeId: String) {
        companyNetworkDataSource.getBranchOfficeManagers(branchOfficeId)
    }

    private fun persistFetchedBranchOfficeManagers(branchOfficeManagers: UserDetailsResponseList) {
        GlobalScope.launch(Dispatchers.IO) {
            persistFetchedBranchOfficeManagersData(branchOfficeManagers)
        }
    }

    /**
     * Inserts the single role row built by the join observer.
     */
    private fun persistFetchedUserDepartmentRole(userDepartmentRoleEntity: UserDepartmentRoleEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            userDepartmentRoleDao.insert(userDepartmentRoleEntity)
        }
    }

    /**
     * addUser is given only the branch office id, with no user key.
     */
    private fun persistFetchedAddUserDepartment(branchOfficeId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            branchOfficeDao.addUser(branchOfficeId)
        }
    }

    override suspend fun deleteCompany(deleteCompanyRequest: DeleteCompanyRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initDeleteCompanyData(deleteCompanyRequest)
            // Returns the val holder, which still holds the previous delete result until the data
            // source posts a new one.
            deleteCompanyResponse
        }
    }

    private suspend fun initDeleteCompanyData(deleteCompanyRequest: DeleteCompanyRequest) {
        postDeleteCompany(deleteCompanyRequest)
    }

    private suspend fun postDeleteCompany(deleteCompanyRequest: DeleteCompanyRequest) {
        companyNetworkDataSource.deleteCompany(deleteCompanyRequest)
    }

    /**
     * This function is used for deleting the Company data from local database
     * It performs a non-blocking suspendable operation on a background thread.
     */
    override suspend fun deleteCompanyDb(userEntity: UserEntity, withLocal: Boolean) {
        // The company structure tables are always cleared. Only the entry tables depend on
        // withLocal.
        withContext(Dispatchers.IO) {
            // userDao.deleteAll receives the given user's key, while the other structure DAOs are
            // called without arguments.
            userDao.deleteAll(userEntity.key)
            branchOfficeDao.deleteAll()
            companyDao.deleteAll()
            departmentDao.deleteAll()
            userDepartmentRoleDao.deleteAll()
            nearAccidentExtraFieldsDao.deleteAll()
            unsafeActivityExtraFieldsDao.deleteAll()
            extraFieldsDao.deleteAll()
            accidentBookExtraFieldsDao.deleteAll()
            qualificationDao.deleteAll()
            userQualificationDao.deleteAll()
            accidentCauseDao.deleteAll()
            // With withLocal, every accident book, near accident, unsafe activity and image row is
            // removed. Without it, only deleteAllFromBackend runs on the three entry DAOs, and
            // images stay.
            if (withLocal) {
                accidentBookDao.deleteAll()
                nearAccidentDao.deleteAll()
                unsafeActivityDao.deleteAll()
                imagesDao.deleteAll()
            } else {
                // The accident book DAO is given 0 as its argument, while the other two DAOs take
                // none.
                accidentBookDao.deleteAllFromBackend(0)
                nearAccidentDao.deleteAllFromBackend()
                unsafeActivityDao.deleteAllFromBackend()
            }
        }
    }


    /**
     * This function is used for removing the employee data from local database
     * It performs a non-blocking suspendable operation on a background thread.
     */
    override suspend fun removeEmployeeDataDb(
        userKey: String,
        departmentKey: String,
        branchOfficeId: String
    ) {
        // Each DAO gets a different identifier: userKey for users and roles, departmentKey for its
        // table. The removed member is another user, so this device's own company and branch
        // office link stay. A failure part-way leaves the earlier removals in place.
        return withContext(Dispatchers.IO) {
            userDao.removeUser(userKey)
            departmentDao.removeUser(departmentKey)
            userDepartmentRoleDao.removeUser(userKey)
        }
    }


    /**
     * This function is used for leaving the department and storing the data in local database
     * It performs a non-blocking suspendable operation on a background thread.
     */
    override suspend fun leaveDepartment(leaveDepartmentRequest: LeaveDepartmentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            // The request is sent first and the one-shot observer is registered afterwards, so the
            // observer receives whatever the data source's leaveDepartmentResponse holds when it
            // attaches.
            initLeaveDepartmentData(leaveDepartmentRequest)
            persistLeaveDepartment(leaveDepartmentRequest)
            // This class never posts to the returned holder. The caller receives it while the
            // handler may still be waiting for its result.
            leaveDepartmentResponse
        }
    }

    /**
     * This function is used for sending the leave department request to the server
     */
    private suspend fun initLeaveDepartmentData(leaveDepartmentRequest: LeaveDepartmentRequest) {
        postLeaveDepartment(leaveDepartmentRequest)
    }


    /**
     *  This function is used for making network call to the server to leave department
     */
    private suspend fun postLeaveDepartment(
        leaveDepartmentRequest: LeaveDepartmentRequest
    ) {
        companyNetworkDataSource.leaveDepartment(
            leaveDepartmentRequest
        )
    }

    // Observing LiveData has to happen on the main thread.
    private suspend fun persistLeaveDepartment(leaveDepartmentRequest: LeaveDepartmentRequest) {
        withContext(Dispatchers.Main) {
            companyNetworkDataSource.leaveDepartmentResponse.observeOnce {
                // A new LeaveDepartmentResultHandler is created for each request, with this
                // repository and the request, and it receives the single observed result.
                LeaveDepartmentResultHandler(this@CompanyRepositoryImpl, leaveDepartmentRequest).invoke(it) }
        }
    }

    override suspend fun branchOfficeDetails(branchOfficeId: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            this@CompanyRepositoryImpl.initBranchOfficeDetailsData(branchOfficeId)
            // Returns branchOfficeDetailsResponse, read after the request call. The details
            // observer persists the office on SUCCESS.
            branchOfficeDetailsResponse
        }
    }

    private suspend fun initBranchOfficeDetailsData(branchOfficeId: String) {
        postBranchOfficeDetails(branchOfficeId)
    }

    private suspend fun postBranchOfficeDetails(branchOfficeId: String) {
        companyNetworkDataSource.branchOfficeDetails(branchOfficeId)
    }

    override suspend fun branchOfficeAuthToken(branchOfficeId: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            this@CompanyRepositoryImpl.initBranchOfficeAuthTokenData(branchOfficeId)
            branchOfficeAuthTokenResponse
        }
    }

    /**
     * Writes the given token onto the branch office row with that id, on IO.
     */
    override suspend fun updateBranchOfficeAuthTokenDb(branchOfficeId: String, authToken: String) {
        withContext(Dispatchers.IO) {
            branchOfficeDao.addAuthToken(branchOfficeId, authToken)
        }
    }

    private suspend fun initBranchOfficeAuthTokenData(branchOfficeId: String) {
        postBranchOfficeAuthToken(branchOfficeId)
    }

    private suspend fun postBranchOfficeAuthToken(branchOfficeId: String) {
        companyNetworkDataSource.branchOfficeAuthToken(branchOfficeId)
    }

    override suspend fun companyDetails(companyKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            this@CompanyRepositoryImpl.initCompanyDetailsData(companyKey)
            // Returns companyDetailsResponse. On SUCCESS, persistFetchedCompany also rebuilds the
            // extra field rows.
            companyDetailsResponse
        }
    }

    private suspend fun initCompanyDetailsData(companyKey: String) {
        postCompanyDetails(companyKey)
    }

    private suspend fun postCompanyDetails(companyKey: String) {
        companyNetworkDataSource.companyDetails(companyKey)
    }

    override suspend fun companyAccidentCauses(companyKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            this@CompanyRepositoryImpl.initCompanyAccidentCausesData(companyKey)
            // Returns the accident causes holder. On SUCCESS, the observer marks the stored causes
            // inactive and inserts the new list.
            companyAccidentCausesResponse
        }
    }

    /**
     * Returns the stored causes as a plain list rather than LiveData, so the caller gets one
     * snapshot.
     */
    override suspend fun companyAccidentCausesDB(): List<AccidentCauseEntity> {
        return withContext(Dispatchers.IO) {
            accidentCauseDao.getAll()
        }
    }

    private suspend fun initCompanyAccidentCausesData(companyKey: String) {
        postCompanyAccidentCauses(companyKey)
    }

    private suspend fun postCompanyAccidentCauses(companyKey: String) {
        companyNetworkDataSource.companyAccidentCauses(companyKey)
    }

    override suspend fun companyChangeSubscription(companyChangeSubscriptionRequest: CompanyChangeSubscriptionRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            this@CompanyRepositoryImpl.initCompanyChangeSubscriptionData(companyChangeSubscriptionRequest)
            // Returns the val holder, which is fed every status and keeps the last one.
            companyChangeSubscriptionResponse
        }
    }

    private suspend fun initCompanyChangeSubscriptionData(companyChangeSubscriptionRequest: CompanyChangeSubscriptionRequest) {
        postCompanyChangeSubscription(companyChangeSubscriptionRequest)
    }

    private suspend fun postCompanyChangeSubscription(companyChangeSubscriptionRequest: CompanyChangeSubscriptionRequest) {
        companyNetworkDataSource.companyChangeSubscription(companyChangeSubscriptionRequest)
    }

    override suspend fun updateCompanyPurchaseInformationDb(
        companyKey: String,
        purchaseToken: String,
        subscriptionSku: String,
        maxSize: Int
    ) {
        withContext(Dispatchers.IO) {
            // The DAO takes purchaseToken, subscriptionSku, companyKey and maxSize, an order that
            // differs from this method's parameters.
            companyDao.updatePurchaseDetails(purchaseToken, subscriptionSku, companyKey, maxSize)
        }
    }

    /**
     * Returns the DAO's LiveData for the subscription SKU of the company with the given key. Its
     * value may be null.
     */
    override suspend fun getCurrentSubscriptionSkuDb(key: String): LiveData<String?> {
        return withContext(Dispatchers.IO) {
            return@withContext companyDao.getCurrentSubscriptionSku(key)
        }
    }

    override suspend fun getDepartmentEmployees(departmentKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initDepartmentEmployeesData(departmentKey)
            // Returns departmentEmployeesResponse. The employees observer persists the list on
            // SUCCESS.
            return@withContext departmentEmployeesResponse
        }
    }

    private suspend fun initDepartmentEmployeesData(departmentKey: String) {
        postDepartmentEmployees(departmentKey)
    }

    private suspend fun postDepartmentEmployees(departmentKey: String) {
        companyNetworkDataSource.departmentEmployees(departmentKey)
    }

    private fun persistFetchedDepartmentEmployees(userDetailsResponseList: UserDetailsResponseList) {
        // GlobalScope keeps this write running even if the caller's scope is cancelled.
        GlobalScope.launch(Dispatchers.IO) {
            persistFetchedDepartmentEmployeesJob(userDetailsResponseList)
        }
    }


    override suspend fun alterDepartment(alterDepartmentRequest: AlterDepartmentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initAlterDepartmentData(alterDepartmentRequest)
            return@withContext alterDepartmentResponse
        }
    }

    private suspend fun initAlterDepartmentData(alterDepartmentRequest: AlterDepartmentRequest) {
        postAlterDepartment(alterDepartmentRequest)
    }

    private suspend fun postAlterDepartment(alterDepartmentRequest: AlterDepartmentRequest) {
        companyNetworkDataSource.alterDepartment(alterDepartmentRequest)
    }

    private fun persistFetchedAlterDepartment(departmentEntity: DepartmentEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            // Only the display name and the department key are passed to the DAO.
            departmentDao.updateDepartmentName(
                departmentEntity.displayName,
                departmentEntity.departmentKey
            )
        }
    }

    /**
     * Returns the DAO's LiveData of the departments that belong to the given branch office.
     */
    override suspend fun getDepartmentsDb(branchOfficeId: String): LiveData<List<DepartmentEntity>> {
        return withContext(Dispatchers.IO) {
            return@withContext departmentDao.getAllBranchOfficeDepartments(branchOfficeId)
        }
    }

    override suspend fun getDepartmentMembersDb(departmentKey: String): LiveData<List<UserDetails>> {
        return withContext(Dispatchers.IO) {
            return@withContext userDao.getDepartmentMembers(departmentKey)
        }
    }

    override suspend fun getUserQualifications(): LiveData<List<QualificationUserKey>> {
        return withContext(Dispatchers.IO) {
            return@withContext userQualificationDao.getAllUserQualifications()
        }
    }

    override suspend fun getBranchOfficesDb(): LiveData<MutableList<BranchOfficeEntity>> {
        return withContext(Dispatchers.IO) {
            return@withContext branchOfficeDao.getAllBranchOffices()
        }
    }

    override suspend fun alterBranchOffice(alterBranchOfficeRequest: AlterBranchOfficeRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initAlterBranchOfficeData(alterBranchOfficeRequest)
            return@withContext alterBranchOfficeResponse
        }
    }

    private suspend fun initAlterBranchOfficeData(alterBranchOfficeRequest: AlterBranchOfficeRequest) {
        postAlterBranchOffice(alterBranchOfficeRequest)
    }

    private suspend fun postAlterBranchOffice(alterBranchOfficeRequest: AlterBranchOfficeRequest) {
        companyNetworkDataSource.alterBranchOffice(alterBranchOfficeRequest)
    }

    /**
     * Passes the whole returned entity to updateBranchOffice.
     */
    private fun persistFetchedAlterBranchOffice(branchOfficeEntity: BranchOfficeEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            branchOfficeDao.updateBranchOffice(branchOfficeEntity)
        }
    }

    /**
     * Expression-bodied readers like this one take their return types from the DAO calls they
     * wrap.
     */
    override suspend fun getUserDepartment(userKey: String) =
        withContext(Dispatchers.IO) { departmentDao.getUserDepartment(userKey) }

    override suspend fun getBranchOfficeDb(branchOfficeId: String) =
        withContext(Dispatchers.IO) { branchOfficeDao.getBranchOffice(branchOfficeId) }

    /**
     * The DAO takes role before branchOfficeId, the reverse of this method's parameter order.
     */
    override suspend fun getBranchOfficeManagersDb(branchOfficeId: String, role: Int) =
        withContext(Dispatchers.IO) { userDao.getBranchOfficeManagers(role, branchOfficeId) }

    /**
     * As with branch offices, the DAO takes role before departmentKey.
     */
    override suspend fun getDepartmentManagersDb(departmentKey: String, role: Int) =
        withContext(Dispatchers.IO) { userDao.getDepartmentManagers(role, departmentKey) }

    override suspend fun getDepartmentDb(departmentKey: String) =
        withContext(Dispatchers.IO) { departmentDao.getDepartment(departmentKey) }

    override suspend fun getBranchOfficeDepartmentDb(userKey: String) =
        // The profile asks for its own user, whom SystemUserEntity keeps as the device's row.
        withContext(Dispatchers.IO) { branchOfficeDao.getCurrentBranchOffice(SystemUserEntity.DEVICE_USER_ID) }

    override suspend fun getDepartmentManagers(departmentKey: String): LiveData<Resource<Any>> =
        withContext(Dispatchers.IO) {
            initDepartmentManagersData(departmentKey)
            // Returns the department managers holder, which is replaced 3000 ms after each final
            // result.
            getDepartmentManagersResponse
        }

    private suspend fun initDepartmentManagersData(departmentKey: String) {
        postDepartmentManagers(departmentKey)
    }

    private suspend fun postDepartmentManagers(departmentKey: String) {
        companyNetworkDataSource.getDepartmentManagers(departmentKey)
    }

    private fun persistFetchedDepartmentManagers(userList: UserDetailsResponseList) {
        GlobalScope.launch(Dispatchers.IO) {
            persistFetchedDepartmentManagersJob(userList)
        }
    }

    override suspend fun deleteDepartment(department: DeleteDepartment): LiveData<Resource<Any>> =
        withContext(Dispatchers.IO) {
            // postDeleteDepartment starts the request and registers a one-shot observer. The
            // returned holder is not posted to by this class.
            initDeleteDepartmentData(department)
            deleteDepartmentResponse
        }

    private suspend fun initDeleteDepartmentData(department: DeleteDepartment) {
        postDeleteDepartment(department)
    }

    private suspend fun postDeleteDepartment(department: DeleteDepartment) {
        // persistFetchedDeleteDepartment runs only after the request call returns, on the same
        // coroutine.
        companyNetworkDataSource.deleteDepartment(department)
        persistFetchedDeleteDepartment(department)
    }

    private suspend fun persistFetchedDeleteDepartment(department: DeleteDepartment) {
        withContext(Dispatchers.Main) {
            // A DeleteDepartmentResponseHandler is built for each request with this repository and
            // the department, and it receives the single observed response.
            companyNetworkDataSource.deleteDepartmentResponse.observeOnce(Observer { response ->
                DeleteDepartmentResponseHandler(this@CompanyRepositoryImpl, department).invoke(response)
            })
        }
    }

    override suspend fun deleteBranchOffice(deleteBranchOfficeRequest: DeleteBranchOfficeRequest): LiveData<Resource<Any>> {
        // Only starting the request and registering the observer run inside withContext. The
        // holder is returned after leaving it.
        withContext(Dispatchers.IO) {
            initDeleteBranchOfficeData(deleteBranchOfficeRequest)
        }
        return deleteBranchOfficeResponse
    }

    private suspend fun initDeleteBranchOfficeData(deleteBranchOfficeRequest: DeleteBranchOfficeRequest) {
        postDeleteBranchOffice(deleteBranchOfficeRequest)
    }

    private suspend fun postDeleteBranchOffice(deleteBranchOfficeRequest: DeleteBranchOfficeRequest) {
        companyNetworkDataSource.deleteBranchOffice(deleteBranchOfficeRequest)
        persistFetchedDeleteBranchOffice(deleteBranchOfficeRequest)
    }

    private suspend fun persistFetchedDeleteBranchOffice(deleteBranchOfficeRequest: DeleteBranchOfficeRequest) {
        // Observing must run on the main thread, so this switches to Main. The observer takes the
        // value this call's request left in the data source's LiveData and is then removed.
        withContext(Dispatchers.Main) {
            companyNetworkDataSource.deleteBranchOfficeResponse.observeOnce(Observer { response ->
                branchOfficeDeleteObserver(this@CompanyRepositoryImpl, deleteBranchOfficeRequest).invoke(response)
            })
        }
    }

    override suspend fun removeDepartmentUserDb(departmentKey: String) {
        withContext(Dispatchers.IO) {
            // Passes the department key to removeUser, the same DAO call removeEmployeeDataDb
            // makes for the department table.
            departmentDao.removeUser(departmentKey)
        }
    }

    /**
     * Not suspend and not wrapped in withContext. It returns the DAO's LiveData directly.
     */
    override fun getAllDepartmentsDb(): LiveData<List<DepartmentEntity>> = departmentDao.getAllDepartments()

    override suspend fun deleteBranchOffices() {
        // Calls the DAO on the caller's dispatcher, without the IO switch that most methods here
        // make.
        branchOfficeDao.deleteAll()
    }

    /**
     * Also runs the DAO query on the caller's dispatcher.
     */
    override suspend fun getAdminAmount(): Int = userDepartmentRoleDao.getAdminAmount()

    override suspend fun deleteProfileDb(withLocal: Boolean) {
        // Delegates to deleteProfile on IO, forwarding withLocal unchanged.
        withContext(Dispatchers.IO) { deleteProfile(withLocal) }
    }

    override suspend fun removeBackendProfileDb(userKey: String) {
        // Removes the server-side copies. Accident books go through deleteAllFromBackend(0), near
        // accidents and unsafe activities through deleteAllFromBackend, and the structure tables
        // are cleared fully. Only the given user's role rows go, along with both entry extra field
        // tables. Users, images, company extra fields, qualifications and accident causes are left
        // untouched.
        withContext(Dispatchers.IO) {
            accidentBookDao.deleteAllFromBackend(0)

            branchOfficeDao.deleteAll()

            companyDao.deleteAll()

            departmentDao.deleteAll()

            nearAccidentDao.deleteAllFromBackend()

            unsafeActivityDao.deleteAllFromBackend()

            userDepartmentRoleDao.removeUser(userKey)

            nearAccidentExtraFieldsDao.deleteAll()

            unsafeActivityExtraFieldsDao.deleteAll()

        }
    }

    override suspend fun commentAccidentBookActionLocal(
        comment: String,
        commentedBy: String,
        accidentBookId: Int
    ) {
        withContext(Dispatchers.IO) {
            // The Local methods key rows by their integer id, while the observer-driven updates
            // key them by the server's action key.
            accidentBookDao.updateCommentAccidentBookId(comment, commentedBy, accidentBookId)
        }
    }

    override suspend fun doActionLocal(
        actionDoneAt: Date?,
        actionDoneBy: String,
        accidentBookId: Int
    ) {
        withContext(Dispatchers.IO) {
            // actionDoneAt may be null here and is passed on unchanged.
            accidentBookDao.updateDoActionAccidentBookId(
                actionDoneAt,
                actionDoneBy,
                accidentBookId
            )
        }
    }

    override suspend fun commentNearAccidentActionLocal(
        comment: String,
        commentedBy: String,
        nearAccidentId: Int
    ) {
        withContext(Dispatchers.IO) {
            nearAccidentDao.updateCommentNearAccidentId(comment, commentedBy, nearAccidentId)
        }
    }

    override suspend fun doNearAccidentActionLocal(
        actionDoneAt: Date,
        actionDoneBy: String,
        nearAccidentId: Int
    ) {
        withContext(Dispatchers.IO) {
            // Unlike the accident book and unsafe activity versions, this method takes a non-null
            // date.
            nearAccidentDao.updateDoNearAccidentId(actionDoneAt, actionDoneBy, nearAccidentId)
        }
    }

    override suspend fun commentUnsafeActivityActionLocal(
        comment: String,
        commentedBy: String,
        nearAccidentId: Int
    ) {
        withContext(Dispatchers.IO) {
            // Unsafe activity rows are addressed through a parameter named nearAccidentId.
            unsafeActivityDao.updateCommentNearAccidentId(comment, commentedBy, nearAccidentId)
        }
    }

    override suspend fun doUnsafeActivityActionLocal(
        actionDoneAt: Date?,
        actionDoneBy: String,
        nearAccidentId: Int
    ) {
        withContext(Dispatchers.IO) {
            unsafeActivityDao.updateDoNearAccidentId(actionDoneAt, actionDoneBy, nearAccidentId)
        }
    }

    /**
     * Returns the DAO's LiveData of the company extra field rows whose type matches. These are the
     * rows that persistFetchedCompany writes one per entry and type.
     */
    override suspend fun getCompanyExtraFields(type: Int): LiveData<List<ExtraFieldsEntity>> {
        return withContext(Dispatchers.IO) {
            extraFieldsDao.getAllExtraFieldsWhereType(type)
        }
    }

    /**
     * This and the next two readers return plain lists filtered by extraFieldId, each from its own
     * table.
     */
    override suspend fun getAccidentBookExtraFields(extraFieldId: String): List<AccidentBookExtraFieldsEntity> {
        return withContext(Dispatchers.IO) {
            accidentBookExtraFieldsDao.getAllAccidentBookExtraFields(extraFieldId)
        }
    }

    override suspend fun getNearAccidentExtraFields(extraFieldId: String): List<NearAccidentExtraFieldsEntity> {
        return withContext(Dispatchers.IO) {
            nearAccidentExtraFieldsDao.getAllNearAccidentExtraFields(extraFieldId)
        }
    }

    override suspend fun getUnsafeActivityExtraFields(extraFieldId: String): List<UnsafeActivityExtraFieldsEntity> {
        return withContext(Dispatchers.IO) {
            unsafeActivityExtraFieldsDao.getAllUnsafeActivityExtraFields(
                extraFieldId
            )
        }
    }

    override suspend fun fetchAllNearAccidentEntries(userKey: String,type:Int,page:Int,perPage:Int): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initFetchedNearAccidentEntries(userKey,type,page,perPage)
            // Logs the request arguments at error level under the tag "Request: ".
            Log.e("Request: ", "Data: $userKey"+ " , $type" + " , $page" + " , $perPage" )

            // Returns nearAccidentsResponse, to which init posts only ERROR results.
            nearAccidentsResponse
        }
    }

    private suspend fun initFetchedNearAccidentEntries(userKey: String,type:Int,page:Int,perPage:Int)
    {
            postFetchedNearAccidentEntries(userKey,type,page,perPage)
    }

    private suspend fun postFetchedNearAccidentEntries(userKey: String,type:Int,page:Int,perPage:Int)
    {
            companyNetworkDataSource.fetchAllNearAccidentEntries(userKey,type,page,perPage)
    }

    // Stores the fetched entries in the background, detached from any caller scope
    private fun persistNearAccidentEntries(list: UserNearAccidentEntryList, resource: Resource<Any>, type:Int)
    {
      GlobalScope.launch(Dispatchers.IO){
         persistNearAccidentEntriesCoroutine(list,type,resource)
       }
    }

    private fun persistNewNearAccidentEntries(list: UserNearAccidentEntryList, resource: Resource<Any>, type:Int)
    {
        GlobalScope.launch(Dispatchers.IO){
            // NearAccidentPersister is given the list, the type, this repository and the original
            // resource, and its persist call runs on IO in GlobalScope.
            NearAccidentPersister(list,type,this@CompanyRepositoryImpl,resource).persist()
        }
    }
    override suspend fun fetchAllUnsafeActivityEntries(userKey: String,type:Int,page:Int,perPage:Int): LiveData<Resource<Any>>
    {
        return withContext(Dispatchers.IO){
            initFetchedUnsafeActivityEntries(userKey,type,page,perPage)
            // Returns unsafeActivityResponse, to which init posts only ERROR results.
            unsafeActivityResponse

        }
    }
    private suspend fun initFetchedUnsafeActivityEntries(userKey: String,type:Int,page:Int,perPage:Int)
    {
        postFetchedUnsafeActivityEntries(userKey,type,page,perPage)
    }

    private suspend fun postFetchedUnsafeActivityEntries(userKey: String,type:Int,page:Int,perPage:Int)
    {
        companyNetworkDataSource.fetchAllUnsafeActivityEntries(userKey,type,page,perPage)

    }

    override suspend fun fetchNearAccidentImages(nearAccidentId: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initFetchedNearAccidentImages(nearAccidentId)

            // Returns nearAccidentImagesResponse, to which init posts only final results that
            // carry data.
            nearAccidentImagesResponse
        }
    }

    private suspend fun initFetchedNearAccidentImages(nearAccidentId: String)
    {
        postFetchedNearAccidentImages(nearAccidentId)
    }

    private suspend fun postFetchedNearAccidentImages(nearAccidentId: String)
    {
        companyNetworkDataSource.fetchNearAccidentImages(nearAccidentId)
    }

    override suspend fun insertNearAccidentImageDb(imagesEntity: List<ImagesEntity>) {
        withContext(Dispatchers.IO) {
            // Passes the whole list to insertOrUpdate in one call.
            imagesDao.insertOrUpdate(imagesEntity)
        }
    }

    override suspend fun getNearAccidentImages(backendKey: String, type: Int): List<ImagesEntity> {
        return withContext(Dispatchers.IO) {
            // Looks up images by the entry's backend key and the type number.
            imagesDao.getNearAccidentImagesList(backendKey, type)

        }
    }

    override suspend fun fetchAllNewNearAccidentEntries(userKey: String,type:Int,lastUpdated:String): LiveData<Resource<Any>>
    {
        return withContext(Dispatchers.IO) {
            initFetchedNewNearAccidentEntries(userKey,type,lastUpdated)

            // Returns newNearAccidentsResponse. A SUCCESS goes to NearAccidentPersister instead of
            // this holder.
            newNearAccidentsResponse
        }
    }

    private suspend fun initFetchedNewNearAccidentEntries(userKey: String,type:Int,lastUpdated:String)
    {
            postFetchedNewNearAccidentEntries(userKey,type,lastUpdated)
    }

    private suspend fun postFetchedNewNearAccidentEntries(userKey: String,type:Int,lastUpdated:String)
    {
        // The data source method for this incremental request is fetchAllNewNearAccidentBooks.
        companyNetworkDataSource.fetchAllNewNearAccidentBooks(userKey,type,lastUpdated)
    }

    override suspend fun getNearAccidentBookCount(): Int {
        return withContext(Dispatchers.IO) { nearAccidentDao.getNearAccidentCount() }
    }

    /**
     * The near accident count LiveData may carry null, while the unsafe activity version below is
     * typed non-null.
     */
    override suspend fun getNearAccidentBookCountLivedata(): LiveData<Int?> {
        return withContext(Dispatchers.IO) { nearAccidentDao.getNearAccidentCountLivedata() }
    }

    /**
     * Returns null when the DAO finds no last update date.
     */
    override suspend fun getNearAccidentLastUpdated(): Date? {
        return withContext(Dispatchers.IO) { nearAccidentDao.getLastUpdatedDate() }
    }

    override suspend fun getUnsafeActivityCountLivedata(): LiveData<Int> {
        return withContext(Dispatchers.IO) { unsafeActivityDao.getUnsafeActivityCountLivedata() }
    }

    override suspend fun getNearAccidentCountBetween(startDate: Date, endDate: Date): Int {
        return withContext(Dispatchers.IO) { nearAccidentDao.getNearAccidentsCountBetween(startDate, endDate) }
    }

    override suspend fun getUnsafeActivityCountBetween(startDate: Date, endDate: Date): Int {
        return withContext(Dispatchers.IO) {
            unsafeActivityDao.getUnsafeActivityCountBetween(startDate, endDate)
        }
    }

    override suspend fun fetchAllNewUnsafeActivityEntries(userKey: String, type: Int, lastUpdated: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initFetchedNewUnsafeActivityEntries(userKey = userKey, type = type, lastUpdated = lastUpdated)
            // Named arguments pass the same three values through each layer.
            newUnsafeActivityResponse
        }
    }

    private suspend fun initFetchedNewUnsafeActivityEntries(userKey: String, type: Int, lastUpdated: String) {
        postFetchedNewUnsafeActivityEntries(userKey = userKey, type = type, lastUpdated = lastUpdated)
    }

    private suspend fun postFetchedNewUnsafeActivityEntries(userKey: String, type: Int, lastUpdated: String) {
        companyNetworkDataSource.fetchAllNewUnsafeActivities(userKey, type, lastUpdated)
    }

    override suspend fun getUnsafeActivityCount(): Int {
        return withContext(Dispatchers.IO) { unsafeActivityDao.getUnsafeActivityCount() }
    }

    override suspend fun getUnsafeActivityLastUpdated(): Date? {
        return withContext(Dispatchers.IO) { unsafeActivityDao.getLastUpdatedDate() }
    }

    override suspend fun commentNearAccidentAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initCommentNearAccidentAction(commentNearAccidentActionRequest)
            // Returns the val holder for near accident comments, which gets only final results.
            commentNearAccidentActionResponse
        }
    }

    private suspend fun initCommentNearAccidentAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest) {
        postCommentNearAccidentAction(commentNearAccidentActionRequest)
    }

    private suspend fun postCommentNearAccidentAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest) {
        companyNetworkDataSource.commentNearAccidentAction(commentNearAccidentActionRequest)
    }

    override suspend fun doNearAccidentAction(doNearAccidentActionRequest: DoNearAccidentActionRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initDoNearAccidentAction(doNearAccidentActionRequest)
            // Returns the do-action holder. The action observer also writes the entry, the user
            // and the role row on SUCCESS.
            doNearAccidentActionResponse
        }
    }

    private suspend fun initDoNearAccidentAction(doNearAccidentActionRequest: DoNearAccidentActionRequest) {
        postDoNearAccidentAction(doNearAccidentActionRequest)
    }

    private suspend fun postDoNearAccidentAction(doNearAccidentActionRequest: DoNearAccidentActionRequest){
        companyNetworkDataSource.doNearAccidentAction(doNearAccidentActionRequest)
    }

    override suspend fun commentUnsafeActivityAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest):
            LiveData<Resource<Any>>{
        return withContext(Dispatchers.IO) {
            // Unsafe activity comments reuse CommentNearAccidentActionRequest as their request
            // model.
            initCommentUnsafeActivityAction(commentNearAccidentActionRequest)
            commentUnsafeActivityActionResponse
        }
    }

    private suspend fun initCommentUnsafeActivityAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest){
        postCommentUnsafeActivityAction(commentNearAccidentActionRequest)
    }

    private suspend fun postCommentUnsafeActivityAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest){
        companyNetworkDataSource.commentUnsafeActivityAction(commentNearAccidentActionRequest)
    }

    override suspend fun deleteNearAccident(deleteNearAccidentRequest: DeleteNearAccidentRequest):
            LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initDeleteNearAccident(deleteNearAccidentRequest)
            // Returns the delete holder, which is fed every status. The local entry is not removed
            // by this call.
            deleteNearAccidentResponse
        }
    }

    private suspend fun initDeleteNearAccident(deleteNearAccidentRequest: DeleteNearAccidentRequest){
        postDeleteNearAccident(deleteNearAccidentRequest)
    }

    private suspend fun postDeleteNearAccident(deleteNearAccidentRequest: DeleteNearAccidentRequest){
        companyNetworkDataSource.deleteNearAccident(deleteNearAccidentRequest)
    }

    override suspend fun doUnsafeActivityAction(doNearAccidentActionRequest: DoNearAccidentActionRequest):
            LiveData<Resource<Any>>{
        return withContext(Dispatchers.IO) {
            initDoUnsafeActivityAction(doNearAccidentActionRequest)
            // Unsafe activity actions reuse DoNearAccidentActionRequest as their request model.
            doUnsafeActivityActionResponse
        }
    }

    private suspend fun initDoUnsafeActivityAction(doNearAccidentActionRequest: DoNearAccidentActionRequest){
        postDoUnsafeActivityAction(doNearAccidentActionRequest)
    }

    private suspend fun postDoUnsafeActivityAction(doNearAccidentActionRequest: DoNearAccidentActionRequest){
        companyNetworkDataSource.doUnsafeActivityAction(doNearAccidentActionRequest)
    }

    override suspend fun getLocalAccidentBooks(): Int = withContext(Dispatchers.IO){
        return@withContext accidentBookDao.getLocalAccidentBooks()
    }

    override suspend fun getLocalNearAccidentEntries(): Int = withContext(Dispatchers.IO){
        // A null near accident count from the DAO is reported as 0. The other two local counts are
        // returned as the DAO gives them.
        return@withContext nearAccidentDao.getLocalNearAccidentEntries() ?: 0
    }

    override suspend fun getLocalUnsafeActivitiesEntries(): Int = withContext(Dispatchers.IO){
        return@withContext unsafeActivityDao.getLocalUnsafeActivitiesEntries()
    }

    override suspend fun updateLocalToBackendEntries(departmentKey: String, userKey: String){
        withContext(Dispatchers.IO) {
            // The three entry tables are updated one after another with the same department key
            // and user key.
            accidentBookDao.updateLocalToBackend(departmentKey, userKey)
            nearAccidentDao.updateLocalToBackend(departmentKey, userKey)
            unsafeActivityDao.updateLocalToBackend(departmentKey, userKey)
        }
    }

    override suspend fun removeLocalEntries() {
        withContext(Dispatchers.IO) {
            // Clears the same four tables that deleteCompanyDb clears when withLocal is true.
            accidentBookDao.deleteAll()
            nearAccidentDao.deleteAll()
            unsafeActivityDao.deleteAll()
            imagesDao.deleteAll()
        }
    }

    override suspend fun getDepartmentKey(userKey: String): String? {
        var response: String? = null
        withContext(Dispatchers.IO) {
            // Reads the user's role row and returns its departmentKey, captured in the outer var
            // and returned after withContext.
            val userDepartmentRole = userDepartmentRoleDao.getUserDepartment(userKey)
            response = userDepartmentRole.departmentKey
        }
        return response
    }

    override suspend fun getAllDepartmentsDbSynced(): List<DepartmentEntity>? {
        var response: List<DepartmentEntity>? = null
        withContext(Dispatchers.IO) {
            response = departmentDao.getAllDepartmentsSynced()
        }
        return response
    }

    override suspend fun deleteNearAccidentEntryLocal(
        nearAccidentId: Int,
        backendKey: String,
        extraFieldId: String
    ) {
        withContext(Dispatchers.IO) {
            // Each removal uses a different identifier: the local id for the entry, the backend
            // key for images and the extra field id for the extra field rows.
            nearAccidentDao.deleteEntry(nearAccidentId)
            imagesDao.deleteEntry(backendKey)
            nearAccidentExtraFieldsDao.deleteWhereKey(extraFieldId)
        }
    }

    override suspend fun deleteUnsafeActivityEntryLocal(
        nearAccidentId: Int,
        backendKey: String,
        extraFieldId: String
    ) {
        withContext(Dispatchers.IO) {
            unsafeActivityDao.deleteEntry(nearAccidentId)
            imagesDao.deleteEntry(backendKey)
            unsafeActivityExtraFieldsDao.deleteWhereKey(extraFieldId)
        }
    }

    override suspend fun companyQualificationList(companyKey: String): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            // User qualifications are cleared before the qualifications themselves, and both
            // before the request starts. The tables therefore stay empty until a SUCCESS is
            // persisted, and remain empty after an ERROR.
            userQualificationDao.deleteAll()
            qualificationDao.deleteAll()
            initCompanyQualificationList(companyKey)
        }
        // The holder is read after withContext returns, so a reset scheduled by an earlier result
        // may already have replaced it.
        return companyQualificationListResponse
    }

    private suspend fun initCompanyQualificationList(companyKey: String) {
        postCompanyQualificationList(companyKey)
    }

    private suspend fun postCompanyQualificationList(companyKey: String) {
        companyNetworkDataSource.companyQualificationList(companyKey)
    }

}
