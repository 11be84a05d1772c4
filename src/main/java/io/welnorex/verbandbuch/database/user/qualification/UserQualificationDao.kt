package io.welnorex.verbandbuch.database.user.qualification

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.Qualification
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationUserKey

import java.util.Date

@Dao
interface UserQualificationDao {
    /**
     * insert(userQualificationEntity: UserQualificationEntity)
     * insert a single entity into the table
     * @param userQualificationEntity: qualification of the user
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    /**
     * REPLACE also applies to the unique (userKey, qualificationKey) index: the old row for the
     * pair is deleted and the new one gets a fresh id if id is 0.
     */
    suspend fun insert(userQualificationEntity: UserQualificationEntity)

    /**
     * deleteAllWhereKey(userKey: String)
     * delete all qualifications of a single user based on his key
     */
    @Query("DELETE FROM user_qualification_table WHERE user_qualification_table.userKey = :userKey")
    suspend fun deleteAllWhereKey(userKey: String)

    /**
     * insertAll(userQualificationEntityList: List<UserQualificationEntity>)
     * insert a list of entities into the table
     * @param userQualificationEntityList: list of all qualifications for a user
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(userQualificationEntityList: List<UserQualificationEntity>)

    /**
     * getUserQualifications(userKey: String): LiveData<List<Qualification>>
     * get list of all qualifications for a specific userkey
     * @param userKey: key of the user
     * @return: LiveData of users qualification
     */
    @Query("SELECT * FROM qualification_table JOIN user_qualification_table ON qualification_table.`key` = user_qualification_table.qualificationKey " +
            "WHERE user_qualification_table.userKey = :userKey")
    /**
     * Each joined row carries the qualification columns plus the user's isValid and last_refresh
     * for that qualification.
     */
    fun getUserQualifications(userKey: String): LiveData<List<Qualification>>

    /**
     * @return returns every qualification for every user
     */
    @Query("SELECT * FROM user")
    fun getAllUserQualifications(): LiveData<List<QualificationUserKey>>

    /**
     * @param userKey: userKey of the user
     * @param qualificationKey: key of the qualification
     * @return id of the userQualification from user_qualification_table
     */
    @Query("SELECT id FROM user_qualification_table WHERE userKey = :userKey AND qualificationKey = :qualificationKey")
    fun getByBackendKeys(userKey: String, qualificationKey: String): Int

    /**
     * replaces all qualifications of the user with a list of boolean qualifications based on user data
     * @param updateList List<Triple<String, Boolean, Date?>> which contains key of qualification, the isValid state
     * and the last refresh date (current date if missing)
     */
    @Transaction
    suspend fun replaceQualifications(updateList: List<Triple<String, Boolean, Date?>>, userKey: String) {
        // Deleting first drops qualifications that are no longer in updateList; an empty list
        // leaves the user with none.
        deleteAllWhereKey(userKey)

        for (uq in updateList){
            // isValid is stored as 1 or 0, a missing date becomes the current time, and id 0 lets
            // Room generate the id.
            val userQualification = UserQualificationEntity(userKey, uq.first, if (uq.second){1} else {0}, uq.third ?: Date(), 0)
            insert(userQualification)
        }
    }

    @Query("UPDATE user_qualification_table SET isValid = :isValid, last_refresh = :lastRefresh WHERE userKey = :userKey AND qualificationKey = :qualificationKey")
    fun updateWhereKeys(userKey: String, qualificationKey: String, isValid: Int, lastRefresh: Date)

    @Transaction
    suspend fun insertOrUpdate(userQualificationEntity: UserQualificationEntity) {
        // Room returns 0 for an Int query with no matching row, and generated ids start at 1, so 0
        // means the pair is not stored yet. @Transaction keeps the check and the write together.
        if (getByBackendKeys(userQualificationEntity.userKey, userQualificationEntity.qualificationKey) == 0) {
            insert(userQualificationEntity)
        } else {
            updateWhereKeys(userQualificationEntity.userKey,userQualificationEntity.qualificationKey, userQualificationEntity.isValid, userQualificationEntity.lastRefresh)
        }
    }

    @Query("DELETE FROM user_qualification_table")
    suspend fun deleteAll()
}
