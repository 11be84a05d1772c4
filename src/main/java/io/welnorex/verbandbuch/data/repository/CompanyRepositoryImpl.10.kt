package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteDepartment
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.user.UserDao

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompanyRepositoryImpl(
    internal val branchOfficeDao: BranchOfficeDao,
    internal val departmentDao: DepartmentDao,
    internal val userDao: UserDao,
    private val companyNetworkDataSource: CompanyNetworkDataSource
) : CompanyRepository, Serializable {

    private var getDepartmentManagersResponse = MutableLiveData<Resource<Any>>()

    internal val deleteDepartmentResponse = MutableLiveData<Resource<Any>>()

    private suspend fun initAlterBranchOfficeData(alterBranchOfficeRequest: AlterBranchOfficeRequest) {
        postAlterBranchOffice(alterBranchOfficeRequest)
    }

    private suspend fun postAlterBranchOffice(alterBranchOfficeRequest: AlterBranchOfficeRequest) {
        companyNetworkDataSource.alterBranchOffice(alterBranchOfficeRequest)
    }

    private fun persistFetchedAlterBranchOffice(branchOfficeEntity: BranchOfficeEntity) {
        // Fire-and-forget: the caller returns before the update runs, and the write is not
        // cancelled with the caller's scope.
        GlobalScope.launch(Dispatchers.IO) {
            branchOfficeDao.updateBranchOffice(branchOfficeEntity)
        }
    }

    /**
     * Each DB read runs on Dispatchers.IO, so callers may invoke these from the main thread.
     */
    override suspend fun getUserDepartment(userKey: String) =
        withContext(Dispatchers.IO) { departmentDao.getUserDepartment(userKey) }

    override suspend fun getBranchOfficeDb(branchOfficeId: String) =
        withContext(Dispatchers.IO) { branchOfficeDao.getBranchOffice(branchOfficeId) }

    /**
     * The DAO takes role first; the argument order here is swapped on purpose to match it.
     */
    override suspend fun getBranchOfficeManagersDb(branchOfficeId: String, role: Int) =
        withContext(Dispatchers.IO) { userDao.getBranchOfficeManagers(role, branchOfficeId) }

    override suspend fun getDepartmentManagersDb(departmentKey: String, role: Int) =
        withContext(Dispatchers.IO) { userDao.getDepartmentManagers(role, departmentKey) }

    override suspend fun getDepartmentDb(departmentKey: String) =
        withContext(Dispatchers.IO) { departmentDao.getDepartment(departmentKey) }

    override suspend fun getBranchOfficeDepartmentDb(userKey: String) =
        withContext(Dispatchers.IO) { branchOfficeDao.getCurrentBranchOffice(userKey) }

    /**
     * Every call returns the same shared LiveData instance, so all observers see the latest
     * result. It is returned only after the network call finishes.
     */
    override suspend fun getDepartmentManagers(departmentKey: String): LiveData<Resource<Any>> =
        withContext(Dispatchers.IO) {
            initDepartmentManagersData(departmentKey)
            getDepartmentManagersResponse
        }

    private suspend fun initDepartmentManagersData(departmentKey: String) {
        postDepartmentManagers(departmentKey)
    }

    private suspend fun postDepartmentManagers(departmentKey: String) {
        companyNetworkDataSource.getDepartmentManagers(departmentKey)
    }

    private fun persistFetchedDepartmentManagers(userList: UserDetailsResponseList) {
        GlobalScope.launch(Dispatchers.IO) {
            // Runs with the repository as the receiver argument, so the job can use its DAOs.
            userList.persistFetchedDepartmentManagersJob(this@CompanyRepositoryImpl)
        }
    }

    override suspend fun deleteDepartment(department: DeleteDepartment): LiveData<Resource<Any>> =
        withContext(Dispatchers.IO) {
            initDeleteDepartmentData(department)
            deleteDepartmentResponse
        }

    private suspend fun initDeleteDepartmentData(department: DeleteDepartment) {
        postDeleteDepartment(department)
    }

    /**
     * The local step only runs after the network delete returns; if that call throws, nothing is
     * changed locally.
     */
    private suspend fun postDeleteDepartment(department: DeleteDepartment) {
        companyNetworkDataSource.deleteDepartment(department)
        persistFetchedDeleteDepartment(department)
    }
}
