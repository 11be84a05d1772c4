/*
 * Declares company-level operations: company details and subscriptions, branch offices,
 * departments and their members, manager lists, plus near-accident and unsafe-activity actions and
 * listings. As in the other data sources, each suspend function returns Unit and publishes its
 * outcome to a paired LiveData<Resource<Any>> property, so callers observe that property and cast
 * the payload themselves. Listing calls come in two forms, a paged fetch and a fetch by
 * lastUpdated, each with its own property, so the two never overwrite one another.
 */
package io.welnorex.verbandbuch.data.network.dataSource.company

import androidx.lifecycle.LiveData
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyChangeSubscriptionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteDepartment
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.DeleteNearAccidentRequest

interface CompanyNetworkDataSource{

    //company
    val companyAccidentCausesResponse: LiveData<Resource<Any>>

    /**
     * Keyed by companyKey, as are companyDetails, companyQualificationList, getBranchOffices and
     * getCompanyManagers; results arrive on companyAccidentCausesResponse.
     */
    suspend fun companyAccidentCauses(
        companyKey: String
    )

    val companyDetailsResponse:LiveData<Resource<Any>>

    suspend fun companyDetails(
        companyKey: String)

    val companyChangeSubscriptionResponse: LiveData<Resource<Any>>

    suspend fun companyChangeSubscription(
        companyChangeSubscriptionRequest: CompanyChangeSubscriptionRequest
    )

    val companyQualificationListResponse: LiveData<Resource<Any>>

    suspend fun companyQualificationList(
        companyKey: String
    )

    val createCompanyResponse: LiveData<Resource<Any>>

    suspend fun createCompany(
        createCompanyRequest: CreateCompanyRequest
    )

    val deleteCompanyResponse: LiveData<Resource<Any>>

    suspend fun deleteCompany(
        deleteCompanyRequest: DeleteCompanyRequest
    )
    //branch office
    val branchOfficeDetailsResponse: LiveData<Resource<Any>>
    /**
     * Branch-office lookups take branchOfficeId rather than companyKey; results arrive on
     * branchOfficeDetailsResponse.
     */
    suspend fun branchOfficeDetails(
        branchOfficeId:String
    )

    val branchOfficeAuthTokenResponse: LiveData<Resource<Any>>
    /**
     * Returns its result only through branchOfficeAuthTokenResponse, so whatever that result holds
     * stays in the LiveData until replaced.
     */
    suspend fun branchOfficeAuthToken(
        branchOfficeId:String
    )

    val createBranchOfficeResponse: LiveData<Resource<Any>>

    suspend fun createBranchOffice(
        createBranchOfficeRequest: CreateBranchOfficeRequest
    )

    val alterBranchOfficeResponse: LiveData<Resource<Any>>
    suspend fun alterBranchOffice(
        alterBranchOfficeRequest: AlterBranchOfficeRequest
    )

    val deleteBranchOfficeResponse: LiveData<Resource<Any>>
    suspend fun deleteBranchOffice(
        deleteBranchOfficeRequest: DeleteBranchOfficeRequest
    )

    val getBranchOfficesResponse:LiveData<Resource<Any>>
    suspend fun getBranchOffices(
        companyKey: String)

    val getBranchOfficeManagersResponse:LiveData<Resource<Any>>
    suspend fun getBranchOfficeManagers(
        branchOfficeId:String
    )

    val getBranchOfficeDepartmentsResponse: LiveData<Resource<Any>>
    suspend fun getBranchOfficeDepartments(
        branchOfficeId: String)

    //department
    val createDepartmentResponse: LiveData<Resource<Any>>

    suspend fun createDepartment(
        createDepartmentRequest: CreateDepartmentRequest
    )

    val alterDepartmentResponse: LiveData<Resource<Any>>
    suspend fun alterDepartment(
        alterDepartmentRequest: AlterDepartmentRequest
    )

    val deleteDepartmentResponse: LiveData<Resource<Any>>
    suspend fun deleteDepartment(
        deleteDepartment: DeleteDepartment
    )

