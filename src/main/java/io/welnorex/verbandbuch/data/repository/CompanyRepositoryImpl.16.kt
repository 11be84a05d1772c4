package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.user.qualification.ObdtUserQualification
import io.welnorex.verbandbuch.database.user.qualification.QualificationDao
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable

class CompanyRepositoryImpl(
    private val departmentDao: DepartmentDao,
    private val userDepartmentRoleDao: UserDepartmentRoleDao,
    private val accidentBookDao: AccidentBookDao,
    private val imagesDao: ImagesDao,
    private val nearAccidentDao: NearAccidentDao,
    private val unsafeActivityDao: UnsafeActivityDao,
    private val nearAccidentExtraFieldsDao: NearAccidentExtraFieldsDao,
    private val unsafeActivityExtraFieldsDao: UnsafeActivityExtraFieldsDao,
    private val companyNetworkDataSource: CompanyNetworkDataSource,
    private val qualificationDao: QualificationDao,
    private val userQualificationDao: UserQualificationDao
) : CompanyRepository, Serializable {

    private lateinit var companyQualificationListResponse: MutableLiveData<Resource<Any>>

    /**
     * Removes the report entries and their images only. Department, role and qualification tables
     * are left as they are.
     */
    override suspend fun removeLocalEntries() {
        withContext(Dispatchers.IO) {
            accidentBookDao.deleteAll()
            nearAccidentDao.deleteAll()
            unsafeActivityDao.deleteAll()
            imagesDao.deleteAll()
        }
    }

    override suspend fun getDepartmentKey(userKey: String): String? {
        var response: String? = null
        // The DAO calls run on the IO dispatcher, and the result is carried out of the block
        // through the captured var.
        withContext(Dispatchers.IO) {
            val userDepartmentRole = userDepartmentRoleDao.getUserDepartment(userKey)
            response = userDepartmentRole.departmentKey
        }
        return response
    }

    override suspend fun getAllDepartmentsDbSynced(): List<DepartmentEntity>? {
        var response: List<DepartmentEntity>? = null
        withContext(Dispatchers.IO) {
            response = departmentDao.getAllDepartmentsSynced()
        }
        return response
    }

    override suspend fun deleteNearAccidentEntryLocal(
        nearAccidentId: Int,
        backendKey: String,
        extraFieldId: String
    ) {
        // Each table is addressed by its own key: the local row id, the backend key for images and
        // the extra-field id.
        withContext(Dispatchers.IO) {
            nearAccidentDao.deleteEntry(nearAccidentId)
            imagesDao.deleteEntry(backendKey)
            nearAccidentExtraFieldsDao.deleteWhereKey(extraFieldId)
        }
    }

    /**
     * Here nearAccidentId is the row id passed to unsafeActivityDao.deleteEntry.
     */
    override suspend fun deleteUnsafeActivityEntryLocal(
        nearAccidentId: Int,
        backendKey: String,
        extraFieldId: String
    ) {
        withContext(Dispatchers.IO) {
            unsafeActivityDao.deleteEntry(nearAccidentId)
            imagesDao.deleteEntry(backendKey)
            unsafeActivityExtraFieldsDao.deleteWhereKey(extraFieldId)
        }
    }

    override suspend fun companyQualificationList(companyKey: String): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            // The local qualification tables are emptied before the network request is made, even
            // if that request then fails.
            userQualificationDao.deleteAll()
            qualificationDao.deleteAll()
            initCompanyQualificationList(companyKey)
        }
        return companyQualificationListResponse
    }

    private suspend fun initCompanyQualificationList(companyKey: String) {
        postCompanyQualificationList(companyKey)
    }

    private suspend fun postCompanyQualificationList(companyKey: String) {
        companyNetworkDataSource.companyQualificationList(companyKey)
    }

    private suspend fun insertUser(user: UserDetailsResponse) {
        // coroutineScope waits for the launched child, so insertUser returns only after all
        // inserts finish. An exception thrown there reaches the caller.
        coroutineScope {
            launch(Dispatchers.IO) {
                insertUserDetails(user)
            }
        }
    }

    /**
     * Has no dispatcher switch of its own and relies on the caller running it on Dispatchers.IO.
     */
    private suspend fun insertUserDetails(user: UserDetailsResponse) {
        val userDetails: UserDetailsResponse = user

        // Here we empty the tables userDepartmentRole and Department
        userDepartmentRoleDao.deleteAllEntries()
        departmentDao.deleteAllEntries()

        // When departments is null or empty, nothing is inserted, so both tables stay empty after
        // the deletes above.
        if (userDetails.departments?.isNotEmpty() == true) {
            for (department in userDetails.departments) {
                // Rows built from the server's user details are stored with isSynced = true.
                val departmentEntity = DepartmentEntity(
                    key = department.department.key,
                    name = department.department.name,
                    creatorKey = department.department.creatorKey,
                    dateCreated = department.department.dateCreated,
                    firstAid = department.department.firstAid,
                    isActive = department.department.isActive,
                    role = department.role,
                    isSynced = true
                )
                departmentDao.insert(departmentEntity)

                // Clears any existing row for this user and department before inserting, so a
                // department listed twice in the response leaves one role row, from its last
                // occurrence.
                userDepartmentRoleDao.deleteByUserAndDepartmentKey(
                    departmentKey = department.department.key,
                    userKey = user.key
                )

                val userDepartmentEntity = UserDepartmentRoleEntity(
                    departmentKey = department.department.key,
                    role = department.role,
                    userKey = user.key
                )
                userDepartmentRoleDao.insert(userDepartmentEntity)

            }
        }

        // The qualification tables are cleared only when the response has at least one
        // qualification. A null or empty list keeps whatever was stored before, unlike
        // departments.
        if (userDetails.qualifications?.isNotEmpty() == true) {

            // Here we empty the tables userQualification and qualification
            userQualificationDao.deleteAll()
            qualificationDao.deleteAll()

            for (qualification in userDetails.qualifications) {

                val qualificationEntity = ObdtUserQualification(
                    key = qualification.key,
                    validFrom = qualification.validFrom,
                    validUntil = qualification.validUntil,
                    qualification = qualification.qualification,
                    department = qualification.department,
                    userKey = user.key
                )

                val qualificationDB = QualificationEntity(
                    key = qualification.qualification.key,
                    qualification = qualification.qualification.qualification,
                    position = qualification.qualification.position
                )

                userQualificationDao.insert(qualificationEntity)
                qualificationDao.insert(qualificationDB)
            }
        }
    }

}
