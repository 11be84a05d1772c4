/*
 * Room access to accident causes, where the active flag marks rows still in use: getAll sees only
 * active rows and deleteAll removes only inactive ones.
 */
package io.welnorex.verbandbuch.database.accidentCause

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AccidentCauseDao {

    @Query("SELECT * FROM AccidentCauseEntity where active=1")
    fun getAll(): MutableList<AccidentCauseEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(accidentCauseEntity: AccidentCauseEntity)

    /**
     * Calling setAllInactive, then insert for each current cause, then this leaves only the
     * rewritten causes.
     */
    @Query("DELETE FROM AccidentCauseEntity where active=0")
    suspend fun deleteAll()

    /**
     * IGNORE keeps an existing row with the same key, including its stored active flag.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(accidentCauseEntityList: MutableList<AccidentCauseEntity>)

    @Query("UPDATE AccidentCauseEntity SET active=0")
    suspend fun setAllInactive()
}
