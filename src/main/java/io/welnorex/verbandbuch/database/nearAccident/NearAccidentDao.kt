package io.welnorex.verbandbuch.database.nearAccident

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.util.Date

/**
 * Room generates the implementation. The queries that are neither suspend nor LiveData block the
 * calling thread, and Room rejects them on the main thread by default.
 */
@Dao
interface NearAccidentDao {

    /**
     * Matches on the primary key, so the list holds zero or one entity; the upserts use its
     * emptiness as an existence test.
     */
    @Query("SELECT * FROM nearAccidents WHERE nearAccidentId= :nearAccidentId")
    fun getByNearAccidentId(nearAccidentId : Int): MutableList<NearAccidentEntity>

    /**
     * Room binds the Boolean as 1 or 0 against the integer isSynchronized column.
     */
    @Query("SELECT * FROM nearAccidents WHERE isSynchronized= :isSynchronized")
    fun getByIsSynchronized(isSynchronized : Boolean): LiveData<MutableList<NearAccidentEntity>>

    /**
     * The key column is not declared unique here, so the list may hold several rows. A row whose
     * key column is null never equals the argument in SQL.
     */
    @Query("SELECT * FROM nearAccidents WHERE key = :backendKey")
    fun getByBackendKey(backendKey: String): MutableList<NearAccidentEntity>

    /**
     * Uses Room's default conflict strategy, so inserting an entity whose nearAccidentId already
     * exists throws. An id of 0 lets SQLite generate one.
     */
    @Insert
    suspend fun insert(nearAccidentEntity: NearAccidentEntity)

    @Query("DELETE FROM nearAccidents")
    suspend fun deleteAll()

    @Query("DELETE FROM nearAccidents WHERE key = :key")
    suspend fun deleteByKey(key: String)

    /**
     * Runs the same statement as deleteAll, clearing every row whether it is local or came from
     * the backend.
     */
    @Query("DELETE FROM nearAccidents")
    suspend fun deleteAllFromBackend()

    @Query("DELETE FROM nearAccidents WHERE nearAccidentId = :nearAccidentId")
    suspend fun deleteEntry(nearAccidentId: Int)

    /**
     * The LiveData emits null while no row has this id, for example after deleteEntry removes it.
     */
    @Query("SELECT * FROM nearAccidents WHERE nearAccidentId = :nearAccidentId")
    fun getById(nearAccidentId: Int):LiveData<NearAccidentEntity>

    /**
     * isLocalEntry is an integer flag, and getLocalNearAccidentEntries counts local rows as 1.
     * SQLite column names are case-insensitive, so accidentDateTime sorts on accidentDatetime,
     * newest first.
     */
    @Query("SELECT * FROM nearAccidents WHERE isLocalEntry = :isLocalEntry ORDER BY accidentDateTime DESC")
    fun getAllNearAccidents(isLocalEntry: Int): LiveData<MutableList<NearAccidentEntity>>

    @Query("SELECT count(*) FROM nearAccidents")
    fun getNearAccidentCount(): Int

    /**
     * This is an inner join, so near accidents with no image row of the given type are left out. A
     * near accident with three such images appears three times, each time paired with one image.
     */
    @Query("SELECT * FROM nearAccidents JOIN accidentImages ON nearAccidents.nearAccidentId = accidentImages.accident_id WHERE isLocalEntry = :isLocalEntry AND type = :type")
    fun getAllNearAccidentsWithImages(isLocalEntry: Int, type: Int): LiveData<MutableList<NearAccidentImagesEntity>>

    /**
     * count(*) always returns one row, so an empty table yields 0, not null.
     */
    @Query("SELECT count(*) FROM nearAccidents WHERE isLocalEntry = 1")
    suspend fun getLocalNearAccidentEntries(): Int?

    @Query("SELECT count(*) FROM nearAccidents")
    fun getNearAccidentCountLivedata(): LiveData<Int?>

    /**
     * Both sides are divided by 1000 as epoch milliseconds and reduced to UTC calendar days, and
     * BETWEEN is inclusive. A start time of 23:30 UTC therefore still counts rows from 00:00 that
     * same day. If either bound binds as NULL, the comparison is NULL and the count is 0.
     */
    @Query("SELECT count(*) FROM nearAccidents WHERE DATE(accidentDatetime/1000, 'unixepoch') BETWEEN date(:startDate/1000, 'unixepoch') AND date(:endDate/1000, 'unixepoch')")
    fun getNearAccidentsCountBetween(startDate: Date?, endDate: Date?): Int

