/*
 * Room row and Gson model for a company, keyed by key. CompanyDao.updatePurchaseDetails rewrites
 * maxSize, subscriptionSku and purchaseToken. subscriptionId has no @ColumnInfo, so its column is
 * named subscriptionId. insertOrUpdateCompany sets it only when it adds a new row.
 */
package io.welnorex.verbandbuch.database.company

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
data class CompanyEntity(

    @ColumnInfo("display_name")
    @SerializedName("display_name")
    val displayName: String,

    @ColumnInfo("employee_count")
    @SerializedName("employee_count")
    val employeeCount: Int,

    @PrimaryKey
    val key: String,

    @ColumnInfo("max_size")
    @SerializedName("max_size")
    val maxSize: Int,

    @SerializedName("subscription_id")
    val subscriptionId: String?,

    @ColumnInfo("subscription_sku")
    @SerializedName("subscription_sku")
    val subscriptionSku: String?,

    @ColumnInfo("purchase_token")
    @SerializedName("purchase_token")
    val purchaseToken: String?

) : Serializable
