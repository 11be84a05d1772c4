/*
 * Uploads locally stored, unsynchronized accident book entries to the backend one at a time and
 * replaces each one with the server's version. Two observers registered in the constructor drive
 * the loop: posting a new entry list resets an index LiveData to 0, and each index value triggers
 * the upload of that entry. After a successful upload, the mapped entity and its extra fields are
 * saved on the IO dispatcher and the index is advanced, so the next upload starts only after the
 * previous save. An error stops the chain. updateAccidentBookEntries starts a pass and also
 * removes synchronized entries that lack a cause key, reporting this through needsUpdating.
 */
package io.welnorex.verbandbuch.data.network.services

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateAccidentBookResponse
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.ExtraDataAccidentBook
import io.welnorex.verbandbuch.data.retrofitModels.company.Action
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.DateConverter
import io.welnorex.verbandbuch.internal.observeOnce

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

private const val TAG = "AccidentBookService"

class AccidentBookService(context: Context):KodeinAware {
    override val kodein: Kodein by closestKodein(context)

    private val accidentBookRepository: AccidentBookRepository by instance()
    private val companyRepository: CompanyRepository by instance()

    /**
     * Entries waiting for upload; every value posted here restarts the upload chain at index 0.
     */
    internal val accidentBookEntries = MutableLiveData<List<AccidentBookEntity>>()
    /**
     * Index into accidentBookEntries of the entry to upload next; it starts as null so no upload
     * runs before a list arrives.
     */
    private val accidentBookEntriesCounter = MutableLiveData<Int?>(null)
    private val dateConverter = DateConverter()
    private val constants = Constants()
    /**
     * Posted as true after a pass that found at least one synchronized entry without a cause key,
     * otherwise false.
     */
    val needsUpdating = MutableLiveData(false)

    /**
     * Both observers must exist before any list is posted, or the first pass would never start its
     * uploads.
     */
    init {
        observeAccidentEntries()
        observeAccidentBookEntryCounter()
    }

    fun updateAccidentBookEntries(){
        fetchLocalAccidentBookEntries()
    }

    /**
     * Runs two independent one-shot queries: unsynchronized entries feed the upload chain, and
     * synchronized ones are checked for a missing cause key.
     */
    private fun fetchLocalAccidentBookEntries(){
        accidentBookRepository.getAllSynchronizedEntries(false).observeOnce{
            // An empty result is not posted, so the previous list and index stay as they are and
            // no upload starts.
            if(it.isNotEmpty()) accidentBookEntries.postValue(it)
        }

        accidentBookRepository.getAllSynchronizedEntries(true).observeOnce {
            var needsUpdate = false
            it.forEach { single ->
                if(single.accidentCauseKey == null){
                    // An entry without a key is not deleted but still sets the flag.
                    single.key?.let { key -> accidentBookRepository.deleteByKey(key) }
                    needsUpdate = true
                }
            }
            needsUpdating.postValue(needsUpdate)
        }
    }

    private fun observeAccidentEntries() {
        // Every posted list, even one equal to the previous list, resets the index to 0 and starts
        // uploading from the first entry.
        accidentBookEntries.observeForever {
            accidentBookEntriesCounter.postValue(0)
        }
    }

    private fun observeAccidentBookEntryCounter() {
        accidentBookEntriesCounter.observeForever {
            // The initial null value is skipped.
            it?.let { index ->
                uploadEntry(index)
            }
        }
    }

