/*
 * Uploads locally stored unsafe-activity entries one at a time and writes the server's answer back
 * into the local database. The constructor registers two permanent observers, so a call to
 * updateUnsafeActivityEntity drives the whole chain: a non-empty queue is posted, the list
 * observer resets the index to 0, and the index observer uploads that entry. Each upload builds a
 * request from the entry, its extra fields and its images, then sends it. Only a successful save
 * posts the next index. An error logs and stops the chain until the next update call.
 */
package io.welnorex.verbandbuch.data.network.services

import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.ExtraDataAccidentBook
import io.welnorex.verbandbuch.data.retrofitModels.company.Action
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntry
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity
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

class UnsafeActivityService(
    context: Context
) : KodeinAware {
    /**
     * Both repositories are resolved lazily from the Kodein container of the given context.
     */
    override val kodein by closestKodein(context)
    private val accidentBookRepository: AccidentBookRepository by instance()

    private val companyRepository: CompanyRepository by instance()
    /**
     * Upload queue; uploadEntry and saveUnsafeActivities index into its current value.
     */
    internal var unsafeActivitiesEntries = MutableLiveData<List<UnsafeActivityEntity>>()
    /**
     * Index of the entry being uploaded; it starts as null so the counter observer does nothing on
     * registration.
     */
    private var unsafeActivitiesEntriesCounter: MutableLiveData<Int?> = MutableLiveData(null)
    private val dateConverter = DateConverter()
    private val constants = Constants()
    /**
     * Set after each fetch to whether any synchronized entry without a cause key was found and
     * cleaned up.
     */
    val needsUpdating = MutableLiveData(false)

    /**
     * The list observer must be in place before any fetch posts a queue, or the upload chain never
     * starts.
     */
    init {
        observeUnsafeActivitiesEntries()
        observeUnsafeActivitiesEntryCounter()
    }

    fun updateUnsafeActivityEntity() {
        fetchLocalUnsafeActivitiesEntries()
    }

    private fun fetchLocalUnsafeActivitiesEntries() {

        // Entries returned for the false flag form the upload queue; an empty result posts
        // nothing, which leaves any earlier queue in place.
        accidentBookRepository.getAllSynchronizedUnsafeActivityEntries(false)
            .observeOnce {
                if (it.isNotEmpty()) {
                    unsafeActivitiesEntries.postValue(it)
                }
            }

        // The true query is checked separately. Each row lacking accidentCauseKey has its key
        // passed to deleteAccidentCauseByKey, and a null key skips the delete but still flags the
        // timeline.
        accidentBookRepository.getAllSynchronizedUnsafeActivityEntries(true)
            .observeOnce {
                var needsToUpdateEntriesInTimeline = false
                for (dbVal in it) {
                    if (dbVal.accidentCauseKey == null) {
                        dbVal.key?.let { it1 ->
                            accidentBookRepository.deleteAccidentCauseByKey(
                                it1
                            )
                        }
                        needsToUpdateEntriesInTimeline = true
                    }
                }
                needsUpdating.postValue(needsToUpdateEntriesInTimeline)
            }
    }

    private fun observeUnsafeActivitiesEntries() {
        // Every new queue restarts at index 0; postValue delivers even when the counter already
        // holds 0, so a refetch uploads from the start again.
        unsafeActivitiesEntries.observeForever {
            unsafeActivitiesEntriesCounter.postValue(0)
        }
    }

    private fun observeUnsafeActivitiesEntryCounter() {
        // A null index is skipped; any number starts the upload of that position.
        unsafeActivitiesEntriesCounter.observeForever {
            if (it != null) {
                uploadEntry(it)
            }
        }
    }

    /**
     * Runs on the main thread so the LiveData values can be read and observed there, while
     * prepareEntry suspends for repository lookups.
     */
    private fun uploadEntry(index: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            // An empty queue or an index past its end ends the chain quietly; with 3 entries,
            // index 3 returns here.
            if ((unsafeActivitiesEntries.value?.size ?: 0) == 0) {
                return@launch
            }
            if ((unsafeActivitiesEntries.value?.size ?: 0) <= index) {
                return@launch
            }
            val nearAccidentEntity = unsafeActivitiesEntries.value!![index]
            val extraData = prepareEntry(nearAccidentEntity)
            val data = accidentBookRepository.createUnsafeActivityEntry(extraData)

            // Only the first emitted result is handled, so a later status change of the same
            // request is ignored.
            data.observeOnce {
                when (it.status) {
                    Status.SUCCESS -> {

                        if (it.data != null) {

                            // The response payload arrives untyped; converting it to a JSON tree
                            // and back yields a UserNearAccidentEntry. asJsonObject throws if the
                            // payload is not a JSON object.
                            val unsafeActivityResponse = Gson().fromJson(
                                Gson().toJsonTree(it.data).asJsonObject,
                                UserNearAccidentEntry::class.java
                            )

                            // The entry read when the request was sent is used, not the list as
                            // it stands when the response arrives.
                            val unsafeActivityEntity =
                                getEntity(
                                    nearAccidentEntity,
                                    unsafeActivityResponse
                                )

                            val unsafeActivitiesExtraList =
                                getUnsafeActivitiesExtraList(unsafeActivityResponse)

                            // The old key and extra-field id come from the local entry, so images
                            // and extras stored under them can be moved or replaced after the
                            // save.
                            saveUnsafeActivities(
                                unsafeActivityEntity,
                                unsafeActivitiesExtraList,
                                nearAccidentEntity.key ?: "",
                                nearAccidentEntity.extraFieldId ?: ""
                            )
                        }
                    }
                    // On error the index is not advanced, so the entries after this one stay
                    // unsent until the next update call.
                    Status.ERROR -> {
                        Log.d("UnsafeActivitiesService", "Upload ERROR")
                        Log.d("UnsafeActivitiesService", "Upload data: $it")
                    }
                    else -> {}

                }
            }
        }

    }

    /**
     * Builds the local row from the server response, keeping the local nearAccidentId and the
     * local action's activity text, because those are taken from the existing entity.
     */
    @VisibleForTesting
    internal fun getEntity(
        unsafeActivityEntity: UnsafeActivityEntity,
        userNearAccidentEntry: UserNearAccidentEntry
    ): UnsafeActivityEntity {
        val action = userNearAccidentEntry.action?.let {
            // A missing immediate flag counts as immediate (1); deadline is parsed when present,
            // and done_at only when present and non-empty.
            val immediate = it.immediate
            val deadline = it.deadline
            val doneAt = it.done_at

            // The deadline is parsed with a fresh Constants instance, while done_at uses the
            // shared field.
            AccidentBookAction(
                unsafeActivityEntity.action.activity,
                if (immediate ?: true) 1 else 0,
                if (deadline != null) Constants().sdfBackend.parse(deadline) else null,
                it.comment,
                it.commented_by?.key,
                if (doneAt != null && doneAt.isNotEmpty()) constants.sdfBackend.parse(doneAt) else null,
                it.done_by?.key,
                it.key
            )

        } ?: AccidentBookAction(null, 1, null, null, null, null, null, null)

        // If the backend date string parses to null, the current time is used instead.
        val accidentDate = constants.sdfBackend.parse(userNearAccidentEntry.accidentDatetime)
            ?: Date()

        return UnsafeActivityEntity(

            unsafeActivityEntity.nearAccidentId,
            accidentDate,
            userNearAccidentEntry.accidentLocation,
            userNearAccidentEntry.accidentDescription,
            userNearAccidentEntry.witnesses,
            -1,
            userNearAccidentEntry.accidentCause.key,
            action,
            userNearAccidentEntry.insuredEmploymentType,
            if (userNearAccidentEntry.insuredUnauthorizedWork) 1 else 0,
            0,
            1,
            userNearAccidentEntry.departmentEntity.departmentKey,
            userNearAccidentEntry.key,
            userNearAccidentEntry.user.key,
            userNearAccidentEntry.key,
            null,
            constants.sdfBackend.parse(userNearAccidentEntry.createdAt)
        )

    }

    /**
     * Returns null when the response has no extra data; the save then leaves the old extras alone.
     * Otherwise it returns a possibly empty list, which still causes the old extras to be removed.
     */
    @VisibleForTesting
    internal fun getUnsafeActivitiesExtraList(userNearAccidentEntry: UserNearAccidentEntry): List<UnsafeActivityExtraFieldsEntity>? {
        val unsafeActivityExtraDate = userNearAccidentEntry.extraDataAccidentBook ?: return null

        val activityExtraList = mutableListOf<UnsafeActivityExtraFieldsEntity>()


        // Each stored extra row points to the server's entry key, not to the old local extra-field
        // id.
        if (unsafeActivityExtraDate.costCenter != null) {
            activityExtraList.add(
                UnsafeActivityExtraFieldsEntity(
                    0,
                    keyName = Constants.ExtraFields.COST_CENTER.fieldName,
                    value = unsafeActivityExtraDate.costCenter!!,
                    unsafeActivityExtraId = userNearAccidentEntry.key
                )
            )
        }

        // The numeric activity is stored as text, for example 3 becomes "3"; getEntryExtras turns
        // it back with toInt.
        if (unsafeActivityExtraDate.incidentActivity != null) {
            activityExtraList.add(
                UnsafeActivityExtraFieldsEntity(
                    0,
                    keyName = Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName,
                    value = unsafeActivityExtraDate.incidentActivity.toString(),
                    unsafeActivityExtraId = userNearAccidentEntry.key
                )
            )
        }

        return activityExtraList.toList()
    }

    /**
     * Writes the entry, its extras and image keys on the IO dispatcher, then advances the queue as
     * the last step, so the next upload starts only after this entry is stored.
     */
    @VisibleForTesting
    internal fun saveUnsafeActivities(
        unsafeActivityEntity: UnsafeActivityEntity,
        unsafeActivityExtraList: List<UnsafeActivityExtraFieldsEntity>?,
        oldBackendKey: String?,
        oldExtraFieldId: String?
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            accidentBookRepository.insertByUnsafeActivityId(unsafeActivityEntity)
            if (unsafeActivityExtraList != null) {
                accidentBookRepository.insertOrUpdateUnsafeActivityExtraData(unsafeActivityExtraList)
                // Old extras are removed by the previous id only after the new ones are written; a
                // null id is passed as an empty string.
                accidentBookRepository.removeOldUnsafeActivityExtras(oldExtraFieldId ?: "")
            }

            // update image keys
            if (oldBackendKey != unsafeActivityEntity.key) {
                // Images saved under the local key are moved to the server key when the two
                // differ.
                accidentBookRepository.updateImageKey(oldBackendKey ?: "", unsafeActivityEntity.key ?: "")
            }
            // The index is advanced only while another entry remains: with 3 entries, index 1
            // posts 2, but index 2 gives 3 < 3, which is false, and the chain ends.
            if ((unsafeActivitiesEntriesCounter.value ?: 0) + 1 < (unsafeActivitiesEntries.value?.size
                    ?: 0)
            ) {
                unsafeActivitiesEntriesCounter.postValue((unsafeActivitiesEntriesCounter.value ?: 0) + 1)
            }
        }
    }

    /**
     * Request type 2 matches the image type used in getImages; the insured name is always sent
     * empty.
     */
    private suspend fun prepareEntry(nearAccidentEntity: UnsafeActivityEntity): CreateNearAccidentRequest {
        val extraData = getEntryExtras(nearAccidentEntity)
        val action = getEntryAction(nearAccidentEntity)
        val images = getImages(nearAccidentEntity.key ?: "")
        val deptKey = nearAccidentEntity.departmentKey

        // accidentCause -1 sends the entry's cause key as accidentCauseKey and no ref. Any other
        // value, such as 5, is sent as accidentCauseRef with a null key.
        return CreateNearAccidentRequest(
            accidentCauseKey = if (nearAccidentEntity.accidentCause == -1) nearAccidentEntity.accidentCauseKey else null,
            accidentCauseId = if (nearAccidentEntity.accidentCause == -1) null else nearAccidentEntity.accidentCause,
            accidentDatetime = dateConverter.convertDateToBackendString(nearAccidentEntity.accidentDatetime),
            accidentDescription = nearAccidentEntity.accidentDescription,
            accidentLocation = nearAccidentEntity.accidentLocation,
            action = action,
            departmentKey = deptKey ?: "",
            insuredEmploymentType = nearAccidentEntity.insuredEmploymentType,
            insuredName = "",
            insuredUnauthorizedWork = nearAccidentEntity.insuredUnauthorizedWork == 1,
            userKey = nearAccidentEntity.userKey ?: "",
            witnesses = nearAccidentEntity.witnesses,
            extraData = extraData,
            images = images,
            type = 2
        )
    }

    /**
     * No extra-field id means no extras are sent. Otherwise the stored fields are mapped by key
     * name and unknown names are ignored.
     */
    private suspend fun getEntryExtras(nearAccidentEntity: UnsafeActivityEntity): ExtraDataAccidentBook? {
        val extraFieldsId = nearAccidentEntity.extraFieldId ?: return null
        val extraFields = companyRepository.getUnsafeActivityExtraFields(extraFieldsId)
        val extraData = ExtraDataAccidentBook(null, null)

        for (i in extraFields.indices) {
            when (extraFields[i].keyName) {
                Constants.ExtraFields.COST_CENTER.fieldName -> extraData.costCenter =
                    extraFields[i].value
                // toInt throws NumberFormatException if the stored value is not numeric, which
                // aborts building the request.
                Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName -> extraData.incidentActivity =
                    extraFields[i].value.toInt()
            }
        }
        return extraData
    }

    /**
     * Null rows from the repository are dropped; the request carries only the image strings of the
     * rest.
     */
    private suspend fun getImages(unsafeActivityKey: String): ArrayList<String> {
        val pictures = ArrayList<String>()
        val picturesFromUnsafeActivity =
            companyRepository.getNearAccidentImages(
                unsafeActivityKey,
                2
            ).filterNotNull()
        for (i in picturesFromUnsafeActivity.indices) {
            pictures.add(picturesFromUnsafeActivity[i].image)
        }
        return pictures
    }

    private fun getEntryAction(nearAccidentEntity: UnsafeActivityEntity): Action? {
        // No action is sent when there is no activity text and the action is immediate. An empty
        // activity with immediate 0 or null is still sent, with activity "".
        if ((nearAccidentEntity.action.activity.isNullOrEmpty()) && nearAccidentEntity.action.immediate == 1
        ) {
            return null
        }
        val option = nearAccidentEntity.action.deadline
        val doneAT = nearAccidentEntity.action.done_at

        // A null immediate value is sent as true, mirroring getEntity, which stores a missing flag
        // as 1.
        return Action(
            activity = nearAccidentEntity.action.activity ?: "",
            deadline = if (option == null) null else dateConverter.convertDateToBackendString(
                option
            ),
            immediate = nearAccidentEntity.action.immediate == 1 || nearAccidentEntity.action.immediate == null,
            comment = nearAccidentEntity.action.comment,
            doneAt = if (doneAT != null) dateConverter.convertDateToBackendString(
                doneAT
            ) else null
        )
    }
}
