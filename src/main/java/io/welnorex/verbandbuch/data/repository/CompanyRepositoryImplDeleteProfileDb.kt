/*
 * Empties the local database tables behind the company profile. Company, department, user, role,
 * extra-field, qualification and accident-cause data is always removed; the flag only decides how
 * far accident, near-accident, unsafe-activity and image records go.
 */
package io.welnorex.verbandbuch.data.repository

internal suspend fun CompanyRepositoryImpl.deleteProfile(withLocal: Boolean) {

    // Without withLocal, images stay and the three record tables are cleared only through
    // deleteAllFromBackend.
    if (withLocal) {
        accidentBookDao.deleteAll()
        nearAccidentDao.deleteAll()
        unsafeActivityDao.deleteAll()
        imagesDao.deleteAll()
    } else {
        accidentBookDao.deleteAllFromBackend(0)
        nearAccidentDao.deleteAllFromBackend()
        unsafeActivityDao.deleteAllFromBackend()
    }

    branchOfficeDao.deleteAll()
    companyDao.deleteAll()
    departmentDao.deleteAll()

    nearAccidentDao.deleteAllFromBackend()
    unsafeActivityDao.deleteAllFromBackend()

    userDao.deleteAll()
    userDepartmentRoleDao.deleteUserProfile()


    nearAccidentExtraFieldsDao.deleteAll()
    unsafeActivityExtraFieldsDao.deleteAll()

    qualificationDao.deleteAll()
    userQualificationDao.deleteAll()

    accidentCauseDao.deleteAll()

}
