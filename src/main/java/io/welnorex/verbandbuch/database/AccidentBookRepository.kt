/*
 * Links local DAOs and AccidentBookNetworkDataSource for accident book entries, near accidents and
 * unsafe activities. A network request goes from a public suspend method through its init… and
 * post… helpers into the data source on Dispatchers.IO. The method then returns a
 * MutableLiveData<Resource<Any>> field of this class. The init block's observeForever observers
 * carry results back: on SUCCESS or ERROR they post the Resource into that field, and on SUCCESS
 * with data they convert the payload with Gson and launch local persistence. Local reads are DAO
 * LiveData, several built once at construction.
 */
package io.welnorex.verbandbuch.database

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSource
import io.welnorex.verbandbuch.data.network.services.AccidentBookService
import io.welnorex.verbandbuch.data.network.services.NearAccidentService
import io.welnorex.verbandbuch.data.network.services.UnsafeActivityService
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AccidentBookLogRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AlterActionAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.InsertActionAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntry
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntryList
import io.welnorex.verbandbuch.data.retrofitModels.company.ActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.AlterNearAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.InsertActionNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.NearAccidentLogRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntry
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityImagesEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.internal.toInt
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


// Holds the data access objects, network services and data sources, and the live data
class AccidentBookRepository(
    internal val accidentBookDao: AccidentBookDao,
    internal val userDao : UserDao,
    internal val departmentDao : DepartmentDao,
    internal val branchOfficeDao : BranchOfficeDao,
    private val userDepartmentRoleDao: UserDepartmentRoleDao,
    private val nearAccidentDao: NearAccidentDao,
    private val imagesDao: ImagesDao,
    private val unsafeActivityDao: UnsafeActivityDao,
    internal val accidentBookExtraFieldsDao: AccidentBookExtraFieldsDao,
    private val nearAccidentExtraFieldsDao: NearAccidentExtraFieldsDao,
    private val unsafeActivityExtraFieldsDao: UnsafeActivityExtraFieldsDao,
    internal val accidentCauseDao: AccidentCauseDao,
    private val accidentBookNetworkDataSource: AccidentBookNetworkDataSource,
    internal val accidentBookService: AccidentBookService,
    internal val nearAccidentService: NearAccidentService,
    internal val unsafeActivityService: UnsafeActivityService
) {

    /**
     * Used by the persist…ActionInsert helpers and by the near accident and unsafe activity alter
     * helpers. persistAccidentBookActionAlter switches to Dispatchers.IO instead.
     */
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    // observed live data from the local database
    private val allLocalAccidentBooks: LiveData<List<AccidentBookEntity>> =
        accidentBookDao.getAllAccidentBooks(1)
    /**
     * The DAO call takes an Int flag. By the field names, 1 gives local entries and 0 gives remote
     * ones, and the same pairing holds for the near accident queries below. Both LiveData objects
     * are created once here and shared by every caller of the matching getter.
     */
    private val allRemoteAccidentBooks: LiveData<List<AccidentBookEntity>> =
        accidentBookDao.getAllAccidentBooks(0)
    /**
     * The init block observes this forever. Each non-null user it emits replaces
     * currentBranchOffice and currentDepartment.
     */
    private val currentUser : LiveData<UserDetails> = userDao.getCurrentUserRole()
    /**
     * Assigned only inside the currentUser observer, and only once a non-null user has arrived.
     * Reading this or currentDepartment before then throws UninitializedPropertyAccessException.
     * Each new user swaps in a new LiveData, so anything still observing the old instance keeps
     * following the previous user's office.
     */
    lateinit var currentBranchOffice: LiveData<BranchOfficeEntity>
    lateinit var currentDepartment: LiveData<DepartmentEntity>

    // Near Accidents
    private val allLocalNearAccidents : LiveData<MutableList<NearAccidentEntity>> = nearAccidentDao.getAllNearAccidents(1)
    /**
     * The first argument is the same local/remote flag as above. The second is 1 in both near
     * accident image queries and 2 in both unsafe activity image queries.
     */
    private val allLocalNearAccidentsImages : LiveData<MutableList<NearAccidentImagesEntity>> = nearAccidentDao.getAllNearAccidentsWithImages(1,1)
    private val allRemoteNearAccidentsImages : LiveData<MutableList<NearAccidentImagesEntity>> =
        nearAccidentDao.getAllNearAccidentsWithImages(0,1)
    private val allRemoteNearAccidents : LiveData<MutableList<NearAccidentEntity>> = nearAccidentDao.getAllNearAccidents(0)

    // Unsafe Activities
    private val allLocalUnsafeActivityImages : LiveData<List<UnsafeActivityImagesEntity>> = unsafeActivityDao
        .getAllNearAccidentsWithImages(1,2)
    /**
     * Same DAO method name as the near accident query, called here on unsafeActivityDao with
     * remote flag 0 and second argument 2.
     */
    private val allRemoteUnsafeActivityImages : LiveData<List<UnsafeActivityImagesEntity>> = unsafeActivityDao
        .getAllNearAccidentsWithImages(0,2)

    /**
     * The persist… helpers below do not use this field; each builds its own Constants() to reach
     * sdfBackend.
     */
    internal val constants : Constants = Constants()

    // observed live data from the Retrofit call

    // to create an accident book entry
    private var createAccidentBookEntryResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to create a near accident entry
    private var createNearAccidentEntryResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to create an unsafe activity entry
    private var createUnsafeActivityEntryResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to fetch all accident book entries
    internal var allAccidentBookEntriesResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()

    // to fetch all new accident book entries
    internal var allNewAccidentBookEntriesResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to comment on accident book entry
    private val commentActionResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to do action for accident book entry
    private val doActionResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to alter accident book entry
    private val alterActionResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to insert accident book entry
    private val insertActionResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to insert near accident entry
    private val insertNearAccidentActionResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to insert unsafe activity entry
    private val insertUnsafeActivityActionResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to alter near accident entry
    private val alterNearAccidentActionResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to alter unsafe activity entry
    private val alterUnsafeActivityActionResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to get accident book logs
    private val getAccidentBookLogsResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to get near accident logs
    private val getNearAccidentLogsResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to get unsafe activity logs
    private val getUnsafeActivityLogsResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to create accident book logs
    private var createAccidentBookLogResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to create near accident logs
    private var createNearAccidentLogResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()

    /**
     * observeForever has no lifecycle owner, so these observers stay registered for the life of
     * the repository and are never removed here. LiveData requires observeForever to be called on
     * the main thread, so the repository has to be constructed there. The observer callbacks then
     * also run on the main thread, which gives the argument-less Handler() calls below a Looper to
     * bind to.
     */
    init {
        // observe the create accident book entry response
        accidentBookNetworkDataSource.createAccidentBookEntryResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // set the value of the returned data to the createAccidentBookEntryResponse
                this.createAccidentBookEntryResponse.postValue(response)
                // Both postValue and this Handler post to the main looper, and the postValue
                // dispatch is queued first. So the result is delivered on the instance the caller
                // already holds before the field is replaced. The next createAccidentBookEntry
                // call then returns a fresh holder with no stale value.
                Handler().postDelayed({
                    // reset the local data after posting the response
                    this.createAccidentBookEntryResponse =
                        MutableLiveData()
                }, 0)
            }
        }
        // observe and persist fetched accident book entries
        accidentBookNetworkDataSource.fetchAllAccidentBookEntriesResponse.observeForever { response ->
            if (response.status == Status.ERROR || response.status == Status.SUCCESS) {
                // Only SUCCESS goes through persistence. ERROR is forwarded to the response holder
                // in the else branch. A SUCCESS whose data is null does nothing at all: nothing is
                // posted and nothing is saved.
                if (response.status == Status.SUCCESS) {
                    response.data?.let {
                        // The payload is an untyped Any, so it is serialised back into a Gson
                        // JsonTree and then read as the target class. asJsonArray throws
                        // IllegalStateException when the payload is not a JSON array, for example
                        // a single object.
                        val jsonArray = Gson().toJsonTree(it).asJsonArray
                        // create a UserAccidentBookEntryList from the response
                        val  userAccidentBookEntryList: UserAccidentBookEntryList =  Gson().fromJson(jsonArray,
                            UserAccidentBookEntryList::class.java)
                        // No value is posted to allAccidentBookEntriesResponse on this branch. The
                        // whole Resource goes along as the status argument of
                        // saveAccidentBookListEntries, which runs on Dispatchers.IO via
                        // persistAccidentBookListEntries.
                        persistAccidentBookListEntries(userAccidentBookEntryList, response)
                    }
                }else {
                    // Only ERROR reaches this line, because the outer check already excludes
                    // loading states.
                    this.allAccidentBookEntriesResponse.postValue(response)
                    // The holder is replaced 100 ms after the error is posted. A
                    // fetchAllAccidentBookEntries call made inside that window gets the old
                    // instance, which still carries this error as its latest value.
                    Handler().postDelayed({
                        // reset the local data after posting the response
                        this.allAccidentBookEntriesResponse =
                            MutableLiveData()
                    }, 100)
                }
            }
        }

        // observe and persist new fetched accident book entries
        accidentBookNetworkDataSource.fetchAllNewAccidentBookEntriesResponse.observeForever { response ->
            if (response.status == Status.ERROR || response.status == Status.SUCCESS) {
                // Mirrors the full fetch above, for entries fetched through
                // fetchAllNewAccidentBookEntries.
                if (response.status == Status.SUCCESS) {
                    response.data?.let {
                        // asJsonArray throws IllegalStateException here too when the payload is
                        // not a JSON array.
                        val jsonArray = Gson().toJsonTree(it).asJsonArray
                        // create a UserAccidentBookEntryList from the response
                        val  userAccidentBookEntryList: UserAccidentBookEntryList =  Gson().fromJson(jsonArray,
                            UserAccidentBookEntryList::class.java)
                        // On this branch allNewAccidentBookEntriesResponse is left untouched, and
                        // the Resource is handed to saveNewAccidentBookListEntries as status.
                        persistNewAccidentBookListEntries(userAccidentBookEntryList, response)
                    }
                }else {
                    // Only ERROR reaches here. The holder is swapped 100 ms later, as in the full
                    // fetch.
                    this.allNewAccidentBookEntriesResponse.postValue(response)
                    Handler().postDelayed({
                        // reset the local data after posting the response
                        this.allNewAccidentBookEntriesResponse =
                            MutableLiveData()
                    }, 100)
                }
            }
        }

        // update the branch office and department whenever the current user changes
        currentUser.observeForever { user ->
            if (user != null) {
                // if the user is not null, we want to get the user branch and department
                currentBranchOffice = branchOfficeDao.getCurrentBranchOffice(user.key)
                // Both lookups use user.key, so office and department always follow the same user.
                currentDepartment = departmentDao.getUserDepartment(user.key)
            }
        }

        // observe and persist fetched comment action for an accident book entry
        accidentBookNetworkDataSource.commentActionResponse.observeForever { response ->
            if (response.status == Status.ERROR || response.status == Status.SUCCESS) {
                // The Resource is posted before any conversion, for both statuses. Observers can
                // therefore see SUCCESS before the local comment update below has run.
                this.commentActionResponse.postValue(response)
                // Inside this branch, the val commentActionResponse shadows the field of the same
                // name. Only the converted local value is passed to persistFetchedCommentAction.
                when(response.status){
                    // asJsonObject throws IllegalStateException when the payload is not a JSON
                    // object.
                    Status.SUCCESS -> { response.data?.let {
                        // convert the response to a comment action response
                        val  commentActionResponse: CommentActionResponse =  Gson().fromJson(
                            Gson().toJsonTree(it).asJsonObject,
                            CommentActionResponse::class.java)
                        // This returns at once; the database writes run on a separate IO
                        // coroutine.
                        persistFetchedCommentAction(commentActionResponse)
                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the do action for an accident book entry
        accidentBookNetworkDataSource.doActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // As with comments, the raw Resource is posted first, before the conversion and
                // the local update.
                this.doActionResponse.postValue(response)
                when(response.status){
                    // The local doActionResponse shadows the field here. asJsonObject requires a
                    // JSON object payload.
                    Status.SUCCESS -> { response.data?.let {
                        // convert the response to a do action response
                        val  doActionResponse: DoActionResponse =  Gson().fromJson(
                            Gson().toJsonTree(it).asJsonObject,
                            DoActionResponse::class.java)
                        // Runs the updateDoAction write and the user inserts on an IO coroutine
                        // without waiting for them.
                        persistFetchedDoAction(doActionResponse)
                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the alter action for an accident book entry
        accidentBookNetworkDataSource.alterActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // Posted before persistence, so the local alter is applied after observers have
                // seen SUCCESS.
                this.alterActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        // GlobalScope ties the coroutine to no lifecycle, so it is not cancelled
                        // with any screen.
                        GlobalScope.launch(Dispatchers.Main) {
                            // It is the raw payload. Unlike the comment and do-action branches, no
                            // Gson conversion happens in this observer.
                            persistAccidentBookAlter(it)
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observer to get the accident book logs from the server
        accidentBookNetworkDataSource.accidentBookLogResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // getAccidentBookLogsResponse is a val and is never replaced. Every
                // getAccidentBookLogs caller shares it, and a new observer first receives the last
                // log result, which may belong to an earlier accident key.
                getAccidentBookLogsResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        // Launched on Main only once a SUCCESS with non-null data arrives. An
                        // ERROR only posts the Resource.
                        GlobalScope.launch(Dispatchers.Main) {
                            // The payload is only checked for null and is not passed on;
                            // emptyTask8 takes no arguments.
                            emptyTask8()
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observer to get the near accident logs from the server
        accidentBookNetworkDataSource.nearAccidentLogResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // Shared, never-replaced holder, like the accident book logs: a new observer first
                // sees the previous near accident log result.
                getNearAccidentLogsResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        // Same gate as the accident book logs: SUCCESS with non-null data.
                        GlobalScope.launch(Dispatchers.Main) {
                            emptyTask8()
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observer to get the unsafe activity logs from the server
        accidentBookNetworkDataSource.unsafeActivityLogResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // Fed by the data source's unsafeActivityLogResponse. Within this class the
                // request side is reached only through postGetUnsafeActivityLogs.
                getUnsafeActivityLogsResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        // Same gate: SUCCESS with non-null data.
                        GlobalScope.launch(Dispatchers.Main) {
                            emptyTask8()
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the insert action for the accident book table
        accidentBookNetworkDataSource.insertActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // Posted before persistAccidentBookInsert runs, so a listener reacting to SUCCESS
                // may read the local table before the inserted action is written.
                this.insertActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        // Each SUCCESS starts its own GlobalScope coroutine, so two quick results
                        // can be persisted concurrently.
                        GlobalScope.launch(Dispatchers.Main) {
                            // The payload it is the raw Any from the response; any conversion
                            // happens inside persistAccidentBookInsert.
                            persistAccidentBookInsert(it)
                        }

                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the insert action for the near accident table
        accidentBookNetworkDataSource.insertNearAccidentActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // Same order as the accident book insert: post first, then persist.
                this.insertNearAccidentActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // It is the raw Any payload; no conversion happens in this observer.
                            persistNearAccidentInsert(it)
                        }

                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the insert action for the unsafe activity table
        accidentBookNetworkDataSource.insertUnsafeActivityActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // Post first, then persist, as for the other insert actions.
                this.insertUnsafeActivityActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // It is passed unconverted.
                            persistUnsafeActivityInsert(it)
                        }

                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the alter action for near accident table
        accidentBookNetworkDataSource.alterNearAccidentActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // The holder is a val and never replaced, so each alterNearAccidentAction caller
                // shares it along with its last value.
                this.alterNearAccidentActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // It is the raw payload, persisted on a Main coroutine.
                            persistNearAccidentAlter(it)
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the alter action for unsafe activity table
        accidentBookNetworkDataSource.alterUnsafeActivityActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // Shared, never-replaced holder, as for near accident alters.
                this.alterUnsafeActivityActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // It is passed unconverted.
                            persistUnsafeActivityAlter(it)
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observe the create near accident entry response
        accidentBookNetworkDataSource.createNearAccidentEntryResponse.observeForever {
            // It is the Resource itself here, since this lambda does not name its parameter.
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                // set the value of the returned data to the createNearAccidentEntryResponse
                this.createNearAccidentEntryResponse.postValue(it)
                // Same zero-delay swap as for accident book entries, so each
                // createNearAccidentEntry call after a result gets a fresh holder.
                Handler().postDelayed({
                    // reset the local data after posting the response
                    this.createNearAccidentEntryResponse =
                        MutableLiveData()
                }, 0)
            }
        }

        // observe the create accident book log response
        accidentBookNetworkDataSource.createAccidentBookLogResponse.observeForever {
            // Log creation results go to the holder of the latest request (each send gets a new one).
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                // set the value of the returned data to the createAccidentBookLogResponse
                this.createAccidentBookLogResponse.postValue(it)
            }
        }

        // observe the create near accident log response
        accidentBookNetworkDataSource.createNearAccidentLogResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // set the value of the returned data to the createNearAccidentLogResponse
                this.createNearAccidentLogResponse.postValue(response)
            }
        }

        // observe the create unsafe activity entry response
        accidentBookNetworkDataSource.createUnsafeActivityEntryResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // set the value of the returned data to the createUnsafeActivityEntryResponse
                this.createUnsafeActivityEntryResponse.postValue(response)
                // Zero-delay swap, as for the other create-entry responses.
                Handler().postDelayed({
                    // reset the local data after posting the response
                    this.createUnsafeActivityEntryResponse =
                        MutableLiveData()
                }, 0)
            }
        }

    }

    /**
     * A pass-through to the DAO; the Boolean selects synchronised or unsynchronised rows.
     */
    fun getAllSynchronizedEntries(isSynchronized: Boolean): LiveData<List<AccidentBookEntity>> {
        return accidentBookDao.getByIsSynchronized(isSynchronized)
    }

    /**
     * Near accident counterpart of getAllSynchronizedEntries.
     */
    fun getAllSynchronizedNearAccidentEntries(isSynchronized: Boolean): LiveData<MutableList<NearAccidentEntity>> {
        return nearAccidentDao.getByIsSynchronized(isSynchronized)
    }

    /**
     * Unsafe activity counterpart; it returns List rather than MutableList.
     */
    fun getAllSynchronizedUnsafeActivityEntries(isSynchronized: Boolean): LiveData<List<UnsafeActivityEntity>> {
        return unsafeActivityDao.getByIsSynchronized(isSynchronized)
    }

    /**
     * Stores a server action on the accident book row matched by the entry key. Every missing part
     * has a default. With action null, the deadline is the current time formatted and re-parsed
     * through sdfBackend, activity is "", immediate is 0 and the action key is "". If parse
     * returns null, a plain Date() is used instead.
     */
    internal suspend fun persistAccidentBookActionInsert(userAccidentBookEntry: UserAccidentBookEntry) {
        withContext(defaultDispatcher) {
            // The format-then-parse round trip means the default deadline keeps only what
            // sdfBackend's pattern holds, not the full millisecond value of now.
            accidentBookDao.insertAction(
                Constants().sdfBackend.parse(
                    userAccidentBookEntry.action?.deadline
                        ?: Constants().sdfBackend.format(Date())
                ) ?: Date(),
                userAccidentBookEntry.action?.activity ?: "",
                userAccidentBookEntry.action?.immediate?.toInt() ?: 0,
                userAccidentBookEntry.key,
                userAccidentBookEntry.action?.key ?: ""
            )
        }
    }

    /**
     * Same defaults and conversion as the accident book version, applied to the near accident row
     * keyed by nearAccidentEntry.key.
     */
    internal suspend fun persistNearAccidentActionInsert(nearAccidentEntry: UserNearAccidentEntry) {
        withContext(defaultDispatcher) {
            nearAccidentDao.insertAction(
                Constants().sdfBackend.parse(
                    nearAccidentEntry.action?.deadline
                        ?: Constants().sdfBackend.format(Date())
                ) ?: Date(),
                nearAccidentEntry.action?.activity ?: "",
                nearAccidentEntry.action?.immediate?.toInt() ?: 0,
                nearAccidentEntry.key,
                nearAccidentEntry.action?.key ?: ""
            )
        }
    }

    /**
     * Takes a UserNearAccidentEntry for unsafe activities as well. The defaults match the near
     * accident version.
     */
    internal suspend fun persistUnsafeActivityActionInsert(userNearAccidentEntry: UserNearAccidentEntry) {
        withContext(defaultDispatcher) {
            unsafeActivityDao.insertAction(
                Constants().sdfBackend.parse(
                    userNearAccidentEntry.action?.deadline
                        ?: Constants().sdfBackend.format(Date())
                ) ?: Date(),
                userNearAccidentEntry.action?.activity ?: "",
                userNearAccidentEntry.action?.immediate?.toInt() ?: 0,
                userNearAccidentEntry.key,
                userNearAccidentEntry.action?.key ?: ""
            )
        }
    }

    /**
     * Updates deadline and activity on the row matched by actionResponse.key alone; immediate is
     * not touched. A null key becomes "". Unlike its near accident and unsafe activity siblings,
     * it runs on Dispatchers.IO.
     */
    internal suspend fun persistAccidentBookActionAlter(actionResponse: ActionResponse) {
        withContext(Dispatchers.IO) {
            accidentBookDao.alterAction(
                Constants().sdfBackend.parse(
                    actionResponse.deadline ?: Constants().sdfBackend.format(Date())
                ) ?: Date(),
                actionResponse.activity ?: "",
                actionResponse.key ?: ""
            )
        }
    }

    /**
     * Same defaults as the accident book alter: the current time when the deadline is null, and ""
     * for a missing activity or key.
     */
    internal suspend fun persistNearAccidentActionAlter(actionResponse: ActionResponse) {
        withContext(defaultDispatcher) {
            nearAccidentDao.alterAction(
                Constants().sdfBackend.parse(
                    actionResponse.deadline ?: Constants().sdfBackend.format(
                        Date()
                    )
                ) ?: Date(),
                actionResponse.activity ?: "",
                actionResponse.key ?: ""
            )
        }
    }

    /**
     * Identical shape to the near accident alter, against unsafeActivityDao.
     */
    internal suspend fun persistUnsafeActivityActionAlter(actionResponse: ActionResponse) {
        withContext(defaultDispatcher) {
            unsafeActivityDao.alterAction(
                Constants().sdfBackend.parse(
                    actionResponse.deadline ?: Constants().sdfBackend.format(
                        Date()
                    )
                ) ?: Date(),
                actionResponse.activity ?: "",
                actionResponse.key ?: ""
            )
        }
    }

    /**
     * Fire-and-forget: the GlobalScope IO coroutine outlives any caller, and the observer that
     * calls this does not wait for the save.
     */
    private fun persistAccidentBookListEntries(
        userAccidentBookEntryList: UserAccidentBookEntryList,
        status: Resource<Any>
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            saveAccidentBookListEntries(
                userAccidentBookEntryList,
                status
            )
        }
    }

    /**
     * LiveData by local Int id, unlike the String keys used for server records.
     */
    fun getNearAccidentById(id: Int): LiveData<NearAccidentEntity> {
        return nearAccidentDao.getById(id)
    }

    fun getUnsafeActivityById(id: Int): LiveData<UnsafeActivityEntity> {
        return unsafeActivityDao.getById(id)
    }

    fun getAccidentBookById(id: Int): LiveData<AccidentBookEntity> {
        return accidentBookDao.getById(id)
    }

    /**
     * Same fire-and-forget launch as persistAccidentBookListEntries, for the incremental fetch.
     */
    private fun persistNewAccidentBookListEntries(
        userAccidentBookEntryList: UserAccidentBookEntryList,
        status: Resource<Any>
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            saveNewAccidentBookListEntries(
                userAccidentBookEntryList,
                status
            )
        }
    }

    /**
     * This is not a suspend function and does no thread switch, so the query runs on the calling
     * thread.
     */
    fun accidentBooksBetween(
        isLocalEntry: Int,
        startDate: Date,
        endDate: Date
    ): List<AccidentBookEntity> {
        // Add one day so that entries on the end date itself are included
        val calendar =
            Calendar.getInstance()
        // Example: an end date of day D at 15:00 becomes day D+1 at 15:00, so whether an entry on
        // D+1 is included depends on its time. Calendar.DATE rolls over month and year ends.
        calendar.time = endDate
        calendar.add(Calendar.DATE, 1)

        return accidentBookDao.getAccidentBooksBetween(
            isLocalEntry,
            startDate,
            calendar.time
        )
    }

    /**
     * The data source call runs and returns on IO before the shared holder is returned. Whether
     * the result is already posted by then depends on how the data source delivers it.
     */
    suspend fun getAccidentBookLogs(accidentKey: String): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            initGetAccidentBookLogs(accidentKey)
        }
        return getAccidentBookLogsResponse
    }

    /**
     * This init/post pair passes the key through unchanged, as do the other init/post pairs.
     */
    private suspend fun initGetAccidentBookLogs(accidentKey: String) {
        postGetAccidentBookLogs(accidentKey)
    }

    private suspend fun postGetAccidentBookLogs(accidentKey: String) {
        accidentBookNetworkDataSource.getAccidentBookLog(accidentKey)
    }

    suspend fun getNearAccidentLogs(nearAccidentKey: String): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            initGetNearAccidentLogs(nearAccidentKey)
        }
        return getNearAccidentLogsResponse
    }

    private suspend fun initGetNearAccidentLogs(nearAccidentKey: String) {
        postGetNearAccidentLogs(nearAccidentKey)
    }

    private suspend fun postGetNearAccidentLogs(nearAccidentKey: String) {
        accidentBookNetworkDataSource.getNearAccidentLog(nearAccidentKey)
    }


    /**
     * Takes a full NearAccidentLogRequest rather than a key. Its result comes back through
     * unsafeActivityLogResponse into getUnsafeActivityLogsResponse.
     */
    private suspend fun postGetUnsafeActivityLogs(nearAccidentLogRequest: NearAccidentLogRequest) {
        accidentBookNetworkDataSource.getUnsafeActivityLog(nearAccidentLogRequest)
    }

    /**
     * Returns the holder the field refers to after the call finishes. That is normally the fresh
     * instance the init observer swapped in after the previous result.
     */
    suspend fun createAccidentBookEntry(createAccidentBookRequest: CreateAccidentBookRequest): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            initCreateAccidentBookEntryData(createAccidentBookRequest)
        }
        return createAccidentBookEntryResponse
    }

    private suspend fun initCreateAccidentBookEntryData(createAccidentBookRequest: CreateAccidentBookRequest) {
        postCreateAccidentBookEntry(createAccidentBookRequest)
    }

    private suspend fun postCreateAccidentBookEntry(createAccidentBookRequest: CreateAccidentBookRequest) {
        accidentBookNetworkDataSource.createAccidentBookEntry(createAccidentBookRequest)
    }

    suspend fun createAccidentBookLog(createAccidentBookLogRequest: AccidentBookLogRequest): LiveData<Resource<Any>> {
        // A new holder is made before sending. The observer posts into whatever instance the field
        // holds at result time, so a second call made before the first result arrives takes over
        // delivery of that result.
        createAccidentBookLogResponse = MutableLiveData()
        withContext(Dispatchers.IO) {
            initCreateAccidentBookLog(createAccidentBookLogRequest)
        }
        return createAccidentBookLogResponse
    }

    private suspend fun initCreateAccidentBookLog(createAccidentBookLogRequest: AccidentBookLogRequest) {
        postCreateAccidentBookLog(createAccidentBookLogRequest)
    }

    private suspend fun postCreateAccidentBookLog(createAccidentBookLogRequest: AccidentBookLogRequest) {
        accidentBookNetworkDataSource.createAccidentBookLog(createAccidentBookLogRequest)
    }

    /**
     * Suspends until the network call finishes on the IO dispatcher, then hands back this
     * request's own response holder.
     */
    suspend fun createNearAccidentLog(createNearAccidentRequest: NearAccidentLogRequest): LiveData<Resource<Any>> {
        createNearAccidentLogResponse = MutableLiveData()
        // The field is read inside withContext after the request, so the returned instance is the
        // one just created above unless another call replaced it in between.
        return withContext(Dispatchers.IO) {
            initCreateNearAccidentLog(createNearAccidentRequest)
            createNearAccidentLogResponse
        }
    }

    private suspend fun initCreateNearAccidentLog(createNearAccidentRequest: NearAccidentLogRequest) {
        postCreateNearAccidentLog(createNearAccidentRequest)
    }

    private suspend fun postCreateNearAccidentLog(createNearAccidentRequest: NearAccidentLogRequest) {
        accidentBookNetworkDataSource.createNearAccidentLog(createNearAccidentRequest)
    }

    /**
     * No fresh holder is made before sending. This relies on the observer's zero-delay swap after
     * the previous result.
     */
    suspend fun createNearAccidentEntry(createNearAccidentRequest: CreateNearAccidentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initCreateNearAccidentEntryData(createNearAccidentRequest)
            createNearAccidentEntryResponse
        }
    }

    private suspend fun initCreateNearAccidentEntryData(createNearAccidentRequest: CreateNearAccidentRequest) {
        postCreateNearAccidentEntry(createNearAccidentRequest)
    }

    private suspend fun postCreateNearAccidentEntry(createNearAccidentRequest: CreateNearAccidentRequest) {
        accidentBookNetworkDataSource.createNearAccidentEntry(createNearAccidentRequest)
    }

    /**
     * Same pattern as createNearAccidentEntry. The request type is CreateNearAccidentRequest even
     * for unsafe activities.
     */
    suspend fun createUnsafeActivityEntry(createNearAccidentRequest: CreateNearAccidentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initCreateUnsafeActivityEntryData(createNearAccidentRequest)
            createUnsafeActivityEntryResponse
        }
    }

    private suspend fun initCreateUnsafeActivityEntryData(createNearAccidentRequest: CreateNearAccidentRequest) {
        postCreateUnsafeActivityEntry(createNearAccidentRequest)
    }

    private suspend fun postCreateUnsafeActivityEntry(createNearAccidentRequest: CreateNearAccidentRequest) {
        accidentBookNetworkDataSource.createUnsafeActivityEntry(createNearAccidentRequest)
    }

    /**
     * page and perPage go to the data source unchanged. On SUCCESS the returned holder receives no
     * post from the init observer; only ERROR is posted to it.
     */
    suspend fun fetchAllAccidentBookEntries(
        userKey: String,
        page: Int,
        perPage: Int
    ): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initFetchAllAccidentBookEntriesData(userKey, page, perPage)
            allAccidentBookEntriesResponse
        }
    }

    private suspend fun initFetchAllAccidentBookEntriesData(
        userKey: String,
        page: Int,
        perPage: Int
    ) {
        postFetchAllAccidentBookEntries(userKey, page, perPage)
    }

    private suspend fun postFetchAllAccidentBookEntries(userKey: String, page: Int, perPage: Int) {
        accidentBookNetworkDataSource.fetchAllAccidentBookEntries(userKey, page, perPage)
    }

    /**
     * lastUpdated is a String. getLastUpdatedAccidentBook yields a Date?, so a caller combining
     * them must format it first.
     */
    suspend fun fetchAllNewAccidentBookEntries(
        userKey: String,
        lastUpdated: String
    ): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initFetchAllNewAccidentBookEntries(userKey, lastUpdated)
            allNewAccidentBookEntriesResponse
        }
    }

    private suspend fun initFetchAllNewAccidentBookEntries(userKey: String, lastUpdated: String) {
        postFetchAllNewAccidentBookEntries(userKey, lastUpdated)
    }

    private suspend fun postFetchAllNewAccidentBookEntries(userKey: String, lastUpdated: String) {
        accidentBookNetworkDataSource.fetchAllNewAccidentBookEntries(userKey, lastUpdated)
    }

    /**
     * The DAO insert finishes before the launch. scheduleAccidentBookUpdate then runs on Main
     * independently, and this method returns without waiting for it.
     */
    suspend fun insert(accidentBookEntity: AccidentBookEntity) {
        accidentBookDao.insert(accidentBookEntity)
        GlobalScope.launch(Dispatchers.Main) {
            scheduleAccidentBookUpdate()
        }
    }

    /**
     * Uses the DAO's insert-or-update by accident id instead of a plain insert, and schedules
     * nothing afterwards.
     */
    suspend fun insertByAccidentBookId(accidentBookEntity: AccidentBookEntity) {
        accidentBookDao.insertOrUpdateByAccidentId(accidentBookEntity)
    }

    /**
     * Near accident insert-or-update by id; nothing is scheduled.
     */
    suspend fun insertByNearAccidentId(nearAccidentEntity: NearAccidentEntity) {
        nearAccidentDao.insertOrUpdateById(nearAccidentEntity)
    }

    suspend fun insertByUnsafeActivityId(unsafeActivityEntity: UnsafeActivityEntity) {
        unsafeActivityDao.insertOrUpdateById(unsafeActivityEntity)
    }

    /**
     * A plain insertAll of extra-field rows. The insertOrUpdate variants below use a different DAO
     * method.
     */
    suspend fun insertAccidentBookExtraData(accidentBookExtraFieldsEntity: List<AccidentBookExtraFieldsEntity>) {
        accidentBookExtraFieldsDao.insertAll(accidentBookExtraFieldsEntity)
    }

    suspend fun insertNearAccidentExtraData(nearAccidentExtraFieldsEntity: List<NearAccidentExtraFieldsEntity>) {
        nearAccidentExtraFieldsDao.insertAll(nearAccidentExtraFieldsEntity)
    }

    suspend fun insertUnsafeActivityExtraData(unsafeActivityExtraFieldsEntity: List<UnsafeActivityExtraFieldsEntity>) {
        unsafeActivityExtraFieldsDao.insertAll(unsafeActivityExtraFieldsEntity)
    }

    suspend fun insertOrUpdateAccidentBookExtraData(accidentBookExtraFieldsEntity: List<AccidentBookExtraFieldsEntity>) {
        accidentBookExtraFieldsDao.insertOrUpdate(accidentBookExtraFieldsEntity)
    }

    /**
     * Deletes every accident book extra-field row under oldKey.
     */
    suspend fun removeOldAccidentBookExtras(oldKey: String){
        accidentBookExtraFieldsDao.deleteWhereKey(oldKey)
    }

    suspend fun removeOldUnsafeActivityExtras(oldKey: String){
        unsafeActivityExtraFieldsDao.deleteWhereKey(oldKey)
    }

    suspend fun removeOldNearAccidentExtras(oldKey: String){
        nearAccidentExtraFieldsDao.deleteWhereKey(oldKey)
    }

    suspend fun insertOrUpdateNearAccidentExtraData(nearAccidentExtraFieldsEntity: List<NearAccidentExtraFieldsEntity>) {
        nearAccidentExtraFieldsDao.insertOrUpdate(nearAccidentExtraFieldsEntity)
    }

    suspend fun insertOrUpdateUnsafeActivityExtraData(unsafeActivityExtraFieldsEntity: List<UnsafeActivityExtraFieldsEntity>) {
        unsafeActivityExtraFieldsDao.insertOrUpdate(unsafeActivityExtraFieldsEntity)
    }

    /**
     * Same order as insert: DAO write first, then scheduleNearAccidentUpdate launched on Main
     * without waiting.
     */
    suspend fun insertNearAccident(nearAccidentEntity: NearAccidentEntity) {
        nearAccidentDao.insert(nearAccidentEntity)
        GlobalScope.launch(Dispatchers.Main) {
            scheduleNearAccidentUpdate()
        }
    }

    /**
     * The launched insertUnsafeActivity() takes no arguments, so it is a different function from
     * this one, which takes an entity. It runs on Main after the DAO insert.
     */
    suspend fun insertUnsafeActivity(unsafeActivityEntity: UnsafeActivityEntity) {
        unsafeActivityDao.insert(unsafeActivityEntity)
        GlobalScope.launch(Dispatchers.Main) {
            insertUnsafeActivity()
        }
    }

    suspend fun insertImages(imagesList: List<ImagesEntity>) {
        imagesDao.insertAll(imagesList)
    }

    /**
     * Rewrites the key of images stored under oldKey to newKey.
     */
    suspend fun updateImageKey(oldKey: String, newKey: String){
        imagesDao.updateKey(oldKey,newKey)
    }

    fun getUserDepartment(userKey: String): LiveData<DepartmentEntity> {
        return departmentDao.getUserDepartment(userKey)
    }

    /**
     * type selects which kind of image to load for backendKey.
     */
    fun getNearAccidentImages(backendKey: String, type: Int): LiveData<List<ImagesEntity>> {
        return imagesDao.getNearAccidentImages(backendKey, type)
    }

    /**
     * The count is read on Dispatchers.IO, so this is safe to await from the main thread.
     */
    suspend fun getAccidentBookCount(): Int {
        return withContext(Dispatchers.IO) {
            accidentBookDao.getAccidentBookCount()
        }
    }

    /**
     * Here startDate and endDate go to the DAO as given; unlike accidentBooksBetween, no day is
     * added to the end.
     */
    suspend fun getAccidentBookCountBetween(
        startDate: Date,
        endDate: Date
    ): Int {
        return withContext(Dispatchers.IO) {
            accidentBookDao.getAccidentBookCountBetween(startDate, endDate)
        }
    }

    /**
     * Only building the LiveData happens on IO; its later emissions come from the DAO.
     */
    suspend fun getAccidentBookCountLivedata(): LiveData<Int> {
        return withContext(Dispatchers.IO) {
            accidentBookDao.getAccidentBookCountLivedata()
        }
    }

    /**
     * Null comes straight from the DAO, for example when there is nothing to read.
     */
    suspend fun getLastUpdatedAccidentBook(): Date?{
        return withContext(Dispatchers.IO){
            accidentBookDao.getLastUpdatedDate()
        }
    }

    /**
     * commentActionResponse is a val and never replaced, so every caller shares one holder and
     * first sees the last comment result.
     */
    suspend fun commentAction(commentActionRequest: CommentActionRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initCommentActionData(commentActionRequest)
            commentActionResponse
        }
    }

    private suspend fun initCommentActionData(commentActionRequest: CommentActionRequest){
        postCommentAction(commentActionRequest)
    }

    private suspend fun postCommentAction(commentActionRequest: CommentActionRequest) {
        accidentBookNetworkDataSource.commentAction(commentActionRequest)
    }

    /**
     * Writes the comment, then the commenting user, then that user's department-role row. Each
     * write runs on one IO coroutine in that order and is not awaited by the observer.
     */
    private fun persistFetchedCommentAction(
        commentActionResponse: CommentActionResponse
    ) {
        GlobalScope.launch(Dispatchers.IO) {

            accidentBookDao.updateComment(
                commentActionResponse.comment,
                commentActionResponse.user.key,
                commentActionResponse.actionKey
            )

            insertUser(commentActionResponse.user)
            // A missing department becomes "" through orEmpty, and a null role becomes 0.
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    commentActionResponse.user.department?.departmentKey.orEmpty(),
                    commentActionResponse.user.key,
                    commentActionResponse.user.role ?: 0
                )
            )

        }
    }

    /**
     * Returns the shared, never-replaced alterActionResponse from inside withContext once the
     * request has been handed off.
     */
    suspend fun alterAction(alterActionAccidentBookRequest: AlterActionAccidentBookRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initAlterActionData(alterActionAccidentBookRequest)
            return@withContext alterActionResponse
        }
    }

    private suspend fun initAlterActionData(alterActionAccidentBookRequest: AlterActionAccidentBookRequest) {
        postAlterAction(alterActionAccidentBookRequest)
    }

    private suspend fun postAlterAction(alterActionAccidentBookRequest: AlterActionAccidentBookRequest) {
        accidentBookNetworkDataSource.alterAction(alterActionAccidentBookRequest)
    }

    /**
     * Shared holder for accident book action inserts. The init observer posts to it and then
     * persists the payload.
     */
    suspend fun insertAction(insertActionAccidentBookRequest: InsertActionAccidentBookRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initInsertActionData(insertActionAccidentBookRequest)
            return@withContext insertActionResponse
        }
    }

    private suspend fun initInsertActionData(insertActionAccidentBookRequest: InsertActionAccidentBookRequest) {
        postInsertAction(insertActionAccidentBookRequest)
    }

    private suspend fun postInsertAction(insertActionAccidentBookRequest: InsertActionAccidentBookRequest) {
        accidentBookNetworkDataSource.insertAction(insertActionAccidentBookRequest)
    }

    // near accident book actions
    suspend fun alterNearAccidentAction(
        alterNearAccidentBookRequest: AlterNearAccidentBookRequest
    ): LiveData<Resource<Any>> {
        // Returns the shared near accident alter holder after the request is handed to the data
        // source.
        return withContext(Dispatchers.IO) {
            initAlterNearAccidentActionData(alterNearAccidentBookRequest)
            return@withContext alterNearAccidentActionResponse
        }
    }

    private suspend fun initAlterNearAccidentActionData(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        postAlterNearAccidentAction(alterNearAccidentBookRequest)
    }

    private suspend fun postAlterNearAccidentAction(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        accidentBookNetworkDataSource.alterNearAccidentAction(alterNearAccidentBookRequest)
    }

    /**
     * Shared holder for near accident action inserts. It is never replaced, so an older result is
     * redelivered first to new observers.
     */
    suspend fun insertNearAccidentAction(insertActionNearAccidentRequest: InsertActionNearAccidentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initInsertNearAccidentActionData(insertActionNearAccidentRequest)
            return@withContext insertNearAccidentActionResponse
        }
    }

    private suspend fun initInsertNearAccidentActionData(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        postInsertNearAccidentAction(insertActionNearAccidentRequest)
    }

    private suspend fun postInsertNearAccidentAction(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        accidentBookNetworkDataSource.insertNearAccidentAction(insertActionNearAccidentRequest)
    }

    /**
     * A local-only write keyed by the Int row id; nothing is sent to the server.
     */
    suspend fun insertNearAccidentActionLocal(
        deadline: Date,
        activity: String,
        immediate: Int,
        key: Int
    ) {
        nearAccidentDao.insertActionLocal(
            deadline,
            activity,
            immediate,
            key
        )
    }

    /**
     * Same pattern as insertNearAccidentAction, reusing InsertActionNearAccidentRequest for unsafe
     * activities.
     */
    suspend fun insertUnsafeActivityAction(insertActionNearAccidentRequest: InsertActionNearAccidentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initInsertUnsafeActivityActionData(insertActionNearAccidentRequest)
            return@withContext insertUnsafeActivityActionResponse
        }
    }

    private suspend fun initInsertUnsafeActivityActionData(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        postInsertUnsafeActivityAction(insertActionNearAccidentRequest)
    }

    /**
     * Each call builds its own CoroutineScope tied to nothing, and returns before the delete
     * completes.
     */
    fun deleteByKey(key: String) {
        CoroutineScope(Dispatchers.IO).launch {
            accidentBookDao.deleteByKey(key)
        }
    }

    /**
     * Same detached IO launch, against nearAccidentDao.
     */
    fun deleteNearAccidentByKey(key: String) {
        CoroutineScope(Dispatchers.IO).launch {
            nearAccidentDao.deleteByKey(key)
        }
    }

    /**
     * Deletes by key through unsafeActivityDao, in a detached IO coroutine.
     */
    fun deleteAccidentCauseByKey(key: String) {
        CoroutineScope(Dispatchers.IO).launch {
            unsafeActivityDao.deleteByKey(key)
        }
    }

    // Call to API
    private suspend fun postInsertUnsafeActivityAction(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        // Its result comes back through insertUnsafeActivityActionResponse into the shared holder
        // of the same name.
        accidentBookNetworkDataSource.insertUnsafeActivityAction(insertActionNearAccidentRequest)
    }

    /**
     * Local-only counterpart for unsafe activities, keyed by Int row id.
     */
    suspend fun insertUnsafeActivityActionLocal(
        deadline: Date,
        activity: String,
        immediate: Int,
        key: Int
    ) {
        unsafeActivityDao.insertActionLocal(
            deadline,
            activity,
            immediate,
            key
        )
    }

    /**
     * Unlike the near accident version, the field is read after withContext returns, on the
     * caller's dispatcher.
     */
    suspend fun alterUnsafeActivityAction(alterNearAccidentBookRequest: AlterNearAccidentBookRequest): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            initAlterUnsafeActivityActionData(alterNearAccidentBookRequest)
        }
        return alterUnsafeActivityActionResponse
    }

    private suspend fun initAlterUnsafeActivityActionData(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        postAlterUnsafeActivityAction(alterNearAccidentBookRequest)
    }

    private suspend fun postAlterUnsafeActivityAction(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        accidentBookNetworkDataSource.alterUnsafeActivityAction(alterNearAccidentBookRequest)
    }

    /**
     * Returns the shared doActionResponse after the request has been handed off on IO.
     */
    suspend fun doAction(doActionRequest: DoActionRequest): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            initDoActionData(doActionRequest)
        }
        return doActionResponse
    }

    private suspend fun initDoActionData(doActionRequest: DoActionRequest) {
        postDoAction(doActionRequest)
    }

    private suspend fun postDoAction(doActionRequest: DoActionRequest) {
        accidentBookNetworkDataSource.doAction(doActionRequest)
    }

    /**
     * Records who did the action and when on the row matched by actionKey, then stores that user
     * and their department role. A missing department becomes "" and a missing role 0.
     */
    private fun persistFetchedDoAction(doActionResponse: DoActionResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            accidentBookDao.updateDoAction(
                doActionResponse.doneAt,
                doActionResponse.doneBy.key,
                doActionResponse.actionKey
            )
            insertUser(doActionResponse.doneBy)
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    doActionResponse.doneBy.department?.departmentKey ?: "",
                    doActionResponse.doneBy.key,
                    doActionResponse.doneBy.role ?: 0
                )
            )
        }
    }


    /**
     * Local-only alter keyed by the Int row id; immediate is left as it is.
     */
    suspend fun updateAccidentBookAction(deadline: Date, activity: String, key: Int) {
        accidentBookDao.alterActionLocal(deadline, activity, key)
    }

    /**
     * Local-only insert with an explicit immediate value, keyed by the Int row id.
     */
    suspend fun insertAccidentBookAction(
        deadline: Date,
        activity: String,
        immediate: Int,
        key: Int
    ) {
        accidentBookDao.insertActionLocal(
            deadline,
            activity,
            immediate,
            key
        )
    }

    /**
     * Local near accident alter; deadline and activity only.
     */
    suspend fun updateNearAccidentAction(
        deadline: Date,
        activity: String,
        key: Int
    ) {
        nearAccidentDao.alterActionLocal(deadline, activity, key)
    }

    /**
     * Local unsafe activity alter with the same two fields.
     */
    suspend fun updateUnsafeActivityAction(
        deadline: Date,
        activity: String,
        key: Int
    ) {
        unsafeActivityDao.alterActionLocal(deadline, activity, key)
    }

    /**
     * Returns the one LiveData built at construction, not a new query.
     */
    fun getAllLocalAccidentBooks(): LiveData<List<AccidentBookEntity>> = allLocalAccidentBooks

    fun getAllRemoteAccidentBooks(): LiveData<List<AccidentBookEntity>> = allRemoteAccidentBooks

    /**
     * The same instance the init block observes forever to track office and department.
     */
    fun getCurrentUser(): LiveData<UserDetails> = currentUser

    fun getAllLocalNearAccidents(): LiveData<MutableList<NearAccidentEntity>> = allLocalNearAccidents

    fun getAllRemoteNearAccidents(): LiveData<MutableList<NearAccidentEntity>> = allRemoteNearAccidents

    /**
     * Built once with local flag 1 and second argument 1.
     */
    fun getAllLocalNearAccidentsImages(): LiveData<MutableList<NearAccidentImagesEntity>> = allLocalNearAccidentsImages

    fun getAllRemoteNearAccidentsImages(): LiveData<MutableList<NearAccidentImagesEntity>> = allRemoteNearAccidentsImages

    /**
     * Built once with local flag 1 and second argument 2.
     */
    fun getAllLocalUnsafeActivityImages(): LiveData<List<UnsafeActivityImagesEntity>> = allLocalUnsafeActivityImages

    fun getAllRemoteUnsafeActivityImages(): LiveData<List<UnsafeActivityImagesEntity>> = allRemoteUnsafeActivityImages
}
