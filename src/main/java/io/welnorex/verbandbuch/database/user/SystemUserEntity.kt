package io.welnorex.verbandbuch.database.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The user of this device (row 1) and the company and branch office it belongs to; CompanyDao and
 * BranchOfficeDao join on it.
 */
@Entity
data class SystemUserEntity(
    @PrimaryKey
    @ColumnInfo("system_user_id")
    val systemUserId: Int,
    @ColumnInfo("company_key")
    val companyKey: String?,
    @ColumnInfo("branch_entity")
    val branchEntity: String?
) {
    companion object {
        /** system_user_id of the device's user, as BranchOfficeDao.getCurrentBranchOffice takes it. */
        const val DEVICE_USER_ID = "1"
    }
}
