/*
 * Holds the state of one accident-book entry form as observable values and converts it to and from
 * the database entity. setEntity copies an AccidentBookEntity into the LiveData fields, formatting
 * dates as text. getEntity and getAccidentBookExtraFieldDataEntity read those fields back, parsing
 * the text dates. The two MediatorLiveData validators recompute whenever their source fields
 * change. Identity and sync fields can also travel through a Parcel, written and read in the same
 * fixed order.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AccidentBookLogResponse
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause
import io.welnorex.verbandbuch.helper.accidentBook.EmploymentType
import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Acts as a ViewModel, a Serializable and a Parcelable at once; only the plain identity and flag
 * fields take part in parcelling, not the LiveData form values.
 */
class AccidentBookViewModel() : ViewModel(), Serializable, Parcelable {

    private val constants = Constants()

    var logList: ArrayList<AccidentBookLogResponse>? = null

    var hasExtraData = false
    /**
     * Starts with a null value until a list of extra fields is posted.
     */
    var extraFields: MutableLiveData<List<ExtraFieldsEntity>> = MutableLiveData(null)

    var branchOffices: MutableLiveData<List<BranchOfficeEntity>> = MutableLiveData()
    var branchOfficeDepartments: MutableLiveData<List<DepartmentEntity>> = MutableLiveData()
    var company: MutableLiveData<CompanyEntity> = MutableLiveData()

    // Extra fields
    var extraFieldID = UUID.randomUUID().toString()
    val costCenter: MutableLiveData<String?> = MutableLiveData(null)
    val incidentActivity: MutableLiveData<IncidentActivityType?> =
        MutableLiveData(null)

    val insuredName: MutableLiveData<String> = MutableLiveData("")
    /**
     * Defaults to the current time as text in the sdfLong pattern; getEntity parses it back with
     * the same formatter.
     */
    val accidentDatetime: MutableLiveData<String> =
        MutableLiveData(constants.sdfLong.format(Date()))
    val accidentLocation: MutableLiveData<String> = MutableLiveData("")
    /**
     * A plain property, so changing it notifies no observer and triggers no validator.
     */
    var employmentType: EmploymentType = EmploymentType.INTERN_EMPLOYMENT
    val branchOfficeLeader: MutableLiveData<String> = MutableLiveData("")
    val accidentDescription: MutableLiveData<String> = MutableLiveData("")
    val injuryType: MutableLiveData<String> = MutableLiveData("")
    val witnesses: MutableLiveData<String> = MutableLiveData("")
    val accidentCause: MutableLiveData<AccidentCause?> = MutableLiveData()
    val treatmentDatetime: MutableLiveData<String> =
        MutableLiveData(constants.sdfLong.format(Date()))
    val treatmentDescription: MutableLiveData<String> = MutableLiveData("")
    val firstResponderName: MutableLiveData<String> = MutableLiveData("")

    val actionRequired: MutableLiveData<Boolean> = MutableLiveData(false)
    val actionActivity: MutableLiveData<String> = MutableLiveData("")
    val actionImmediate: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Defaults to one day ahead: 1000 * 60 * 60 * 24L is 86,400,000 ms, and the L suffix keeps the
     * sum in Long arithmetic alongside Date().time.
     */
    val actionDeadline: MutableLiveData<String> =
        MutableLiveData(constants.sdfShort.format(Date().time + (1000 * 60 * 60 * 24L)))
    val insuredContinuedWork: MutableLiveData<Boolean> = MutableLiveData(true)
    val insuredAbsence: MutableLiveData<String> =
        MutableLiveData(constants.sdfShort.format(Date().time + (1000 * 60 * 60 * 24L)))
    val insuredUnauthorizedWork: MutableLiveData<Boolean> = MutableLiveData(false)

    val actionComment: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Only setEntity fills this and only getEntity reads it, so an existing commenter passes
     * through a load-save cycle unchanged.
     */
    private val actionCommentedBy: MutableLiveData<String?> = MutableLiveData(null)
    val actionDoneBy: MutableLiveData<String?> = MutableLiveData(null)
    val actionDoneAt: MutableLiveData<String?> = MutableLiveData(null)
    val actionKey: MutableLiveData<String?> = MutableLiveData(null)


    // Form validators
    val valid: MediatorLiveData<Boolean>
    val valid2: MediatorLiveData<Boolean>
    /**
     * Both values must still hold text after trimming, so a name of "  " makes the first form
     * invalid.
     */
    private fun isFormValid() = insuredName.value?.trim()?.isNotEmpty()!!
            && accidentLocation.value?.trim()?.isNotEmpty()!!

    /**
     * Needs a non-blank description and a chosen cause; the comparison with true treats a null
     * description as invalid.
     */
    private fun isForm2Valid() = accidentDescription.value?.trim()?.isNotEmpty() == true
            && accidentCause.value != null

