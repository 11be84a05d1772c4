/*
 * Persists a fetched list of company managers. It runs the same per-user steps as the branch
 * office version: it inserts the user, adds a department-role link when a department is present,
 * and writes each qualification with the user's link to it. Work runs sequentially inside the
 * caller's coroutine.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity

internal suspend fun CompanyRepositoryImpl.persistFetchedCompanyManagersJob(userEntityList: UserDetailsResponseList) {
    val userEntityListSize = userEntityList.size
    for (indexOfUserResponse in 0 until userEntityListSize) {
        insertUser(userEntityList[indexOfUserResponse])
        // Users without a department get no role link. A missing role defaults to 0.
        if (userEntityList[indexOfUserResponse].department != null) {
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    userEntityList[indexOfUserResponse].department!!.departmentKey,
                    userEntityList[indexOfUserResponse].key,
                    userEntityList[indexOfUserResponse].role ?: 0,
                )
            )
        }
        // An empty list writes no qualification rows for this user.
        val userQualification = userEntityList[indexOfUserResponse].qualificationList
        if (userQualification.isNotEmpty()) {
            for (qualification in userQualification) {
                // A qualification held by several users is inserted again for each of them.
                qualificationDao.insert(QualificationEntity(qualification.displayName, qualification.key, qualification.duration))
                // Validity is stored as 1 for true and 0 for false. The final column is always
                // written as 0.
                userQualificationDao.insertOrUpdate(
                    UserQualificationEntity(
                        userEntityList[indexOfUserResponse].key,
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
