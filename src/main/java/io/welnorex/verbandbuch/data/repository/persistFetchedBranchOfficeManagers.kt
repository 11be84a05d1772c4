/*
 * Persists a fetched list of branch office managers into the local tables. For each manager it
 * writes the user, an optional department-role link and every qualification along with that user's
 * link to it. Rows are written one at a time in list order, inside the caller's coroutine.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity

internal suspend fun CompanyRepositoryImpl.persistFetchedBranchOfficeManagersData(branchOfficeManagers: UserDetailsResponseList) {
    val size = branchOfficeManagers.size
    for (indexOfUserResponse in 0 until size) {
        insertUser(branchOfficeManagers[indexOfUserResponse])
        // A manager without a department gets no role row. A null role is stored as 0.
        if (branchOfficeManagers[indexOfUserResponse].department != null) {
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    branchOfficeManagers[indexOfUserResponse].department!!.departmentKey,
                    branchOfficeManagers[indexOfUserResponse].key,
                    branchOfficeManagers[indexOfUserResponse].role ?: 0,
                )
            )
        }
        // An empty qualification list skips both inserts for this manager.
        if (branchOfficeManagers[indexOfUserResponse].qualificationList.isNotEmpty()) {
            for (qualification in branchOfficeManagers[indexOfUserResponse].qualificationList) {
                // The qualification row is written once per manager that holds it, so a
                // qualification shared by two managers is inserted twice.
                qualificationDao.insert(
                    QualificationEntity(
                        qualification.displayName,
                        qualification.key,
                        qualification.duration
                    )
                )
                // isValid becomes 1 or 0, so a valid qualification is stored as 1. The last field
                // is always written as 0.
                userQualificationDao.insertOrUpdate(
                    UserQualificationEntity(
                        branchOfficeManagers[indexOfUserResponse].key,
                        qualification.key,
                        if (qualification.isValid) 1 else 0,
                        qualification.lastRefresh,
                        0
                    )
                )
            }
        }
    }
}
