package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteDepartment
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.company.CompanyDao
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompanyRepositoryImpl(
    private val companyDao: CompanyDao,
    private val branchOfficeDao: BranchOfficeDao,
    private val departmentDao: DepartmentDao,
    private val userDepartmentRoleDao: UserDepartmentRoleDao,
    private val accidentBookDao: AccidentBookDao,
    private val nearAccidentDao: NearAccidentDao,
    private val unsafeActivityDao: UnsafeActivityDao,

    private val nearAccidentExtraFieldsDao: NearAccidentExtraFieldsDao,
    private val unsafeActivityExtraFieldsDao: UnsafeActivityExtraFieldsDao,

    private val companyNetworkDataSource: CompanyNetworkDataSource
): CompanyRepository, Serializable {

    /**
     * There is one holder per operation, shared by all calls, so each new response replaces the
     * previous one for every observer.
     */
    private val deleteDepartmentResponse = MutableLiveData<Resource<Any>>()
    private val deleteBranchOfficeResponse = MutableLiveData<Resource<Any>>()

    private suspend fun persistFetchedDeleteDepartment(department: DeleteDepartment) {
        withContext(Dispatchers.Main) {
            companyNetworkDataSource.getDeleteDepartmentResponse().observeForever(Observer { response ->
                deleteDepartmentResponse.value = response
            })
        }
    }

    override suspend fun deleteBranchOffice(deleteBranchOfficeRequest: DeleteBranchOfficeRequest): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            initDeleteBranchOfficeData(deleteBranchOfficeRequest)
        }
        // This returns the same LiveData instance on every call. Callers get the result when the
        // forwarded response arrives, not when this function returns.
        return deleteBranchOfficeResponse
    }

    private suspend fun initDeleteBranchOfficeData(deleteBranchOfficeRequest: DeleteBranchOfficeRequest) {
        postDeleteBranchOffice(deleteBranchOfficeRequest)
    }

    private suspend fun postDeleteBranchOffice(deleteBranchOfficeRequest: DeleteBranchOfficeRequest) {
        companyNetworkDataSource.deleteBranchOffice(deleteBranchOfficeRequest)
        // The request is sent before the forwarding observer is attached. This still works because
        // a new LiveData observer is handed the latest value already set.
        persistFetchedDeleteBranchOffice(deleteBranchOfficeRequest)
    }

    private suspend fun persistFetchedDeleteBranchOffice(deleteBranchOfficeRequest: DeleteBranchOfficeRequest) {
        // observeForever must run on the main thread, so this switches to Main. The observer has
        // no lifecycle owner, so it keeps copying every later value of the data source's LiveData
        // into deleteBranchOfficeResponse.
        withContext(Dispatchers.Main) {
            companyNetworkDataSource.getDeleteBranchOfficeResponse().observeForever(Observer { response ->
                deleteBranchOfficeResponse.value = response
            })
        }
    }

    override suspend fun removeDepartmentUserDb(departmentKey: String) {
        withContext(Dispatchers.IO) {
            departmentDao.removeUser(departmentKey)
        }
    }

    override fun getAllDepartmentsDb(): LiveData<List<DepartmentEntity>> = departmentDao.getAllDepartments()

    override suspend fun deleteBranchOffices() {
        // Unlike the other database calls, this one runs on the caller's dispatcher rather than
        // switching to IO.
        branchOfficeDao.deleteAll()
    }

    override suspend fun getAdminAmount(): Int = userDepartmentRoleDao.getAdminAmount()

    override suspend fun deleteProfileDb(withLocal: Boolean) {
        withContext(Dispatchers.IO) { deleteProfile(withLocal, this@CompanyRepositoryImpl) }
    }

    override suspend fun removeBackendProfileDb(userKey: String) {
        withContext(Dispatchers.IO) {
            accidentBookDao.deleteAllFromBackend(0)

            branchOfficeDao.deleteAll()

            companyDao.deleteAll()

            departmentDao.deleteAll()

            nearAccidentDao.deleteAllFromBackend()

            unsafeActivityDao.deleteAllFromBackend()

            // Only this user's role rows are removed here. The other tables below are cleared
            // completely.
            userDepartmentRoleDao.removeUser(userKey)

            nearAccidentExtraFieldsDao.deleteAll()

            unsafeActivityExtraFieldsDao.deleteAll()

        }
    }
}
