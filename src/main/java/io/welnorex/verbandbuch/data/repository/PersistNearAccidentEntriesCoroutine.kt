/*
 * Stores a list of near-accident or unsafe-activity entries from the backend into local DAOs, then
 * tells observers the fetch has finished. Each entry is turned into an action, a cause and an
 * entity of its type. It can also get extra-field rows for cost center and incident activity, and
 * its user, department, branch office and cause are inserted as well. typeLive picks which
 * LiveData stream gets the response. An empty list stores nothing, posts the response at once and
 * resets right away. A non-empty list posts only after its last entry and uses the delayed reset.
 */
package io.welnorex.verbandbuch.data.repository

import android.util.Log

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
 * Suspending extension on the repository. A typeLive of 1 routes the response to
 * nearAccidentsResponse and any other value routes it to unsafeActivityResponse, whatever type the
 * entries themselves have.
 */
suspend fun CompanyRepositoryImpl.persistNearAccidentEntriesCoroutine(
    nearAccidentData: UserNearAccidentEntryList,
    typeLive: Int,
    response: Resource<Any>
) {
    // With no entries the loop below would never reach a last index, so the response is posted
    // here instead. Without this, observers would never see the call finish.
    if (nearAccidentData.size == 0) {
        if (typeLive == 1) {
            nearAccidentsResponse.postValue(response)
            // The reset is launched on the main dispatcher in GlobalScope, so it runs apart from
            // the caller's coroutine. The empty case uses the immediate reset variant.
            GlobalScope.launch(Dispatchers.Main) {

                this@persistNearAccidentEntriesCoroutine.resetNearAccidentsResponseNow()
            }
        } else {

            unsafeActivityResponse.postValue(response)
            GlobalScope.launch(Dispatchers.Main) {

                this@persistNearAccidentEntriesCoroutine.resetUnsafeActivityResponseNow()
            }
        }
        return
    }
    // The index is used only to spot the last element, which triggers the single completion
    // signal.
    for ((index, singleEntry) in nearAccidentData.withIndex()) {


        // An entry without an action still gets a default action: immediate 1 and every other
        // field null. This way each stored entity carries an action.
        val accidentBookAction = singleEntry.action?.let { accident ->
            var immediate = 1

            // A missing immediate flag counts as true: null gives 1, true gives 1 and false gives
            // 0.
            if (accident.immediate == null || accident.immediate!!) {
                immediate = 1
            } else {
                immediate = 0
            }
            // An empty deadline string is treated like a missing one and never reaches the parser.
            // The same holds for done_at below.
            val deadline = accident.deadline?.let { deadline_val ->
                if (deadline_val.isNotEmpty()) constants.sdfBackend.parse(
                    deadline_val
                ) else null
            }

            val done_at = accident.done_at?.let { done_at_val ->
                if (done_at_val.isNotEmpty()) constants.sdfBackend.parse(
                    done_at_val
                ) else null
            }

            AccidentBookAction(
                accident.activity,
                immediate,
                deadline,
                accident.comment,
                accident.commented_by?.key,
                done_at,
                accident.done_by?.key,
                accident.key
            )

        } ?: AccidentBookAction(null, 1, null, null, null, null, null, null)

        val accidentCause = singleEntry.accidentCause

        // The cause entity is built once per entry. It supplies the cause key for either entity
        // type and is inserted further down.
        val authorCause = AccidentCauseEntity(
            accidentCause.key, accidentCause.displayName, accidentCause.active
        )

        val extraCause = singleEntry.extraDataAccidentBook

        // Types other than 1 and 2 store no entity. They still insert their user, department,
        // branch office and cause, and they still count toward the last-index check.
        when (singleEntry.type) {
            // Near accident
            1 -> {

                // The entry key becomes the reference only when at least one extra field is
                // present. For example, costCenter set with incidentActivity null gives the key,
                // while both null gives null.
                val camera_ref_id =
                    if (extraCause?.costCenter != null || extraCause?.incidentActivity != null) singleEntry.key else null
                // The id is passed as 0. accidentDatetime falls back to the current time when
                // parse returns null, but createdAt has no such fallback.
                nearAccidentDao.insertOrUpdate(
                    NearAccidentEntity(
                        0,
                        constants.sdfBackend.parse(singleEntry.accidentDatetime)
                            ?: Date(),
                        singleEntry.accidentLocation,
                        singleEntry.accidentDescription,
                        singleEntry.witnesses,
                        -1,
                        accidentCause.key,
                        accidentBookAction,
                        singleEntry.insuredEmploymentType,
                        (if (singleEntry.insuredUnauthorizedWork) 1 else 0),
                        0,
                        1,
                        singleEntry.departmentEntity.departmentKey,
                        singleEntry.key,
                        singleEntry.user.key,
                        camera_ref_id,
                        Date(),
                        constants.sdfBackend.parse(singleEntry.createdAt)
                    )
                )

                // Extra-field rows are linked to the entity through singleEntry.key and stored
                // under fixed names, with values turned into strings by the template. If
                // extraCause exists but both fields are null, an empty list is passed to the DAO.
                if (extraCause != null) {

                    var entries: MutableList<NearAccidentExtraFieldsEntity> = ArrayList()

                    if (extraCause.incidentActivity != null)
                        entries.add(
                            NearAccidentExtraFieldsEntity(
                                0,
                                "incident_activities",
                                "${extraCause.incidentActivity}",
                                singleEntry.key
                            )
                        )
                    if (extraCause.costCenter != null)
                        entries.add(
                            NearAccidentExtraFieldsEntity(
                                0,
                                "cost_center",
                                "${extraCause.costCenter}",
                                singleEntry.key
                            )
                        )

                    nearAccidentExtraFieldsDao.insertOrUpdate(entries)
                }
            }

            // Unsafe Activity
            2 -> {
                // Same reference rule as for near accidents: the key is set only when at least one
                // extra field is present.
                val camera_ref_id =
                    if (extraCause?.costCenter != null || extraCause?.incidentActivity != null) singleEntry.key else null
                // Mirrors the near-accident mapping, including the date fallback. The cause key is
                // taken from authorCause, which holds the same value as accidentCause.key.
                unsafeActivityDao.insertOrUpdate(
                    UnsafeActivityEntity(
                        0,
                        constants.sdfBackend.parse(singleEntry.accidentDatetime)
                            ?: Date(),
                        singleEntry.accidentLocation,
                        singleEntry.accidentDescription,
                        singleEntry.witnesses,
                        -1,
                        authorCause.key,
                        accidentBookAction,
                        singleEntry.insuredEmploymentType,
                        (if (singleEntry.insuredUnauthorizedWork) 1 else 0),
                        0,
                        1,
                        singleEntry.departmentEntity.departmentKey,
                        singleEntry.key,
                        singleEntry.user.key,
                        camera_ref_id,
                        Date(),
                        constants.sdfBackend.parse(singleEntry.createdAt)
                    )
                )


                // Same extra-field handling as above, written to the unsafe-activity extra-fields
                // DAO.
                if (extraCause != null) {
                    val entries: MutableList<UnsafeActivityExtraFieldsEntity> = ArrayList()

                    if (extraCause.incidentActivity != null)
                        entries.add(
                            UnsafeActivityExtraFieldsEntity(
                                0,
                                "incident_activities",
                                "${extraCause.incidentActivity}",
                                singleEntry.key
                            )
                        )
                    if (extraCause.costCenter != null)
                        entries.add(
                            UnsafeActivityExtraFieldsEntity(
                                0,
                                "cost_center",
                                "${extraCause.costCenter}",
                                singleEntry.key
                            )
                        )

                    unsafeActivityExtraFieldsDao.insertOrUpdate(entries)
                }

            }
        }

        // The related rows are inserted for every entry, so a user or department shared by several
        // entries is inserted once per entry.
        userDao.insert(singleEntry.user)

        departmentDao.insert(singleEntry.departmentEntity)
        branchOfficeDao.insert(singleEntry.branchOffice)
        accidentCauseDao.insert(authorCause)

        // Completion is signalled only once, after the last entry is stored. Which stream gets the
        // response depends on typeLive, as for an empty list, not on the type of that last entry.
        if (index == nearAccidentData.size - 1) {
            // Only the last iteration reaches this point, so each non-empty call posts exactly one
            // response.
            if (typeLive == 1) {
                nearAccidentsResponse.postValue(response)
                // Logs the list size at error level when completion is signalled.
                Log.e("Size", "Data: ${nearAccidentData.size}")

                GlobalScope.launch(Dispatchers.Main) {


                    // The non-empty case uses the delayed reset variant, unlike the empty-list
                    // path above.
                    this@persistNearAccidentEntriesCoroutine.resetNearAccidentsResponseLater()
                }

            }

            // The index test repeats the outer one, so only typeLive decides here. This makes this
            // branch and the one above mutually exclusive.
            if (index == nearAccidentData.size - 1 && typeLive != 1) {
                unsafeActivityResponse.postValue(response)
                GlobalScope.launch(Dispatchers.Main) {


                    this@persistNearAccidentEntriesCoroutine.resetUnsafeActivityResponseLater()
                }

            }
        }


    }
}
