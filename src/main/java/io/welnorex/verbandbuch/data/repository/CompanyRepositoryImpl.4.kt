package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyDetailsResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateCompanyRequest
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntity
import io.welnorex.verbandbuch.database.company.CompanyDao
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsDao
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompanyRepositoryImpl(
    private val companyNetworkDataSource: CompanyNetworkDataSource,
    val companyDao: CompanyDao,
    private val extraFieldsDao: ExtraFieldsDao,
    val userDepartmentRoleDao: UserDepartmentRoleDao,
    val unsafeActivityDao: UnsafeActivityDao,
    val accidentCauseDao: AccidentCauseDao,
) : CompanyRepository, Serializable {

    private var createCompanyResponse: MutableLiveData<Resource<Any>> = MutableLiveData()

    private val createBranchOfficeResponse: MutableLiveData<Resource<Any>> = MutableLiveData()

    private fun persistFetchedUnsafeActivityCommentAction(commentActionResponse: CommentActionResponse) {
        // Launched on GlobalScope, so the write outlives the caller and this method returns before
        // any row is stored.
        GlobalScope.launch(Dispatchers.IO) {
            unsafeActivityDao.updateComment(
                commentActionResponse.comment,
                commentActionResponse.user.key,
                commentActionResponse.actionKey
            )
            insertUser(commentActionResponse.user)
            // Missing department or role fall back to an empty key and role 0
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    commentActionResponse.user.department?.departmentKey ?: "",
                    commentActionResponse.user.key,
                    commentActionResponse.user.role ?: 0
                )
            )
        }
    }

    /**
     * Returns an observable of the current company; it emits again when that row changes.
     */
    override suspend fun getCompanyDb(): LiveData<CompanyEntity> {
        return withContext(Dispatchers.IO) {
            return@withContext companyDao.getCurrentCompany()
        }
    }

    /**
     * Waits for the network call, then returns the same LiveData instance on every call, not a
     * fresh one per request.
     */
    override suspend fun createCompany(createCompanyRequest: CreateCompanyRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initCompanyData(createCompanyRequest)

            return@withContext createCompanyResponse
        }
    }

    private suspend fun initCompanyData(createCompanyRequest: CreateCompanyRequest) {
        postCompanyUser(createCompanyRequest)
    }

    private suspend fun postCompanyUser(createCompanyRequest: CreateCompanyRequest) {
        companyNetworkDataSource.createCompany(createCompanyRequest)
    }

    /**
     * Stores the company as a single row and then replaces all extra fields with those from the
     * response, in that order.
     */
    private fun persistFetchedCompany(companyDetailsResponse: CompanyDetailsResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            companyDao.insertOrUpdateCompany(
                CompanyEntity(
                    companyDetailsResponse.displayName,
                    companyDetailsResponse.employeeCount,
                    companyDetailsResponse.key,
                    companyDetailsResponse.maxSize,
                    companyDetailsResponse.subscriptionId,
                    companyDetailsResponse.subscriptionSku,
                    companyDetailsResponse.purchaseToken
                )
            )
            // Clearing first means the table holds only the fields of the latest response. A null
            // list leaves it empty rather than keeping the old entries.
            extraFieldsDao.deleteAll()
            if (companyDetailsResponse.extraFieldsList != null) {
                // Each entry becomes its own row in list order, so an empty list inserts nothing.
                for (i in 0 until companyDetailsResponse.extraFieldsList.size) {
                    extraFieldsDao.insert(
                        ExtraFieldsEntity(
                            0,
                            companyDetailsResponse.extraFieldsList[i],
                            0
                        )
                    )
                }
            }
        }
    }

    private fun persistAccidentCauses(accidentCauses: List<AccidentCauseEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            // This runs before insertAll in the same coroutine. Causes missing from accidentCauses
            // keep the inactive mark instead of being deleted.
            accidentCauseDao.setAllInactive()
            accidentCauseDao.insertAll(accidentCauses)
        }
    }

    /**
     * Same pattern as createCompany: one shared LiveData for all branch office requests.
     */
    override suspend fun createBranchOffice(createBranchOfficeRequest: CreateBranchOfficeRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initBranchOfficeData(createBranchOfficeRequest)

            return@withContext createBranchOfficeResponse
        }

    }

    private suspend fun initBranchOfficeData(createBranchOfficeRequest: CreateBranchOfficeRequest) {
        postBranchOffice(createBranchOfficeRequest)
    }

    private suspend fun postBranchOffice(createBranchOfficeRequest: CreateBranchOfficeRequest) {
        companyNetworkDataSource.createBranchOffice(createBranchOfficeRequest)
    }

}
