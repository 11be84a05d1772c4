/*
 * Converts a downloaded list of accident book entries into local database rows and stores them,
 * then signals completion. For each entry it builds an action, a cause and the main accident book
 * entity, and writes any extra fields. It also inserts the entry's user, department, branch office
 * and cause. After the last entry, or at once for an empty list, it posts the given resource to
 * allAccidentBookEntriesResponse and starts persistAccidentBookListEntriesDelayed on the main
 * dispatcher.
 */
package io.welnorex.verbandbuch.database

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntryList
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntity

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun AccidentBookRepository.saveAccidentBookListEntries(
    response: UserAccidentBookEntryList,
    resource: Resource<Any>
) {
    // An empty list never enters the loop, so the completion signal has to be sent here or
    // observers would never receive the resource.
    if (response.size == 0) {
        allAccidentBookEntriesResponse.postValue(resource)
        GlobalScope.launch(Dispatchers.Main) {
            persistAccidentBookListEntriesDelayed()
        }
        return
    }
    for (entry in response.indices) {
        var accidentBookAction: AccidentBookAction?
        if(response[entry].action != null) {
            // The deadline and done_at strings are parsed only when present and non-empty;
            // otherwise those dates become null.
            accidentBookAction = AccidentBookAction(
                response[entry].action?.activity,
                // a missing immediate flag counts as immediate
                if(response[entry].action?.immediate == true) 1 else if(response[entry].action?.immediate == null) 1 else 0,
                if(response[entry].action?.deadline !=null && response[entry].action?.deadline!!.isNotEmpty()) constants.sdfBackend.parse(response[entry].action?.deadline!!) else null,
                response[entry].action?.comment,
                response[entry].action?.commented_by?.key,
                if(response[entry].action?.done_at !=null && response[entry].action?.done_at!!.isNotEmpty()) constants.sdfBackend.parse(response[entry].action?.done_at!!) else null,
                response[entry].action?.done_by?.key,
                response[entry].action?.key
            )
        } else {
            // Without a server action a placeholder action is still stored, with every field null
            // except the immediate flag, which is 1 to match the default for a missing flag.
            accidentBookAction = AccidentBookAction(
                null,
                1,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
        // The cause is saved as its own row, and the entity below keeps only its key.
        val accidentCause = AccidentCauseEntity(
            response[entry].accidentCause.key,
            response[entry].accidentCause.displayName,
            response[entry].accidentCause.active
        )
        // A null parse result for the accident time falls back to the current time. A missing or
        // empty treatment time also becomes now, but a missing or empty absence date stays null.
        val accidentBookEntity: AccidentBookEntity = AccidentBookEntity(
            0,
            response[entry].insuredName,
            constants.sdfBackend.parse(response[entry].accidentDatetime) ?: Date(),
            response[entry].accidentLocation,
            response[entry].accidentDescription,
            response[entry].injuryType,
            response[entry].witnesses,
            if (!response[entry].treatmentDatetime.isNullOrEmpty()) constants.sdfBackend.parse(
                response[entry].treatmentDatetime!!
            ) else Date(),
            response[entry].treatmentDescription ?: "",
            response[entry].firstResponderName,
            -1,
            accidentCause.key,
            accidentBookAction,
            response[entry].insuredEmploymentType,
            if (response[entry].insuredContinuedWork) 1 else 0,
            if(response[entry].insuredAbsence != null && response[entry].insuredAbsence!!.isNotEmpty()) constants.sdfBackend.parse(
                response[entry].insuredAbsence!!
            ) else null,
            if(response[entry].insuredUnauthorizedWork) 1 else 0,
            0,
            1,
            response[entry].departmentEntity.departmentKey,
            response[entry].key,
            response[entry].user.key,
            if (response[entry].extraData?.costCenter != null) {
                // A cost center or incident activity makes this column hold the entry's own key,
                // the same key the extra field rows are tied to; with neither it stays null.
                response[entry].key
            } else if (response[entry].extraData?.incidentActivity != null) {
                response[entry].key
            }
            else null,
            Date(),
            constants.sdfBackend.parse(response[entry].createdAt)
        )
        // If extraData exists but both fields are null, an empty list is passed to insertOrUpdate.
        if(response[entry].extraData != null) {
            val list = arrayListOf<AccidentBookExtraFieldsEntity>()

            response[entry].extraData!!.let {
                // Each present value becomes a named row, its value stored as text via toString
                // and linked by the entry key.
                if(response[entry].extraData?.incidentActivity != null) list.add(AccidentBookExtraFieldsEntity(0, "incident_activities", response[entry].extraData?.incidentActivity.toString(), response[entry].key))
                if(response[entry].extraData?.costCenter != null) list.add(AccidentBookExtraFieldsEntity(0, "cost_center", response[entry].extraData?.costCenter.toString(), response[entry].key))
            }
            accidentBookExtraFieldsDao.insertOrUpdate(list)
        }
        accidentBookDao.insertOrUpdate(accidentBookEntity)
        userDao.insert(response[entry].user)
        // These inserts run for every entry, so a department shared by several entries is inserted
        // once per entry.
        departmentDao.insert(response[entry].departmentEntity)
        branchOfficeDao.insert(response[entry].branchOffice)
        accidentCauseDao.insert(accidentCause)

        // Completion fires only after the last index is stored; with three entries that is when
        // entry equals 2.
        if (entry == response.size - 1) {
            allAccidentBookEntriesResponse.postValue(resource)
            // The follow-up runs in a new coroutine, so this function returns without waiting for
            // it.
            GlobalScope.launch(Dispatchers.Main) {
                persistAccidentBookListEntriesDelayed()
            }

        }

    }
}
