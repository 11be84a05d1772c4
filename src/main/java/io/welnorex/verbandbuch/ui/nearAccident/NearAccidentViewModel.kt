/*
 * Holds the form state for recording a near accident or an unsafe activity, and converts it to and
 * from the two database entity types. Screens write into the LiveData fields, and the two
 * MediatorLiveData flags report whether the first and third form steps may proceed. getEntity or
 * getUnsafeActivityEntity, the matching extra-field builders and getImagesList turn that state
 * into rows that share one key scheme. setEntity and setEntityUnsafeActivity fill the fields from
 * a stored record. Only a few identifiers survive parceling; everything held in LiveData must be
 * restored from the database.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.NearAccidentLogResponse
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityImagesEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.ImageHelper
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause
import io.welnorex.verbandbuch.helper.accidentBook.EmploymentType
import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Acts as a ViewModel and can also be passed as a Parcelable; the no-arg primary constructor gives
 * every field the defaults of a fresh, unsaved entry.
 */
class NearAccidentViewModel() : ViewModel(), Serializable, Parcelable {
    /**
     * Provides sdfLong for the accident date-time and sdfShort for deadline and done dates, so
     * strings written here parse back with the same pattern.
     */
    private val constants: Constants = Constants()

    private val imageHelper: ImageHelper = ImageHelper()

    constructor(parcel: Parcel) : this() {
        // Reads must follow the exact order of writeToParcel (three ints, three strings, one
        // byte); any change on one side has to be mirrored on the other.
        nearAccidentId = parcel.readInt()
        isLocalEntry = parcel.readInt()
        isSynchronized = parcel.readInt()
        departmentKey = parcel.readString()
        backendKey = parcel.readString()
        userKey = parcel.readString()
        // A written byte of 1 becomes true and 0 becomes false.
        isCompany = parcel.readByte() != 0.toByte()
    }

    var nearAccidentId: Int = 0
    /**
     * Starts at the current time formatted with sdfLong; getEntity parses this string back, so it
     * must stay in that pattern.
     */
    val accidentDatetime: MutableLiveData<String> = MutableLiveData(constants.sdfLong.format(Date()))
    val accidentLocation: MutableLiveData<String> = MutableLiveData("")

    var employmentType: EmploymentType = EmploymentType.INTERN_EMPLOYMENT
    val branchOfficeLeader: MutableLiveData<String> = MutableLiveData("")

    /**
     * New entries default to local (1) and unsynchronized (0); both are copied unchanged into the
     * built entities and overwritten by setEntity.
     */
    var isLocalEntry: Int = 1
    var isSynchronized: Int = 0
    var departmentKey: String? = null
    var backendKey: String? = null
    var userKey: String? = null
    var isCompany = false

    var createdAt: Date = Date()
    /**
     * Links the extra-field rows to the main entity through its extraFieldId, so both builders
     * must use the same value.
     */
    var extraFieldID: String = UUID.randomUUID().toString()
    var costCenter: MutableLiveData<String> = MutableLiveData(null)
    var incidentActivity: MutableLiveData<IncidentActivityType> = MutableLiveData(null)

    var branchOfficeEntity: BranchOfficeEntity? = null
    var departmentEntity: DepartmentEntity? = null
    var extraFields: MutableLiveData<List<ExtraFieldsEntity>?> = MutableLiveData(null)
    /**
     * Copied into every ImagesEntity built by getImagesList.
     */
    var type = 1
    var hasExtraData = false

    /**
     * Used as the record key only while backendKey is null or empty, and always used as the key of
     * the image rows.
     */
    var uuid: String = UUID.randomUUID().toString()
    val nearAccidents: ArrayList<Bitmap> = ArrayList()

