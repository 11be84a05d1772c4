/*
 * Turns each backend accident book entry into local entities and writes them through the
 * repository's DAOs: the entry, its action, its cause, its extra fields and its related user,
 * department and branch office. Entries are handled one at a time, in list order. The given
 * resource is posted to allNewAccidentBookEntriesResponse exactly once: right away for an empty
 * list, otherwise after the last entry's writes.
 */
package io.welnorex.verbandbuch.database

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntryList
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntity
import java.util.Date

suspend fun AccidentBookRepository.saveNewAccidentBookListEntries(
    userAccidentBookEntryList: UserAccidentBookEntryList,
    resource: Resource<Any>
) {
    // An empty list still posts the resource, so observers get a result even when nothing is
    // stored.
    if (userAccidentBookEntryList.isEmpty()) {
        allNewAccidentBookEntriesResponse.postValue(resource)
    } else {
        // The index is tracked only so the last iteration can post the resource after all earlier
        // entries have been written.
        for ((index, entry) in userAccidentBookEntryList.withIndex()) {
            // When the backend sends no action, a default action is stored with immediate = 1 and
            // every other field null.
            val action = if (entry.action != null) {
                AccidentBookAction(
                    activity = entry.action?.activity,
                    // 1 unless the backend explicitly says the action is not immediate
                    immediate = if (entry.action?.immediate == true || entry.action?.immediate == null) 1 else 0,
                    deadline = entry.action?.deadline.let {
                        // A null or empty deadline string is stored as null instead of being
                        // parsed; done_at below follows the same rule.
                        if (!it.isNullOrEmpty()) constants.sdfBackend.parse(it) else null
                    },
                    comment = entry.action?.comment,
                    commented_by = entry.action?.commented_by?.key,
                    done_at = entry.action?.done_at.let {
                        if (!it.isNullOrEmpty()) constants.sdfBackend.parse(it) else null
                    },
                    done_by = entry.action?.done_by?.key,
                    key = entry.action?.key
                )
            } else {
                AccidentBookAction(
                    activity = null,
                    immediate = 1,
                    deadline = null,
                    comment = null,
                    commented_by = null,
                    done_at = null,
                    done_by = null,
                    key = null
                )
            }

            // The cause is built once and used twice: its key goes into the entry, and the object
            // itself is inserted later.
            val accidentCause = AccidentCauseEntity(entry.accidentCause.key, entry.accidentCause.displayName, entry.accidentCause.active)

            // The arguments are positional. A failed parse of accidentDatetime falls back to the
            // current time, and so does a missing treatment time. A missing treatment description
            // becomes "". Boolean flags become 1 or 0. The extra-fields reference is entry.key
            // only when costCenter or incidentActivity is set, and null otherwise.
            val accidentBookEntry = AccidentBookEntity(
                0,
                entry.insuredName,
                constants.sdfBackend.parse(entry.accidentDatetime) ?: Date(),
                entry.accidentLocation,
                entry.accidentDescription,
                entry.injuryType,
                entry.witnesses,
                if (!entry.treatmentDatetime.isNullOrEmpty()) {
                    constants.sdfBackend.parse(entry.treatmentDatetime!!)
                } else Date(),
                entry.treatmentDescription ?: "",
                entry.firstResponderName,
                -1,
                accidentCause.key,
                action,
                entry.insuredEmploymentType,
                if (entry.insuredContinuedWork) 1 else 0,
                if (!entry.insuredAbsence.isNullOrEmpty()) constants.sdfBackend.parse(entry.insuredAbsence!!) else null,
                if (entry.insuredUnauthorizedWork) 1 else 0,
                0,
                1,
                entry.departmentEntity.departmentKey,
                entry.key,
                entry.user.key,
                if(entry.extraData?.costCenter == null && entry.extraData?.incidentActivity == null) null else entry.key,
                Date(),
                constants.sdfBackend.parse(entry.createdAt)
            )

            // Each non-null extra value becomes its own row keyed by entry.key. For example, a
            // costCenter with no incidentActivity gives a single "cost_center" row.
            if (entry.extraData != null) {
                val accidentBookExtraFieldsList = arrayListOf<AccidentBookExtraFieldsEntity>()
                if (entry.extraData?.incidentActivity != null) {
                    accidentBookExtraFieldsList.add(
                        AccidentBookExtraFieldsEntity(
                            0,
                            "incident_activities",
                            entry.extraData?.incidentActivity.toString(),
                            entry.key
                        )
                    )
                }

                if (entry.extraData?.costCenter != null) {
                    accidentBookExtraFieldsList.add(
                        AccidentBookExtraFieldsEntity(
                            0,
                            "cost_center",
                            entry.extraData?.costCenter.toString(),
                            entry.key
                        )
                    )
                }
                // This runs whenever extraData exists, even if both fields were null and the list
                // is empty.
                accidentBookExtraFieldsDao.insertOrUpdate(accidentBookExtraFieldsEntity = accidentBookExtraFieldsList)
            }
            accidentBookDao.insertOrUpdate(accidentBookEntry)

            // Related records are inserted after the entry itself. What happens to an already
            // existing record depends on each DAO's insert.
            userDao.insert(entry.user)
            departmentDao.insert(entry.departmentEntity)
            branchOfficeDao.insert(entry.branchOffice)
            accidentCauseDao.insert(accidentCause)

            // For a list of three entries, the post happens when index is 2.
            if (index == userAccidentBookEntryList.lastIndex) {
                allNewAccidentBookEntriesResponse.postValue(resource)
            }
        }
    }
}
