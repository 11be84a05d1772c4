/*
 * Room data-access interface for the accident book table, covering inserts, counts and filtered
 * reads, column-level edits of a row's follow-up action, and bulk deletes. Some reads return plain
 * lists or numbers at once, and others return LiveData that Room re-emits when the table changes.
 * A row can be addressed by its local accidentBookId or by a backend key string, so several writes
 * come in pairs, one filtered each way. The isLocalEntry flag marks rows created on the device (1)
 * apart from rows tied to the backend (0), and updateLocalToBackend moves the former to the
 * latter. The two bodied methods at the end combine the lookups and writes into upsert logic,
 * choosing an insert or a whole-row update from which lookups return rows.
 */
package io.welnorex.verbandbuch.database.accidentBook

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction

import java.util.ArrayList
import java.util.Date

/**
 * Room generates the implementation of every annotated method here; the two bodied methods at the
 * end call those generated queries directly, so their synchronous lookups run on whatever thread
 * the calling coroutine uses.
 */
@Dao
interface AccidentBookDao {
    /**
     * With REPLACE, an entity whose primary or unique key collides with a stored row does not
     * fail; Room deletes the old row and inserts this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(accidentBookEntityNoActions: AccidentBookEntity)

    /**
     * Synchronous count of every row; unlike the suspend queries it blocks the calling thread
     * until the result is read.
     */
    @Query("SELECT COUNT (accidentBookId) FROM accident_book_table")
    fun getAccidentBookCount(): Int

    /**
     * Returns a count, not entities: the number of rows still flagged isLocalEntry = 1, that is,
     * rows not yet moved over by updateLocalToBackend.
     */
    @Query("SELECT COUNT(accidentBookId) FROM accident_book_table WHERE isLocalEntry= 1")
    suspend fun getLocalAccidentBooks():Int

    /**
     * SQL BETWEEN is inclusive at both ends, so an accident timestamped exactly at startDate or at
     * endDate is counted.
     */
    @Query("SELECT COUNT(accidentBookId) FROM accident_book_table WHERE accidentDatetime BETWEEN :startDate AND :endDate")
    fun getAccidentBookCountBetween(startDate: Date, endDate: Date): Int

    /**
     * Same count as getAccidentBookCount, but observable: Room re-runs the query and posts a new
     * value whenever accident_book_table changes.
     */
    @Query("SELECT COUNT (accidentBookId) FROM accident_book_table")
    fun getAccidentBookCountLivedata(): LiveData<Int>

    /**
     * Pass 1 for rows created on the device and 0 for rows that updateLocalToBackend has attached
     * to the backend.
     */
    @Query("SELECT * FROM accident_book_table WHERE isLocalEntry= :isLocalEntry")
    fun getAllAccidentBooks(isLocalEntry: Int): LiveData<List<AccidentBookEntity>>

    @Query("SELECT * FROM accident_book_table WHERE accidentBookId= :accidentBookId")
    fun getById(accidentBookId: Int): LiveData<AccidentBookEntity>

    /**
     * Returns a list because nothing in this query limits a backend key to a single row;
     * insertOrUpdate and insertOrUpdateByAccidentId only test it for emptiness.
     */
    @Query("SELECT * FROM accident_book_table WHERE key= :backendKey")
    fun getByBackendKey(backendKey: String): List<AccidentBookEntity>

    /**
     * List form of getById, used by insertOrUpdateByAccidentId to check synchronously whether a
     * local id already exists.
     */
    @Query("SELECT * FROM accident_book_table WHERE accidentBookId= :accidentBookId")
    fun getByAccidentId(accidentBookId: Int): List<AccidentBookEntity>

    /**
     * Combines the inclusive date range with the local flag; for example, isLocalEntry 0 with a
     * one-month range returns only backend rows whose accidentDatetime falls in that month.
     */
    @Query("SELECT * FROM accident_book_table WHERE accidentDatetime BETWEEN :startDate AND :endDate AND isLocalEntry= :isLocalEntry")
    fun getAccidentBooksBetween(isLocalEntry: Int, startDate: Date, endDate: Date): List<AccidentBookEntity>

