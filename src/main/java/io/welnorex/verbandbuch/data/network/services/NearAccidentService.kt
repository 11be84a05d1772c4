/*
 * Uploads locally stored, unsynchronized near-accident entries to the server one at a time and
 * replaces each local row with the server's version. updateNearAccidentEntries loads the
 * unsynchronized list into nearAccidentEntries. An observer on that list resets the counter to 0,
 * and the counter's observer uploads the entry at that index. After a successful upload,
 * saveNearAccident stores the server copy, its extra fields and image keys on the IO dispatcher,
 * then advances the counter, which triggers the next upload. A separate pass deletes synchronized
 * entries that lack a cause key and reports the deletion through needsUpdating.
 */
package io.welnorex.verbandbuch.data.network.services

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.ExtraDataAccidentBook
import io.welnorex.verbandbuch.data.retrofitModels.company.Action
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntry
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.DateConverter
import io.welnorex.verbandbuch.internal.observeOnce

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class NearAccidentService(
        context: Context
) : KodeinAware {
    /**
     * Resolved from the Kodein container nearest to the given context; the two repositories below
     * are injected lazily from it.
     */
    override val kodein by closestKodein(context)

    private val accidentBookRepository: AccidentBookRepository by instance()
    private val companyRepository: CompanyRepository by instance()
    /**
     * Batch of unsynchronized entries being uploaded; every posted value restarts the upload chain
     * at index 0 through the observer set up in init.
     */
    internal val nearAccidentEntries = MutableLiveData<List<NearAccidentEntity>>()
    /**
     * Index of the next entry to upload; it starts as null so the observer registered in init
     * skips the upload it would otherwise start before any entries are loaded.
     */
    private val nearAccidentEntriesCounter = MutableLiveData<Int?>(null)
    private val dateConverter: DateConverter = DateConverter()
    private val constants: Constants = Constants()

    /**
     * Posted after each sync pass: true if at least one synchronized entry without a cause key was
     * found, false otherwise.
     */
    val needsUpdating: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Both observers use observeForever and are never removed, so they stay attached for the life
     * of this service.
     */
    init {
        observeNearAccidentEntries()
        observeNearAccidentEntryCounter()
    }

    fun updateNearAccidentEntries() {
       fetchLocalNearAccidentEntries()
    }

    // Fetch local near accidents, to send them one by one to the api server
    private fun fetchLocalNearAccidentEntries() {
        // An empty result posts nothing, so the previous list and counter stay as they are and no
        // upload starts.
        accidentBookRepository.getAllSynchronizedNearAccidentEntries(false).observeOnce {
            if (it.isNotEmpty()) {
                nearAccidentEntries.postValue(it)
            }
        }

        // Synchronized entries with a null accidentCauseKey are deleted by key; an entry that also
        // has a null key is not deleted but still sets the flag to true.
        accidentBookRepository.getAllSynchronizedNearAccidentEntries(true).observeOnce {
            var needsToBeUpdated = false
            it.forEach { accidentEntry ->
                if (accidentEntry.accidentCauseKey == null) {
                    accidentEntry.key?.let { accidentKey ->
                        accidentBookRepository.deleteNearAccidentByKey(accidentKey)
                    }
                    needsToBeUpdated = true
                }
            }
            needsUpdating.postValue(needsToBeUpdated)
        }
    }

    private fun observeNearAccidentEntries() {
        // Any posted list, even an identical one, resets the counter to 0, which uploads entry 0
        // again.
        nearAccidentEntries.observeForever {
            nearAccidentEntriesCounter.postValue(0)
        }
    }

    private fun observeNearAccidentEntryCounter() {
        // The initial null value is ignored; every non-null index starts one upload.
        nearAccidentEntriesCounter.observeForever { counter: Int? ->
            if (counter != null) {
                uploadEntry(counter)
            }
        }
    }

    /*
    Upload near accidents one by one via post request to the api server.
    If no error occurs: save the uploaded entry to the local database
     */
    private fun uploadEntry(nearAccidentEntryCount: Int) {
        // Runs on the main dispatcher; prepareEntry suspends while the repositories read extras
        // and images.
        GlobalScope.launch(Dispatchers.Main) {
            if ((nearAccidentEntries.value?.size ?: 0) == 0) return@launch
            // Stops when the index is past the end; for example, with 3 entries and an index of 3
            // nothing is uploaded.
            if ((nearAccidentEntries.value?.size ?: 0) <= nearAccidentEntryCount) return@launch

            val nearAccidentEntity = nearAccidentEntries.value!![nearAccidentEntryCount]
            val createNearAccidentRequest = prepareEntry(nearAccidentEntity)
            val result = accidentBookRepository.createNearAccidentEntry(createNearAccidentRequest)

            // Only the first emitted result is handled. On ERROR the counter is not advanced, so
            // the remaining entries in the batch are not uploaded until the list is posted again.
            result.observeOnce {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { data ->
                            val userNearAccidentEntry: UserNearAccidentEntry = Gson().fromJson(Gson().toJsonTree(data).asJsonObject, UserNearAccidentEntry::class.java)

                            val newEntity: NearAccidentEntity = getEntity(nearAccidentEntity, userNearAccidentEntry)
                            val newExtraList = getNearAccidentExtraList(userNearAccidentEntry)
                            // The old local key and extra-field id are kept so saveNearAccident
                            // can re-point images and remove old extras once the server key
                            // replaces them; a null value becomes "".
                            val oldImageEntryKey = nearAccidentEntity.key ?: ""
                            val oldExtraFieldId = nearAccidentEntity.extraFieldId ?: ""
                            saveNearAccident(newEntity, newExtraList, oldImageEntryKey, oldExtraFieldId)
                        }
                    }
                    Status.ERROR -> {
                        Log.d("NearAccidentService", "Upload ERROR")
                        Log.d("NearAccidentService", "Upload data: $it")
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Builds the synchronized local row from the server response. It keeps the local
     * nearAccidentId so insertByNearAccidentId targets the same row, and it keeps the locally
     * entered action activity. A null or true server immediate flag becomes 1, and an empty
     * done_at becomes null. With no server action, the default action has immediate 1 and every
     * other field null, which is the shape getEntryAction later treats as no action.
     */
    internal fun getEntity(nearAccidentEntity: NearAccidentEntity, userNearAccidentEntry: UserNearAccidentEntry): NearAccidentEntity {
        val action = if (userNearAccidentEntry.action != null) {
            AccidentBookAction(
                    activity = nearAccidentEntity.action.activity,
                    immediate = if (userNearAccidentEntry.action.immediate == true || userNearAccidentEntry.action.immediate == null) 1 else 0,
                    deadline = if (userNearAccidentEntry.action.deadline != null) Constants().sdfBackend.parse(userNearAccidentEntry.action.deadline) else null,
                    comment = userNearAccidentEntry.action.comment,
                    commented_by = userNearAccidentEntry.action.commented_by?.key,
                    done_at = if (userNearAccidentEntry.action.done_at.isNullOrEmpty()) null else constants.sdfBackend.parse(userNearAccidentEntry.action.done_at),
                    done_by = userNearAccidentEntry.action.done_by?.key,
                    key = userNearAccidentEntry.action.key
            )
        } else AccidentBookAction(null, 1, null, null, null, null, null, null)

        return NearAccidentEntity(
                nearAccidentId = nearAccidentEntity.nearAccidentId,
                accidentDatetime = constants.sdfBackend.parse(userNearAccidentEntry.accidentDatetime)
                        ?: Date(),
                accidentLocation = userNearAccidentEntry.accidentLocation,
                accidentDescription = userNearAccidentEntry.accidentDescription,
                witnesses = userNearAccidentEntry.witnesses,
                accidentCause = -1,
                accidentCauseKey = userNearAccidentEntry.accidentCause.key,
                action = action,
                insuredEmploymentType = userNearAccidentEntry.insuredEmploymentType,
                insuredUnauthorizedWork = if (userNearAccidentEntry.insuredUnauthorizedWork) 1 else 0,
                isLocalEntry = 0,
                isSynchronized = 1,
                departmentKey = userNearAccidentEntry.departmentEntity.departmentKey,
                extraFieldId = userNearAccidentEntry.key,
                userKey = userNearAccidentEntry.user.key,
                key = userNearAccidentEntry.key,
                lastUpdate = null,
                createdAt = constants.sdfBackend.parse(userNearAccidentEntry.createdAt)
        )
    }

    /**
     * Returns null when the response has no extras object. Otherwise it returns a list holding a
     * cost center entry and an incident activity entry for each of the two fields that is present,
     * so the list can be empty. Each row is linked to the server key, and the integer activity is
     * stored as text that getEntryExtras converts back with toInt.
     */
    internal fun getNearAccidentExtraList(userNearAccidentEntry: UserNearAccidentEntry): List<NearAccidentExtraFieldsEntity>? {
        userNearAccidentEntry.extraDataAccidentBook?.let { accidentBookExtras ->
            val extraList = mutableListOf<NearAccidentExtraFieldsEntity>()
            accidentBookExtras.costCenter?.let { costCenter: String ->
                extraList.add(
                        NearAccidentExtraFieldsEntity(
                                0,
                                keyName = Constants.ExtraFields.COST_CENTER.fieldName,
                                value = costCenter,
                                nearAccidentExtraId = userNearAccidentEntry.key
                        )
                )
            }

            accidentBookExtras.incidentActivity?.let { incidentActivity: Int ->
                extraList.add(
                        NearAccidentExtraFieldsEntity(
                                0,
                                keyName = Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName,
                                value = incidentActivity.toString(),
                                nearAccidentExtraId = userNearAccidentEntry.key
                        )
                )
            }

            return extraList.toList()
        }

        return null
    }

    /**
     * Steps run in order on the IO dispatcher: upsert the entity, write the new extras and then
     * remove the old ones, re-key the images, and only then advance the counter. As a result, the
     * next upload starts only after this entry is fully stored.
     */
    internal fun saveNearAccident(nearAccidentEntity: NearAccidentEntity, accidentBookExtraList: List<NearAccidentExtraFieldsEntity>?, oldKey: String, extraFieldId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            accidentBookRepository.insertByNearAccidentId(nearAccidentEntity)

            accidentBookExtraList?.let { extraList ->
                // Save new extra fields
                accidentBookRepository.insertOrUpdateNearAccidentExtraData(extraList)

                // Delete old extra fields
                accidentBookRepository.removeOldNearAccidentExtras(extraFieldId)
            }

            // Update image keys
            if (oldKey != nearAccidentEntity.key) {
                // For example, images stored under the local key "" are moved to the server key
                // when the local entity had no key.
                accidentBookRepository.updateImageKey(oldKey, nearAccidentEntity.key ?: "")
            }

            // Upload next entry
            if ((nearAccidentEntriesCounter.value ?: 0) + 1 < (nearAccidentEntries.value?.size ?: 0))
                nearAccidentEntriesCounter.postValue((nearAccidentEntriesCounter.value
                        ?: 0) + 1)
        }
    }

    /**
     * Builds the POST body from the local row. An accidentCause of -1 means the cause is
     * identified by key, so the key is sent; any other value is sent as a numeric id with a null
     * key. A null department or user key is sent as "", insuredName is always empty, and type is
     * always 1.
     */
    private suspend fun prepareEntry(nearAccidentEntity: NearAccidentEntity): CreateNearAccidentRequest {
        val accidentBookExtras = getEntryExtras(nearAccidentEntity)
        val action = getEntryAction(nearAccidentEntity)
        // Images are looked up by the entity's local key, or by "" when it has none.
        val images = getImages(nearAccidentEntity.key ?: "")

        return CreateNearAccidentRequest(
                accidentCauseKey = if (nearAccidentEntity.accidentCause == -1) nearAccidentEntity.accidentCauseKey else null,
                accidentCauseId = if (nearAccidentEntity.accidentCause == -1) null else nearAccidentEntity.accidentCause,
                accidentDatetime = dateConverter.convertDateToBackendString(nearAccidentEntity.accidentDatetime),
                accidentDescription = nearAccidentEntity.accidentDescription,
                accidentLocation = nearAccidentEntity.accidentLocation,
                action = action,
                departmentKey = nearAccidentEntity.departmentKey ?: "",
                insuredEmploymentType = nearAccidentEntity.insuredEmploymentType,
                insuredName = "",
                insuredUnauthorizedWork = (nearAccidentEntity.insuredUnauthorizedWork == 1),
                userKey = nearAccidentEntity.userKey ?: "",
                witnesses = nearAccidentEntity.witnesses,
                extraData = accidentBookExtras,
                images = images,
                type = 1
        )
    }

    /**
     * Returns null when the entity has no extraFieldId. Otherwise it copies stored rows into the
     * extras object by keyName, ignores unknown names, and lets a later row with the same name
     * overwrite an earlier one.
     */
    private suspend fun getEntryExtras(nearAccidentEntity: NearAccidentEntity): ExtraDataAccidentBook? {
        val extraFields = nearAccidentEntity.extraFieldId
        if (extraFields != null) {
            val extraFieldsList = companyRepository.getNearAccidentExtraFields(extraFields)
            val accidentBookExtras = ExtraDataAccidentBook(null, null)
            for (i in extraFieldsList.indices) {
                when (extraFieldsList[i].keyName) {
                    Constants.ExtraFields.COST_CENTER.fieldName -> {
                        accidentBookExtras.costCenter = extraFieldsList[i].value
                    }
                    Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName -> {
                        accidentBookExtras.incidentActivity = extraFieldsList[i].value.toInt()
                    }
                }
            }
            return accidentBookExtras
        }
        return null
    }

    private suspend fun getImages(key: String): ArrayList<String> {
        val imageList: ArrayList<String> = arrayListOf()
        // Null rows are dropped before the image strings are collected.
        val imageEntryList: List<ImagesEntity> = companyRepository.getNearAccidentImages(key, 1).filterNotNull()
        for(i in imageEntryList.indices) {
            imageList.add(imageEntryList[i].image)
        }
        return imageList
    }

    /**
     * Returns null for an action with no activity and immediate 1, which is the default getEntity
     * writes when the server sent no action. For example, activity null with immediate 0 still
     * yields an Action with activity "" and immediate false, and a null immediate is sent as true.
     */
    private fun getEntryAction(nearAccidentEntity: NearAccidentEntity): Action? {
        val activity: String? = nearAccidentEntity.action.activity
        val immediate: Int? = nearAccidentEntity.action.immediate
        if(activity.isNullOrEmpty() && immediate == 1) return null
        return Action(
                activity = nearAccidentEntity.action.activity ?: "",
                deadline = if (nearAccidentEntity.action.deadline == null) null else dateConverter.convertDateToBackendString(nearAccidentEntity.action.deadline),
                immediate = immediate != null && immediate == 1 || nearAccidentEntity.action.immediate == null,
                doneAt = if (nearAccidentEntity.action.done_at != null) dateConverter.convertDateToBackendString(nearAccidentEntity.action.done_at) else null,
                comment = nearAccidentEntity.action.comment
        )
    }
}
