package io.welnorex.verbandbuch.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyChangeSubscriptionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntity
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each public call starts a request on the data source and returns one of the LiveData fields
 * below. The field is the same instance on every call, so an observer from an earlier call also
 * sees the results of later calls. The context is a plain constructor parameter, not a property,
 * so it is not kept in the object.
 */
class CompanyRepositoryImpl(
    context: Context,
    private val companyNetworkDataSource: CompanyNetworkDataSource,
    private val accidentCauseDao: AccidentCauseDao,
    private val branchOfficeDao: BranchOfficeDao
) : CompanyRepository, Serializable {

    /**
     * One holder per kind of request. Requests of the same kind share a holder, so results of
     * concurrent calls cannot be told apart by the holder alone.
     */
    private val companyChangeSubscriptionResponse = MutableLiveData<Resource<Any>>()
    private val leaveDepartmentResponse = MutableLiveData<Resource<Any>>()
    private var branchOfficeDetailsResponse = MutableLiveData<Resource<Any>>()
    private var companyDetailsResponse = MutableLiveData<Resource<Any>>()
    private var companyAccidentCausesResponse = MutableLiveData<Resource<Any>>()
    private var branchOfficeAuthTokenResponse = MutableLiveData<Resource<Any>>()

    // Observing LiveData has to happen on the main thread.
    private suspend fun persistLeaveDepartment(leaveDepartmentRequest: LeaveDepartmentRequest) {
        withContext(Dispatchers.Main) {
            companyNetworkDataSource.leaveDepartmentResponse.observeForever {
                onLeaveDepartmentResponse(it, leaveDepartmentRequest) }
        }
    }

    override suspend fun branchOfficeDetails(branchOfficeId: String): LiveData<Resource<Any>> {
        // The request runs on the IO dispatcher to keep it off the main thread. The holder is
        // returned after the request call returns.
        return withContext(Dispatchers.IO) {
            this@CompanyRepositoryImpl.initBranchOfficeDetailsData(branchOfficeId)
            branchOfficeDetailsResponse
        }
    }

    private suspend fun initBranchOfficeDetailsData(branchOfficeId: String) {
        postBranchOfficeDetails(branchOfficeId)
    }

    private suspend fun postBranchOfficeDetails(branchOfficeId: String) {
        companyNetworkDataSource.branchOfficeDetails(branchOfficeId)
    }

    override suspend fun branchOfficeAuthToken(branchOfficeId: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            this@CompanyRepositoryImpl.initBranchOfficeAuthTokenData(branchOfficeId)
            branchOfficeAuthTokenResponse
        }
    }

    override suspend fun updateBranchOfficeAuthTokenDb(branchOfficeId: String, authToken: String) {
        // The database write runs on the IO dispatcher so the caller may be on the main thread.
        withContext(Dispatchers.IO) {
            branchOfficeDao.addAuthToken(branchOfficeId, authToken)
        }
    }

    private suspend fun initBranchOfficeAuthTokenData(branchOfficeId: String) {
        postBranchOfficeAuthToken(branchOfficeId)
    }

    private suspend fun postBranchOfficeAuthToken(branchOfficeId: String) {
        companyNetworkDataSource.branchOfficeAuthToken(branchOfficeId)
    }

    override suspend fun companyDetails(companyKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            this@CompanyRepositoryImpl.initCompanyDetailsData(companyKey)
            companyDetailsResponse
        }
    }

    private suspend fun initCompanyDetailsData(companyKey: String) {
        postCompanyDetails(companyKey)
    }

    private suspend fun postCompanyDetails(companyKey: String) {
        companyNetworkDataSource.companyDetails(companyKey)
    }

    override suspend fun companyAccidentCauses(companyKey: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            this@CompanyRepositoryImpl.initCompanyAccidentCausesData(companyKey)
            companyAccidentCausesResponse
        }
    }

    override suspend fun companyAccidentCausesDB(): List<AccidentCauseEntity> {
        // This reads the locally stored causes, not the network, so it can differ from what
        // companyAccidentCauses last fetched.
        return withContext(Dispatchers.IO) {
            accidentCauseDao.getAll()
        }
    }

    private suspend fun initCompanyAccidentCausesData(companyKey: String) {
        postCompanyAccidentCauses(companyKey)
    }

    private suspend fun postCompanyAccidentCauses(companyKey: String) {
        companyNetworkDataSource.companyAccidentCauses(companyKey)
    }

    override suspend fun companyChangeSubscription(companyChangeSubscriptionRequest: CompanyChangeSubscriptionRequest): LiveData<Resource<Any>> {
        // This follows the same pattern as branchOfficeDetails: it starts the request on IO, then
        // returns the shared holder.
        return withContext(Dispatchers.IO) {
            this@CompanyRepositoryImpl.initCompanyChangeSubscriptionData(companyChangeSubscriptionRequest)
            companyChangeSubscriptionResponse
        }
    }

    private suspend fun initCompanyChangeSubscriptionData(companyChangeSubscriptionRequest: CompanyChangeSubscriptionRequest) {
        postCompanyChangeSubscription(companyChangeSubscriptionRequest)
    }

    private suspend fun postCompanyChangeSubscription(companyChangeSubscriptionRequest: CompanyChangeSubscriptionRequest) {
        companyNetworkDataSource.companyChangeSubscription(companyChangeSubscriptionRequest)
    }


}