    /**
     * MAX over an empty table yields NULL, so the result is null when there are no rows and the
     * newest lastUpdate otherwise.
     */
    @Query("SELECT MAX(lastUpdate) FROM accident_book_table")
    fun getLastUpdatedDate(): Date?

    @Query("UPDATE accident_book_table SET actionActivity=:activity, actionDeadline=:deadline, actionImmediate=:immediate where accidentBookId=:key")
    suspend fun insertActionLocal(deadline: Date?, activity: String?, immediate: Int?, key: Int, )

    /**
     * Attaches an action to a backend row and also records its actionKey; because an SQL
     * comparison with NULL matches nothing, a null key updates no row.
     */
    @Query("UPDATE accident_book_table SET actionKey = :actionKey, actionActivity=:activity, actionDeadline=:deadline, actionImmediate=:immediate where backend_key=:key")
    suspend fun insertAction(deadline: Date?, activity: String?, immediate: Int, key: String?, actionKey: String?)

    /**
     * Edits only activity and deadline, leaving actionKey, actionImmediate, the comment and the
     * done fields as they were.
     */
    @Query("UPDATE accident_book_table SET actionActivity=:activity, actionDeadline=:deadline where backend_key=:key")
    suspend fun alterAction(deadline: Date?, activity: String?, key: String?)

    /**
     * Local-id counterpart of alterAction, for rows addressed by accidentBookId.
     */
    @Query("UPDATE accident_book_table SET actionActivity=:activity, actionDeadline=:deadline where accidentBookId=:key")
    suspend fun alterActionLocal(deadline: Date?, activity: String?, key: Int, )

    /**
     * Moves every local row to the backend in one statement: all rows with isLocalEntry 1 receive
     * the same user and department keys and the flag 0. The parameter order is department first,
     * then user.
     */
    @Query("UPDATE accident_book_table SET backendUserId = :userKey, backendDepartmentId=:departmentKey, isLocalEntry=0 where isLocalEntry=1")
    suspend fun updateLocalToBackend(departmentKey: String?, userKey: String?)


    /**
     * Overwrites every listed column of the row whose key matches and writes the same key value
     * into backend_key as well. Null arguments clear their columns, so a missing action wipes all
     * action fields. When no row matches, the statement changes nothing and raises no error.
     */
    @Query("UPDATE accident_book_table SET insuredName= :insuredName, accidentDescription= :accidentDescription,  backend_key= :key, " +
            "insuredEmploymentType= :insuredEmploymentType, witnesses= :witnesses, accidentDatetime =:accidentDatetime," +
            "treatmentDatetime= :treatmentDatetime, accidentCauseKey =:accidentCauseKey, accidentCause =:accidentCause, accidentLocation = :accidentLocation, injuryType = :injuryType, treatmentDescription= :treatmentDescription, firstResponderName = :firstResponderName," +
            "insuredAbscence= :insuredAbscence, insuredContinuedWork= :insuredContinuedWork," +
            "insuredUnauthorizedWork= :insuredUnauthorizedWork,  isLocalEntry= :isLocalEntry, isSynchronized= :isSynchronized, backendUserId= :userKey, " +
            "extraFieldId= :extraFieldId, lastUpdate= :lastUpdated, createdAt = :createdAt, actionKey= :actionKey, actionActivity = :actionActivity, actionComment = :actionComment, actionCommentedby = :actionCommentedBy, actionDeadline = :actionDeadline," +
            "actionDoneAt = :actionDoneAt, actionDoneBy = :actionDoneBy, actionImmediate = :actionImmediate, backendDepartmentId= :departmentKey  where key= :key")
     suspend fun updateAccidentBookWhereBackendKey(
        insuredName: String?,
        accidentDatetime: Date?,
        accidentLocation: String?,
        accidentDescription: String?,
        injuryType: String?,
        witnesses: String?,
        treatmentDatetime: Date?,
        treatmentDescription: String?,
        firstResponderName: String?,
         accidentCause: Int,
         accidentCauseKey:String,
        actionKey: String?,
        actionActivity: String?,
        actionComment:String?,
        actionCommentedBy:String?,
        actionDeadline:Date?,
        actionDoneAt:Date?,
        actionDoneBy:String?,
         actionImmediate:Int?,
        insuredEmploymentType: Int,
        insuredContinuedWork: Int,
        insuredAbscence: Date?,
        insuredUnauthorizedWork: Int,
        isLocalEntry: Int,
        isSynchronized: Int,
        departmentKey: String?,
        key: String?,
        userKey: String?,
        extraFieldId: String?,
        lastUpdated: Date?,
        createdAt: Date?
     )