    val joinDepartmentResponse: LiveData<Resource<Any>>
    /**
     * The function name differs from its property: results of createJoinDepartment arrive on
     * joinDepartmentResponse.
     */
    suspend fun createJoinDepartment(
        joinDepartmentRequest: JoinDepartmentRequest
    )

    val leaveDepartmentResponse: LiveData<Resource<Any>>
    /**
     * Leaving uses its own property, so a join result and a leave result can be observed
     * separately.
     */
    suspend fun leaveDepartment(
        leaveDepartmentRequest: LeaveDepartmentRequest
    )

    val departmentEmployeesResponse: LiveData<Resource<Any>>
    suspend fun departmentEmployees(
        departmentKey: String
    )

    val getCompanyManagersResponse:LiveData<Resource<Any>>
    suspend fun getCompanyManagers(
        companyKey: String)

    val getDepartmentManagersResponse: LiveData<Resource<Any>>
    suspend fun getDepartmentManagers(
        departmentKey:String)

    val doNearAccidentResponse: LiveData<Resource<Any>>
    /**
     * Near-accident actions are split between sources: doing, commenting and deleting live here,
     * while altering and inserting actions are in AccidentBookNetworkDataSource.
     */
    suspend fun doNearAccidentAction(
        doNearAccidentActionRequest: DoNearAccidentActionRequest
    )

    val commentNearAccidentResponse: LiveData<Resource<Any>>
    suspend fun commentNearAccidentAction(
        commentNearAccidentActionRequest: CommentNearAccidentActionRequest
    )

    val deleteNearAccidentResponse: LiveData<Resource<Any>>
    suspend fun deleteNearAccident(
        deleteNearAccidentRequest: DeleteNearAccidentRequest
    )

    val fetchedNearAccidentsResponse: LiveData<Resource<Any>>
    /**
     * type is an Int passed with the user key; this contract defines no allowed values, and page
     * and perPage are not range-checked here.
     */
    suspend fun fetchAllNearAccidentEntries(
        userKey: String,
        type: Int,
        page: Int,
        perPage: Int
    )

    val fetchedNearAccidentImagesResponse: LiveData<Resource<Any>>
    /**
     * Fetches by nearAccidentId; results arrive on fetchedNearAccidentImagesResponse, separate
     * from the entry listings.
     */
    suspend fun fetchNearAccidentImages(
        nearAccidentId:String
    )

    val fetchedNewNearAccidentsResponse: LiveData<Resource<Any>>
    /**
     * Counterpart of the paged fetch that takes lastUpdated instead of page and perPage, and
     * publishes to fetchedNewNearAccidentsResponse so it does not replace paged results.
     */
    suspend fun fetchAllNewNearAccidentBooks(
        userKey: String,
        type: Int,
        lastUpdated: String
    )

    //unsafe activity
    val doUnsafeActivityResponse: LiveData<Resource<Any>>
    /**
     * Reuses DoNearAccidentActionRequest, so changes to that type affect both near-accident and
     * unsafe-activity actions, though each publishes to its own property.
     */
    suspend fun doUnsafeActivityAction(
        doNearAccidentActionRequest: DoNearAccidentActionRequest
    )

    val fetchedUnsafeActivityResponse: LiveData<Resource<Any>>
    /**
     * Same parameters as fetchAllNearAccidentEntries, including the Int type; results arrive on
     * fetchedUnsafeActivityResponse.
     */
    suspend fun fetchAllUnsafeActivityEntries(
        userKey: String,
        type: Int,
        page: Int,
        perPage: Int
    )

    val fetchedNewUnsafeActivitiesResponse: LiveData<Resource<Any>>
    suspend fun fetchAllNewUnsafeActivities(
        userKey: String,
        type: Int,
        lastUpdated: String
    )

    val commentUnsafeActivityResponse: LiveData<Resource<Any>>
    /**
     * Reuses CommentNearAccidentActionRequest; results arrive on commentUnsafeActivityResponse
     * rather than commentNearAccidentResponse.
     */
    suspend fun commentUnsafeActivityAction(
        commentNearAccidentActionRequest: CommentNearAccidentActionRequest
    )

}