    private fun uploadEntry(index: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            // Elvis binds tighter than the comparisons, so these read as (size ?: 0) == 0 and
            // (size ?: 0) <= index. For example, with 3 entries, index 3 returns without
            // uploading.
            if(accidentBookEntries.value?.size?:0 == 0) return@launch
            if(accidentBookEntries.value?.size?:0 <= index) return@launch

            // The list is read when the coroutine runs, so if a new list was posted in the
            // meantime, the index refers to that list.
            val actualEntry = accidentBookEntries.value!![index]
            val request = prepareEntry(actualEntry)

            val data = accidentBookRepository.createAccidentBookEntry(request)

            // Only SUCCESS and ERROR are handled; any other status is ignored.
            data.observeOnce {
                when(it.status){
                    Status.SUCCESS -> {
                        // The payload is serialized to a JSON tree and parsed back as
                        // CreateAccidentBookResponse, which turns whatever type data holds into
                        // the response model. A null payload saves nothing and does not advance
                        // the index.
                        it.data?.let { accidentBookEntryResponse ->
                            val responseObject = Gson().fromJson(
                                Gson().toJsonTree(accidentBookEntryResponse).asJsonObject,
                                CreateAccidentBookResponse::class.java
                            )
                            val mappedAccidentEntry = getEntity(actualEntry, responseObject)
                            val mappedAccidentExtra = getAccidentBookExtraList(responseObject)
                            // The old entry's extraFieldId is passed so that its extra rows can be
                            // removed after the new ones are stored.
                            saveAccidentBook(mappedAccidentEntry, mappedAccidentExtra, actualEntry.extraFieldId?:"")
                        }
                    }
                    // The index is not advanced here, so the remaining entries of this list wait
                    // until a new list is posted.
                    Status.ERROR -> {
                        Log.d("AccidentBookService", "Upload ERROR")
                        Log.d("AccidentBookService", "Upload data: $it")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns null when the response has no extraData, which makes saveAccidentBook skip both
     * extra-field writes. Otherwise it returns a list, possibly empty, with one row per present
     * field, each keyed by the server's key.
     */
    internal fun getAccidentBookExtraList(createAccidentBookResponse: CreateAccidentBookResponse): List<AccidentBookExtraFieldsEntity>? {
        val accidentBookExtraList =
            if (createAccidentBookResponse.extraData != null) {
                val tmpList: ArrayList<AccidentBookExtraFieldsEntity> = arrayListOf()
                if (createAccidentBookResponse.extraData?.costCenter != null) tmpList.add(
                    AccidentBookExtraFieldsEntity(
                        0,
                        Constants.ExtraFields.COST_CENTER.fieldName,
                        createAccidentBookResponse.extraData?.costCenter!!,
                        createAccidentBookResponse.key
                    )
                )
                if (createAccidentBookResponse.extraData?.incidentActivity != null) tmpList.add(
                    AccidentBookExtraFieldsEntity(
                        0,
                        Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName,
                        createAccidentBookResponse.extraData?.incidentActivity.toString(),
                        createAccidentBookResponse.key
                    )
                )

                tmpList
            } else null

        return accidentBookExtraList?.toList()
    }

    /**
     * Writes the server entity, then the extras, then deletes the extras under the old key, in
     * that order on the IO dispatcher. The index advances only while another entry remains: with 3
     * entries, index 1 becomes 2, and index 2 ends the chain.
     */
    internal fun saveAccidentBook(accidentBookEntity: AccidentBookEntity, accidentBookExtraList: List<AccidentBookExtraFieldsEntity>?, oldKey: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            accidentBookRepository.insertByAccidentBookId(accidentBookEntity)

            accidentBookExtraList?.let {
                accidentBookRepository.insertOrUpdateAccidentBookExtraData(it)
                accidentBookRepository.removeOldAccidentBookExtras(oldKey?:"")
            }

            // move on to the next entry waiting for upload
            if((accidentBookEntriesCounter.value?:0) + 1 < accidentBookEntries.value?.size?:0) accidentBookEntriesCounter.postValue((accidentBookEntriesCounter.value?:0) + 1)
        }
    }

    /**
     * Converts the stored entity into the request body. Dates are formatted as backend strings,
     * and the 0/1 integer flags become booleans, so insuredContinuedWork 1 is sent as true. A
     * missing createdAt is sent as the current time, and missing department or user keys are sent
     * as empty strings.
     */
    private suspend fun prepareEntry(accidentBookEntity: AccidentBookEntity): CreateAccidentBookRequest {
        val extras = getEntryExtras(accidentBookEntity)
        val action = getEntryAction(accidentBookEntity)

        // Exactly one of the first two arguments is non-null: the cause key when accidentCause is
        // -1, otherwise accidentCause itself.
        return CreateAccidentBookRequest(
            if(accidentBookEntity.accidentCause == -1) accidentBookEntity.accidentCauseKey else null,
            if(accidentBookEntity.accidentCause != -1) accidentBookEntity.accidentCause else null,
            dateConverter.convertDateToBackendString(accidentBookEntity.accidentDatetime),
            accidentBookEntity.accidentDescription,
            accidentBookEntity.accidentLocation,
            action,
            accidentBookEntity.departmentKey?:"",
            accidentBookEntity.firstResponderName,
            accidentBookEntity.injuryType,
            accidentBookEntity.insuredAbsence?.let { dateConverter.convertDateToBackendString(it) },
            accidentBookEntity.insuredContinuedWork == 1,
            accidentBookEntity.insuredEmploymentType,
            accidentBookEntity.insuredName,
            accidentBookEntity.insuredUnauthorizedWork == 1,
            accidentBookEntity.treatmentDatetime?.let { dateConverter.convertDateToBackendString(it) },
            accidentBookEntity.treatmentDescription,
            accidentBookEntity.userKey?:"",
            accidentBookEntity.witnesses,
            extras,
            dateConverter.convertDateToBackendString(accidentBookEntity.createdAt?: Date())
        )
    }

    /**
     * Returns null when the entry has no extraFieldId. Otherwise it returns an object whose two
     * fields start as null and are filled from rows with matching key names. Unknown keys are
     * ignored, and a later duplicate key overwrites an earlier one.
     */
    private suspend fun getEntryExtras(accidentBookEntity: AccidentBookEntity): ExtraDataAccidentBook? {
        if(accidentBookEntity.extraFieldId == null) return null

        val list = companyRepository.getAccidentBookExtraFields(accidentBookEntity.extraFieldId!!)
        var extraDataAccidentBook: ExtraDataAccidentBook? = ExtraDataAccidentBook(null, null)

        for(i in list.indices) {
            when (list[i].keyName) {
                Constants.ExtraFields.COST_CENTER.fieldName -> {
                    extraDataAccidentBook?.costCenter = list[i].value
                }
                Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName -> {
                    extraDataAccidentBook?.incidentActivity = list[i].value.toInt()
                }
            }
        }
        return extraDataAccidentBook
    }

    /**
     * Builds the entity to store from the server response but keeps the local accidentBookId.
     */
    internal fun getEntity(accidentBookEntity: AccidentBookEntity, createAccidentBookResponse: CreateAccidentBookResponse): AccidentBookEntity {
        // immediate becomes 1 when the server sends true or nothing, and 0 when it sends false. A
        // response without any action yields the default action with immediate 1 and all else
        // null, which getEntryAction later treats as no action.
        val action = if (createAccidentBookResponse.action != null) {
            AccidentBookAction(
                activity = createAccidentBookResponse.action?.activity,
                immediate = if (createAccidentBookResponse.action?.immediate == true || createAccidentBookResponse.action?.immediate == null) 1 else 0,
                deadline = createAccidentBookResponse.action?.deadline?.let { Constants().sdfBackend.parse(it) },
                comment = createAccidentBookResponse.action?.comment,
                commented_by = createAccidentBookResponse.action?.commented_by?.key,
                done_at = createAccidentBookResponse.action?.done_at,
                done_by = createAccidentBookResponse.action?.done_by?.key,
                key = createAccidentBookResponse.action?.key
            )
        } else {
            AccidentBookAction(null, 1, null, null, null, null, null, null)
        }

        // The stored entry is marked synchronized and non-local. It uses the cause key with
        // accidentCause set to -1, so prepareEntry will send the key, and extraFieldId is cleared.
        // A null parse result for accidentDatetime falls back to the current time, and an empty
        // treatmentDatetime becomes null.
        return AccidentBookEntity(
            accidentBookId = accidentBookEntity.accidentBookId,
            insuredName = createAccidentBookResponse.insuredName,
            accidentDatetime = constants.sdfBackend.parse(createAccidentBookResponse.accidentDatetime) ?: Date(),
            accidentLocation = createAccidentBookResponse.accidentLocation,
            accidentDescription = createAccidentBookResponse.accidentDescription,
            injuryType = createAccidentBookResponse.injuryType,
            witnesses = createAccidentBookResponse.witnesses,
            treatmentDatetime = createAccidentBookResponse.treatmentDatetime?.takeIf { it.isNotEmpty() }?.let { constants.sdfBackend.parse(it) },
            treatmentDescription = createAccidentBookResponse.treatmentDescription ?: "",
            firstResponderName = createAccidentBookResponse.firstResponderName,
            accidentCause = -1,
            accidentCauseKey = createAccidentBookResponse.accidentCause.key,
            action = action,
            insuredEmploymentType = createAccidentBookResponse.insuredEmploymentType,
            insuredContinuedWork = if (createAccidentBookResponse.insuredContinuedWork) 1 else 0,
            insuredAbsence = createAccidentBookResponse.insuredAbsence?.let { constants.sdfBackend.parse(it) },
            insuredUnauthorizedWork = if (createAccidentBookResponse.insuredUnauthorizedWork) 1 else 0,
            isLocalEntry = 0,
            isSynchronized = 1,
            departmentKey = createAccidentBookResponse.department.departmentKey,
            userKey = createAccidentBookResponse.user.key,
            key = createAccidentBookResponse.key,
            extraFieldId = null,
            lastUpdate = Date(),
            createdAt = constants.sdfBackend.parse(createAccidentBookResponse.createdAt)
        )
    }

    /**
     * Returns null only for the default action: activity null or empty, immediate 1 and deadline
     * null. When the entity has no action at all, immediate is null rather than 1, so an Action
     * with activity "" and immediate true is still sent.
     */
    private fun getEntryAction(accidentBookEntity: AccidentBookEntity): Action? {
        return if(!(accidentBookEntity.action?.activity.isNullOrEmpty() && accidentBookEntity.action?.immediate == 1 && accidentBookEntity.action?.deadline == null)) {
            Action(
                activity = accidentBookEntity.action?.activity?: "",
                deadline = accidentBookEntity.action?.deadline?.let { dateConverter.convertDateToBackendString(it) },
                immediate = accidentBookEntity.action?.immediate == null || accidentBookEntity.action?.immediate == 1,
                doneAt = accidentBookEntity.action?.done_at?.let { dateConverter.convertDateToBackendString(it) },
                comment = accidentBookEntity.action?.comment
            )
        } else null
    }
}