    /**
     * Same column set as updateAccidentBookWhereBackendKey, but the row is chosen by
     * accidentBookId, so the backend key itself can be set or changed here.
     * insertOrUpdateByAccidentId uses it when only the local id matches.
     */
    @Query("UPDATE accident_book_table SET insuredName= :insuredName, accidentDescription= :accidentDescription,  backend_key= :key, " +
            "insuredEmploymentType= :insuredEmploymentType, witnesses= :witnesses, accidentDatetime =:accidentDatetime," +
            "treatmentDatetime= :treatmentDatetime, accidentCauseKey =:accidentCauseKey, accidentCause =:accidentCause, accidentLocation = :accidentLocation, injuryType = :injuryType, treatmentDescription= :treatmentDescription, firstResponderName = :firstResponderName," +
            "insuredAbscence= :insuredAbscence, insuredContinuedWork= :insuredContinuedWork," +
            "insuredUnauthorizedWork= :insuredUnauthorizedWork,  isLocalEntry= :isLocalEntry, isSynchronized= :isSynchronized, backendUserId= :userKey, " +
            "extraFieldId= :extraFieldId, lastUpdate= :lastUpdated, createdAt = :createdAt, actionKey= :actionKey, actionActivity = :actionActivity, actionComment = :actionComment, actionCommentedby = :actionCommentedBy, actionDeadline = :actionDeadline," +
            "actionDoneAt = :actionDoneAt, actionDoneBy = :actionDoneBy, actionImmediate = :actionImmediate, backendDepartmentId= :departmentKey  where accidentBookId= :accidentBookId")
    suspend fun updateAccidentBookWhereAccidentBookId(
        insuredName: String?,
        accidentDatetime: Date?,
        accidentLocation: String?,
        accidentDescription: String?,
        injuryType: String?,
        witnesses: String?,
        treatmentDatetime: Date?,
        treatmentDescription: String?,
        firstResponderName: String?,
        accidentCause: Int,
        accidentCauseKey:String,
        actionKey: String?,
        actionActivity: String?,
        actionComment:String?,
        actionCommentedBy:String?,
        actionDeadline:Date?,
        actionDoneAt:Date?,
        actionDoneBy:String?,
        actionImmediate:Int?,
        insuredEmploymentType: Int,
        insuredContinuedWork: Int,
        insuredAbscence: Date?,
        insuredUnauthorizedWork: Int,
        isLocalEntry: Int,
        isSynchronized: Int,
        departmentKey: String?,
        key: String?,
        userKey: String?,
        accidentBookId: Int,
        extraFieldId: String?,
        lastUpdated: Date?,
        createdAt: Date?
    )


