/*
 * Room access to the unsafe_activity table. Its rows are either local entries (isLocalEntry = 1)
 * or copies of backend records that are identified by key. Most writes come in pairs: one matches
 * a row by local id and the other by backend key, so the same change works before and after
 * synchronization. insertOrUpdate and insertOrUpdateById read first and then insert or overwrite
 * every column inside one transaction. The action columns have their own narrow updates, and
 * getLastUpdatedDate reports the newest backend timestamp.
 */
package io.welnorex.verbandbuch.database.unsafeActivity

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import java.util.Date

@Dao
interface UnsafeActivityDao {
    @Insert
    suspend fun insert(unsafeActivityEntity: UnsafeActivityEntity)

    /**
     * The flag is compared as an integer, with 1 for local entries and 0 for backend rows, the
     * same values the other queries use. The LiveData emits again whenever the table changes.
     */
    @Query("Select * from unsafe_activity where isLocalEntry = :isLocalEntry")
    fun getAllNearAccidents(isLocalEntry: Int): LiveData<List<UnsafeActivityEntity>>

    /**
     * The left join keeps activities that have no image of the given type, and an activity with
     * several such images comes back once per image. Only rows with isGroup = 1 and the given
     * local flag are returned, newest accidentDatetime first.
     */
    @Query("Select id,accidentCause,accidentDatetime,accidentLocation,created_at,witnesses,departmentKey,accidentCauseKey,accidentDescription,type,unsafe_activity.key,userKey,last_updated_time,isLocalEntry,isSynchronized,activity,done_by,done_at,commented_by,comment,deadline,immediate from unsafe_activity left join nearaccident_images On unsafe_activity.id = nearaccident_images.accidentId and nearaccident_images.type=:type where isGroup=1 and isLocalEntry =:isLocalEntry  order by accidentDatetime desc")
    fun getAllNearAccidentsWithImages(isLocalEntry: Int, type: Int): LiveData<List<UnsafeActivityImagesEntity>>

    /**
     * Emits null while no row has that id.
     */
    @Query("Select * from unsafe_activity where id = :nearAccidentId")
    fun getById(nearAccidentId: Int): LiveData<UnsafeActivityEntity>

    /**
     * Runs synchronously and counts every row, local or backend. By default Room rejects such a
     * call on the main thread.
     */
    @Query("Select Count(id) from unsafe_activity")
    fun getUnsafeActivityCount(): Int

    /**
     * The same count as an observable value that updates when the table changes.
     */
    @Query("Select Count(id) from unsafe_activity")
    fun getUnsafeActivityCountLivedata(): LiveData<Int>

    @Query("Select count(id) from unsafe_activity where isLocalEntry=1")
    suspend fun getLocalUnsafeActivitiesEntries(): Int

    /**
     * Removes only rows with isSynchronized = 1, so entries not yet synchronized stay.
     */
    @Query("Delete from unsafe_activity where isSynchronized = 1")
    suspend fun deleteAll()
    /**
     * @param startDate Start of relevant date range
     * @param endDate End of relevant date range
     * @return number of unsafe activities between these dates
     */
    @Query("Select count(*) from unsafe_activity where  accidentDatetime >= :startDate and accidentDatetime <= :endDate")
    fun getUnsafeActivityCountBetween(startDate: Date, endDate: Date):Int

