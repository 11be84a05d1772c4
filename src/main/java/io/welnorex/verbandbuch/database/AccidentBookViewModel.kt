/*
 * Holds the state of the accident book screens. It exposes local and remote accident book lists
 * from AccidentBookRepository and company, department and branch office data from
 * CompanyRepository, and turns the filter settings into filteredList. The init block observes
 * departments, registers the branch office listener, queries the user's department and loads
 * accident causes, in that order. The filter settings are plain LiveData fields that
 * filterLocalList and filterRemoteList read whenever the chosen book list emits. Suspend getters
 * store awaited LiveData in var fields such as userBranchOffice, which stay null until called.
 */
package io.welnorex.verbandbuch.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause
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
import kotlinx.coroutines.launch

class AccidentBookViewModel(
private val companyRepository: CompanyRepository,
private val repository: AccidentBookRepository
) : ViewModel(), Serializable {



 /**
  * Returns a new query from the repository on each call, unlike currentUser, which is fetched once
  * when the view model is built.
  */
 fun getCurrentUserLocal(): LiveData<UserDetails>{
     return repository.getCurrentUser()
 }



    /**
     * Caches the department table in departmentsList for filterDepartments. Until the first
     * emission the cache is null, and filtering then yields null.
     */
    private fun checkDepartmentList(){

        var departments = companyRepository.getAllDepartmentsDb()

        listObservers.observe("departments", departments) {
            departmentsList = it
        }
    }


     /**
      * Stays null until getBranchOffices has been awaited.
      */
     var branchOfficesList : LiveData<MutableList<BranchOfficeEntity>> ? = null
    val allLocalAccidentBooks: LiveData<List<AccidentBookEntity>> =
        repository.getAllLocalAccidentBooks()

    val filteredList = MutableLiveData<List<AccidentBookEntity>>()


    /**
     * Set by the caller. filterDepartments keeps only departments whose branchOfficeId appears
     * here, and while this is null no department passes.
     */
    var checkedBranchOfficeList: ArrayList<BranchOfficeEntity>? = null
    var filteredDepartmentList = MutableLiveData<List<DepartmentEntity>>()


    var departmentsList: List<DepartmentEntity>?= null

    private val allRemoteAccidentBooks: LiveData<List<AccidentBookEntity>>
            = repository.getAllRemoteAccidentBooks()

    val currentUser : LiveData<UserDetails> = repository.getCurrentUser()

    val actionStatus = MutableLiveData(FilterActionStatus.ALL)

    val timeareaCheckedItem = MutableLiveData(FilterTimeareaStatus.ALL)

    /**
     * Lower bound of the time window; the filters use it only while timeareaCheckedItem is
     * INDIVIDUAL.
     */
    val startDate = MutableLiveData(dateOneYearAgo())

    val endDate = MutableLiveData(Date())

    val isInCompany =   MutableLiveData(false)

    val allBranchOfficesChecked =   MutableLiveData(true)

    val accidentCauses = MutableLiveData<List<AccidentCause>>()

    /**
     * Starts as a query with an empty key and is later replaced by updateUserDepartment or
     * getDepartment. Observers attached to an earlier LiveData stay on that object and do not
     * follow the replacement.
     */
    var userDepartment = repository.getUserDepartment("")

    var userBranchOffice :  LiveData<BranchOfficeEntity>? = null

    var userBranchOfficeManagers :  LiveData<List<UserEntity>>? = null

    // Declared before init, which already observes through it.
    private val listObservers = KeyedObservers()

    init {

         checkDepartmentList()

        checkBranchOffices()

        updateUserDepartment()

        loadAccidentCauses()

    }


    fun dateOneYearAgo(): Date{
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -1)
        return cal.time
    }

    fun insert(accidentBookEntity: AccidentBookEntity) = viewModelScope.launch(Dispatchers.IO) {
            repository.insert(accidentBookEntity)
    }

    suspend fun getCompany() : LiveData<CompanyEntity?>{
        return companyRepository.getCompanyDb()
    }

    fun insertAccidentBookExtraData(accidentBookExtraFieldsEntity: List<AccidentBookExtraFieldsEntity>) = viewModelScope.launch(Dispatchers.IO){
        repository.insertAccidentBookExtraData(accidentBookExtraFieldsEntity)
    }


    /**
     * Reads currentUser.value once. If nothing has been set yet, the key falls back to the empty
     * string used for the initial query.
     */
    fun updateUserDepartment() = viewModelScope.launch(Dispatchers.IO){
        val user = currentUser.value
        userDepartment = repository.getUserDepartment(user?.key ?: "")
    }


    /**
     * Returns the Deferred without awaiting it; the caller must await it to get the LiveData.
     */
    fun getUserDepartment(userKey: String) : Deferred<LiveData<DepartmentEntity>> {
        val currentUserDepartment by lazyDeferred{
            companyRepository.getUserDepartment(userKey)
        }
        return currentUserDepartment
    }

    /**
     * Unlike getUserDepartment, this awaits internally and overwrites userDepartment with the
     * department found by key.
     */
    suspend fun getDepartment(departmentKey: String) {
        val department by lazyDeferred{
            companyRepository.getDepartmentDb(departmentKey)
        }
        userDepartment = department.await()
    }

    suspend fun getBranchOffice(branchOfficeId: String) {
        val branchOffice by lazyDeferred{
            companyRepository.getBranchOfficeDb(branchOfficeId)
        }
        userBranchOffice = branchOffice.await()
    }

    /**
     * Queries the users of the given branch office who hold the branch office lead role.
     */
    suspend fun getBranchOfficeManagers(branchOfficeId : String) {
        val branchOfficeManagers by lazyDeferred{
            companyRepository.getBranchOfficeManagersDb(branchOfficeId, UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole)
        }
        userBranchOfficeManagers = branchOfficeManagers.await()
    }



    /**
     * Only sends the request; the returned Resource LiveData carries its state. commentActionLocal
     * is the separate call that writes the comment to the local database.
     */
    suspend fun commentAction(commentActionRequest: CommentActionRequest) : Deferred<LiveData<Resource<Any>>> {
        val actionComment by lazyDeferred {
            repository.commentAction(commentActionRequest)
        }
        return actionComment
    }

    suspend fun commentActionLocal(comment: String, commentedBy: String, accidentBookId: Int){
        companyRepository.commentAccidentBookActionLocal(comment, commentedBy, accidentBookId)
    }

    suspend fun doActionLocal(actionDoneAt: Date, actionDoneBy: String, accidentBookId: Int){
        companyRepository.doActionLocal(actionDoneAt, actionDoneBy, accidentBookId)
    }

    suspend fun doAction(doActionRequest: DoActionRequest) : Deferred<LiveData<Resource<Any>>> {
        val doAction by lazyDeferred {
            repository.doAction(doActionRequest)
        }
        return doAction
    }



    /**
     * Example: if checkedBranchOfficeList holds only office A, departments of A are kept and all
     * others are dropped. Uses setValue, so it must run on the main thread, as the observeForever
     * callback does.
     */
    private fun filterDepartments(){
      filteredDepartmentList.value = departmentsList?.filter { department->
          checkedBranchOfficeList?.any { it.branchOfficeId == department.branchOfficeId } ?: false
         }
   }

    private fun checkBranchOffices(){
        // observeForever fires at once with the current value and again on every change, and it
        // refilters whatever the new value is.
        allBranchOfficesChecked.observeForever {
            filterDepartments()
        }
    }

    fun filterLocalList(){
        // Each call replaces the previous observer of either list. Filters are re-applied only when the book list emits,
        // not when a filter value alone changes.
        listObservers.observe("list", allLocalAccidentBooks) {

            // Under ALL, only books whose immediate is null, 0 or 1 are kept, so a book with
            // immediate 2 is dropped. DONE keeps 1, and every other status keeps 0.
            var filteredBook = allLocalAccidentBooks.value?.filter { book ->
                when (actionStatus.value) {
                    FilterActionStatus.ALL -> book.action?.immediate == null || book.action?.immediate == 0 || book.action?.immediate == 1

                    FilterActionStatus.DONE -> book.action?.immediate == 1

                    else -> book.action?.immediate == 0
                }
            }

            // Both bounds are exclusive: a book dated exactly at startDate or at endDate is
            // dropped. With endDate null, only the lower bound applies.
            if(timeareaCheckedItem.value == FilterTimeareaStatus.INDIVIDUAL && startDate.value != null){
                filteredBook = filteredBook?.filter { book ->

                    when (endDate.value) {
                        null -> {book.accidentDatetime.after(startDate.value)}

                        else -> book.accidentDatetime.after(startDate.value) && book.accidentDatetime.before(endDate.value)
                    }
                }
            }

            // A null book list posts nothing, so filteredList keeps its previous value.
            if (filteredBook != null) { filteredList.postValue(filteredBook) }
        }
    }

    fun filterRemoteList(){
        // Uses the same "list" key as filterLocalList.
        listObservers.observe("list", allRemoteAccidentBooks) {

            var filteredBook = allRemoteAccidentBooks.value?.filter { book ->

                when (actionStatus.value) {
                    FilterActionStatus.ALL -> book.action?.immediate == null || book.action?.immediate == 0 || book.action?.immediate == 1

                    FilterActionStatus.DONE -> book.action?.immediate == 1

                    else -> book.action?.immediate == 0
                }
            }

            if(timeareaCheckedItem.value == FilterTimeareaStatus.INDIVIDUAL && startDate.value != null){

                filteredBook = filteredBook?.filter { book ->

                    when (endDate.value) {
                        null -> {book.accidentDatetime.after(startDate.value)}

                        else -> book.accidentDatetime.after(startDate.value) && book.accidentDatetime.before(endDate.value)
                    }
                }
            }

            // A null department filter is skipped, but an empty list removes every book. The
            // filter matches departmentKey against the branch-filtered departments.
            if(filteredDepartmentList.value != null){

                filteredBook = filteredBook?.filter { book->

                    filteredDepartmentList.value!!.any { it.departmentKey == book.departmentKey }
                }
            }

            if (filteredBook != null) { filteredList.postValue(filteredBook) }
        }
    }

    override fun onCleared() {
        // Clears the keyed observers before the base class finishes clearing.
        listObservers.clear()
        super.onCleared()
    }

    private fun loadAccidentCauses() {
        // Runs in its own scope rather than viewModelScope, so onCleared does not cancel it. It
        // uses postValue because it runs off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
         accidentCauses.postValue(AccidentCause.getAllAccidentCauses(companyRepository))
        }
    }

     suspend fun getBranchOffices() {
          val branchOffices by lazyDeferred{
              companyRepository.getBranchOfficesDb()
          }
          branchOfficesList = branchOffices.await()
    }

    /**
     * Runs on the caller's thread and passes isLocal to the repository unchanged.
     */
    fun accidentBooksBetween(isLocal: Int, startDate: Date, endDate: Date): List<AccidentBookEntity> {
        return repository.accidentBooksBetween(isLocal, startDate, endDate)
    }


}
