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
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntryList
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityImagesEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.helper.Constants
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bridges AccidentBookNetworkDataSource and the Room DAOs. Each network result is re-posted to its
 * own MutableLiveData, and successful payloads are handed to persistence routines. Only SUCCESS
 * and ERROR results are forwarded; any other status is ignored.
 */
class AccidentBookRepository(
    private val accidentBookDao: AccidentBookDao,
    private val userDao : UserDao,
    private val departmentDao : DepartmentDao,
    private val branchOfficeDao : BranchOfficeDao,
    private val userDepartmentRoleDao: UserDepartmentRoleDao,
    private val nearAccidentDao: NearAccidentDao,
    private val imagesDao: ImagesDao,
    private val unsafeActivityDao: UnsafeActivityDao,
    private val accidentBookExtraFieldsDao: AccidentBookExtraFieldsDao,
    private val nearAccidentExtraFieldsDao: NearAccidentExtraFieldsDao,
    private val unsafeActivityExtraFieldsDao: UnsafeActivityExtraFieldsDao,
    private val accidentCauseDao: AccidentCauseDao,
    private val accidentBookNetworkDataSource: AccidentBookNetworkDataSource,
    private val accidentBookService: AccidentBookService,
    private val nearAccidentService: NearAccidentService,
    private val unsafeActivityService: UnsafeActivityService
) {

    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    // observed live data from the local database
    private val allLocalAccidentBooks: LiveData<List<AccidentBookEntity>> =
        accidentBookDao.getAllAccidentBooks(1)
    /**
     * Same query as the field above, with 0 instead of 1, so the two lists are split by that
     * argument alone.
     */
    private val allRemoteAccidentBooks: LiveData<List<AccidentBookEntity>> =
        accidentBookDao.getAllAccidentBooks(0)
    /**
     * Observed in init to keep the branch office and department in step with the current user.
     */
    private val currentUser : LiveData<UserDetails> = userDao.getCurrentUserRole()

    // Near Accidents
    private val allLocalNearAccidents : LiveData<List<NearAccidentEntity>> = nearAccidentDao.getAllNearAccidents(1)
    /**
     * The second argument is 1 for near accidents here and 2 for unsafe activities below, while
     * the first argument again splits the local and remote lists.
     */
    private val allLocalNearAccidentsImages : LiveData<List<NearAccidentImagesEntity>> = nearAccidentDao.getAllNearAccidentsWithImages(1,1)
    private val allRemoteNearAccidentsImages : LiveData<List<NearAccidentImagesEntity>> =
        nearAccidentDao.getAllNearAccidentsWithImages(0,1)
    private val allRemoteNearAccidents : LiveData<List<NearAccidentEntity>> = nearAccidentDao.getAllNearAccidents(0)

    // Unsafe Activities
    private val allLocalUnsafeActivityImages : LiveData<List<UnsafeActivityImagesEntity>> = unsafeActivityDao
        .getAllNearAccidentsWithImages(1,2)
    private val allRemoteUnsafeActivityImages : LiveData<List<UnsafeActivityImagesEntity>> = unsafeActivityDao
        .getAllNearAccidentsWithImages(0,2)

    private val constants : Constants = Constants()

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
    var allNewAccidentBookEntriesResponse: MutableLiveData<Resource<Any>> =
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
    private val createAccidentBookLogResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()
    // to create near accident logs
    private val createNearAccidentLogResponse: MutableLiveData<Resource<Any>> =
        MutableLiveData()

    /**
     * observeForever must be called on the main thread, so this repository has to be constructed
     * there. These observers stay registered until removed, so every new instance adds another
     * full set to the data source's LiveData.
     */
    init {
        // observe the create accident book entry response
        accidentBookNetworkDataSource.createAccidentBookEntryResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                // set the value of the returned data to the createAccidentBookEntryResponse
                this.createAccidentBookEntryResponse.postValue(response)
                // postValue queues its dispatch on the main looper first, so this zero-delay reset
                // runs after observers of the old instance have received the response. Later
                // responses go to a fresh instance, and anyone still holding the previous one sees
                // no further values.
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
                // On success nothing is posted here; the response is passed on with the parsed
                // list instead. A successful response with null data posts nothing at all.
                if (response.status == Status.SUCCESS) {
                    response.data?.let {
                        // data is typed Any, so it is round-tripped through a Gson tree to get a
                        // typed list. asJsonArray throws if the payload is not a JSON array, and
                        // UserAccidentBookEntryList must be a type Gson can fill from an array.
                        val jsonArray = Gson().toJsonTree(it).asJsonArray
                        // create a UserAccidentBookEntryList from the response
                        val  userAccidentBookEntryList: UserAccidentBookEntryList =  Gson().fromJson(jsonArray,
                            UserAccidentBookEntryList::class.java)
                        // The original response travels with the list so it can be forwarded once
                        // persistence is handled.
                        persistAccidentBookListEntries(userAccidentBookEntryList, response)
                    }
                }else {
                    // Only the ERROR result reaches allAccidentBookEntriesResponse from this
                    // branch.
                    this.allAccidentBookEntriesResponse.postValue(response)
                    // Unlike the create handlers, this reset waits 100 ms instead of 0 before
                    // swapping in a new instance.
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
                // Same flow as the full fetch above, but writes through
                // persistNewAccidentBookListEntries and reports on
                // allNewAccidentBookEntriesResponse.
                if (response.status == Status.SUCCESS) {
                    response.data?.let {
                        val jsonArray = Gson().toJsonTree(it).asJsonArray
                        // create a UserAccidentBookEntryList from the response
                        val  userAccidentBookEntryList: UserAccidentBookEntryList =  Gson().fromJson(jsonArray,
                            UserAccidentBookEntryList::class.java)
                        persistNewAccidentBookListEntries(userAccidentBookEntryList, response)
                    }
                }else {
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
                // A null emission leaves the previously loaded branch office and department in
                // place.
                currentDepartment = departmentDao.getUserDepartment(user.key)
            }
        }

        // observe and persist fetched comment action for an accident book entry
        accidentBookNetworkDataSource.commentActionResponse.observeForever { response ->
            if (response.status == Status.ERROR || response.status == Status.SUCCESS) {
                // Both SUCCESS and ERROR are posted before any persistence, so UI observers can
                // see success before the local data is updated.
                this.commentActionResponse.postValue(response)
                when(response.status){
                    // On ERROR, or on SUCCESS with null data, nothing is persisted.
                    Status.SUCCESS -> { response.data?.let {
                        // convert the response to a comment action response
                        val  commentActionResponse: CommentActionResponse =  Gson().fromJson(
                            Gson().toJsonTree(it).asJsonObject,
                            CommentActionResponse::class.java)
                        // Runs directly inside the observer on the main thread, not in a coroutine
                        // like the alter and insert handlers.
                        persistFetchedCommentAction(commentActionResponse)
                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the do action for an accident book entry
        accidentBookNetworkDataSource.doActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                this.doActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        // convert the response to a do action response
                        val  doActionResponse: DoActionResponse =  Gson().fromJson(
                            Gson().toJsonTree(it).asJsonObject,
                            DoActionResponse::class.java)
                        // Also called synchronously on the main thread, right after the response
                        // has been posted.
                        persistFetchedDoAction(doActionResponse)
                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the alter action for an accident book entry
        accidentBookNetworkDataSource.alterActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                this.alterActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        // Inside launch, this refers to the coroutine scope, so the repository is
                        // passed as this@AccidentBookRepository. GlobalScope ties the coroutine to
                        // no lifecycle, so it is not cancelled with any screen.
                        GlobalScope.launch(Dispatchers.Main) {
                            alterAccidentBookAction(this@AccidentBookRepository, it)
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observer to get the accident book logs from the server
        accidentBookNetworkDataSource.accidentBookLogResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                getAccidentBookLogsResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // The payload is only checked for null and is not passed on;
                            // accidentBookLogAction takes no arguments.
                            accidentBookLogAction()
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observer to get the near accident logs from the server
        accidentBookNetworkDataSource.nearAccidentLogResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                getNearAccidentLogsResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // Same pattern as the accident book logs: non-null data triggers the
                            // action without being passed to it.
                            nearAccidentLogAction()
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observer to get the unsafe activity logs from the server
        accidentBookNetworkDataSource.unsafeActivityLogResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                getUnsafeActivityLogsResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // Same pattern again for unsafe activity logs.
                            unsafeActivityLogAction()
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the insert action for the accident book table
        accidentBookNetworkDataSource.insertActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                this.insertActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // The payload it is the raw Any from the response; any conversion
                            // happens inside insertAccidentBookAction.
                            insertAccidentBookAction(accidentBookRepository = this@AccidentBookRepository, it)
                        }

                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the insert action for the near accident table
        accidentBookNetworkDataSource.insertNearAccidentActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                this.insertNearAccidentActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // Same as the accident book insert, but for the near accident table.
                            insertNearAccidentAction(accidentBookRepository = this@AccidentBookRepository, it)
                        }

                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the insert action for the unsafe activity table
        accidentBookNetworkDataSource.insertUnsafeActivityActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                this.insertUnsafeActivityActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // Same as the accident book insert, but for the unsafe activity table.
                            insertUnsafeActivityAction(accidentBookRepository = this@AccidentBookRepository,
                                it)
                        }

                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the alter action for near accident table
        accidentBookNetworkDataSource.alterNearAccidentActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                this.alterNearAccidentActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // Runs on Dispatchers.Main after alterNearAccidentActionResponse has
                            // already been posted.
                            alterNearAccidentAction(accidentBookRepository = this@AccidentBookRepository, it)
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observe and persist the alter action for unsafe activity table
        accidentBookNetworkDataSource.alterUnsafeActivityActionResponse.observeForever { response ->
            if (response.status == Status.SUCCESS || response.status == Status.ERROR) {
                this.alterUnsafeActivityActionResponse.postValue(response)
                when(response.status){
                    Status.SUCCESS -> { response.data?.let {
                        GlobalScope.launch(Dispatchers.Main) {
                            // Runs on Dispatchers.Main after alterUnsafeActivityActionResponse has
                            // already been posted.
                            alterUnsafeActivityAction(accidentBookRepository = this@AccidentBookRepository, it)
                        }
                    } }
                    else -> {}
                }
            }
        }

        // observe the create near accident entry response
        accidentBookNetworkDataSource.createNearAccidentEntryResponse.observeForever {
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                // set the value of the returned data to the createNearAccidentEntryResponse
                this.createNearAccidentEntryResponse.postValue(it)
                // Same zero-delay swap as for accident book entries: the old instance gets this
                // one response, and later ones go to a new instance.
                Handler().postDelayed({
                    // reset the local data after posting the response
                    this.createNearAccidentEntryResponse =
                        MutableLiveData()
                }, 0)
            }
        }

        // observe the create accident book log response
        accidentBookNetworkDataSource.createAccidentBookLogResponse.observeForever {
            // Log creation results are posted without a reset, so their MutableLiveData keeps its
            // last value for new observers.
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
                // Same post-then-reset order as the other create responses.
                Handler().postDelayed({
                    // reset the local data after posting the response
                    this.createUnsafeActivityEntryResponse =
                        MutableLiveData()
                }, 0)
            }
        }

    }
}