    /**
     * Overwrites every column except nearAccidentId in all rows whose key equals the given key.
     * Because key is set to the same value it matches on, this update cannot change a row's key. A
     * null key matches no row.
     */
    @Query("UPDATE nearAccidents SET accidentDatetime = :accidentDatetime, accidentLocation = :accidentLocation, accidentDescription = :accidentDescription, witnesses = :witnesses, accidentCause = :accidentCause, accidentCauseKey = :accidentCauseKey, actionKey = :actionKey, actionActivity = :actionActivity, actionComment = :actionComment, actionCommentedBy = :actionCommentedBy, actionDeadline = :actionDeadline, actionDoneAt = :actionDoneAt, actionDoneBy = :actionDoneBy, actionImmediate = :actionImmediate, insuredEmploymentType = :insuredEmploymentType, insuredUnauthorizedWork = :insuredUnauthorizedWork, isLocalEntry = :isLocalEntry, isSynchronized = :isSynchronized, departmentKey = :departmentKey, key = :key, userKey = :userKey, extraFieldId = :extraFieldId, lastUpdate = :lastUpdated, createdAt = :createdAt WHERE key = :key")
    suspend fun updateNearAccidentWhereBackendKey(accidentDatetime: Date,accidentLocation: String, accidentDescription: String,witnesses: String,
                                                  accidentCause: Int,accidentCauseKey: String, actionKey: String?, actionActivity: String?, actionComment: String?, actionCommentedBy: String?, actionDeadline: Date?,
                                                  actionDoneAt: Date?, actionDoneBy: String?, actionImmediate: Int?, insuredEmploymentType: Int, insuredUnauthorizedWork: Int,
                                                  isLocalEntry: Int, isSynchronized: Int, departmentKey: String?,key: String? ,userKey: String?, extraFieldId: String?,
                                                  lastUpdated: Date?, createdAt: Date?)

    /**
     * Writes the same columns as the key-based update but matches on nearAccidentId. Here key
     * really is written, so this update can give a local row its backend key.
     */
    @Query("UPDATE nearAccidents SET accidentDatetime = :accidentDatetime, accidentLocation = :accidentLocation, accidentDescription = :accidentDescription, witnesses = :witnesses, accidentCause = :accidentCause, accidentCauseKey = :accidentCauseKey, actionKey = :actionKey, actionActivity = :actionActivity, actionComment = :actionComment, actionCommentedBy = :actionCommentedBy, actionDeadline = :actionDeadline, actionDoneAt = :actionDoneAt, actionDoneBy = :actionDoneBy, actionImmediate = :actionImmediate, insuredEmploymentType = :insuredEmploymentType, insuredUnauthorizedWork = :insuredUnauthorizedWork, isLocalEntry = :isLocalEntry, isSynchronized = :isSynchronized, departmentKey = :departmentKey, key = :key, userKey = :userKey, extraFieldId = :extraFieldId, lastUpdate = :lastUpdated, createdAt = :createdAt WHERE nearAccidentId = :nearAccidentId")
    suspend fun updateNearAccidentWhereAccidentId(accidentDatetime: Date,accidentLocation: String, accidentDescription: String,witnesses: String,
                                                  accidentCause: Int,accidentCauseKey: String, actionKey: String?, actionActivity: String?, actionComment: String?, actionCommentedBy: String?, actionDeadline: Date?,
                                                  actionDoneAt: Date?, actionDoneBy: String?, actionImmediate: Int?, insuredEmploymentType: Int, insuredUnauthorizedWork: Int,
                                                  isLocalEntry: Int, isSynchronized: Int, departmentKey: String?,key: String? ,userKey: String?,nearAccidentId: Int, extraFieldId: String?,
                                                  lastUpdated: Date?, createdAt: Date?)

