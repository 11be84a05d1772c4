/*
 * Turns each remote operation of the company, department, branch-office, near-accident and
 * unsafe-activity screens into observable state rather than a return value. A caller starts one of
 * the suspend methods inside a coroutine and watches the matching read-only property. The method
 * calls apiService, awaits the deferred result and stores the outcome as a Resource in a
 * MutableLiveData owned by that one operation. For most operations the sequence is loading, then
 * success carrying the response or error carrying the exception text. The only state kept is these
 * holders, one per operation, so every call of an operation writes into the same holder and the
 * most recent outcome replaces the previous one.
 */
package io.welnorex.verbandbuch.data.network.dataSource.company

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.welnorex.verbandbuch.data.ApiService
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyChangeSubscriptionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteDepartment
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.DeleteNearAccidentRequest
import io.welnorex.verbandbuch.internal.NoConnectivityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements CompanyNetworkDataSource with no cache beyond the latest Resource per operation, and
 * with apiService as its only dependency. A caller that needs a result must observe the matching
 * property, because nothing is returned. Every method catches NoConnectivityException before the
 * general Exception, so the offline case gets its own log entry where one is written. Both
 * branches post the same kind of error Resource, built from e.toString(), which gives the
 * exception class name followed by its message, with null in the data slot.
 */
