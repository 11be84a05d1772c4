package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * createDepartmentResponse defaults to a fresh MutableLiveData, so callers may inject their own to
 * observe department creation.
 */
class CompanyRepositoryImpl(
    private val branchOfficeDao: BranchOfficeDao,
    private val departmentDao: DepartmentDao,
    private val companyNetworkDataSource: CompanyNetworkDataSource,
    private val createDepartmentResponse: MutableLiveData<Resource<Any>> = MutableLiveData()
) : CompanyRepository,Serializable {

    /**
     * Each of these must be assigned before its matching public call reads it. Reading a lateinit
     * field earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var createJoinDepartmentResponse: MutableLiveData<Resource<Any>>
    private lateinit var getCompanyKeyResponse: MutableLiveData<Resource<Any>>
    private lateinit var getBranchOfficesResponse: MutableLiveData<Resource<Any>>
    private lateinit var getBranchOfficeDepartmentsResponse: MutableLiveData<Resource<Any>>

    /**
     * GlobalScope ties this work to no caller, so cancelling the caller does not stop the insert.
     * The reload follows the insert in the same coroutine, so it sees the new row.
     */
    private fun persistFetchedBranchOffice(branchOfficeEntity: BranchOfficeEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            branchOfficeDao.insert(branchOfficeEntity)
            getBranchOfficesDb()
        }
    }

    /**
     * The network call finishes on the IO dispatcher before the LiveData is returned. Its result
     * reaches callers through that LiveData, not through this return value.
     */
    override suspend fun createDepartment(createDepartmentRequest: CreateDepartmentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initDepartmentData(createDepartmentRequest)
            return@withContext createDepartmentResponse
        }
    }

    private suspend fun initDepartmentData(createDepartmentRequest: CreateDepartmentRequest) {
        postDepartment(createDepartmentRequest)
    }

    private suspend fun postDepartment(createDepartmentRequest: CreateDepartmentRequest) {
        companyNetworkDataSource.createDepartment(createDepartmentRequest)
    }

    private fun persistFetchedDepartment(departmentEntity: DepartmentEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            departmentDao.insert(departmentEntity)
        }
    }

    override suspend fun joinDepartment(joinDepartmentRequest: JoinDepartmentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initJoinDepartmentData(joinDepartmentRequest)
            return@withContext createJoinDepartmentResponse
        }
    }

    private suspend fun initJoinDepartmentData(joinDepartmentRequest: JoinDepartmentRequest) {
        postJoinDepartment(joinDepartmentRequest)
    }

    private suspend fun postJoinDepartment(joinDepartmentRequest: JoinDepartmentRequest) {
        companyNetworkDataSource.createJoinDepartment(joinDepartmentRequest)
    }

    override suspend fun getCompanyManagers(companyKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initGetCompanyManagersData(companyKey)
            return@withContext getCompanyKeyResponse
        }
    }

    private suspend fun initGetCompanyManagersData(companyKey: String) {
        postCompanyManagers(companyKey)
    }

    private suspend fun postCompanyManagers(companyKey: String) {
        companyNetworkDataSource.getCompanyManagers(companyKey)
    }

    /**
     * A null list makes !! throw inside the launched coroutine, so no rows are stored and the
     * refresh is skipped. An empty list stores nothing but still refreshes. The refresh runs only
     * after every row has been inserted.
     */
    private fun persistFetchedCompanyManagers(userEntityList: UserDetailsResponseList) {
        GlobalScope.launch(Dispatchers.IO) {
            userEntityList.list!!.forEach {
                userDetailsDao.insert(mapFromResponseToEntity(it))
            }
            getCurrentCompanyManagers()
        }
    }

    override suspend fun getBranchOffices(companyKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initGetBranchOfficesData(companyKey)
            return@withContext getBranchOfficesResponse
        }
    }

    private suspend fun initGetBranchOfficesData(companyKey: String) {
        postBranchOffices(companyKey)
    }

    private suspend fun postBranchOffices(companyKey: String) {
        companyNetworkDataSource.getBranchOffices(companyKey)
    }

    /**
     * The whole list goes to the DAO in one insertAll call rather than one insert per row.
     */
    private fun persistFetchedBranchOffices(branchOfficesEntityList: List<BranchOfficeEntity>) {
        GlobalScope.launch(Dispatchers.IO) {
            branchOfficeDao.insertAll(branchOfficesEntityList)
        }
    }

    override suspend fun getBranchOfficeDepartments(branchOfficeId: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initGetBranchOfficeDepartmentsData(branchOfficeId)
            return@withContext getBranchOfficeDepartmentsResponse
        }
    }

    private suspend fun initGetBranchOfficeDepartmentsData(branchOfficeId: String) {
        postBranchOfficeDepartments(branchOfficeId)
    }

}