    /**
     * Editing is allowed only while no completion date is set and the action is not marked
     * immediate.
     */
    fun enableActionEdit() = actionDoneAt.value == null && actionImmediate.value != true

    /**
     * Zero for an entry that has not been loaded through setEntity or a Parcel.
     */
    var accidentBookId = 0
    var isLocalEntry = 1
    var isSynchronized = 0
    var isCompany = false
    var departmentEntity: DepartmentEntity? = null
    var branchOfficeEntity: BranchOfficeEntity? = null
    var departmentKey: String? = null
    var backendKey: String? = null
    var userKey: String? = null

    var createdAt = Date()


    init {
        // A MediatorLiveData recomputes only while it has an active observer, so valid stays unset
        // until the screen observes it.
        valid = MediatorLiveData<Boolean>().apply { addSource(insuredName) { value = isFormValid() } }
        valid.addSource(accidentLocation) { valid.value = isFormValid() }
        valid2 = MediatorLiveData<Boolean>().apply { addSource(accidentDescription) { value = isForm2Valid() } }
        // injuryType and witnesses are not checked by isForm2Valid; as sources they only trigger a
        // fresh check when they change.
        valid2.addSource(injuryType) { valid2.value = isForm2Valid() }
        valid2.addSource(witnesses) { valid2.value = isForm2Valid() }
        valid2.addSource(accidentCause) { valid2.value = isForm2Valid() }
    }

    /**
     * Fills the form from a stored entry. Dates become text, 1/0 integers become Booleans, and
     * action fields become null when the entity has no action. accidentCause, actionRequired and
     * the extra-field values are not set here.
     */
    fun setEntity(accidentBookEntity: AccidentBookEntity) {
        accidentBookId = accidentBookEntity.accidentBookId
        insuredName.value = accidentBookEntity.insuredName
        accidentDatetime.value = constants.sdfLong.format(accidentBookEntity.accidentDatetime)
        accidentLocation.value = accidentBookEntity.accidentLocation
        accidentDescription.value = accidentBookEntity.accidentDescription
        injuryType.value = accidentBookEntity.injuryType
        witnesses.value = accidentBookEntity.witnesses
        treatmentDatetime.value =
            if (accidentBookEntity.treatmentDatetime != null) constants.sdfLong.format(accidentBookEntity.treatmentDatetime) else null
        treatmentDescription.value = accidentBookEntity.treatmentDescription
        firstResponderName.value = accidentBookEntity.firstResponderName

        actionActivity.value = accidentBookEntity.action?.activity
        actionImmediate.value = accidentBookEntity.action?.immediate == 1
        actionDeadline.value =
            if (accidentBookEntity.action?.deadline != null) constants.sdfShort.format(accidentBookEntity.action!!.deadline) else null
        actionComment.value = accidentBookEntity.action?.comment
        actionCommentedBy.value = accidentBookEntity.action?.commented_by
        actionDoneAt.value =
            if (accidentBookEntity.action?.done_at != null) constants.sdfShort.format(accidentBookEntity.action!!.done_at) else null
        actionDoneBy.value = accidentBookEntity.action?.done_by
        actionKey.value = accidentBookEntity.action?.key

        // Maps the stored integer id back to an EmploymentType through EmploymentType.from.
        employmentType = EmploymentType.from(accidentBookEntity.insuredEmploymentType)
        insuredContinuedWork.value = accidentBookEntity.insuredContinuedWork == 1
        insuredAbsence.value =
            if (accidentBookEntity.insuredAbsence != null) constants.sdfShort.format(accidentBookEntity.insuredAbsence) else null
        insuredUnauthorizedWork.value = accidentBookEntity.insuredUnauthorizedWork == 1
        isLocalEntry = accidentBookEntity.isLocalEntry
        isSynchronized = accidentBookEntity.isSynchronized
        departmentKey = accidentBookEntity.departmentKey
        backendKey = accidentBookEntity.key
        userKey = accidentBookEntity.userKey
        // A string template, so a null extraFieldId becomes the text "null".
        extraFieldID = "${accidentBookEntity.extraFieldId}"
        createdAt = accidentBookEntity.createdAt ?: Date()
    }



    /**
     * Builds one row per extra field that has a value, so the list holds zero, one or two rows;
     * each row has id 0 and carries extraFieldID.
     */
    fun getAccidentBookExtraFieldDataEntity(): ArrayList<AccidentBookExtraFieldsEntity> {
        val list = arrayListOf<AccidentBookExtraFieldsEntity>()

        if (costCenter.value != null) {
            list.add(AccidentBookExtraFieldsEntity(0,
                Constants.ExtraFields.COST_CENTER.fieldName,
                costCenter.value ?: "",
                extraFieldID))
        }

        if (incidentActivity.value != null) {
            list.add(AccidentBookExtraFieldsEntity(0,
                Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName,
                incidentActivity.value!!.id.toString(),
                extraFieldID))
        }

        return list
    }