    /**
     * Overwrites every listed column of the row whose id matches, including key, so a local row
     * can take on a backend key. A null action parameter writes NULL.
     */
    @Query(
        "Update unsafe_activity SET " +

                "accidentDatetime = :accidentDatetime, " +
                "accidentLocation = :accidentLocation, " +
                "accidentDescription = :accidentDescription, " +
                "witnesses = :witnesses, " +
                "accidentCause = :accidentCause, " +
                "accidentCauseKey = :accidentCauseKey, " +
                "actionKey = :actionKey, " +
                "activity = :actionActivity, " +
                "comment = :actionComment, " +
                "commented_by = :actionCommentedBy, " +
                "deadline = :actionDeadline, " +
                "done_at = :actionDoneAt, " +
                "done_by = :actionDoneBy, " +
                "immediate = :actionImmediate, " +
                "insuredEmploymentType = :insuredEmploymentType, " +
                "insuredUnauthorizedWork = :insuredUnauthorizedWork, " +
                "isLocalEntry = :isLocalEntry, " +
                "isSynchronized = :isSynchronized, " +
                "departmentKey = :departmentKey, " +
                "key = :key, " +
                "userKey = :userKey, " +
                "extraFieldId = :extraFieldId, " +
                "last_updated = :lastUpdated, " +
                "created_at = :createdAt " +

                "Where id = :nearAccidentId"
    )
    /**
     * insertOrUpdateById passes arguments by position, so reordering these parameters means
     * changing that call too.
     */
    suspend fun updateNearAccidentWhereAccidentId(
        accidentDatetime: Date, accidentLocation: String,
        accidentDescription: String, witnesses: String, accidentCause: Int, accidentCauseKey: String,
        actionKey: String?,
        actionActivity: String?,
        actionComment: String?,
        actionCommentedBy: String?,
        actionDeadline: Date?,
        actionDoneAt: Date?,
        actionDoneBy: String?,
        actionImmediate: Int?,
        insuredEmploymentType: Int, insuredUnauthorizedWork: Int, isLocalEntry: Int,
        isSynchronized: Int,
        departmentKey: String?, key: String?, userKey: String?,nearAccidentId: Int, extraFieldId: String?,lastUpdated: Date?,
        createdAt: Date?)

    /**
     * Uses the same column set as the id-based update but matches on the backend key, so the key
     * written back equals the one matched. If several rows share the key, all of them are
     * overwritten.
     */
    @Query(
        "Update unsafe_activity SET " +

                "accidentDatetime = :accidentDatetime, " +
                "accidentLocation = :accidentLocation, " +
                "accidentDescription = :accidentDescription, " +
                "witnesses = :witnesses, " +
                "accidentCause = :accidentCause, " +
                "accidentCauseKey = :accidentCauseKey, " +
                "actionKey = :actionKey, " +
                "activity = :actionActivity, " +
                "comment = :actionComment, " +
                "commented_by = :actionCommentedBy, " +
                "deadline = :actionDeadline, " +
                "done_at = :actionDoneAt, " +
                "done_by = :actionDoneBy, " +
                "immediate = :actionImmediate, " +
                "insuredEmploymentType = :insuredEmploymentType, " +
                "insuredUnauthorizedWork = :insuredUnauthorizedWork, " +
                "isLocalEntry = :isLocalEntry, " +
                "isSynchronized = :isSynchronized, " +
                "departmentKey = :departmentKey, " +
                "key = :key, " +
                "userKey = :userKey, " +
                "extraFieldId = :extraFieldId, " +
                "last_updated = :lastUpdated, " +
                "created_at = :createdAt " +

                "Where unsafe_activity.key = :key"
    )
    /**
     * insertOrUpdate calls this by position, so a parameter moved here must be moved at that call
     * as well.
     */
    suspend fun updateUnsafeActivityWhereBackendKey(
        accidentDatetime: Date, accidentLocation: String,
        accidentDescription: String, witnesses: String, accidentCause: Int, accidentCauseKey: String,
        actionKey: String?,
        actionActivity: String?,
        actionComment: String?,
        actionCommentedBy: String?,
        actionDeadline: Date?,
        actionDoneAt: Date?,
        actionDoneBy: String?,
        actionImmediate: Int?,
        insuredEmploymentType: Int, insuredUnauthorizedWork: Int, isLocalEntry: Int,
        isSynchronized: Int,
        departmentKey: String?, key: String?, userKey: String?, extraFieldId: String?,lastUpdated: Date?,
        createdAt: Date?
    )


    /**
     * Sets a new action on the row with this backend key and clears comment, commented_by, done_at
     * and done_by. An earlier completion or comment therefore does not carry over to the new
     * action.
     */
    @Query(
        "Update unsafe_activity SET " +

                "activity = :activity, " +
                "deadline = :deadline, " +
                "immediate = :immediate, " +
                "comment = null, " +
                "commented_by = null, " +
                "done_at = null, " +
                "done_by = null, " +
                "actionKey = :actionKey " +

                "Where unsafe_activity.key = :key"
    )
    suspend fun insertAction(deadline: Date, activity: String, immediate:Int, key: String, actionKey: String)

