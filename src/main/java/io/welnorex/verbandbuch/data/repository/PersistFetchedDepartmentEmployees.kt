/*
 * Writes a fetched list of employees into the local database, one user at a time. For each user it
 * inserts the user record, then their department and department role, then each qualification and
 * the user's link to it. Unlike the managers variant below, it also inserts the department entity
 * itself. Every DAO call runs in order inside the caller's coroutine.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.Qualification
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity

internal suspend fun CompanyRepositoryImpl.persistFetchedDepartmentEmployeesJob(userDetailsResponseList: UserDetailsResponseList) {
    for (i in userDetailsResponseList.indices) {
        insertUser(
            userDetailsResponseList[i]
        )
        // A user without a department gets no department row and no role link, but their
        // qualifications below are still stored.
        val department: DepartmentEntity? = userDetailsResponseList[i].department
        if (department != null) {
            departmentDao.insert(
                department
            )

            // A null role is stored as 0.
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    department.departmentKey,
                    userDetailsResponseList[i].key,
                    userDetailsResponseList[i].role ?: 0
                )
            )
        }


        for (qualification: Qualification in userDetailsResponseList[i].qualificationList) {
            qualificationDao.insert(
                QualificationEntity(
                    qualification.displayName,
                    qualification.key,
                    qualification.duration
                )
            )

            // Validity becomes 1 or 0, and the last field is always 0. The link row goes through
            // insertOrUpdate, while the qualification row above uses plain insert.
            userQualificationDao.insertOrUpdate(
                UserQualificationEntity(
                    userDetailsResponseList[i].key,
                    qualification.key,
                    if (qualification.isValid) 1 else 0,
                    qualification.lastRefresh,
                    0
                )
            )


        }

    }
}
