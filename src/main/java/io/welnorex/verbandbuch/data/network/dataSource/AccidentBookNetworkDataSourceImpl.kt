/*
 * Wraps each ApiService call for accident book entries, near accidents, unsafe activities, their
 * actions and their logs, and reports the outcome through LiveData instead of return values. Every
 * suspend method posts a loading state, awaits the service call, then posts either success with
 * the awaited body or an error carrying the exception text. Each method writes to its own private
 * MutableLiveData, which a matching property exposes read-only. Callers start a method from a
 * coroutine and observe the paired property. Repeated calls to one method share that single
 * stream, so the latest post replaces the earlier one.
 */
package io.welnorex.verbandbuch.data.network.dataSource

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.ApiService
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AccidentBookLogRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AlterActionAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.InsertActionAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.AlterNearAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.InsertActionNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.NearAccidentLogRequest
import io.welnorex.verbandbuch.internal.NoConnectivityException

/**
 * The ApiService is the only dependency. Every network request in the class goes through it, and
 * no response is cached here between calls.
 */
class AccidentBookNetworkDataSourceImpl(
    private val apiService: ApiService
) : AccidentBookNetworkDataSource {

    /**
     * Backing holders, one per method below, and only this class posts to them. The payload type
     * is Any, so the awaited body goes into Resource.success as returned, and observers must cast
     * it to the type they expect.
     */
    private val _createAccidentBookEntry = MutableLiveData<Resource<Any>>()
    private val _createNearAccidentEntry = MutableLiveData<Resource<Any>>()
    /**
     * Fed by createUnsafeActivityEntry. That method reuses the near-accident request type but
     * calls its own service method and reports here, never through _createNearAccidentEntry.
     */
    private val _createUnsafeActivityEntry = MutableLiveData<Resource<Any>>()
    private val _fetchAllAccidentBookEntries = MutableLiveData<Resource<Any>>()
    /**
     * Fed by the incremental fetch keyed by a last-updated value. It is kept apart from the paged
     * full list in _fetchAllAccidentBookEntries, so the results of the two fetches never overwrite
     * each other.
     */
    private val _fetchAllNewAccidentBookEntries = MutableLiveData<Resource<Any>>()
    private val _commentActionResponse = MutableLiveData<Resource<Any>>()
    private val _doActionResponse = MutableLiveData<Resource<Any>>()
    private val _alterActionResponse = MutableLiveData<Resource<Any>>()
    private val _insertActionResponse = MutableLiveData<Resource<Any>>()
    private val _insertNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val _insertUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    private val _alterNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val _alterUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    private val _unsafeActivityLogResponse = MutableLiveData<Resource<Any>>()
    private val _nearAccidentLogResponse = MutableLiveData<Resource<Any>>()
    private val _accidentBookLogResponse = MutableLiveData<Resource<Any>>()
    private val _createAccidentBookLogResponse = MutableLiveData<Resource<Any>>()
    private val _createNearAccidentLogResponse = MutableLiveData<Resource<Any>>()

    /**
     * Each override returns its backing field typed as LiveData. Observers can read and subscribe
     * but get no postValue or setValue to write through.
     */
    override val createAccidentBookEntryResponse: LiveData<Resource<Any>>
        get() = _createAccidentBookEntry

    override val fetchAllAccidentBookEntriesResponse: LiveData<Resource<Any>>
        get() = _fetchAllAccidentBookEntries

    override val commentActionResponse: LiveData<Resource<Any>>
        get() = _commentActionResponse
    override val doActionResponse: LiveData<Resource<Any>>
        get() = _doActionResponse

    override val createNearAccidentEntryResponse: LiveData<Resource<Any>>
        get() = _createNearAccidentEntry

    override val createUnsafeActivityEntryResponse: LiveData<Resource<Any>>
        get() = _createUnsafeActivityEntry

    override val fetchAllNewAccidentBookEntriesResponse: LiveData<Resource<Any>>
        get() = _fetchAllNewAccidentBookEntries

    override val alterActionResponse: LiveData<Resource<Any>>
        get() = _alterActionResponse

    override val alterNearAccidentActionResponse: LiveData<Resource<Any>>
        get() = _alterNearAccidentActionResponse

    override val alterUnsafeActivityActionResponse: LiveData<Resource<Any>>
        get() = _alterUnsafeActivityActionResponse

    override val insertActionResponse: LiveData<Resource<Any>>
        get() = _insertActionResponse

    override val insertNearAccidentActionResponse: LiveData<Resource<Any>>
        get() = _insertNearAccidentActionResponse

    override val insertUnsafeActivityActionResponse: LiveData<Resource<Any>>
        get() = _insertUnsafeActivityActionResponse

    override val accidentBookLogResponse: LiveData<Resource<Any>>
        get() = _accidentBookLogResponse

    override val nearAccidentLogResponse: LiveData<Resource<Any>>
        get() = _nearAccidentLogResponse

    override val unsafeActivityLogResponse: LiveData<Resource<Any>>
        get() = _unsafeActivityLogResponse

    override val createAccidentBookLogResponse: LiveData<Resource<Any>>
        get() = _createAccidentBookLogResponse

    override val createNearAccidentLogResponse: LiveData<Resource<Any>>
        get() = _createNearAccidentLogResponse


    /**
     * Posts loading, then awaits the call, and the awaited body becomes the success payload.
     * postValue hands values to the main thread and delivers only the last one still pending, so
     * an observer may see success with no loading before it when the call returns quickly.
     */
    override suspend fun createAccidentBookEntry(createAccidentBookRequest: CreateAccidentBookRequest) {
        _createAccidentBookEntry.postValue(Resource.loading(null))
        try {
            val resp = apiService.createAccidentBookEntry(createAccidentBookRequest)

            // If await throws, nothing is posted here. Control jumps to one of the catches below,
            // and both of them leave the data part of the Resource null.
            _createAccidentBookEntry.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _createAccidentBookEntry.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _createAccidentBookEntry.postValue(Resource.error(e.toString(), null))
        }

    }

    /**
     * Page and perPage reach the service unchecked, so zero or negative values are left to the
     * server. Each call replaces the previous page in the same LiveData instead of adding to it,
     * so any collecting across pages has to happen in the observer.
     */
    override suspend fun fetchAllAccidentBookEntries(
        userKey: String,
        page: Int,
        perPage: Int
    ) {
        // Logs the requested window at error level under its own tag. For example, page 2 with
        // perPage 20 logs "Page: 2 PerPage: 20".
        Log.e("Pagination All books", "Page: $page PerPage: $perPage")
        _fetchAllAccidentBookEntries.postValue(Resource.loading(null))
        try {
            val resp =
                apiService.getAllUserAccidentBooks(
                    userKey,
                    page,
                    perPage
                )
            _fetchAllAccidentBookEntries.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _fetchAllAccidentBookEntries.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _fetchAllAccidentBookEntries.postValue(Resource.error(e.toString(), null))

        }
    }

    /**
     * Follows the same loading, success or error sequence as createAccidentBookEntry, and reports
     * only through commentActionResponse.
     */
    override suspend fun commentAction(commentActionRequest: CommentActionRequest) {
        _commentActionResponse.postValue(Resource.loading(null))
        try {
            val resp = apiService.commentAction(commentActionRequest)
            _commentActionResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _commentActionResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _commentActionResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * A second doAction started before the first finishes posts to the same doActionResponse.
     * Whichever post arrives last wins, and the Resource does not say which request it answers.
     */
    override suspend fun doAction(doActionRequest: DoActionRequest) {
        _doActionResponse.postValue(Resource.loading(null))
        try {
            val resp = apiService.doAction(doActionRequest)
            _doActionResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _doActionResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _doActionResponse.postValue(Resource.error(e.toString(), null))
        }

    }

    /**
     * Creates a near-accident entry. The result goes to createNearAccidentEntryResponse and never
     * to the accident book stream.
     */
    override suspend fun createNearAccidentEntry(createNearAccidentRequest: CreateNearAccidentRequest) {
        _createNearAccidentEntry.postValue(Resource.loading(null))
        try {
            val resp = apiService.createNearAccidentEntry(createNearAccidentRequest)
            _createNearAccidentEntry.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _createNearAccidentEntry.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _createNearAccidentEntry.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Takes the same CreateNearAccidentRequest type as createNearAccidentEntry. What separates the
     * two is the service method called and the LiveData that receives the result.
     */
    override suspend fun createUnsafeActivityEntry(createNearAccidentRequest: CreateNearAccidentRequest) {
        _createUnsafeActivityEntry.postValue(Resource.loading(null))
        try {
            val resp = apiService.createUnsafeActivityEntry(createNearAccidentRequest)
            _createUnsafeActivityEntry.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _createUnsafeActivityEntry.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _createUnsafeActivityEntry.postValue(Resource.error(e.toString(), null))
        }
    }

    override suspend fun fetchAllNewAccidentBookEntries(userKey: String, lastUpdated: String) {
        // Escape '+' in the timestamp before passing it on
        var encodedLastUpdated: String =
            lastUpdated.replace("+", "%2B")

        // The logged value is the escaped form, so it shows what goes to the service, not what the
        // caller passed in.
        Log.e("New books", "LastUpdated: $encodedLastUpdated")
        _fetchAllNewAccidentBookEntries.postValue(Resource.loading(null))
        try {
            // Passes the escaped string, not lastUpdated. Sending the raw value here would undo
            // the rewrite above.
            val resp = apiService.getAllNewUserAccidentBooks(
                userKey,
                encodedLastUpdated
            )
            _fetchAllNewAccidentBookEntries.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _fetchAllNewAccidentBookEntries.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _fetchAllNewAccidentBookEntries.postValue(Resource.error(e.toString(), null))

        }
    }

    /**
     * Alters an action on an accident book entry. The result is published through
     * alterActionResponse alone.
     */
    override suspend fun alterAction(alterActionAccidentBookRequest: AlterActionAccidentBookRequest) {
        _alterActionResponse.postValue(Resource.loading(null))
        try {
            val resp = apiService.accidentBookActionAlter(alterActionAccidentBookRequest)
            _alterActionResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _alterActionResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _alterActionResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Sends an AlterNearAccidentBookRequest to the near-accident alter call.
     * alterUnsafeActivityAction takes the same type and differs only in endpoint and target
     * LiveData.
     */
    override suspend fun alterNearAccidentAction(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        _alterNearAccidentActionResponse.postValue(Resource.loading(null))
        try {
            val resp = apiService.nearAccidentActionAlter(alterNearAccidentBookRequest)
            _alterNearAccidentActionResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _alterNearAccidentActionResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _alterNearAccidentActionResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Reuses the near-accident alter request type for unsafe activities. The service method chosen
     * decides which kind of record is altered.
     */
    override suspend fun alterUnsafeActivityAction(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        _alterUnsafeActivityActionResponse.postValue(Resource.loading(null))
        try {
            val resp = apiService.unsafeActivityActionAlter(alterNearAccidentBookRequest)
            _alterUnsafeActivityActionResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _alterUnsafeActivityActionResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _alterUnsafeActivityActionResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Creates an action on an accident book entry through accidentBookActionCreate. Success and
     * failure both land in insertActionResponse.
     */
    override suspend fun insertAction(insertActionAccidentBookRequest: InsertActionAccidentBookRequest) {
        _insertActionResponse.postValue(Resource.loading(null))
        try {
            val resp = apiService.accidentBookActionCreate(insertActionAccidentBookRequest)
            _insertActionResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _insertActionResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _insertActionResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Creates an action for a near accident. The request type is shared with
     * insertUnsafeActivityAction, so only the service call tells the two apart.
     */
    override suspend fun insertNearAccidentAction(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        _insertNearAccidentActionResponse.postValue(Resource.loading(null))
        try {
            val resp = apiService.nearAccidentActionCreate(insertActionNearAccidentRequest)
            _insertNearAccidentActionResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _insertNearAccidentActionResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _insertNearAccidentActionResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Uses the near-accident insert request for an unsafe activity. The outcome is posted to
     * insertUnsafeActivityActionResponse.
     */
    override suspend fun insertUnsafeActivityAction(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        _insertUnsafeActivityActionResponse.postValue(Resource.loading(null))
        try {
            val resp = apiService.unsafeActivityActionCreate(insertActionNearAccidentRequest)
            _insertUnsafeActivityActionResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _insertUnsafeActivityActionResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _insertUnsafeActivityActionResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Fetches the log for one accident entry by its key. The key is passed as given, without the
     * '+' escaping applied to lastUpdated above.
     */
    override suspend fun getAccidentBookLog(accidentKey: String) {
        _accidentBookLogResponse.postValue(Resource.loading(null))

        try {
            val resp = apiService.getAccidentBookLogs(accidentKey)
            _accidentBookLogResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _accidentBookLogResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _accidentBookLogResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Fetches the near-accident log by key, using the same loading, success or error pattern and
     * its own LiveData.
     */
    override suspend fun getNearAccidentLog(nearAccidentKey: String) {
        _nearAccidentLogResponse.postValue(Resource.loading(null))
        try {
            val resp = apiService.getNearAccidentLogs(nearAccidentKey)
            _nearAccidentLogResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _nearAccidentLogResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _nearAccidentLogResponse.postValue(Resource.error(e.toString(), null))
        }
    }


    /**
     * Takes a NearAccidentLogRequest, the same type createNearAccidentLog sends; only its key is
     * sent, as the header of the GET.
     */
    override suspend fun getUnsafeActivityLog(nearAccidentLogRequest: NearAccidentLogRequest) {
        // Only the key property of the request is read. Any other field it carries is ignored by
        // this call.
        _unsafeActivityLogResponse.postValue(Resource.loading(null))

        try {
            val resp = apiService.getUnsafeActivityLogs(nearAccidentLogRequest.key)
            _unsafeActivityLogResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _unsafeActivityLogResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _unsafeActivityLogResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Sends the whole AccidentBookLogRequest to accidentBookLogCreate. The server's reply becomes
     * the success payload of createAccidentBookLogResponse.
     */
    override suspend fun createAccidentBookLog(createAccidentBookLogRequest: AccidentBookLogRequest) {
        _createAccidentBookLogResponse.postValue(Resource.loading(null))

        try {
            val resp = apiService.accidentBookLogCreate(createAccidentBookLogRequest)
            _createAccidentBookLogResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _createAccidentBookLogResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _createAccidentBookLogResponse.postValue(Resource.error(e.toString(), null))
        }
    }

    /**
     * Sends the full NearAccidentLogRequest, while getUnsafeActivityLog reads only its key.
     * Changing that type therefore affects both calls.
     */
    override suspend fun createNearAccidentLog(createNearAccidentLogRequest: NearAccidentLogRequest) {
        _createNearAccidentLogResponse.postValue(Resource.loading(null))
        try {
            val resp = apiService.nearAccidentLogCreate(createNearAccidentLogRequest)

            // Posted only after await returns normally. A failure skips this line and posts an
            // error with a null payload instead.
            _createNearAccidentLogResponse.postValue(Resource.success(resp.await()))
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No internet connection", e)
            _createNearAccidentLogResponse.postValue(Resource.error(e.toString(), null))
        } catch (e: Exception) {
            _createNearAccidentLogResponse.postValue(Resource.error(e.toString(), null))
        }
    }


}
