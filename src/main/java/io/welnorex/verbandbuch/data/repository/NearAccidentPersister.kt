/*
 * Stores a server-provided list of near-accident entries in the local database, then signals the
 * repository that the batch is finished. For each entry it builds an action and an accident cause.
 * It writes either a near-accident row or an unsafe-activity row, plus that row's extra fields,
 * based on the entry's own type field. It then inserts the entry's user, department, branch office
 * and cause. After the last entry, or at once for an empty list, it posts the given resource to
 * the response stream chosen by the constructor type and launches the matching reset on the main
 * dispatcher.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntryList
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The resource is posted unchanged and is not read or altered here. The constructor type only
 * picks which repository stream receives it, and persist is the one entry point.
 */
class NearAccidentPersister(
    private val list: UserNearAccidentEntryList,
    private val type: Int,
    private val repository: CompanyRepositoryImpl,
    private val resource: Resource<Any>,
) {

    // Type 1 entries are near accidents, type 2 entries are unsafe activities.
    suspend fun persist(){

        // An empty list still posts a response and shows the empty notice, because the per-entry
        // loop below never runs and so never reaches its last-entry notice. The constructor type
        // also picks the final response of a non-empty list; each entry is stored by its own type.
        if (list.size == 0) {
           // Any type other than 1 goes to the unsafe-activity stream, not only 2. This matches
           // the checks after the loop.
           if(type == 1){
               repository.newNearAccidentsResponse.postValue(resource)
               // The reset is launched in GlobalScope on the main dispatcher. It is therefore not
               // tied to the caller's lifetime, and persist does not wait for it to run.
               GlobalScope.launch(Dispatchers.Main) {
                   repository.resetNewNearAccidentsResponse()
               }
           }else{
               repository.newUnsafeActivityResponse.postValue(resource)
               GlobalScope.launch(Dispatchers.Main) {
                   repository.resetNewUnsafeActivityResponse()
               }
           }
        }

        // The size is read once, and the loop visits indices 0 to size - 1.
        val sizeOfList = list.size
        for (i in 0 until sizeOfList) {
            // When the entry has an action, a null immediate flag counts as immediate. True or
            // null gives 1, and false gives 0. A null or empty deadline or done_at becomes null,
            // and any other value is parsed with the backend date format. For the commenter and
            // the person who did it, only the nested objects' keys are kept.
            val action =
                if (list[i].action != null) {
                    AccidentBookAction(
                        activity = list[i].action?.activity,
                        immediate = if (list[i].action?.immediate == true) 1 else if (list[i].action?.immediate == null) 1 else 0,
                        deadline =
                        if(list[i].action?.deadline == null || list[i].action?.deadline!!.isEmpty())
                            null
                        else
                            repository.constants.sdfBackend.parse(list[i].action?.deadline!!),
                        comment = list[i].action?.comment,
                        commented_by = list[i].action?.commented_by?.key,
                        done_at =
                        if(list[i].action?.done_at == null || list[i].action?.done_at!!.isEmpty())
                           null
                        else
                           repository.constants.sdfBackend.parse(list[i].action?.done_at!!),
                        done_by = list[i].action?.done_by?.key,
                        key = list[i].action?.key
                    )
                } else {
                    // With no action from the server, the entry still gets an action object:
                    // immediate is 1 and every other field is null.
                    AccidentBookAction(null, 1, null, null, null,null,null, null)
                }

            // Built once per entry. It supplies the near-accident cause key and is inserted with
            // the entry's other related records after the type branches.
            val accidentCause = AccidentCauseEntity(
                key = list[i].accidentCause.key,
                displayName = list[i].accidentCause.displayName,
                active = list[i].accidentCause.active
            )

            // An entry whose own type is neither 1 nor 2 writes no main row. It still has its
            // related records inserted and can still be the last entry that posts the response.
            if(list[i].type == 1){
                // The numeric cause is stored as -1, and the link goes through accidentCauseKey.
                // If parsing accidentDatetime yields null, the current time is used, but createdAt
                // has no such fallback. isLocalEntry 0 and isSynchronized 1 mark the row as
                // already matching the server. extraFieldId is the entry key when at least one
                // extra value exists. For example, with only costCenter set, extraFieldId equals
                // the key, and the single cost_center row below uses that key.
                val nearAccident =
                    NearAccidentEntity(
                        nearAccidentId = 0,
                        accidentDatetime = repository.constants.sdfBackend.parse(list[i].accidentDatetime) ?: Date(),
                        accidentLocation = list[i].accidentLocation,
                        accidentDescription = list[i].accidentDescription,
                        witnesses = list[i].witnesses,
                        accidentCause = -1,
                        accidentCauseKey = accidentCause.key,
                        action = action,
                        insuredEmploymentType = list[i].insuredEmploymentType,
                        insuredUnauthorizedWork = if (list[i].insuredUnauthorizedWork) 1 else 0,
                        isLocalEntry = 0,
                        isSynchronized = 1,
                        departmentKey = list[i].departmentEntity.departmentKey,
                        key = list[i].key,
                        userKey = list[i].user.key,
                        extraFieldId =
                        if(list[i].extraDataAccidentBook?.costCenter == null &&
                            list[i].extraDataAccidentBook?.incidentActivity == null)
                                null
                        else
                                list[i].key,
                        lastUpdate = Date(),
                        createdAt = repository.constants.sdfBackend.parse(list[i].createdAt)
                    )

                // The main row is written before its extra fields, which refer back to it through
                // the entry key.
                repository.nearAccidentDao.insertOrUpdate(nearAccident)

                val nearAccidentExtraField = ArrayList<NearAccidentExtraFieldsEntity>()


                // When the extra data object exists but holds neither value, an empty list is
                // still passed to insertOrUpdate.
                if(list[i].extraDataAccidentBook != null){
                    // Each present value becomes one name/value row, with its value stored as text
                    // via toString. The name is incident_activities or cost_center, so an entry
                    // has at most two rows.
                    if (list[i].extraDataAccidentBook?.incidentActivity != null ){
                        nearAccidentExtraField.add(
                            NearAccidentExtraFieldsEntity(
                                0,
                                "incident_activities",
                                list[i].extraDataAccidentBook?.incidentActivity.toString(),
                                list[i].key
                            )
                        )
                    }

                    if (list[i].extraDataAccidentBook?.costCenter != null ){
                        nearAccidentExtraField.add(
                            NearAccidentExtraFieldsEntity(
                                0,
                                "cost_center",
                                list[i].extraDataAccidentBook?.costCenter.toString(),
                                list[i].key
                            )
                        )
                    }


                    repository.nearAccidentExtraFieldsDao.insertOrUpdate(nearAccidentExtraField)
                }
            }

            if(list[i].type == 2){

                // This mirrors the near-accident mapping field for field, except that the cause
                // key is read straight from the entry rather than from the built cause entity.
                val unsafeActivity =
                    UnsafeActivityEntity(
                        nearAccidentId = 0,
                        accidentDatetime = repository.constants.sdfBackend.parse(list[i].accidentDatetime) ?: Date(),
                        accidentLocation = list[i].accidentLocation,
                        accidentDescription = list[i].accidentDescription,
                        witnesses = list[i].witnesses,
                        accidentCause = -1,
                        accidentCauseKey = list[i].accidentCause.key,
                        action = action,
                        insuredEmploymentType = list[i].insuredEmploymentType,
                        insuredUnauthorizedWork = if (list[i].insuredUnauthorizedWork) 1 else 0,
                        isLocalEntry = 0,
                        isSynchronized = 1,
                        departmentKey = list[i].departmentEntity.departmentKey,
                        key = list[i].key,
                        userKey = list[i].user.key,
                        extraFieldId =
                        if(list[i].extraDataAccidentBook?.costCenter == null &&
                            list[i].extraDataAccidentBook?.incidentActivity == null)
                                null
                        else
                                list[i].key,
                        lastUpdate = Date(),
                        createdAt = repository.constants.sdfBackend.parse(list[i].createdAt)
                    )

                repository.unsafeActivityDao.insertOrUpdate(unsafeActivity)

                val unsafeActivityExtraField = ArrayList<UnsafeActivityExtraFieldsEntity>()

                // This follows the same rule as the near-accident extras: at most two rows keyed
                // by the entry key, and an empty list when the extra data object exists but both
                // values are null.
                if(list[i].extraDataAccidentBook != null){
                    if (list[i].extraDataAccidentBook?.incidentActivity != null ){
                        unsafeActivityExtraField.add(
                            UnsafeActivityExtraFieldsEntity(
                                0,
                                "incident_activities",
                                list[i].extraDataAccidentBook?.incidentActivity.toString(),
                                list[i].key
                            )
                        )
                    }

                    if (list[i].extraDataAccidentBook?.costCenter != null ){
                        unsafeActivityExtraField.add(
                            UnsafeActivityExtraFieldsEntity(
                                0,
                                "cost_center",
                                list[i].extraDataAccidentBook?.costCenter.toString(),
                                list[i].key
                            )
                        )
                    }


                    repository.unsafeActivityExtraFieldsDao.insertOrUpdate(unsafeActivityExtraField)
                }
            }

            // Related records are inserted for every entry whatever its type. A user or department
            // shared by several entries is inserted again for each one, and how repeats are
            // handled is left to each DAO's insert.
            repository.userDao.insert(list[i].user)

            repository.departmentDao.insert(list[i].departmentEntity)

            repository.branchOfficeDao.insert(list[i].branchOffice)

            // The cause is inserted after the main row that refers to it by key.
            repository.accidentCauseDao.insert(accidentCause)

            // The final response and notice follow the constructor type, as for an empty list.
            if(i == list.size - 1 && type == 1) {
                // This runs only on the last index, so the response is posted after every entry
                // has been written.
                repository.newNearAccidentsResponse.postValue(resource)
                GlobalScope.launch(Dispatchers.Main) {
                    repository.resetNewNearAccidentsResponse()
                }
            }
            // Uses type != 1 rather than an else branch. Like the empty-list case, any constructor
            // type other than 1 ends on the unsafe-activity stream.
            if (i == list.size - 1 && type != 1) {
                repository.newUnsafeActivityResponse.postValue(resource)
                GlobalScope.launch(Dispatchers.Main) {
                    repository.resetNewUnsafeActivityResponse()
                }
            }
        }
    }
}
