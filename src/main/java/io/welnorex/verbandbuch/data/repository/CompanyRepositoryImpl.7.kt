package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.company.CompanyDao
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsDao
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.database.user.qualification.QualificationDao
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

class CompanyRepositoryImpl(
    private val companyDao: CompanyDao,
    private val accidentCauseDao: AccidentCauseDao,
    private val branchOfficeDao: BranchOfficeDao,
    private val departmentDao: DepartmentDao,
    private val userDao: UserDao,
    private val userDepartmentRoleDao: UserDepartmentRoleDao,
    private val accidentBookDao: AccidentBookDao,
    private val imagesDao: ImagesDao,
    private val nearAccidentDao: NearAccidentDao,
    private val unsafeActivityDao: UnsafeActivityDao,
    private val extraFieldsDao: ExtraFieldsDao,
    private val accidentBookExtraFieldsDao: AccidentBookExtraFieldsDao,
    private val nearAccidentExtraFieldsDao: NearAccidentExtraFieldsDao,
    private val unsafeActivityExtraFieldsDao: UnsafeActivityExtraFieldsDao,
    private val companyNetworkDataSource: CompanyNetworkDataSource,
    private val qualificationDao: QualificationDao,
    private val userQualificationDao: UserQualificationDao,
    private val leaveDepartmentResponse: MutableLiveData<Resource<Any>>
) : CompanyRepository, Serializable {


    /**
     * This function is used for deleting the Company data from local database
     * It performs a non-blocking suspendable operation on a background thread.
     */
    override suspend fun deleteCompanyDb(userEntity: UserEntity, withLocal: Boolean) {
        // The deletes run one after another on the IO dispatcher with no enclosing transaction, so
        // if one throws, the tables cleared before it stay cleared and the rest are left
        // untouched.
        withContext(Dispatchers.IO) {
            // Only the user deletion is scoped by a key; every other table above the branch is
            // cleared entirely.
            userDao.deleteAll(userEntity.key)
            branchOfficeDao.deleteAll()
            companyDao.deleteAll()
            departmentDao.deleteAll()
            userDepartmentRoleDao.deleteAll()
            nearAccidentExtraFieldsDao.deleteAll()
            unsafeActivityExtraFieldsDao.deleteAll()
            extraFieldsDao.deleteAll()
            accidentBookExtraFieldsDao.deleteAll()
            qualificationDao.deleteAll()
            userQualificationDao.deleteAll()
            accidentCauseDao.deleteAll()
            // When withLocal is true, all accident book, near accident, unsafe activity and image
            // rows are cleared. Otherwise only the deleteAllFromBackend variants run, and images
            // are not deleted.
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
        }
    }


    /**
     * This function is used for removing the employee data from local database
     * It performs a non-blocking suspendable operation on a background thread.
     */
    override suspend fun removeEmployeeDataDb(
        userKey: String,
        departmentKey: String,
        branchOfficeId: String
    ) {
        // Each DAO gets a different identifier: userKey for users and roles, departmentKey and
        // branchOfficeId for their own tables, and none for the company. A failure part-way leaves
        // the earlier removals in place.
        return withContext(Dispatchers.IO) {
            userDao.removeUser(userKey)
            departmentDao.removeUser(departmentKey)
            branchOfficeDao.removeUser(branchOfficeId)
            userDepartmentRoleDao.removeUser(userKey)
            companyDao.removeUser()
        }
    }


    /**
     * This function is used for leaving the department and storing the data in local database
     * It performs a non-blocking suspendable operation on a background thread.
     */
    override suspend fun leaveDepartment(leaveDepartmentRequest: LeaveDepartmentRequest): LiveData<Resource<Any>> {
        // The network call is awaited before the persist step runs. The returned LiveData is the
        // single instance passed to the constructor, so every call hands back the same object.
        return withContext(Dispatchers.IO) {
            initLeaveDepartmentData(leaveDepartmentRequest)
            persistLeaveDepartment(leaveDepartmentRequest)
            leaveDepartmentResponse
        }
    }

    /**
     * This function is used for sending the leave department request to the server
     */
    private suspend fun initLeaveDepartmentData(leaveDepartmentRequest: LeaveDepartmentRequest) {
        // Sending the request is delegated so the network call stays in one place.
        postLeaveDepartment(leaveDepartmentRequest)
    }


    /**
     *  This function is used for making network call to the server to leave department
     */
    private suspend fun postLeaveDepartment(
        leaveDepartmentRequest: LeaveDepartmentRequest
    ) {
        companyNetworkDataSource.leaveDepartment(
            leaveDepartmentRequest
        )
    }

}