    /**
     * Rebuilds an entity from the form. Except for immediate, every action field is null unless
     * actionRequired is true. For example, with actionRequired false and actionImmediate true, the
     * action holds only immediate = 1.
     */
    fun getEntity(): AccidentBookEntity {
        val action = AccidentBookAction(
            activity = if (actionRequired.value == true && actionActivity.value != "-") {
                actionActivity.value
            } else {
                null
            },
            immediate = if (actionImmediate.value == true) 1 else 0,
            deadline = if (actionDeadline.value != null
                && actionDeadline.value!!.isNotEmpty()
                && actionRequired.value == true) {
                constants.sdfShort.parse(actionDeadline.value ?: "")
            } else {
                null
            },
            comment = if (actionRequired.value == true) {
                actionComment.value
            } else {
                null
            },
            commented_by = if (actionRequired.value == true) {
                actionCommentedBy.value
            } else {
                null
            },
            done_at = if (actionDoneAt.value != null
                && actionDoneAt.value!!.isNotEmpty()
                && actionRequired.value == true) {
                constants.sdfShort.parse(actionDoneAt.value ?: "")
            } else {
                null
            },
            done_by = if (actionRequired.value == true) {
                actionDoneBy.value
            } else {
                null
            },
            key = if (actionRequired.value == true) {
                actionKey.value
            } else {
                null
            }
        )

        return AccidentBookEntity(
            accidentBookId = accidentBookId,
            insuredName = insuredName.value ?: "",
            accidentDatetime = constants.sdfLong.parse(accidentDatetime.value
                ?: "") ?: Date(),
            accidentLocation = accidentLocation.value ?: "",
            accidentDescription = accidentDescription.value ?: "",
            injuryType = injuryType.value ?: "",
            witnesses = witnesses.value ?: "",
            treatmentDatetime = treatmentDatetime.value?.let { constants.sdfLong.parse(it) } ?: Date(),
            treatmentDescription = treatmentDescription.value ?: "",
            firstResponderName = firstResponderName.value ?: "",
            accidentCause = accidentCause.value?.id ?: -2,
            accidentCauseKey = accidentCause.value?.key,
            action = action,
            insuredEmploymentType = employmentType.id,
            insuredContinuedWork = if (insuredContinuedWork.value == true) 1 else 0,
            insuredAbsence = if (insuredAbsence.value != null
                && insuredAbsence.value!!.isNotEmpty()) {
                constants.sdfShort.parse(insuredAbsence.value ?: "")
            } else {
                null
            },
            insuredUnauthorizedWork = if (insuredUnauthorizedWork.value == true) 1 else 0,
            isLocalEntry = isLocalEntry,
            isSynchronized = isSynchronized,
            departmentKey = departmentEntity?.departmentKey,
            key = backendKey,
            userKey = userKey,
            extraFieldId = extraFieldID,
            lastUpdate = null,
            createdAt = createdAt,
        )
    }



    /**
     * Reads values in exactly the order writeToParcel writes them; changing one side without the
     * other misaligns every later read.
     */
    constructor(parcel: Parcel) : this() {
        accidentBookId = parcel.readInt()
        isLocalEntry = parcel.readInt()
        isSynchronized = parcel.readInt()
        departmentKey = parcel.readString()
        backendKey = parcel.readString()
        userKey = parcel.readString()
        // Booleans travel as single bytes, and any non-zero byte reads as true.
        isCompany = parcel.readByte() != 0.toByte()
        hasExtraData = parcel.readByte() != 0.toByte()
        extraFieldID = "${parcel.readString()}"
    }

    /**
     * Writes three ints, three nullable strings, two flag bytes and extraFieldID, in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accidentBookId)
        parcel.writeInt(isLocalEntry)
        parcel.writeInt(isSynchronized)
        parcel.writeString(departmentKey)
        parcel.writeString(backendKey)
        parcel.writeString(userKey)
        parcel.writeByte(if (isCompany) 1 else 0)
        parcel.writeByte(if (hasExtraData) 1 else 0)
        parcel.writeString(extraFieldID)
    }

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Named CREATOR because Android looks up a Parcelable's creator under that field name.
     */
    companion object CREATOR : Parcelable.Creator<AccidentBookViewModel> {
        override fun createFromParcel(parcel: Parcel): AccidentBookViewModel {
            return AccidentBookViewModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AccidentBookViewModel?> {
            return arrayOfNulls(size)
        }
    }


}
