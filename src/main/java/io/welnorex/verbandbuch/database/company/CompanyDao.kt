/*
 * Room access to companies, keyed by key, and to the company linked to the system user row with id
 * 1. insertOrUpdateCompany adds a company or refreshes its descriptive fields without touching
 * purchase data. updatePurchaseDetails writes the purchase fields separately. getCurrentCompany
 * and getCurrentSubscriptionSku join through SystemUserEntity.company_key, so clearing that link
 * with removeUser makes the current company LiveData emit null.
 */
package io.welnorex.verbandbuch.database.company

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface CompanyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(companyEntity: CompanyEntity)


    @Query("SELECT * FROM CompanyEntity where key=:key")
    fun getByKey(key: String?): List<CompanyEntity>

    /**
     * The lookup and the write run in one transaction. An existing row only gets its display name,
     * employee count and max size updated. For example, if it stores purchase token p and the
     * incoming entity has none, p stays.
     */
    @Transaction
    suspend fun insertOrUpdateCompany(companyEntity: CompanyEntity) {
        if (getByKey(companyEntity.key).isEmpty()) {
            insert(companyEntity)
        } else {
            updateCompanyDetails(
                companyEntity.displayName,
                companyEntity.employeeCount,
                companyEntity.maxSize,
                companyEntity.key
            )
        }

    }

    /**
     * This is an inner join. With no system user row 1, or with a null company_key, no row matches
     * and the value is null.
     */
    @Query("SELECT * FROM CompanyEntity inner join SystemUserEntity on SystemUserEntity.company_key = CompanyEntity.key where SystemUserEntity.system_user_id = 1 LIMIT 1")
    fun getCurrentCompany(): LiveData<CompanyEntity?>

    @Query("UPDATE CompanyEntity SET purchase_token = :purchaseToken, subscription_sku=:subscriptionSku, max_size = :maxSize where CompanyEntity.key = :companyKey")
    suspend fun updatePurchaseDetails(
        purchaseToken: String?,
        subscriptionSku: String?,
        companyKey: String,
        maxSize: Int
    )

    @Query("UPDATE CompanyEntity SET display_name = :displayName, employee_count = :employeeCount, max_size=:maxSize where key = :key")
    suspend fun updateCompanyDetails(
        displayName: String?,
        employeeCount: Int,
        maxSize: Int,
        key: String
    )

    @Query("DELETE FROM CompanyEntity")
    suspend fun deleteAll()

    @Query("select subscription_sku from companyentity inner join SystemUserEntity on SystemUserEntity.company_Key = CompanyEntity.key where `key`=:key limit 1")
    fun getCurrentSubscriptionSku(key:String):LiveData<String?>

    @Query("update SystemUserEntity set company_key=null where system_user_id = 1")
    fun removeUser()
}
