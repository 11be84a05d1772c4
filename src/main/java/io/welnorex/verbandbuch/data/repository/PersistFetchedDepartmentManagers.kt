/*
 * Stores a fetched list of department managers locally, following the same order as the employee
 * variant: the user, then a role link, then each qualification and the user's link to it. It
 * differs in one way: it never inserts the department entity. It only records the department key
 * inside the role row.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.Qualification
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity

internal suspend fun CompanyRepositoryImpl.persistFetchedDepartmentManagersJob(userList: UserDetailsResponseList) {
    for (i in userList.indices) {
        insertUser(
            userList[i]
        )
        val department: DepartmentEntity? = userList[i].department

        // With no department, the user gets no role row, but the qualifications below are still
        // saved.
        if (department != null) {

            // A null role is written as 0.
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    department.departmentKey,
                    userList[i].key,
                    userList[i].role ?: 0
                )
            )
        }


        for (qualification: Qualification in userList[i].qualificationList) {
            qualificationDao.insert(
                QualificationEntity(
                    qualification.displayName,
                    qualification.key,
                    qualification.duration
                )
            )

            // isValid is stored as 1 or 0, and the final field is always 0.
            userQualificationDao.insertOrUpdate(
                UserQualificationEntity(
                    userList[i].key,
                    qualification.key,
                    if (qualification.isValid) 1 else 0,
                    qualification.lastRefresh,
                    0
                )
            )


        }

    }

}
