/*
 * Removes a department from the local database, using the key carried by the delete request.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteDepartment

internal suspend fun CompanyRepositoryImpl.deleteDepartmentFromDao(deleteDepartment: DeleteDepartment) {
    departmentDao.delete(
        deleteDepartment.key
    )
}
