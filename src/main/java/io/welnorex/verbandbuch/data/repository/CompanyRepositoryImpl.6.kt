package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository for company, branch office and department data. Network calls go through
 * companyNetworkDataSource, and local writes go through the three DAOs on background coroutines.
 */
class CompanyRepositoryImpl(private val companyNetworkDataSource: CompanyNetworkDataSource,
                            private val branchOfficeDao: BranchOfficeDao,
                            private val departmentDao: DepartmentDao,
                            private val userDepartmentRoleDao: UserDepartmentRoleDao) : CompanyRepository, Serializable {
    private lateinit var getBranchOfficeManagersResponse: MutableLiveData<Resource<Any>>
    /**
     * Created once and shared, so every deleteCompany call returns this same LiveData. Observers
     * of an earlier call also receive later results.
     */
    private val deleteCompanyResponse = MutableLiveData<Resource<Any>>()

    private suspend fun postBranchOfficeDepartments(branchOfficeId: String) {
        companyNetworkDataSource.getBranchOfficeDepartments(branchOfficeId)
    }

    /**
     * Each persist method launches in GlobalScope and returns before the write finishes. The write
     * is not tied to any caller's lifecycle, and the caller gets no completion or error signal.
     */
    private fun persistFetchedBranchOfficeDepartments(branchOfficeDepartmentEntityList: List<DepartmentEntity>) {
        GlobalScope.launch(Dispatchers.IO) {
            departmentDao.insertAll(branchOfficeDepartmentEntityList)
        }
    }

    /**
     * Suspends on the IO dispatcher until the managers request to the data source returns.
     */
    override suspend fun getBranchOfficeManagers(branchOfficeId: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initGetBranchOfficeManagersData(branchOfficeId)
            getBranchOfficeManagersResponse
        }
    }

    private suspend fun initGetBranchOfficeManagersData(branchOfficeId: String) {
        postBranchOfficeManagers(branchOfficeId)
    }

    private suspend fun postBranchOfficeManagers(branchOfficeId: String) {
        companyNetworkDataSource.getBranchOfficeManagers(branchOfficeId)
    }

    private fun persistFetchedBranchOfficeManagers(branchOfficeManagers: UserDetailsResponseList) {
        GlobalScope.launch(Dispatchers.IO) {
            persistFetchedBranchOfficeManagersData(branchOfficeManagers, this@CompanyRepositoryImpl)
        }
    }

    private fun persistFetchedUserDepartmentRole(userDepartmentRoleEntity: UserDepartmentRoleEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            userDepartmentRoleDao.insert(userDepartmentRoleEntity)
        }
    }

    private fun persistFetchedAddUserDepartment(branchOfficeId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            branchOfficeDao.addUser(branchOfficeId)
        }
    }

    override suspend fun deleteCompany(deleteCompanyRequest: DeleteCompanyRequest): LiveData<Resource<Any>> {
        // The delete request runs on the IO dispatcher. The shared LiveData is returned only after
        // the data source call has returned.
        return withContext(Dispatchers.IO) {
            initDeleteCompanyData(deleteCompanyRequest)
            deleteCompanyResponse
        }
    }

    private suspend fun initDeleteCompanyData(deleteCompanyRequest: DeleteCompanyRequest) {
        postDeleteCompany(deleteCompanyRequest)
    }

    private suspend fun postDeleteCompany(deleteCompanyRequest: DeleteCompanyRequest) {
        companyNetworkDataSource.deleteCompany(deleteCompanyRequest)
    }
}