    /**
     * Unlike the two full updates above, this one leaves accidentCauseKey, extraFieldId and
     * lastUpdate unchanged.
     */
    @Query("UPDATE nearAccidents SET accidentDatetime = :accidentDatetime, accidentLocation = :accidentLocation, accidentDescription = :accidentDescription, witnesses = :witnesses, accidentCause = :accidentCause, actionKey = :actionKey, actionActivity = :actionActivity, actionComment = :actionComment, actionCommentedBy = :actionCommentedBy, actionDeadline = :actionDeadline, actionDoneAt = :actionDoneAt, actionDoneBy = :actionDoneBy, actionImmediate = :actionImmediate, insuredEmploymentType = :insuredEmploymentType, insuredUnauthorizedWork = :insuredUnauthorizedWork, isLocalEntry = :isLocalEntry, isSynchronized = :isSynchronized, departmentKey = :departmentKey, key = :key, userKey = :userKey, createdAt = :createdAt WHERE nearAccidentId = :nearAccidentId")
    suspend fun updateNearAccident(accidentDatetime: Date,accidentLocation: String, accidentDescription: String,witnesses: String,
                                   accidentCause: Int, actionKey: String?, actionActivity: String?, actionComment: String?, actionCommentedBy: String?, actionDeadline: Date?,
                                   actionDoneAt: Date?, actionDoneBy: String?, actionImmediate: Int?, insuredEmploymentType: String?, insuredUnauthorizedWork: Int,
                                   isLocalEntry: Int, isSynchronized: Int, departmentKey: String?, key: String? ,userKey: String?,nearAccidentId: Int,
                                   createdAt: Date?)

    /**
     * The parameter named key carries the local nearAccidentId, while alterAction below matches on
     * the backend key column.
     */
    @Query("UPDATE nearAccidents SET actionDeadline=:deadline, actionActivity=:activity WHERE nearAccidentId = :key")
    suspend fun alterActionLocal(deadline: Date, activity: String, key: Int)

    @Query("UPDATE nearAccidents SET actionDeadline=:deadline, actionActivity=:activity WHERE key = :key")
    suspend fun alterAction(deadline: Date, activity: String, key: String)

    /**
     * Unlike insertAction, which also stores the backend actionKey, this local variant leaves
     * actionKey as it was.
     */
    @Query("UPDATE nearAccidents SET actionDeadline=:deadline, actionActivity=:activity, actionImmediate=:immediate WHERE nearAccidentId = :key")
    suspend fun insertActionLocal(deadline: Date, activity: String, immediate: Int, key: Int)

    @Query("UPDATE nearAccidents SET actionDeadline=:deadline, actionActivity=:activity, actionImmediate=:immediate, actionKey=:actionKey WHERE key = :key")
    suspend fun insertAction(deadline: Date, activity: String, immediate: Int, key: String, actionKey: String)

    /**
     * The comment and done updates follow the same split: the NearAccidentId variants match the
     * local id, and the others match the backend key.
     */
    @Query("UPDATE nearAccidents SET  actionComment=:comment, actionCommentedBy=:actionCommentedBy WHERE nearAccidentId = :nearAccidentId")
    suspend fun updateCommentNearAccidentId(comment: String, actionCommentedBy: String, nearAccidentId: Int)

    @Query("UPDATE nearAccidents SET  actionComment=:comment, actionCommentedBy=:actionCommentedBy WHERE key = :key")
    suspend fun updateComment(comment: String, actionCommentedBy: String, key: String)

    @Query("UPDATE nearAccidents SET  actionDoneAt=:doneAt, actionDoneBy=:actionDoneBy WHERE nearAccidentId = :nearAccidentId")
    suspend fun updateDoNearAccidentId(doneAt: Date, actionDoneBy: String, nearAccidentId: Int)

    @Query("UPDATE nearAccidents SET  actionDoneAt=:doneAt, actionDoneBy=:actionDoneBy WHERE key = :key")
    suspend fun updateDoAction(doneAt: Date, actionDoneBy: String, key: String)

    /**
     * There is no WHERE clause, so every row in the table becomes non-local and gets the given
     * department and user, not only rows with isLocalEntry = 1.
     */
    @Query("UPDATE nearAccidents SET  isLocalEntry=0, userKey=:userKey, departmentKey=:departmentKey")
    suspend fun updateLocalToBackend(departmentKey: String, userKey: String)