    /**
     * Local counterpart matched by row id; unlike insertAction, it leaves actionKey unchanged.
     */
    @Query(
        "Update unsafe_activity SET " +

                "activity = :activity, " +
                "deadline = :deadline, " +
                "immediate = :immediate, " +
                "comment = null, " +
                "commented_by = null, " +
                "done_at = null, " +
                "done_by = null " +

                "Where id = :key"
    )
    suspend fun insertActionLocal(deadline: Date, activity: String, immediate: Int, key: Int)
    /**
     * Changes activity and deadline and keeps immediate and actionKey, but still clears comment
     * and completion, so an altered action counts as not done again.
     */
    @Query(
        "Update unsafe_activity SET " +

                "activity = :activity, " +
                "deadline = :deadline, " +
                "comment = null, " +
                "commented_by = null, " +
                "done_at = null, " +
                "done_by = null " +

                "Where unsafe_activity.key = :key"
    )
    suspend fun alterAction(deadline: Date, activity: String, key: String)

    /**
     * Row-id form of alterAction for rows addressed by their local id.
     */
    @Query(
        "Update unsafe_activity SET " +

                "activity = :activity, " +
                "deadline = :deadline, " +
                "comment = null, " +
                "commented_by = null, " +
                "done_at = null, " +
                "done_by = null " +

                "Where id = :key"
    )
    suspend fun alterActionLocal(deadline: Date, activity: String, key: Int)

    /**
     * Returns a list; insertOrUpdate only checks whether it is empty.
     */
    @Query("Select * from unsafe_activity Where unsafe_activity.key = :backendKey")
    fun getByBackendKey(backendKey: String): List<UnsafeActivityEntity>
    @Query("Select * from unsafe_activity Where unsafe_activity.id = :nearAccidentId")
    fun getByUnsafeActivityId(nearAccidentId: Int): List<UnsafeActivityEntity>

    /**
     * Room binds the Boolean as 1 or 0, which matches the integer flag.
     */
    @Query("Select * from unsafe_activity Where unsafe_activity.isSynchronized = :isSynchronized")
    fun getByIsSynchronized(isSynchronized: Boolean): LiveData<List<UnsafeActivityEntity>>

    /**
     * The existence check and the write share one transaction, so no other write can land between
     * them. Example: an entity with key k and no stored row with k is inserted; when it is fetched
     * again later, the row with k is updated in place and keeps its id.
     */
    @Transaction
    suspend fun insertOrUpdate(unsafeActivityEntity: UnsafeActivityEntity) {
        if (getByBackendKey(unsafeActivityEntity.key?: "").isEmpty()) {
            insert(unsafeActivityEntity)
        } else {
            // Every column comes from the entity, so action values that are null in it replace
            // stored action data with NULL, and a null accidentCauseKey is written as an empty
            // string because that parameter is not nullable.
            updateUnsafeActivityWhereBackendKey(
                unsafeActivityEntity.accidentDatetime, unsafeActivityEntity.accidentLocation,
                unsafeActivityEntity.accidentDescription, unsafeActivityEntity.witnesses, unsafeActivityEntity.accidentCause, unsafeActivityEntity.accidentCauseKey ?: "",
                unsafeActivityEntity.action.key,
                unsafeActivityEntity.action.activity,
                unsafeActivityEntity.action.comment,
                unsafeActivityEntity.action.commented_by,
                unsafeActivityEntity.action.deadline,
                unsafeActivityEntity.action.done_at,
                unsafeActivityEntity.action.done_by,
                unsafeActivityEntity.action.immediate,
                unsafeActivityEntity.insuredEmploymentType, unsafeActivityEntity.insuredUnauthorizedWork, unsafeActivityEntity.isLocalEntry,
                unsafeActivityEntity.isSynchronized,
                unsafeActivityEntity.departmentKey, unsafeActivityEntity.key, unsafeActivityEntity.userKey, unsafeActivityEntity.extraFieldId, unsafeActivityEntity.lastUpdate, unsafeActivityEntity.createdAt
            )
        }
    }