    /**
     * Whole-row update by accidentBookId with a smaller column set: accidentCauseKey, extraFieldId
     * and lastUpdate are not written and keep their stored values. Setting accidentBookId to
     * itself leaves the id unchanged.
     */
    @Query("UPDATE accident_book_table SET insuredName = :insuredName," +
            " accidentDatetime =:accidentDatetime," +
            " accidentLocation = :accidentLocation," +
            " accidentDescription = :accidentDescription," +
            " injuryType = :injuryType," +
            " witnesses = :witnesses," +
            " treatmentDatetime = :treatmentDatetime," +
            " treatmentDescription = :treatmentDescription," +
            " firstResponderName = :firstResponderName," +
            " accidentCause = :accidentCause," +
            " actionKey = :actionKey," +
            " actionActivity = :actionActivity," +
            " actionComment = :actionComment," +
            " actionCommentedBy = :actionCommentedBy," +
            " actionDeadline = :actionDeadline," +
            " actionDoneAt = :actionDoneAt," +
            " actionDoneBy = :actionDoneBy," +
            " actionImmediate = :actionImmediate," +
            " insuredEmploymentType = :insuredEmploymentType," +
            " insuredContinuedWork = :insuredContinuedWork," +
            " insuredAbsence = :insuredAbscence," +
            " insuredUnauthorizedWork = :insuredUnauthorizedWork," +
            " isLocalEntry = :isLocalEntry," +
            " isSynchronized = :isSynchronized," +
            " backendDepartmentId = :departmentKey," +
            " key = :key," +
            " backendUserId = :userKey," +
            " accidentBookId = :accidentBookId," +
            " createdAt = :createdAt" +
            " where accidentBookId = :accidentBookId")
    suspend fun updateAccidentBook(
        insuredName: String?,
        accidentDatetime: Date?,
        accidentLocation: String?,
        accidentDescription: String?,
        injuryType: String?,
        witnesses: String?,
        treatmentDatetime: Date?,
        treatmentDescription: String?,
        firstResponderName: String?,
        accidentCause: Int,
        actionKey: String?,
        actionActivity: String?,
        actionComment: String?,
        actionCommentedBy: String?,
        actionDeadline: Date?,
        actionDoneAt: Date?,
        actionDoneBy: String?,
        actionImmediate: Int?,
        insuredEmploymentType: String?,
        insuredContinuedWork: Int,
        insuredAbscence: Date?,
        insuredUnauthorizedWork: Int,
        isLocalEntry: Int,
        isSynchronized: Int,
        departmentKey: String?,
        key: String?,
        userKey: String?,
        accidentBookId: Int,
        createdAt: Date?
    )


    /**
     * Marks the action done for the row with this key; the id-based variant below does the same
     * for rows addressed by accidentBookId.
     */
    @Query("UPDATE accident_book_table SET actionDoneAt = :doneAt, actionDoneBy = :actionDoneBy where key= :key")
    suspend fun updateDoAction(doneAt: Date?, actionDoneBy: String?, key: String?, )


    @Query("UPDATE accident_book_table SET actionDoneAt = :doneAt, actionDoneBy = :actionDoneBy where accidentBookId= :accidentBookId")
    suspend fun updateDoActionAccidentBookId(doneAt: Date?, actionDoneBy: String?, accidentBookId: Int)

    /**
     * Stores the comment and its author for the row with this key; as with the other key filters,
     * a null key matches no row.
     */
    @Query("UPDATE accident_book_table SET actionComment = :comment, actionCommentedBy= :actionCommentedBy where key= :key")
    suspend fun updateComment(comment: String?, actionCommentedBy: String?, key: String?, )

    @Query("UPDATE accident_book_table SET actionComment = :comment, actionCommentedBy= :actionCommentedBy where accidentBookId= :accidentBookId")
    suspend fun updateCommentAccidentBookId(comment: String?, actionCommentedBy: String?, accidentBookId: Int)


    /**
     * Room binds the Boolean as 1 or 0, so passing true returns rows whose isSynchronized column
     * is 1, and the list re-emits on table changes.
     */
    @Query("SELECT * FROM accident_book_table WHERE isSynchronized= :isSynchronized")
    fun getByIsSynchronized(isSynchronized: Boolean): LiveData<List<AccidentBookEntity>>

    /**
     * Deletes every row carrying this key; a null key deletes nothing because NULL never compares
     * equal.
     */
    @Query("DELETE FROM accident_book_table WHERE key= :key")
    suspend fun deleteByKey(key: String?, )

    /**
     * The argument decides which rows go: 0 removes rows flagged as backend entries, and 1 removes
     * local ones.
     */
    @Query("DELETE FROM accident_book_table WHERE isLocalEntry =:isLocalEntry")
    suspend fun deleteAllFromBackend(isLocalEntry: Int)