class CompanyNetworkDataSourceImpl(private val apiService: ApiService) :
    CompanyNetworkDataSource {

    /**
     * Write side of each operation's state, kept private so only the methods below can change it.
     * A holder created with no argument has no value yet. An observer attached before the first
     * call therefore receives nothing until that call posts loading or a result.
     */
    private val _createCompanyResponse = MutableLiveData<Resource<Any>>()
    private val _createBranchOfficeResponse = MutableLiveData<Resource<Any>>()
    private val _createDepartmentResponse = MutableLiveData<Resource<Any>>()
    private val _joinDepartmentResponse = MutableLiveData<Resource<Any>>()
    private val _getCompanyManagersResponse = MutableLiveData<Resource<Any>>()
    private val _getDepartmentManagersResponse = MutableLiveData<Resource<Any>>()
    private val _getBranchOfficesResponse = MutableLiveData<Resource<Any>>()
    private val _getBranchOfficeDepartmentsResponse = MutableLiveData<Resource<Any>>()
    private val _getBranchOfficeManagersResponse = MutableLiveData<Resource<Any>>()
    private val _deleteCompanyResponse = MutableLiveData<Resource<Any>>()
    private val _leaveDepartmentResponse = MutableLiveData<Resource<Any>>()
    private val _branchOfficeDetailsResponse = MutableLiveData<Resource<Any>>()
    private val _branchOfficeAuthTokenResponse = MutableLiveData<Resource<Any>>()
    private val _companyDetailsResponse = MutableLiveData<Resource<Any>>()
    private val _companyAccidentCausesResponse = MutableLiveData<Resource<Any>>()
    private val _companyChangeSubscriptionResponse = MutableLiveData<Resource<Any>>()
    private val _departmentEmployeesResponse = MutableLiveData<Resource<Any>>()
    private val _alterDepartmentResponse = MutableLiveData<Resource<Any>>()
    private val _alterBranchOfficeResponse = MutableLiveData<Resource<Any>>()
    private val _deleteDepartmentResponse = MutableLiveData<Resource<Any>>()
    private val _deleteBranchOfficeResponse = MutableLiveData<Resource<Any>>()
    /**
     * Paged results land here. Each page replaces the value held before, so a list built across
     * several pages has to be accumulated by the observer, not by this holder.
     */
    private val _allFetchedNearAccidentEntriesResponse = MutableLiveData<Resource<Any>>()
    private val _allFetchedUnsafeActivityEntriesResponse = MutableLiveData<Resource<Any>>()
    private val _fetchNearAccidentImagesResponse = MutableLiveData<Resource<Any>>()
    /**
     * Created with an explicit null, unlike its neighbours. The holder therefore counts as set
     * from the start, and an observer receives a null Resource as soon as it attaches. Observer
     * code has to treat null as meaning nothing has been fetched yet.
     */
    private val _fetchedAllNewAccidentBooksResponse = MutableLiveData<Resource<Any>>(null)
    private val _fetchedAllNewUnsafeActivitiesResponse = MutableLiveData<Resource<Any>>(null)
    private val _commentNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val _doNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val _commentUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    private val _doUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    private val _deleteNearAccidentResponse = MutableLiveData<Resource<Any>>()
    private val _companyQualificationListResponse = MutableLiveData<Resource<Any>>()

    /**
     * Each property returns the same MutableLiveData instance upcast to LiveData, so callers can
     * observe it but cannot write to it. Repeated reads yield one object, so observers attached at
     * different times share one stream of values.
     */
    override val createCompanyResponse: LiveData<Resource<Any>>
        get() = _createCompanyResponse

    override val createBranchOfficeResponse: LiveData<Resource<Any>>
        get() = _createBranchOfficeResponse

    override val createDepartmentResponse: LiveData<Resource<Any>>
        get() = _createDepartmentResponse

    override val joinDepartmentResponse: LiveData<Resource<Any>>
        get() = _joinDepartmentResponse

    override val getCompanyManagersResponse: LiveData<Resource<Any>>
        get() = _getCompanyManagersResponse

    override val getBranchOfficesResponse: LiveData<Resource<Any>>
        get() = _getBranchOfficesResponse

    override val getBranchOfficeDepartmentsResponse: LiveData<Resource<Any>>
        get() = _getBranchOfficeDepartmentsResponse
    override val getBranchOfficeManagersResponse: LiveData<Resource<Any>>
        get() = _getBranchOfficeManagersResponse

    override val deleteCompanyResponse: LiveData<Resource<Any>>
        get() = _deleteCompanyResponse

    override val leaveDepartmentResponse: LiveData<Resource<Any>>
        get() = _leaveDepartmentResponse

    override val branchOfficeDetailsResponse: LiveData<Resource<Any>>
        get() = _branchOfficeDetailsResponse

    override val branchOfficeAuthTokenResponse: LiveData<Resource<Any>>
        get() = _branchOfficeAuthTokenResponse

    override val companyDetailsResponse: LiveData<Resource<Any>>
        get() = _companyDetailsResponse

    override val companyAccidentCausesResponse: LiveData<Resource<Any>>
        get() = _companyAccidentCausesResponse

    override val companyChangeSubscriptionResponse: LiveData<Resource<Any>>
        get() = _companyChangeSubscriptionResponse

    override val departmentEmployeesResponse: LiveData<Resource<Any>>
        get() = _departmentEmployeesResponse

    override val alterDepartmentResponse: LiveData<Resource<Any>>
        get() = _alterDepartmentResponse

    override val alterBranchOfficeResponse: LiveData<Resource<Any>>
        get() = _alterBranchOfficeResponse

    override val getDepartmentManagersResponse: LiveData<Resource<Any>>
        get() = _getDepartmentManagersResponse

    override val deleteDepartmentResponse: LiveData<Resource<Any>>
        get() = _deleteDepartmentResponse

    override val deleteBranchOfficeResponse: LiveData<Resource<Any>>
        get() = _deleteBranchOfficeResponse

    /**
     * From here on, property names and backing field names differ. fetchedNearAccidentsResponse
     * reads the all-entries near-accident holder and fetchedUnsafeActivityResponse reads the
     * all-entries unsafe-activity holder. When wiring an observer, follow the getter rather than
     * the name.
     */
    override val fetchedNearAccidentsResponse: LiveData<Resource<Any>>
        get() = _allFetchedNearAccidentEntriesResponse

    override val fetchedUnsafeActivityResponse: LiveData<Resource<Any>>
        get() = _allFetchedUnsafeActivityEntriesResponse

    override val fetchedNearAccidentImagesResponse: LiveData<Resource<Any>>
        get() = _fetchNearAccidentImagesResponse

    /**
     * Carries the results of fetchAllNewNearAccidentBooks. Like the unsafe-activity counterpart
     * below it, this holder starts out holding null rather than being unset.
     */
    override val fetchedNewNearAccidentsResponse: LiveData<Resource<Any>>
        get() = _fetchedAllNewAccidentBooksResponse

    override val fetchedNewUnsafeActivitiesResponse: LiveData<Resource<Any>>
        get() = _fetchedAllNewUnsafeActivitiesResponse

    /**
     * The comment and action results for near accidents and for unsafe activities go to four
     * separate holders, so a comment posted on one kind never shows up on the other kind's stream.
     */
    override val commentNearAccidentResponse: LiveData<Resource<Any>>
        get() = _commentNearAccidentActionResponse

    override val doNearAccidentResponse: LiveData<Resource<Any>>
        get() = _doNearAccidentActionResponse

    override val commentUnsafeActivityResponse: LiveData<Resource<Any>>
        get() = _commentUnsafeActivityActionResponse

    override val doUnsafeActivityResponse: LiveData<Resource<Any>>
        get() = _doUnsafeActivityActionResponse

    override val deleteNearAccidentResponse: LiveData<Resource<Any>>
        get() = _deleteNearAccidentResponse

    override val companyQualificationListResponse: LiveData<Resource<Any>>
        get() = _companyQualificationListResponse

    /**
     * Unlike most methods here, this one posts no loading state first, so observers see only
     * success or error. The request object is logged before sending and the response after it
     * arrives.
     */
    override suspend fun createCompany(createCompanyRequest: CreateCompanyRequest) {
        Log.e("CreateCompany", "Data: $createCompanyRequest")
        try {
            // await() suspends until the deferred call completes and rethrows any failure of that
            // call, which routes it into the catch blocks below.
            val response = apiService.createCompany(createCompanyRequest).await()
            _createCompanyResponse.postValue(Resource.success(response))
            Log.e("CreateCompany", "Data: $response")
        }catch (e: NoConnectivityException){
            // This branch has to stay ahead of the general Exception catch. Placed after it, the
            // offline case would be taken by the general branch and this connectivity log would
            // never be written.
            Log.e("Connectivity", "No internet connection", e)
            _createCompanyResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            Log.e("CreateCompany", "Data: $e")
            _createCompanyResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Follows the pattern most methods share: post loading, create the call, await it inside the
     * postValue argument, then post success. postValue hands the value to the main thread later,
     * and a second post made before that hand-off replaces the first. A fast success can therefore
     * replace loading before any observer sees the loading value.
     */
    override suspend fun createBranchOffice(createBranchOfficeRequest: CreateBranchOfficeRequest) {
        _createBranchOfficeResponse.postValue(Resource.loading(null))
        try {
            // Both creating the call and awaiting it sit inside try, so a failure in either step
            // is reported through the error branches instead of escaping to the caller.
            val response = apiService.createBranchOffice(createBranchOfficeRequest)
            _createBranchOfficeResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _createBranchOfficeResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _createBranchOfficeResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Posts only to its own holder. A department creation running at the same time as a
     * branch-office creation does not disturb the other's state, because each operation has a
     * separate LiveData.
     */
    override suspend fun createDepartment(createDepartmentRequest: CreateDepartmentRequest) {
        _createDepartmentResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.createDepartment(createDepartmentRequest)
            _createDepartmentResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _createDepartmentResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _createDepartmentResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Despite its name, this method calls apiService.joinDepartment, and its states appear on
     * joinDepartmentResponse.
     */
    override suspend fun createJoinDepartment(joinDepartmentRequest: JoinDepartmentRequest) {
        _joinDepartmentResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.joinDepartment(joinDepartmentRequest)
            _joinDepartmentResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _joinDepartmentResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _joinDepartmentResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * companyKey is handed to apiService unchanged. No validation happens here, even for an empty
     * key, so whatever the call returns or throws for it is what gets posted.
     */
    override suspend fun getCompanyManagers(companyKey: String) {
        _getCompanyManagersResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.getCompanyManagers(companyKey)
            _getCompanyManagersResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _getCompanyManagersResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _getCompanyManagersResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Calls getCompanyBranchOffices on apiService. The endpoint name differs from this method's
     * name, which matters when searching for the request.
     */
    override suspend fun getBranchOffices(companyKey: String) {
        _getBranchOfficesResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.getCompanyBranchOffices(companyKey)
            _getBranchOfficesResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _getBranchOfficesResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _getBranchOfficesResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Lists departments for one branch office. Requests for two offices in quick succession share
     * this holder, and only the later-arriving outcome remains.
     */
    override suspend fun getBranchOfficeDepartments(branchOfficeId: String) {
        _getBranchOfficeDepartmentsResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.getBranchOfficeDepartments(branchOfficeId)
            _getBranchOfficeDepartmentsResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _getBranchOfficeDepartmentsResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _getBranchOfficeDepartmentsResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Same shape as getBranchOfficeDepartments, with the managers endpoint and its own holder.
     */
    override suspend fun getBranchOfficeManagers(branchOfficeId: String) {
        _getBranchOfficeManagersResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.getBranchOfficeManagers(branchOfficeId)
            _getBranchOfficeManagersResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _getBranchOfficeManagersResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _getBranchOfficeManagersResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Success here means only that the awaited call returned. This class keeps no company data of
     * its own, so nothing else is reset after a deletion.
     */
    override suspend fun deleteCompany(deleteCompanyRequest: DeleteCompanyRequest) {
        _deleteCompanyResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.deleteCompany(deleteCompanyRequest)
            _deleteCompanyResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _deleteCompanyResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _deleteCompanyResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Posts loading, then the outcome of leaveDepartment, to the leave holder; it does not touch
     * joinDepartmentResponse.
     */
    override suspend fun leaveDepartment(leaveDepartmentRequest: LeaveDepartmentRequest) {
        _leaveDepartmentResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.leaveDepartment(leaveDepartmentRequest)
            _leaveDepartmentResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _leaveDepartmentResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _leaveDepartmentResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Fetches details for one branch office by id, with the usual loading, success and error
     * sequence.
     */
    override suspend fun branchOfficeDetails(branchOfficeId: String) {
        _branchOfficeDetailsResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.getBranchOfficeDetails(branchOfficeId)
            _branchOfficeDetailsResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _branchOfficeDetailsResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _branchOfficeDetailsResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * The returned token is only placed inside the success Resource. It is neither stored
     * elsewhere nor logged in this method.
     */
    override suspend fun branchOfficeAuthToken(branchOfficeId: String) {
        _branchOfficeAuthTokenResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.getBranchOfficeAuthToken(branchOfficeId)
            _branchOfficeAuthTokenResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _branchOfficeAuthTokenResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _branchOfficeAuthTokenResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Like createCompany, this method skips the loading state. It logs the key, the response and
     * any exception under one tag.
     */
    override suspend fun companyDetails(companyKey: String) {
        Log.e("CompanyDetails", "Data: $companyKey")
        try {
            val response = apiService.companyDetails(companyKey).await()
            _companyDetailsResponse.postValue(Resource.success(response))
            Log.e("CompanyDetails", "Data: $response")
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _companyDetailsResponse.postValue(Resource.error(e.toString(),null))
            Log.e("CompanyDetails", "Data: $e")
        }catch (e:Exception){
            _companyDetailsResponse.postValue(Resource.error(e.toString(),null))
            Log.e("CompanyDetails", "Data: $e")
        }
    }

    /**
     * The only method with neither a loading post nor a connectivity log; the offline branch posts
     * exactly what the general branch posts. It calls the companyAccidentCauseActive endpoint.
     */
    override suspend fun companyAccidentCauses(companyKey: String) {
        try {
            val response = apiService.companyAccidentCauseActive(companyKey)
            _companyAccidentCausesResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            _companyAccidentCausesResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _companyAccidentCausesResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Posts loading, then the outcome of the subscription change, to its own holder.
     */
    override suspend fun companyChangeSubscription(companyChangeSubscriptionRequest: CompanyChangeSubscriptionRequest) {
        _companyChangeSubscriptionResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.companyChangeSubscription(companyChangeSubscriptionRequest)
            _companyChangeSubscriptionResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _companyChangeSubscriptionResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _companyChangeSubscriptionResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Every state is set directly on the main thread instead of being posted. Assigning value is
     * only allowed on the main thread, hence the withContext around each assignment.
     * Dispatchers.Main.immediate runs the block in place when the caller is already on the main
     * thread; otherwise it switches threads and suspends until the block has run. Results arrive
     * in completion order, which can differ from the order in which the departments were
     * requested.
     */
    override suspend fun departmentEmployees(departmentKey: String) {
        withContext(Dispatchers.Main.immediate) { _departmentEmployeesResponse.value = Resource.loading(null) }
        try {
            val response = apiService.getDepartmentEmployees(departmentKey).await()
            // Set on the main thread, as is the loading state: the company sync asks for each department at once,
            // and posts keep only the last.
            withContext(Dispatchers.Main.immediate) { _departmentEmployeesResponse.value = Resource.success(response) }
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            withContext(Dispatchers.Main.immediate) { _departmentEmployeesResponse.value = Resource.error(e.toString(),null) }
        }catch (e:Exception){
            withContext(Dispatchers.Main.immediate) { _departmentEmployeesResponse.value = Resource.error(e.toString(),null) }
        }
    }

    /**
     * Posts loading, then the outcome of the department change, to the alter-department holder.
     */
    override suspend fun alterDepartment(alterDepartmentRequest: AlterDepartmentRequest) {
        _alterDepartmentResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.alterDepartment(alterDepartmentRequest)
            _alterDepartmentResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _alterDepartmentResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _alterDepartmentResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Same sequence as alterDepartment, using the branch-office request and holder.
     */
    override suspend fun alterBranchOffice(alterBranchOfficeRequest: AlterBranchOfficeRequest) {
        _alterBranchOfficeResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.alterBranchOffice(alterBranchOfficeRequest)
            _alterBranchOfficeResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _alterBranchOfficeResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _alterBranchOfficeResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Mirrors departmentEmployees for the managers endpoint, including the main-thread
     * assignments, so each department's managers reach observers instead of being merged away.
     */
    override suspend fun getDepartmentManagers(departmentKey: String) {
        withContext(Dispatchers.Main.immediate) { _getDepartmentManagersResponse.value = Resource.loading(null) }
        try {
            val response = apiService.getDepartmentManagers(departmentKey).await()
            // Set on the main thread, as in departmentEmployees.
            withContext(Dispatchers.Main.immediate) { _getDepartmentManagersResponse.value = Resource.success(response) }
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            withContext(Dispatchers.Main.immediate) { _getDepartmentManagersResponse.value = Resource.error(e.toString(),null) }
        }catch (e:Exception){
            withContext(Dispatchers.Main.immediate) { _getDepartmentManagersResponse.value = Resource.error(e.toString(),null) }
        }
    }

    /**
     * Takes a DeleteDepartment object and passes it as the body of the delete call; the holder
     * receives loading, then the outcome.
     */
    override suspend fun deleteDepartment(department: DeleteDepartment) {
        _deleteDepartmentResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.deleteDepartment(department)
            _deleteDepartmentResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _deleteDepartmentResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _deleteDepartmentResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Posts loading, then the outcome of deleting the branch office, to its own holder.
     */
    override suspend fun deleteBranchOffice(deleteBranchOfficeRequest: DeleteBranchOfficeRequest) {
        _deleteBranchOfficeResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.deleteBranchOffice(deleteBranchOfficeRequest)
            _deleteBranchOfficeResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _deleteBranchOfficeResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _deleteBranchOfficeResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * userKey, type, page and perPage are forwarded untouched. For example, page 2 with perPage 20
     * asks for that window, and the reply replaces whatever page the holder had before. The page
     * values are logged on each call.
     */
    override suspend fun fetchAllNearAccidentEntries(userKey: String, type:Int,page:Int,perPage:Int) {
        Log.e("Near Pagination All", "Page: $page PerPage: $perPage")
        _allFetchedNearAccidentEntriesResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.getAllNearAccidents(userKey,type,page,perPage)
            _allFetchedNearAccidentEntriesResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _allFetchedNearAccidentEntriesResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _allFetchedNearAccidentEntriesResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Same paging flow as fetchAllNearAccidentEntries, but using the unsafe-activity endpoint and
     * holder.
     */
    override suspend fun fetchAllUnsafeActivityEntries(userKey: String, type:Int,page:Int,perPage:Int) {
        Log.e("Unsafe Pagination All", "Page: $page PerPage: $perPage")
        _allFetchedUnsafeActivityEntriesResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.getAllUnsafeActivities(userKey,type,page,perPage)
            _allFetchedUnsafeActivityEntriesResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _allFetchedUnsafeActivityEntriesResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _allFetchedUnsafeActivityEntriesResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Fetches the images of one near accident by id. Opening a second entry before the first
     * returns leaves only the later outcome in the holder.
     */
    override suspend fun fetchNearAccidentImages(nearAccidentId: String) {
        _fetchNearAccidentImagesResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.getNearAccidentImages(nearAccidentId)
            _fetchNearAccidentImagesResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _fetchNearAccidentImagesResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _fetchNearAccidentImagesResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Passes the lastUpdated value to getAllNewNearAccidents after escaping it. The result goes to
     * a holder that starts out holding null.
     */
    override suspend fun fetchAllNewNearAccidentBooks(userKey: String,type: Int, lastUpdated:String) {
        // Only '+' is rewritten, to its percent-encoding %2B, because a bare '+' in a URL query is
        // commonly decoded as a space. For example, an offset suffix +01:00 becomes %2B01:00. A
        // value without '+', or an empty string, passes through unchanged.
        val newLastUpdated = lastUpdated.replace("+","%2B")
        Log.e("New near accident", "LastUpdated: $newLastUpdated")
        _fetchedAllNewAccidentBooksResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.getAllNewNearAccidents(userKey,type,newLastUpdated)
            _fetchedAllNewAccidentBooksResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _fetchedAllNewAccidentBooksResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _fetchedAllNewAccidentBooksResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Same escaping and flow as fetchAllNewNearAccidentBooks, using the unsafe-activity endpoint
     * and holder.
     */
    override suspend fun fetchAllNewUnsafeActivities(userKey: String,type: Int, lastUpdated:String) {
        val newLastUpdated = lastUpdated.replace("+","%2B")
        Log.e("New Unsafe accident", "LastUpdated: $newLastUpdated")
        _fetchedAllNewUnsafeActivitiesResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.getAllNewUnsafeActivities(userKey,type,newLastUpdated)
            _fetchedAllNewUnsafeActivitiesResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _fetchedAllNewUnsafeActivitiesResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _fetchedAllNewUnsafeActivitiesResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Sends a comment on a near-accident action and reports the outcome on
     * commentNearAccidentResponse.
     */
    override suspend fun commentNearAccidentAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest) {
        _commentNearAccidentActionResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.commentNearAccidentAction(commentNearAccidentActionRequest)
            _commentNearAccidentActionResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _commentNearAccidentActionResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _commentNearAccidentActionResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Posts loading, then the outcome of the near-accident action, to doNearAccidentResponse.
     */
    override suspend fun doNearAccidentAction(doNearAccidentActionRequest: DoNearAccidentActionRequest) {
        _doNearAccidentActionResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.doNearAccidentAction(doNearAccidentActionRequest)
            _doNearAccidentActionResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _doNearAccidentActionResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _doNearAccidentActionResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Reuses the near-accident comment request type for the unsafe-activity endpoint. Only the
     * endpoint and the holder differ from commentNearAccidentAction.
     */
    override suspend fun commentUnsafeActivityAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest) {
        _commentUnsafeActivityActionResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.commentUnsafeActivityAction(commentNearAccidentActionRequest)
            _commentUnsafeActivityActionResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _commentUnsafeActivityActionResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _commentUnsafeActivityActionResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Likewise sends a DoNearAccidentActionRequest to the unsafe-activity action endpoint, with
     * its results on doUnsafeActivityResponse.
     */
    override suspend fun doUnsafeActivityAction(doNearAccidentActionRequest: DoNearAccidentActionRequest) {
        _doUnsafeActivityActionResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.doUnsafeActivityAction(doNearAccidentActionRequest)
            _doUnsafeActivityActionResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _doUnsafeActivityActionResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _doUnsafeActivityActionResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Deletes a near accident and posts the outcome. No entry is removed from the fetched lists
     * held above, so those lists still show it until they are fetched again.
     */
    override suspend fun deleteNearAccident(deleteNearAccidentRequest: DeleteNearAccidentRequest) {
        _deleteNearAccidentResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.deleteNearAccident(deleteNearAccidentRequest)
            _deleteNearAccidentResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _deleteNearAccidentResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _deleteNearAccidentResponse.postValue(Resource.error(e.toString(),null))
        }
    }

    /**
     * Fetches the company's qualification list by companyKey, with the usual loading, success and
     * error sequence on its own holder.
     */
    override suspend fun companyQualificationList(companyKey: String) {
        _companyQualificationListResponse.postValue(Resource.loading(null))
        try {
            val response = apiService.companyQualificationList(companyKey)
            _companyQualificationListResponse.postValue(Resource.success(response.await()))
        }catch (e: NoConnectivityException){
            Log.e("Connectivity", "No internet connection", e)
            _companyQualificationListResponse.postValue(Resource.error(e.toString(),null))
        }catch (e:Exception){
            _companyQualificationListResponse.postValue(Resource.error(e.toString(),null))
        }
    }


}
