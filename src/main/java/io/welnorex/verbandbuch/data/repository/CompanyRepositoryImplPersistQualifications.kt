/*
 * Copies each qualification from a server response list into the local store, with one DAO insert
 * per item in list order.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationResponseList
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity

internal suspend fun CompanyRepositoryImpl.persistQualificationsJob(qualifications: QualificationResponseList) {
    qualifications.forEach {
        // displayName is stored as name; key and duration are copied as they are.
        val toInsert = QualificationEntity(name = it.displayName, key = it.key, duration = it.duration)

        qualificationDao.insert(toInsert)
    }
}