    /**
     * Recomputed only when accidentLocation changes and, as with any MediatorLiveData, only while
     * valid has an active observer. For example, "  " trims to empty and gives false.
     */
    val valid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(accidentLocation) { value = isFormValid() }
    }

    internal fun isFormValid() = accidentLocation.value?.trim()?.isNotEmpty()!!

    val insuredUnauthorizedWork: MutableLiveData<Boolean> = MutableLiveData(false)

    val accidentDescription: MutableLiveData<String> = MutableLiveData("")
    val witnesses: MutableLiveData<String> = MutableLiveData("")
    val accidentCause: MutableLiveData<AccidentCause?> = MutableLiveData()

    val valid3: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(accidentDescription) { value = isForm3Valid() }
        addSource(accidentCause) { value = isForm3Valid() }
    }

    /**
     * Both conditions are required: a description of "fell" with no cause chosen gives false, and
     * a blank description gives false even when a cause is set.
     */
    internal fun isForm3Valid() = !accidentDescription.value.isNullOrBlank() && accidentCause.value != null

    val actionRequired: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The value "-" is treated like no activity when the entity is built.
     */
    val actionActivity: MutableLiveData<String?> = MutableLiveData("")
    val actionImmediate: MutableLiveData<Boolean> = MutableLiveData(true)

    // Deadline defaults to one day from now
    val actionDeadline: MutableLiveData<String?> = MutableLiveData(constants.sdfShort.format(Date().time + 86400000))
    val actionComment: MutableLiveData<String?> = MutableLiveData(null)
    val actionCommentedBy: MutableLiveData<String?> = MutableLiveData(null)
    val actionDoneBy: MutableLiveData<String?> = MutableLiveData(null)
    val actionDoneAt: MutableLiveData<String?> = MutableLiveData(null)
    val actionKey: MutableLiveData<String?> = MutableLiveData(null)

    /**
     * Editing is allowed only while no completion date is set and the action is not immediate; a
     * null actionImmediate counts as not immediate, so it also allows editing.
     */
    fun enableActionEdit() = actionDoneAt.value == null && actionImmediate.value != true

    /**
     * Adds a row only for each extra value that is set, so the result holds zero, one or two
     * entries; each row is tied to the entity through extraFieldID.
     */
    fun getNearAccidentExtraFieldDataEntity(): ArrayList<NearAccidentExtraFieldsEntity> {
        val arrayList = ArrayList<NearAccidentExtraFieldsEntity>()

        if (costCenter.value != null) {
            arrayList.add(
                NearAccidentExtraFieldsEntity(
                    0,
                    Constants.ExtraFields.COST_CENTER.fieldName,
                    costCenter.value ?: "",
                    extraFieldID
                )
            )
        }

        // The incident activity is stored by its numeric id, turned into a string.
        if (incidentActivity.value != null) {
            arrayList.add(
                NearAccidentExtraFieldsEntity(
                    0,
                    Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName,
                    (incidentActivity.value!!.id).toString(),
                    extraFieldID
                )
            )
        }

        return arrayList
    }

    /**
     * Produces the same rows as getNearAccidentExtraFieldDataEntity, but as unsafe-activity types;
     * the two must stay in step.
     */
    fun getUnsafeActivityExtraFieldDataEntity(): ArrayList<UnsafeActivityExtraFieldsEntity> {
        val arrayList = ArrayList<UnsafeActivityExtraFieldsEntity>()

        if (costCenter.value != null) {
            arrayList.add(
                UnsafeActivityExtraFieldsEntity(
                    0,
                    Constants.ExtraFields.COST_CENTER.fieldName,
                    costCenter.value ?: "",
                    extraFieldID
                )
            )
        }

        if (incidentActivity.value != null) {
            arrayList.add(
                UnsafeActivityExtraFieldsEntity(
                    0,
                    Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName,
                    (incidentActivity.value!!.id).toString(),
                    extraFieldID
                )
            )
        }

        return arrayList
    }

    /**
     * Builds the near-accident row from the current form values, replacing null strings with ""
     * and a missing accident cause with -2. Every action field except immediate is kept only when
     * actionRequired is true, so turning that switch off drops the stored action data on the next
     * save. The record key is backendKey when one exists; otherwise it is the local uuid.
     */
    fun getEntity(): NearAccidentEntity {
        return NearAccidentEntity(
            nearAccidentId = nearAccidentId,
            accidentDatetime = constants.sdfLong.parse(accidentDatetime.value!!) ?: Date(),
            accidentLocation = accidentLocation.value ?: "",
            accidentDescription = accidentDescription.value ?: "",
            witnesses = witnesses.value ?: "",
            accidentCause = accidentCause.value?.id ?: -2,
            accidentCauseKey = accidentCause.value?.key,
            action = AccidentBookAction(
                activity = if (actionRequired.value == true && actionActivity.value != "-") actionActivity.value else null,
                immediate = if (actionImmediate.value == true) 1 else 0,
                deadline = if (!actionDeadline.value.isNullOrEmpty() && actionRequired.value == true) {
                    // This runs only when the deadline string is non-empty, so the fallback "" is
                    // never actually parsed here.
                    constants.sdfShort.parse(actionDeadline.value ?: "")
                } else {
                    null
                },
                comment = if (actionRequired.value == true) actionComment.value else null,
                commented_by = if (actionRequired.value == true) actionCommentedBy.value else null,
                done_at = if (!actionDoneAt.value.isNullOrEmpty() && actionRequired.value == true) {
                    // Uses the same guard as the deadline: a completion date is parsed only for a
                    // non-empty string when an action is required.
                    constants.sdfShort.parse(actionDoneAt.value ?: "")
                } else {
                    null
                },
                done_by = if (actionRequired.value == true) actionDoneBy.value else null,
                key = if (actionRequired.value == true) actionKey.value else null
            ),
            insuredEmploymentType = employmentType.id,
            insuredUnauthorizedWork = if (insuredUnauthorizedWork.value == true) 1 else 0,
            isLocalEntry = isLocalEntry,
            isSynchronized = isSynchronized,
            departmentKey = departmentEntity?.departmentKey,
            key = if (backendKey.isNullOrEmpty()) uuid else backendKey,
            userKey = userKey,
            extraFieldId = extraFieldID,
            lastUpdate = null,
            createdAt = createdAt
        )
    }

    /**
     * Mirrors getEntity field for field but produces an UnsafeActivityEntity; a change to either
     * mapping has to be made in both.
     */
    fun getUnsafeActivityEntity(): UnsafeActivityEntity {
        return UnsafeActivityEntity(
            nearAccidentId = nearAccidentId,
            accidentDatetime = constants.sdfLong.parse(accidentDatetime.value!!) ?: Date(),
            accidentLocation = accidentLocation.value ?: "",
            accidentDescription = accidentDescription.value ?: "",
            witnesses = witnesses.value ?: "",
            accidentCause = accidentCause.value?.id ?: -2,
            accidentCauseKey = accidentCause.value?.key,
            action = AccidentBookAction(
                activity = if (actionRequired.value == true && actionActivity.value != "-") actionActivity.value else null,
                immediate = if (actionImmediate.value == true) 1 else 0,
                deadline = if (!actionDeadline.value.isNullOrEmpty() && actionRequired.value == true) {
                    constants.sdfShort.parse(actionDeadline.value ?: "")
                } else {
                    null
                },
                comment = if (actionRequired.value == true) actionComment.value else null,
                commented_by = if (actionRequired.value == true) actionCommentedBy.value else null,
                done_at = if (!actionDoneAt.value.isNullOrEmpty() && actionRequired.value == true) {
                    constants.sdfShort.parse(actionDoneAt.value ?: "")
                } else {
                    null
                },
                done_by = if (actionRequired.value == true) actionDoneBy.value else null,
                key = if (actionRequired.value == true) actionKey.value else null
            ),
            insuredEmploymentType = employmentType.id,
            insuredUnauthorizedWork = if (insuredUnauthorizedWork.value == true) 1 else 0,
            isLocalEntry = isLocalEntry,
            isSynchronized = isSynchronized,
            departmentKey = departmentEntity?.departmentKey,
            key = if (backendKey.isNullOrEmpty()) uuid else backendKey,
            userKey = userKey,
            extraFieldId = extraFieldID,
            lastUpdate = null,
            createdAt = createdAt
        )
    }

    /**
     * Turns each stored bitmap into a Base64 image row keyed by uuid. The loop index becomes
     * imageIndex, so three bitmaps give indices 0, 1 and 2 in list order.
     */
    fun getImagesList(): List<ImagesEntity> {
        val arrayList = ArrayList<ImagesEntity>()

        for (i in nearAccidents.indices) {
            arrayList.add(
                ImagesEntity(
                    id = 0,
                    backendKey = uuid,
                    type = type,
                    image = imageHelper.convertImageToBase64(nearAccidents[i]),
                    imageIndex = i
                )
            )
        }

        return arrayList
    }

    /**
     * Fills the form from a stored near-accident record, formatting dates with the same patterns
     * that getEntity parses. accidentCause, actionRequired, costCenter, incidentActivity and the
     * bitmap list are not set here and keep their current values.
     */
    fun setEntity(nearAccidentEntity: NearAccidentImagesEntity) {
        nearAccidentId = nearAccidentEntity.nearAccidentId
        accidentDatetime.value = constants.sdfLong.format(nearAccidentEntity.accidentDatetime)
        accidentLocation.value = nearAccidentEntity.accidentLocation
        accidentDescription.value = nearAccidentEntity.accidentDescription
        witnesses.value = nearAccidentEntity.witnesses
        actionActivity.value = nearAccidentEntity.action.activity
        actionImmediate.value = nearAccidentEntity.action.immediate == 1
        // A stored null deadline stays null instead of taking the one-day default.
        actionDeadline.value = if (nearAccidentEntity.action.deadline != null) {
            constants.sdfShort.format(nearAccidentEntity.action.deadline)
        } else {
            null
        }
        actionComment.value = nearAccidentEntity.action.comment
        actionCommentedBy.value = nearAccidentEntity.action.commented_by
        actionDoneAt.value = if (nearAccidentEntity.action.done_at != null) {
            constants.sdfShort.format(nearAccidentEntity.action.done_at)
        } else {
            null
        }
        actionDoneBy.value = nearAccidentEntity.action.done_by
        actionKey.value = nearAccidentEntity.action.key
        // The stored employment type id is mapped back with EmploymentType.from.
        employmentType = EmploymentType.from(nearAccidentEntity.insuredEmploymentType)
        insuredUnauthorizedWork.value = nearAccidentEntity.insuredUnauthorizedWork == 1
        isLocalEntry = nearAccidentEntity.isLocalEntry
        isSynchronized = nearAccidentEntity.isSynchronized
        departmentKey = nearAccidentEntity.departmentKey
        // Storing the record's key in backendKey makes later saves reuse that key instead of the
        // fresh uuid.
        backendKey = nearAccidentEntity.key
        userKey = nearAccidentEntity.userKey
        // A null extraFieldId becomes an empty string rather than keeping the generated UUID.
        extraFieldID = nearAccidentEntity.extraFieldId ?: ""
        // Records with no creation date take the current time.
        createdAt = nearAccidentEntity.createdAt ?: Date()
    }

    /**
     * Same mapping as setEntity, for an unsafe-activity record.
     */
    fun setEntityUnsafeActivity(nearAccidentEntity: UnsafeActivityImagesEntity) {
        nearAccidentId = nearAccidentEntity.nearAccidentId
        accidentDatetime.value = constants.sdfLong.format(nearAccidentEntity.accidentDatetime)
        accidentLocation.value = nearAccidentEntity.accidentLocation
        accidentDescription.value = nearAccidentEntity.accidentDescription
        witnesses.value = nearAccidentEntity.witnesses
        actionActivity.value = nearAccidentEntity.action.activity
        actionImmediate.value = nearAccidentEntity.action.immediate == 1
        actionDeadline.value = if (nearAccidentEntity.action.deadline != null) {
            constants.sdfShort.format(nearAccidentEntity.action.deadline)
        } else {
            null
        }
        actionComment.value = nearAccidentEntity.action.comment
        actionCommentedBy.value = nearAccidentEntity.action.commented_by
        actionDoneAt.value = if (nearAccidentEntity.action.done_at != null) {
            constants.sdfShort.format(nearAccidentEntity.action.done_at)
        } else {
            null
        }
        actionDoneBy.value = nearAccidentEntity.action.done_by
        actionKey.value = nearAccidentEntity.action.key
        employmentType = EmploymentType.from(nearAccidentEntity.insuredEmploymentType)
        insuredUnauthorizedWork.value = nearAccidentEntity.insuredUnauthorizedWork == 1
        isLocalEntry = nearAccidentEntity.isLocalEntry
        isSynchronized = nearAccidentEntity.isSynchronized
        departmentKey = nearAccidentEntity.departmentKey
        backendKey = nearAccidentEntity.key
        userKey = nearAccidentEntity.userKey
        extraFieldID = nearAccidentEntity.extraFieldId ?: ""
        createdAt = nearAccidentEntity.createdAt ?: Date()
    }

    /**
     * Writes only the identifiers and flags; the LiveData form values, dates and images are not
     * parceled, so a recreated instance starts them from their defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nearAccidentId)
        parcel.writeInt(isLocalEntry)
        parcel.writeInt(isSynchronized)
        parcel.writeString(departmentKey)
        parcel.writeString(backendKey)
        parcel.writeString(userKey)
        parcel.writeByte(if (isCompany) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    var logList: ArrayList<NearAccidentLogResponse>? = null

    /**
     * Android finds this companion through the CREATOR name when it rebuilds the object from a
     * Parcel; createFromParcel delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<NearAccidentViewModel> {
        override fun createFromParcel(parcel: Parcel): NearAccidentViewModel {
            return NearAccidentViewModel(parcel)
        }

        override fun newArray(size: Int): Array<NearAccidentViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