    /**
     * Same check-then-write pattern keyed on the local id: the entity's nearAccidentId is both the
     * lookup value and the id in the update's Where clause.
     */
    @Transaction
    suspend fun insertOrUpdateById(unsafeActivityEntity: UnsafeActivityEntity) {
        if (getByUnsafeActivityId(unsafeActivityEntity.nearAccidentId).isEmpty()) {
            insert(unsafeActivityEntity)
        } else {

            updateNearAccidentWhereAccidentId(
                unsafeActivityEntity.accidentDatetime, unsafeActivityEntity.accidentLocation,
                unsafeActivityEntity.accidentDescription, unsafeActivityEntity.witnesses, unsafeActivityEntity.accidentCause, unsafeActivityEntity.accidentCauseKey ?: "",
                unsafeActivityEntity.action.key,
                unsafeActivityEntity.action.activity,
                unsafeActivityEntity.action.comment,
                unsafeActivityEntity.action.commented_by,
                unsafeActivityEntity.action.deadline,
                unsafeActivityEntity.action.done_at,
                unsafeActivityEntity.action.done_by,
                unsafeActivityEntity.action.immediate,
                unsafeActivityEntity.insuredEmploymentType, unsafeActivityEntity.insuredUnauthorizedWork, unsafeActivityEntity.isLocalEntry,
                unsafeActivityEntity.isSynchronized,
                unsafeActivityEntity.departmentKey, unsafeActivityEntity.key, unsafeActivityEntity.userKey,unsafeActivityEntity.nearAccidentId, unsafeActivityEntity.extraFieldId,unsafeActivityEntity.lastUpdate, unsafeActivityEntity.createdAt)
        }
    }


    /**
     * Marks the action done for the row with this backend key. doneAt may be null, in which case
     * no completion date is stored while done_by is still set.
     */
    @Query("Update unsafe_activity SET " +
            "done_at = :doneAt, " +
            "done_by = :actionDoneBy " +
            "Where unsafe_activity.key = :key")
    suspend fun updateDoAction(doneAt: Date?, actionDoneBy: String, key :String)

    /**
     * The same completion update, matched by local row id.
     */
    @Query("Update unsafe_activity SET " +
            "done_at = :doneAt, " +
            "done_by = :actionDoneBy " +
            "Where id = :nearAccidentId")
    suspend fun updateDoNearAccidentId(doneAt: Date?, actionDoneBy: String, nearAccidentId :Int)
    /**
     * Records a comment on the action without touching its done state.
     */
    @Query("Update unsafe_activity SET " +
            "comment = :comment, " +
            "commented_by = :actionCommentedBy " +
            "Where unsafe_activity.key = :key")
    suspend fun updateComment(comment: String, actionCommentedBy: String, key :String)
    @Query("Update unsafe_activity SET " +
            "comment = :comment, " +
            "commented_by = :actionCommentedBy " +
            "Where id = :nearAccidentId")
    suspend fun updateCommentNearAccidentId(comment: String, actionCommentedBy: String, nearAccidentId :Int)

    /**
     * Removes one row by local id, whereas deleteByKey removes every row that shares a backend
     * key.
     */
    @Query("Delete from unsafe_activity where unsafe_activity.id = :nearAccidentId")
    suspend fun deleteEntry(nearAccidentId:Int)
    @Query("Delete from unsafe_activity where unsafe_activity.key = :key")
    suspend fun deleteByKey(key:String)

    /**
     * The query has no Where clause, so it applies to every row: all rows become synchronized and
     * non-local and get the given department and user keys.
     */
    @Query("Update unsafe_activity SET " +
            "isSynchronized = 1, " +
            "departmentKey = :departmentKey, " +
            "userKey = :userKey, " +
            "isLocalEntry = 0 " )
    suspend fun updateLocalToBackend(departmentKey: String, userKey: String)

    /**
     * Clears backend copies and keeps the entries marked local.
     */
    @Query("Delete from unsafe_activity where isLocalEntry = 0")
    suspend fun deleteAllFromBackend()



    /**
     * Puts created_at and last_updated_time of backend rows into one column and takes the
     * greatest, so either timestamp can win; Union drops duplicates, and with no backend rows the
     * result is null. Example: created at 10:00 and updated at 11:30 gives 11:30.
     */
    @Query("Select newestDate from(Select created_at as newestDate from unsafe_activity Where isLocalEntry =0 union Select last_updated_time from unsafe_activity where isLocalEntry = 0 ) order by newestDate desc limit 1")
    fun getLastUpdatedDate():Date?
}
