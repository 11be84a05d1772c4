package io.welnorex.verbandbuch.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.DeleteNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityImagesEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause
import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType
import io.welnorex.verbandbuch.helper.filter.FilterActionStatus
import io.welnorex.verbandbuch.helper.filter.FilterTimeareaStatus
import io.welnorex.verbandbuch.internal.KeyedObservers
import io.welnorex.verbandbuch.internal.lazyDeferred
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

import java.io.Serializable
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NearAccidentViewModel (internal val companyRepository: CompanyRepository, private val userRepository: UserRepository, internal val repository: AccidentBookRepository) : ViewModel(),
    Serializable {

    var branchOfficesList: LiveData<MutableList<BranchOfficeEntity>>? = null

    val branchOffices = MediatorLiveData<MutableList<BranchOfficeEntity>>()
    var departmentsListNearAccident: List<DepartmentEntity>? = null
    var departmentsListUnsafeActivities: List<DepartmentEntity>? = null
    var departmentEntity: DepartmentEntity? = null
    var nearAccidentImages: MutableLiveData<List<ImagesEntity>?> = MutableLiveData()
    var branchOfficeLeaders: MutableLiveData<List<UserEntity>?> = MutableLiveData()
    var branchOfficeDepartments: MutableLiveData<List<DepartmentEntity>?> = MutableLiveData()
    var company: MutableLiveData<CompanyEntity?> = MutableLiveData()
    val isInCompany: MutableLiveData<Boolean> = MutableLiveData(false)
    val costCenter: MutableLiveData<String?> = MutableLiveData(null)
    val incidentActivity: MutableLiveData<IncidentActivityType?> = MutableLiveData(null)

    // for filters near accident
    val filteredListNearAccident: MutableLiveData<List<NearAccidentImagesEntity>> = MutableLiveData()
    val actionStatusNearAccident: MutableLiveData<FilterActionStatus> = MutableLiveData(FilterActionStatus.ALL)
    val timeareaCheckedItemNearAccident: MutableLiveData<FilterTimeareaStatus> = MutableLiveData(FilterTimeareaStatus.ALL)

    /**
     * The default range runs from one year ago to now, but it is only used once the time area is
     * INDIVIDUAL.
     */
    val startDateNearAccident: MutableLiveData<Date?> = MutableLiveData(dateOneYearAgo())
    val endDateNearAccident: MutableLiveData<Date?> = MutableLiveData(Date())

    val allBranchOfficesCheckedNearAccident: MutableLiveData<Boolean> = MutableLiveData(true)
    var filteredDepartmentListNearAccident: MutableLiveData<List<DepartmentEntity>?> = MutableLiveData()
    var checkedBranchOfficeListNearAccident: ArrayList<BranchOfficeEntity>? = null

    // for filters unsafe activities
    val filteredListUnsafeActivities: MutableLiveData<List<UnsafeActivityImagesEntity>?> = MutableLiveData()
    val actionStatusUnsafeActivities: MutableLiveData<FilterActionStatus> = MutableLiveData(FilterActionStatus.ALL)
    val timeareaCheckedItemUnsafeActivities: MutableLiveData<FilterTimeareaStatus> = MutableLiveData(FilterTimeareaStatus.ALL)

    /**
     * Same default range as for near accidents, evaluated once at construction.
     */
    val startDateUnsafeActivities: MutableLiveData<Date?> = MutableLiveData(dateOneYearAgo())
    val endDateUnsafeActivities: MutableLiveData<Date?> = MutableLiveData(Date())

    val allBranchOfficesCheckedUnsafeActivities: MutableLiveData<Boolean> = MutableLiveData(true)
    var filteredDepartmentListUnsafeActivities: MutableLiveData<List<DepartmentEntity>?> = MutableLiveData()
    var checkedBranchOfficeListUnsafeActivities: ArrayList<BranchOfficeEntity>? = null

    var userBranchOfficeManagers: LiveData<List<UserEntity>>? = null
    var userBranchOffice: LiveData<BranchOfficeEntity>? = null

    var extraFields: MutableLiveData<List<ExtraFieldsEntity>?> = MutableLiveData(null)

    val accidentCauses: MutableLiveData<List<AccidentCause>?> = MutableLiveData()

    /**
     * These sources are fetched once at construction, and the filter functions observe these same
     * instances.
     */
    val allLocalNearAccidents: LiveData<MutableList<NearAccidentEntity>> = repository.getAllLocalNearAccidents()
    val allRemoteNearAccidents: LiveData<MutableList<NearAccidentEntity>> = repository.getAllRemoteNearAccidents()
    val allLocalNearAccidentsImages: LiveData<MutableList<NearAccidentImagesEntity>> = repository.getAllLocalNearAccidentsImages()
    val allRemoteNearAccidentsImages: LiveData<MutableList<NearAccidentImagesEntity>> = repository.getAllRemoteNearAccidentsImages()
    val allLocalUnsafeActivitiesImages: LiveData<List<UnsafeActivityImagesEntity>> = repository.getAllLocalUnsafeActivityImages()
    val allRemoteUnsafeActivitiesImages: LiveData<List<UnsafeActivityImagesEntity>> = repository.getAllRemoteUnsafeActivityImages()
    val currentUser = repository.getCurrentUser()
    /**
     * The empty key is a placeholder until updateUserDepartment or getDepartment replaces it.
     * Replacing the property gives a new LiveData, so observers of the old one see no further
     * updates and must re-read the property.
     */
    var userDepartment: LiveData<DepartmentEntity> = repository.getUserDepartment("")
    // Declared before init, which already filters through it.
    internal val observers = KeyedObservers()

    /**
     * branchOffices gets its source inside a coroutine on the main thread; observers that come
     * earlier receive the offices once that coroutine has run.
     */
    init {
        GlobalScope.launch(Dispatchers.Main) {
            branchOffices.addSource(companyRepository.getBranchOfficesDb()) { branchOffices.value = it }
        }
        // Department observers are registered before the branch office observers. The branch
        // office LiveData already holds true, so observeForever calls filterDepartments
        // synchronously during init. Whatever department list has arrived by then is used,
        // possibly null.
        checkDepartmentListNearAccident()
        checkBranchOfficesNearAccident()
        checkDepartmentListUnsafeAcitivties()
        checkBranchOfficesUnsafeAcitivities()
        getAccidentCauses()
    }

    override fun onCleared() {
        observers.clear()
        super.onCleared()
    }

    /** Get current user from local database */
    fun getLocalCurrentUser(): LiveData<UserDetails> {
        return repository.getCurrentUser()
    }

    /** Get date one year ago to start on filter list */
    fun dateOneYearAgo():Date {
        // Keeps the current time of day. From Feb 29, Calendar moves back to Feb 28.
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -1)
        return cal.time
    }

    /** Very simple observation which watches for all department entries */
    private fun checkDepartmentListNearAccident() {
        val departments = companyRepository.getAllDepartmentsDb()
        // observeForever must be called on the main thread, which holds here because init runs
        // where the view model is created. The observer is removed when the view model is cleared.
        observers.observe("departmentsNearAccident", departments) { departmentList: List<DepartmentEntity>? ->
            departmentsListNearAccident = departmentList
        }
    }

    /** Get list of logs belonging to near accident */
    suspend fun getLog(nearAccidentKey: String): LiveData<Resource<Any>>{
        return repository.getNearAccidentLogs(nearAccidentKey)
    }

    /** Very simple observation which watches for all department entries */
    private fun checkDepartmentListUnsafeAcitivties() {
        val departments = companyRepository.getAllDepartmentsDb()
        observers.observe("departmentsUnsafeActivities", departments) { departmentList: List<DepartmentEntity>? ->
            departmentsListUnsafeActivities = departmentList
        }
    }

    /** Insert near accident into local database */
    fun insert(nearAccidentEntity: NearAccidentEntity) =
        viewModelScope.launch(Dispatchers.IO){
            repository.insertNearAccident(nearAccidentEntity)
        }

    /** Insert near accident extra field entries into local database */
    fun insertNearAccidentExtraFields(nearAccidentExtraFieldsEntity: List<NearAccidentExtraFieldsEntity>) =
        viewModelScope.launch(Dispatchers.IO){
            repository.insertNearAccidentExtraData(nearAccidentExtraFieldsEntity)
        }

    /** Insert unsafe activity extra field entries into local database */
    fun insertUnsafeActivityExtraFields(unsafeAccidentExtraFieldsEntity: List<UnsafeActivityExtraFieldsEntity>) =
        viewModelScope.launch(Dispatchers.IO){
            repository.insertUnsafeActivityExtraData(unsafeAccidentExtraFieldsEntity)
        }

    /** Insert unsafe activity into local database */
    fun insertUnsafeActivity(nearAccidentEntity: UnsafeActivityEntity) =
        viewModelScope.launch(Dispatchers.IO){
            repository.insertUnsafeActivity(nearAccidentEntity)
        }

    /** Insert images belonging to near accident into local database */
    fun insertImages(imagesList: List<ImagesEntity>) =
        viewModelScope.launch(Dispatchers.IO){
            repository.insertImages(imagesList)
        }

    /** Reloads the department of the current user from the local database */
    fun updateUserDepartment(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // If the current user has not emitted yet, the same fallback key as the initial value
            // is used. The property is reassigned from a background thread.
            userDepartment = repository.getUserDepartment(currentUser.value?.key?:"")
        }
    }

    /** Clears and reloads the images belonging to a near accident */
    fun updateNearAccidentImages(backendKey: String, type: Int): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // Clears the images first so observers can drop the old entry's images before the
            // reload.
            nearAccidentImages.postValue(null)
            // The reload is started on the main thread, outside the view model's scope, so it is
            // not cancelled when the view model is cleared.
            GlobalScope.launch(Dispatchers.Main) { updateNearAccidentImagesInner(backendKey,type) }
        }
    }

    /** Get department of the given user */
    fun getUserDepartment(userKey: String): Deferred<LiveData<DepartmentEntity>> {
        val currentUserDepartment by lazyDeferred { companyRepository.getUserDepartment(userKey) }
        return currentUserDepartment
    }

    /** Get department by its key and keep it as user department */
    suspend fun getDepartment(departmentKey: String) {
        val department by lazyDeferred { companyRepository.getDepartmentDb(departmentKey) }
        userDepartment = department.await()
    }

    /** Get branch office of current user */
    suspend fun getBranchOffice(branchOfficeId: String) {
        val department by lazyDeferred { companyRepository.getBranchOfficeDb(branchOfficeId) }
        // Replaces the reference, so observers must re-read userBranchOffice after this returns.
        userBranchOffice = department.await()
    }

    /** Get near accident by its local database id */
    fun getNearAccident(accidentId: Int): LiveData<NearAccidentEntity> {
        return repository.getNearAccidentById(accidentId)
    }

    /** Get unsafe activity by its local database id */
    fun getUnsafeActivity(accidentId: Int): LiveData<UnsafeActivityEntity> {
        return repository.getUnsafeActivityById(accidentId)
    }

    /** Get branch office managers of current user */
    suspend fun getBranchOfficeManagers(branchOfficeId: String) {
        val managers by lazyDeferred { companyRepository.getBranchOfficeManagersDb(branchOfficeId, UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole) }
        // Replaces userBranchOfficeManagers with the leaders of the given branch office.
        userBranchOfficeManagers = managers.await()
    }

    /** Call to the backend from the repo to comment on a near accident action */
    suspend fun commentAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest): Deferred<LiveData<Resource<Any>>> {
        val actionComment by lazyDeferred {
            companyRepository.commentNearAccidentAction(commentNearAccidentActionRequest)
        }
        return actionComment
    }

    /** Call to the backend from the repo to complete a near accident action */
    suspend fun doAction(doNearAccidentActionRequest: DoNearAccidentActionRequest): Deferred<LiveData<Resource<Any>>> {
        val doAction by lazyDeferred {
            companyRepository.doNearAccidentAction(doNearAccidentActionRequest)
        }
        return doAction
    }

    /** Call to the backend from the repo to comment on an unsafe activity action */
    suspend fun commentUnsafeActivityAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest): Deferred<LiveData<Resource<Any>>> {
        val actionComment by lazyDeferred {
            companyRepository.commentUnsafeActivityAction(commentNearAccidentActionRequest)
        }
        return actionComment
    }

    /** Call to the backend from the repo to complete an unsafe activity action */
    suspend fun doUnsafeActivityAction(doNearAccidentActionRequest: DoNearAccidentActionRequest): Deferred<LiveData<Resource<Any>>> {
        val doAction by lazyDeferred {
            companyRepository.doUnsafeActivityAction(doNearAccidentActionRequest)
        }
        return doAction
    }

    /** Observes the leaders and, for another branch office than the current one, the departments of a branch office */
    fun branchOfficeData(branchOfficeId: String) {

        GlobalScope.launch(Dispatchers.Main) {
            val managers = companyRepository.getBranchOfficeManagersDb(branchOfficeId, UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole)
            // Each call replaces the previous observer, so a branch office requested earlier no
            // longer writes into branchOfficeLeaders.
            observers.observe("leaders", managers) { branchOfficeLeaders.value = it }

            // When the branch office is the one of departmentEntity, branchOfficeDepartments keeps
            // its current value. A null departmentEntity never matches, so departments are then
            // always observed.
            if (branchOfficeId == departmentEntity?.branchOfficeId){
                // do nothing
            } else {
                val branchOfficeDepartments = companyRepository.getDepartmentsDb(branchOfficeId)
                observers.observe("departments", branchOfficeDepartments) { this@NearAccidentViewModel.branchOfficeDepartments.value = it }
            }
        }
    }

    /** Observes the company stored in the local database */
    fun getCompany() {
        GlobalScope.launch(Dispatchers.Main) {
            val company = companyRepository.getCompanyDb()
            observers.observe("company", company) { this@NearAccidentViewModel.company.value = it }
        }
    }

    /** Observes the extra fields of the company */
    fun getCompanyExtraFields(id: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            val mExtraFields = companyRepository.getCompanyExtraFields(id)
            observers.observe("extraFields", mExtraFields) { extraFields.value = it }
        }
    }

    /** Loads the extra field data of an entry in the background */
    suspend fun getExtraData(extraFieldId: String, type: Int) {
        // Returns as soon as the load is launched; the caller does not wait for loadExtraData to
        // finish.
        GlobalScope.launch(Dispatchers.IO) {
            loadExtraData(type, extraFieldId)
        }
    }

    suspend fun getUser(userKey: String): LiveData<UserEntity> {
        // The repository call runs on the IO dispatcher; the caller suspends until the LiveData is
        // returned.
        return withContext(Dispatchers.IO) {
            userRepository.getUser(userKey)
        }
    }

    suspend fun getCurrentUser(): LiveData<UserDetails> {
        // Reads the current user's role data off the main thread.
        return withContext(Dispatchers.IO) {
            userRepository.getCurrentUserRoleDb()
        }
    }

    /** Call to the repository which then adds the info into the local database */
    suspend fun commentActionLocalNearAccident(comment: String, commentedBy: String, accidentBookId: Int) {
        companyRepository.commentNearAccidentActionLocal(comment, commentedBy, accidentBookId)
    }

    /** Call to the repository which then adds the info into the local database */
    suspend fun doActionLocalNearAccident(actionDoneAt: Date, actionDoneBy: String, accidentBookId: Int) {
        companyRepository.doNearAccidentActionLocal(actionDoneAt, actionDoneBy, accidentBookId)
    }

    /** Call to the repository which then adds the info into the local database */
    suspend fun commentActionLocalUnsafeActivity(comment: String, commentedBy: String, accidentBookId: Int) {
        companyRepository.commentUnsafeActivityActionLocal(comment, commentedBy, accidentBookId)
    }

    /** Call to the repository which then adds the info into the local database */
    suspend fun doActionLocalUnsafeActivity(actionDoneAt: Date, actionDoneBy: String, accidentBookId: Int) {
        companyRepository.doUnsafeActivityActionLocal(actionDoneAt, actionDoneBy, accidentBookId)
    }

    /** Get all branch offices from local database */
    suspend fun getBranchOffices() {
        val departments by lazyDeferred { companyRepository.getBranchOfficesDb() }
        // Replaces branchOfficesList; earlier observers keep the previous LiveData.
        branchOfficesList = departments.await()
    }

    /** Delete near accident entry from local database */
    suspend fun deleteNearAccidentEntryLocal(nearAccidentId: Int, backendKey: String, extraFieldId: String) {
        companyRepository.deleteNearAccidentEntryLocal(nearAccidentId, backendKey, extraFieldId)
    }

    /** Delete unsafe activity entry from local database */
    suspend fun deleteUnsafeActivityEntryLocal(nearAccidentId: Int, backendKey: String, extraFieldId: String) {
        companyRepository.deleteUnsafeActivityEntryLocal(nearAccidentId, backendKey, extraFieldId)
    }

    /** Call to the repo to delete a near accident from the backend */
    suspend fun deleteEntry(backendKey: String): LiveData<Resource<Any>> {
        val deleteEntryResponse by lazyDeferred {
            companyRepository.deleteNearAccident(
                DeleteNearAccidentRequest(backendKey)
            )
        }
        // Suspends until the repository call has produced its result LiveData.
        return deleteEntryResponse.await()
    }

    /** Filtered list of local near accidents as ui to work on */
    fun filterLocalListNearAccidents(){

        // Filter settings are read when the source list emits, not when they change. Changing
        // action status, time area or dates alone does not refilter until the source emits again
        // or filterDepartmentsNearAccident runs.
        observers.observe("nearAccidents", allLocalNearAccidentsImages) {

            // ALL accepts immediate values 1, 0 and null. DONE keeps only 1, and every other
            // status keeps only 0, so entries with a null immediate appear only under ALL.
            val actionStatusFilteredList = allLocalNearAccidentsImages.value?.filter {
                if (FilterActionStatus.ALL == actionStatusNearAccident.value){
                    it.action.immediate == 1 || it.action.immediate == 0 || it.action.immediate == null
                } else {
                    if (actionStatusNearAccident.value == FilterActionStatus.DONE){
                        it.action.immediate == 1
                    } else {
                        it.action.immediate == 0
                    }
                }
            }

            // The time range applies only to INDIVIDUAL with a start date set. Both bounds are
            // exclusive, so an entry exactly at the start or end is dropped. A null end date
            // leaves the range open.
            val timeareaFilteredList = if (timeareaCheckedItemNearAccident.value == FilterTimeareaStatus.INDIVIDUAL && startDateNearAccident.value != null) {
                actionStatusFilteredList?.filter {
                    if (endDateNearAccident.value == null){
                        // Without an end date, every entry after the start date passes.
                        it.accidentDatetime.after(startDateNearAccident.value)
                    } else {
                        it.accidentDatetime.after(startDateNearAccident.value) && it.accidentDatetime.before(endDateNearAccident.value)
                    }
                }
            } else {
                // Local entries are filtered by action status and time area only, with no unit
                // filter.
                actionStatusFilteredList
            }



            // A null source list posts nothing, so the previous filtered list stays visible.
            timeareaFilteredList?.let {
                filteredListNearAccident.postValue(it)
            }
        }

    }


    /** Filtered list of remote near accidents as ui to work on */
    fun filterRemoteListNearAccidents(){

        observers.observe("nearAccidents", allRemoteNearAccidentsImages) {

            val actionStatusFilteredList = allRemoteNearAccidentsImages.value?.filter {
                if (FilterActionStatus.ALL == actionStatusNearAccident.value){
                    it.action.immediate == 1 || it.action.immediate == 0 || it.action.immediate == null
                } else {
                    if (actionStatusNearAccident.value == FilterActionStatus.DONE){
                        it.action.immediate == 1
                    } else {
                        it.action.immediate == 0
                    }
                }
            }

            val timeareaFilteredList = if (timeareaCheckedItemNearAccident.value == FilterTimeareaStatus.INDIVIDUAL && startDateNearAccident.value != null) {
                actionStatusFilteredList?.filter {
                    if (endDateNearAccident.value == null){
                        it.accidentDatetime.after(startDateNearAccident.value)
                    } else {
                        it.accidentDatetime.after(startDateNearAccident.value) && it.accidentDatetime.before(endDateNearAccident.value)
                    }
                }
            } else {
                actionStatusFilteredList
            }

            // A null department list means departments have not loaded yet, so no unit filter is
            // applied. A non-null but empty list removes every entry.
            val unitFilteredList = if (filteredDepartmentListNearAccident.value != null) {
                // The non-null check above and the `!!` read the value at different moments, both
                // on the main thread.
                timeareaFilteredList?.filter { a ->
                    filteredDepartmentListNearAccident.value!!.any { it.departmentKey == a.departmentKey }
                }
            } else {
                timeareaFilteredList
            }


            unitFilteredList?.let {
                filteredListNearAccident.postValue(it)
            }
        }

    }

    /** It is checked if branch offices are checked and then the filter for units will start */
    fun checkBranchOfficesNearAccident(){
        // Fires immediately with the initial value true and then on every change, each time
        // re-deriving the units and refiltering.
        allBranchOfficesCheckedNearAccident.observeForever {
            filterDepartmentsNearAccident()
        }
    }

    /** Depending on checked branch offices, the units must also be selected */
    fun filterDepartmentsNearAccident(){

        // Keeps only departments whose branch office is among the checked ones. For example,
        // departments A in b1 and B in b2 with only b1 checked give [A]. When no branch office
        // list has been set, this yields an empty list rather than null, as long as the
        // departments have loaded. The remote filter then shows no entries at all.
        filteredDepartmentListNearAccident.value = departmentsListNearAccident?.filter { a ->
            checkedBranchOfficeListNearAccident?.any { it.branchOfficeId == a.branchOfficeId } == true
        }
        // The remote or local source is chosen from the current user's value at the moment of the
        // call. Filtering always re-runs through here, and each call replaces the observer of
        // either list, so only the chosen source fills the filtered list.
        if (currentUser.value != null){
            filterRemoteListNearAccidents()
        } else {
            filterLocalListNearAccidents()
        }
    }

    /** It is checked if branch offices are checked and then the filter for units will start */
    fun checkBranchOfficesUnsafeAcitivities(){
        allBranchOfficesCheckedUnsafeActivities.observeForever {
            filterDepartmentsUnsafeActivities()
        }
    }

    /** Depending on checked branch offices, the units must also be selected */
    fun filterDepartmentsUnsafeActivities(){

        // Same rule as for near accidents: an unset checked list yields an empty department list
        // once departments are loaded.
        filteredDepartmentListUnsafeActivities.value = departmentsListUnsafeActivities?.filter { a ->
            checkedBranchOfficeListUnsafeActivities?.any { it.branchOfficeId == a.branchOfficeId } == true
        }
        if (currentUser.value != null){
            filterRemoteListUnsafeActivities()
        } else {
            filterLocalListUnsafeActivities()
        }
    }

    /** Filtered list of local unsafe activity as ui to work on */
    fun filterLocalListUnsafeActivities(){

        observers.observe("unsafeActivities", allLocalUnsafeActivitiesImages) {

            val actionStatusFilteredList = allLocalUnsafeActivitiesImages.value?.filter {
                if (FilterActionStatus.ALL == actionStatusUnsafeActivities.value){
                    it.action.immediate == 1 || it.action.immediate == 0 || it.action.immediate == null
                } else {
                    if (actionStatusUnsafeActivities.value == FilterActionStatus.DONE){
                        it.action.immediate == 1
                    } else {
                        it.action.immediate == 0
                    }
                }
            }

            // Bounds are exclusive, and the range is only applied for INDIVIDUAL with a start
            // date.
            val timeareaFilteredList = if (timeareaCheckedItemUnsafeActivities.value == FilterTimeareaStatus.INDIVIDUAL && startDateUnsafeActivities.value != null) {
                actionStatusFilteredList?.filter {
                    if (endDateUnsafeActivities.value == null){
                        it.accidentDatetime.after(startDateUnsafeActivities.value)
                    } else {
                        it.accidentDatetime.after(startDateUnsafeActivities.value) && it.accidentDatetime.before(endDateUnsafeActivities.value)
                    }
                }
            } else {
                // Local unsafe activities get no unit filter, only action status and time area.
                actionStatusFilteredList
            }

            timeareaFilteredList?.let {
                filteredListUnsafeActivities.postValue(it)
            }
        }

    }

    /** Filtered list of remote unsafe activity as ui to work on */
    fun filterRemoteListUnsafeActivities(){

        observers.observe("unsafeActivities", allRemoteUnsafeActivitiesImages) {

            val actionStatusFilteredList = allRemoteUnsafeActivitiesImages.value?.filter {
                if (FilterActionStatus.ALL == actionStatusUnsafeActivities.value){
                    it.action.immediate == 1 || it.action.immediate == 0 || it.action.immediate == null
                } else {
                    if (actionStatusUnsafeActivities.value == FilterActionStatus.DONE){
                        it.action.immediate == 1
                    } else {
                        it.action.immediate == 0
                    }
                }
            }

            val timeareaFilteredList = if (timeareaCheckedItemUnsafeActivities.value == FilterTimeareaStatus.INDIVIDUAL && startDateUnsafeActivities.value != null) {
                actionStatusFilteredList?.filter {
                    if (endDateUnsafeActivities.value == null){
                        it.accidentDatetime.after(startDateUnsafeActivities.value)
                    } else {
                        it.accidentDatetime.after(startDateUnsafeActivities.value) && it.accidentDatetime.before(endDateUnsafeActivities.value)
                    }
                }
            } else {
                actionStatusFilteredList
            }

            // A null department list skips the unit filter. An empty list removes every entry.
            val unitFilteredList = if (filteredDepartmentListUnsafeActivities.value != null) {
                timeareaFilteredList?.filter { a ->
                    filteredDepartmentListUnsafeActivities.value!!.any { it.departmentKey == a.departmentKey }
                }
            } else {
                timeareaFilteredList
            }


            unitFilteredList?.let {
                filteredListUnsafeActivities.postValue(it)
            }
        }

    }

    /** Accident causes are loaded and stored in this view model */
    private fun getAccidentCauses() {
        CoroutineScope(Dispatchers.IO).launch {
            // postValue is needed because this runs on an IO thread. The result replaces any
            // earlier list.
            accidentCauses.postValue(AccidentCause.getAllAccidentCauses(companyRepository))
        }
    }
}