    /**
     * Rows with a null lastUpdate never match, so an empty table gives null. Several rows tied at
     * the maximum all carry the same value.
     */
    @Query("SELECT lastUpdate FROM nearAccidents WHERE lastUpdate = (SELECT MAX(lastUpdate) FROM nearAccidents)")
    fun getLastUpdatedDate():Date?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(nearAccidentEntity: NearAccidentEntity){
        // When no row has the entity's key, the entity is inserted as it is, including its
        // nearAccidentId. That id must not belong to another row, or insert throws.
        if(getByBackendKey(nearAccidentEntity.key ?: "").isEmpty()){
            insert(nearAccidentEntity)
        }else{
            // The matched row keeps its own nearAccidentId, and a null accidentCauseKey is stored
            // as an empty string.
            updateNearAccidentWhereBackendKey(nearAccidentEntity.accidentDatetime, nearAccidentEntity.accidentLocation,nearAccidentEntity.accidentDescription,
                nearAccidentEntity.witnesses,nearAccidentEntity.accidentCause, nearAccidentEntity.accidentCauseKey ?: "",nearAccidentEntity.action.key, nearAccidentEntity.action.activity, nearAccidentEntity.action.comment, nearAccidentEntity.action.commented_by, nearAccidentEntity.action.deadline,
                nearAccidentEntity.action.done_at, nearAccidentEntity.action.done_by, nearAccidentEntity.action.immediate, nearAccidentEntity.insuredEmploymentType, nearAccidentEntity.insuredUnauthorizedWork,
                nearAccidentEntity.isLocalEntry, nearAccidentEntity.isSynchronized, nearAccidentEntity.departmentKey, nearAccidentEntity.key, nearAccidentEntity.userKey, nearAccidentEntity.extraFieldId,
                nearAccidentEntity.lastUpdate, nearAccidentEntity.createdAt)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateById(nearAccidentEntity: NearAccidentEntity){
        val listById = getByNearAccidentId(nearAccidentEntity.nearAccidentId)
        // Stays empty when the key is null, leaving the id lookup alone to decide.
        var listByKey = mutableListOf<NearAccidentEntity>()
        if(nearAccidentEntity.key != null){
            listByKey = getByBackendKey(nearAccidentEntity.key)
        }
        // Inserts only when neither the id nor the key is already present.
        if(listById.isEmpty() && listByKey.isEmpty()){
            insert(nearAccidentEntity)
        }else{
            // The key lookup takes precedence, so a row found by key is updated through
            // insertOrUpdate. For example, take an entity with id 5 and key k, where id 5 is
            // unused but key k belongs to row 2. Row 2 is updated and keeps its id 2.
            if(listByKey.isEmpty()) {
                // Reached when the id exists and the key is null or unknown. The row is rewritten
                // by id and receives the entity's key.
                updateNearAccidentWhereAccidentId(
                    nearAccidentEntity.accidentDatetime, nearAccidentEntity.accidentLocation,
                    nearAccidentEntity.accidentDescription,
                    nearAccidentEntity.witnesses, nearAccidentEntity.accidentCause,
                    nearAccidentEntity.accidentCauseKey ?: "", nearAccidentEntity.action.key,
                    nearAccidentEntity.action.activity, nearAccidentEntity.action.comment,
                    nearAccidentEntity.action.commented_by, nearAccidentEntity.action.deadline,
                    nearAccidentEntity.action.done_at, nearAccidentEntity.action.done_by,
                    nearAccidentEntity.action.immediate,
                    nearAccidentEntity.insuredEmploymentType, nearAccidentEntity.insuredUnauthorizedWork,
                    nearAccidentEntity.isLocalEntry, nearAccidentEntity.isSynchronized,
                    nearAccidentEntity.departmentKey, nearAccidentEntity.key,
                    nearAccidentEntity.userKey, nearAccidentEntity.nearAccidentId, nearAccidentEntity.extraFieldId,
                    nearAccidentEntity.lastUpdate, nearAccidentEntity.createdAt
                )
            }else{
                // insertOrUpdate queries by key again and, since a row with that key is known to
                // exist, takes its update branch.
                insertOrUpdate(nearAccidentEntity)
            }
        }
    }
}
