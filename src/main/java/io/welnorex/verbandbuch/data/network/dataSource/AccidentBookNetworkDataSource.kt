/*
 * Declares the network operations for accident book entries, near accidents and unsafe activities,
 * each as a suspend function paired with a LiveData<Resource<Any>> property. The functions return
 * nothing, so a caller learns the outcome only by observing the matching property, which an
 * implementation updates once the request finishes. Because the payload type is Any, observers
 * must cast the data themselves. Several unsafe-activity operations take the near-accident request
 * types.
 */
package io.welnorex.verbandbuch.data.network.dataSource

import androidx.lifecycle.LiveData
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

interface AccidentBookNetworkDataSource {
    /**
     * Carries the result of createAccidentBookEntry; LiveData keeps the latest value, so an
     * observer attached after the call still receives it.
     */
    val createAccidentBookEntryResponse: LiveData<Resource<Any>>
    suspend fun createAccidentBookEntry(
        createAccidentBookRequest: CreateAccidentBookRequest
    )
    val fetchAllAccidentBookEntriesResponse: LiveData<Resource<Any>>
    /**
     * Requests one page of entries for the given user; page and perPage are passed through as
     * given, with no range check in this contract.
     */
    suspend fun fetchAllAccidentBookEntries(
        userKey:String, page: Int, perPage: Int
    )
    val fetchAllNewAccidentBookEntriesResponse: LiveData<Resource<Any>>

    /**
     * Takes lastUpdated as a String instead of a date type, so the caller must supply whatever
     * format the implementation forwards.
     */
    suspend fun fetchAllNewAccidentBookEntries(
        userKey: String, lastUpdated: String
    )

    val createAccidentBookLogResponse: LiveData<Resource<Any>>

    suspend fun createAccidentBookLog(
        createAccidentBookLogRequest: AccidentBookLogRequest
    )

    val doActionResponse: LiveData<Resource<Any>>

    suspend fun doAction(
        doActionRequest: DoActionRequest
    )

    val alterActionResponse: LiveData<Resource<Any>>

    suspend fun alterAction(
        alterActionAccidentBookRequest: AlterActionAccidentBookRequest
    )

    val insertActionResponse: LiveData<Resource<Any>>

    suspend fun insertAction(
        insertActionAccidentBookRequest: InsertActionAccidentBookRequest
    )

    val commentActionResponse: LiveData<Resource<Any>>

    suspend fun commentAction(
        commentActionRequest: CommentActionRequest
    )
    /**
     * Unlike the other pairs, the result property for this call is declared after the function;
     * results arrive on accidentBookLogResponse.
     */
    suspend fun getAccidentBookLog(
        accidentKey:String)

    val accidentBookLogResponse: LiveData<Resource<Any>>

    val createNearAccidentEntryResponse: LiveData<Resource<Any>>
    suspend fun createNearAccidentEntry(
        createNearAccidentRequest: CreateNearAccidentRequest
    )

    val createNearAccidentLogResponse: LiveData<Resource<Any>>

    suspend fun createNearAccidentLog(
        createNearAccidentLogRequest: NearAccidentLogRequest
    )

    suspend fun getNearAccidentLog(
        nearAccidentKey:String)

    val nearAccidentLogResponse: LiveData<Resource<Any>>

    val alterNearAccidentActionResponse: LiveData<Resource<Any>>

    suspend fun alterNearAccidentAction(
        alterNearAccidentBookRequest: AlterNearAccidentBookRequest
    )

    val insertNearAccidentActionResponse: LiveData<Resource<Any>>

    suspend fun insertNearAccidentAction(
        insertActionNearAccidentRequest: InsertActionNearAccidentRequest
    )

    //unsafe activity
    val createUnsafeActivityEntryResponse: LiveData<Resource<Any>>
    suspend fun createUnsafeActivityEntry(
        createNearAccidentRequest: CreateNearAccidentRequest
    )

    val unsafeActivityLogResponse: LiveData<Resource<Any>>

    /**
     * Takes a whole NearAccidentLogRequest, whereas getNearAccidentLog takes only a key; results
     * arrive on unsafeActivityLogResponse.
     */
    suspend fun getUnsafeActivityLog(
        nearAccidentLogRequest: NearAccidentLogRequest
    )

    val alterUnsafeActivityActionResponse: LiveData<Resource<Any>>

    suspend fun alterUnsafeActivityAction(
        alterNearAccidentBookRequest: AlterNearAccidentBookRequest
    )

    val insertUnsafeActivityActionResponse: LiveData<Resource<Any>>

    /**
     * Reuses InsertActionNearAccidentRequest, so changing that type affects both near-accident and
     * unsafe-activity inserts.
     */
    suspend fun insertUnsafeActivityAction(
        insertActionNearAccidentRequest: InsertActionNearAccidentRequest
    )
}