    /**
     * Empties the whole table, local and backend rows alike, with no filter.
     */
    @Query("DELETE FROM accident_book_table")
    suspend fun deleteAll()

    // Inserts when no row has the backend key yet, otherwise updates the row with that key
    suspend fun insertOrUpdate(employee: AccidentBookEntity) {
        // Whether the row exists is decided by a fresh lookup on the backend key at each call; a
        // null key is swapped for a fallback value before the query runs.
        if (getByBackendKey(employee.key ?: "").isEmpty()) insert(employee)
        else {
            // Logs each update at error level under the tag Pagination, together with the key.
            Log.e("Pagination", "Update " + employee.key)
            // The nested action is flattened into its columns; when action is null, every action
            // argument is null and those columns are cleared. accidentCauseKey is non-nullable in
            // the query, hence the fallback for a missing value.
            updateAccidentBookWhereBackendKey(
                employee.insuredName,
                employee.accidentDatetime,
                employee.accidentLocation,
                employee.accidentDescription,
                employee.injuryType,
                employee.witnesses,
                employee.treatmentDatetime,
                employee.treatmentDescription,
                employee.firstResponderName,
                employee.accidentCause,
                employee.accidentCauseKey?:"",
                employee.action?.key, employee.action?.activity,
                employee.action?.comment,
                employee.action?.commented_by,
                employee.action?.deadline,
                employee.action?.done_at,
                employee.action?.done_by,
                employee.action?.immediate,
                employee.insuredEmploymentType, employee.insuredContinuedWork,
                employee.insuredAbsence, employee.insuredUnauthorizedWork,
                employee.isLocalEntry, employee.isSynchronized, employee.departmentKey,
                employee.key, employee.userKey, employee.extraFieldId,
                employee.lastUpdate, employee.createdAt
            )
        }
    }

    // Inserts when neither the local id nor the backend key is known, updates by local id when only
    // the id matches, and falls back to insertOrUpdate when the backend key matches
    suspend fun insertOrUpdateByAccidentId(accidents: AccidentBookEntity) {
        // First lookup: does a row with this local id already exist?
        val employeeList: List<AccidentBookEntity> = getByAccidentId(accidents.accidentBookId)
        // Starts empty so that a null key behaves like a key with no match.
        var accountList: List<AccidentBookEntity> = ArrayList()
        if (accidents.key != null) {

            // Second lookup, by backend key, reached only when key is non-null.
            accountList = getByBackendKey(accidents.key!!) }
        // Example: id 7, key null and no row 7 means both lists are empty, so a new row is
        // inserted.
        if (employeeList.isEmpty() && accountList.isEmpty()) {
            insert(accidents)
        } else if (accountList.isEmpty()) {
            // Example: row 7 exists and the key is null or matches no row, so row 7 is rewritten
            // by id, and whatever key the entity carries is stored with it.
            updateAccidentBookWhereAccidentBookId(accidents.insuredName,
                accidents.accidentDatetime,
                accidents.accidentLocation,
                accidents.accidentDescription,
                accidents.injuryType,
                accidents.witnesses,
                accidents.treatmentDatetime,
                accidents.treatmentDescription,
                accidents.firstResponderName,
                accidents.accidentCause,
                accidents.accidentCauseKey?:"",
                accidents.action?.key, accidents.action?.activity,
                accidents.action?.comment,
                accidents.action?.commented_by,
                accidents.action?.deadline,
                accidents.action?.done_at,
                accidents.action?.done_by,
                accidents.action?.immediate,
                accidents.insuredEmploymentType, accidents.insuredContinuedWork,
                accidents.insuredAbsence, accidents.insuredUnauthorizedWork,
                accidents.isLocalEntry, accidents.isSynchronized, accidents.departmentKey,
                accidents.key, accidents.userKey,  accidents.accidentBookId, accidents.extraFieldId,
            accidents.lastUpdate, accidents.createdAt);
        }
        else {
            // A backend-key match wins over an id match: insertOrUpdate looks the key up again and
            // updates the row holding that key, so a different row that only shares the id stays
            // untouched.
            insertOrUpdate(accidents);
        }
    }



}
