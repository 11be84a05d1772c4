package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationUserKey
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyDao
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompanyRepositoryImpl(
    private val companyDao: CompanyDao,
    private val branchOfficeDao: BranchOfficeDao,
    private val departmentDao: DepartmentDao,
    private val userDao: UserDao,
    private val companyNetworkDataSource: CompanyNetworkDataSource,
    private val userQualificationDao: UserQualificationDao,
    private val alterDepartmentResponse: MutableLiveData<Resource<Any>>,
    private val alterBranchOfficeResponse: MutableLiveData<Resource<Any>>,
) : CompanyRepository, Serializable {

    /**
     * One LiveData per repository instance, returned by every getDepartmentEmployees call.
     * Observers of an earlier call therefore share the same object as later calls.
     */
    private var departmentEmployeesResponse = MutableLiveData<Resource<Any>>()

    override suspend fun updateCompanyPurchaseInformationDb(
        companyKey: String,
        purchaseToken: String,
        subscriptionSku: String,
        maxSize: Int
    ) {
        withContext(Dispatchers.IO) {
            // The DAO takes companyKey third, after the token and SKU, so this order differs from
            // the parameter order here.
            companyDao.updatePurchaseDetails(purchaseToken, subscriptionSku, companyKey, maxSize)
        }
    }

    override suspend fun getCurrentSubscriptionSkuDb(key: String): LiveData<String> {
        return withContext(Dispatchers.IO) {
            return@withContext companyDao.getCurrentSubscriptionSku(key)
        }
    }

    /**
     * Starts the department-employees request, then hands back the shared
     * departmentEmployeesResponse rather than a fresh LiveData.
     */
    override suspend fun getDepartmentEmployees(departmentKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initDepartmentEmployeesData(departmentKey)
            return@withContext departmentEmployeesResponse
        }
    }

    private suspend fun initDepartmentEmployeesData(departmentKey: String) {
        postDepartmentEmployees(departmentKey)
    }

    private suspend fun postDepartmentEmployees(departmentKey: String) {
        companyNetworkDataSource.departmentEmployees(departmentKey)
    }

    private fun persistFetchedDepartmentEmployees(userDetailsResponseList: UserDetailsResponseList) {
        // GlobalScope keeps this write running even if the caller's scope is cancelled. Users are
        // inserted before their qualification links are added.
        GlobalScope.launch(Dispatchers.IO) {
            userDao.insertAllUsersForDepartment(
                userDetailsResponseList.users,
                userDetailsResponseList.departmentId
            )
            // For each user, only remote qualification keys not already held locally are inserted.
            // Users missing from userNameQualificationKeyMap get no qualification inserts. When
            // the local list is null, every remote key is inserted.
            for (user in userDetailsResponseList.users) {
                val userQualifications =
                    userQualificationDao.getUserQualificationsForUser(user.key).value
                val remoteQualifications =
                    userDetailsResponseList.userNameQualificationKeyMap[user.key]
                if (remoteQualifications != null) {
                    for (remoteQualification in remoteQualifications) {
                        if (userQualifications == null) {
                            userQualificationDao
                                .insert(QualificationUserKey(user.key, remoteQualification))
                        } else {
                            if (!userQualifications.contains(remoteQualification)) {
                                userQualificationDao
                                    .insert(QualificationUserKey(user.key, remoteQualification))
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns the constructor-supplied alterDepartmentResponse. It is the same object on every
     * call, so all callers observe one stream.
     */
    override suspend fun alterDepartment(alterDepartmentRequest: AlterDepartmentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initAlterDepartmentData(alterDepartmentRequest)
            return@withContext alterDepartmentResponse
        }
    }

    private suspend fun initAlterDepartmentData(alterDepartmentRequest: AlterDepartmentRequest) {
        postAlterDepartment(alterDepartmentRequest)
    }

    private suspend fun postAlterDepartment(alterDepartmentRequest: AlterDepartmentRequest) {
        companyNetworkDataSource.alterDepartment(alterDepartmentRequest)
    }

    /**
     * Only the display name changes, matched by departmentKey. No other department fields are
     * written.
     */
    private fun persistFetchedAlterDepartment(departmentEntity: DepartmentEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            departmentDao.updateDepartmentName(
                departmentEntity.displayName,
                departmentEntity.departmentKey
            )
        }
    }

    override suspend fun getDepartmentsDb(branchOfficeId: String): LiveData<List<DepartmentEntity>> {
        return withContext(Dispatchers.IO) {
            return@withContext departmentDao.getAllBranchOfficeDepartments(branchOfficeId)
        }
    }

    override suspend fun getDepartmentMembersDb(departmentKey: String): LiveData<List<UserDetails>> {
        return withContext(Dispatchers.IO) {
            return@withContext userDao.getDepartmentMembers(departmentKey)
        }
    }

    override suspend fun getUserQualifications(): LiveData<List<QualificationUserKey>> {
        return withContext(Dispatchers.IO) {
            return@withContext userQualificationDao.getAllUserQualifications()
        }
    }

    override suspend fun getBranchOfficesDb(): LiveData<List<BranchOfficeEntity>> {
        return withContext(Dispatchers.IO) {
            return@withContext branchOfficeDao.getAllBranchOffices()
        }
    }

    /**
     * Returns the constructor-supplied alterBranchOfficeResponse, shared across calls like
     * alterDepartmentResponse.
     */
    override suspend fun alterBranchOffice(alterBranchOfficeRequest: AlterBranchOfficeRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initAlterBranchOfficeData(alterBranchOfficeRequest)
            return@withContext alterBranchOfficeResponse
        }
    }

}
