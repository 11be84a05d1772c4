/*
 * Declares the data layer for a company's structure (the company, its branch offices, its
 * departments and their members), plus near-accident, unsafe activity and accident book entries.
 * It covers both backend calls and the local database. Backend operations take a request object or
 * a key and return LiveData that observers read once the call settles. Database reads mostly
 * return LiveData, while counts, dates and some lists come back directly from the suspend call.
 * Several backend actions have a Local or Db counterpart that takes plain values, such as
 * doNearAccidentAction and doNearAccidentActionLocal.
 */
package io.welnorex.verbandbuch.data.repository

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
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationUserKey
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntity
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import java.util.Date

/**
 * Methods ending in Db or Local return or take database entities. Methods returning
 * LiveData<Resource<Any>> give an untyped payload that callers must cast after checking the
 * status.
 */
interface CompanyRepository {

    suspend fun createCompany(createCompanyRequest: CreateCompanyRequest): LiveData<Resource<Any>>

    suspend fun companyDetails(companyKey: String): LiveData<Resource<Any>>

    suspend fun deleteCompanyDb(userEntity: UserEntity, withLocal: Boolean)

    /**
     * The entity type is nullable, so observers must handle a null value.
     */
    suspend fun getCompanyDb(): LiveData<CompanyEntity?>

    /**
     * Writes the purchase token, subscription sku and maxSize under one company key;
     * getCurrentSubscriptionSkuDb reads the sku back by key.
     */
    suspend fun updateCompanyPurchaseInformationDb(
        companyKey: String,
        purchaseToken: String,
        subscriptionSku: String,
        maxSize: Int
    )

    /**
     * The sku is nullable, so observers must handle a null value.
     */
    suspend fun getCurrentSubscriptionSkuDb(key: String): LiveData<String?>

    suspend fun companyChangeSubscription(companyChangeSubscriptionRequest: CompanyChangeSubscriptionRequest): LiveData<Resource<Any>>

    suspend fun getDepartmentsDb(branchOfficeId: String): LiveData<List<DepartmentEntity>>

    suspend fun getCompanyManagers(companyKey: String): LiveData<Resource<Any>>

    /**
     * Emits the network model UserDetails rather than UserEntity, unlike getDepartmentManagersDb
     * and getBranchOfficeManagersDb.
     */
    suspend fun getDepartmentMembersDb(departmentKey: String): LiveData<List<UserDetails>>

    suspend fun deleteCompany(deleteCompanyRequest: DeleteCompanyRequest): LiveData<Resource<Any>>

    suspend fun deleteDepartment(deleteDepartment: DeleteDepartment): LiveData<Resource<Any>>

    /**
     * Returns the key directly instead of as LiveData, and it may be null.
     */
    suspend fun getDepartmentKey(userKey: String): String?

    suspend fun getNearAccidentLastUpdated(): Date?

    suspend fun getNearAccidentCountBetween(
        startDate: Date,
        endDate: Date,
    ): Int

    /**
     * May return null, so callers must handle a missing date before using it.
     */
    suspend fun getUnsafeActivityLastUpdated(): Date?

    suspend fun getUnsafeActivityCountBetween(
        startDate: Date,
        endDate: Date,
    ): Int


    /**
     * Returns a list directly from a suspend call, unlike the non-suspend getAllDepartmentsDb
     * below, which returns LiveData. Both the list and its elements may be null, so callers must
     * check both.
     */
    suspend fun getAllDepartmentsDbSynced(): List<DepartmentEntity?>?

    fun getAllDepartmentsDb(): LiveData<List<DepartmentEntity>>

    /**
     * Declared as a non-null DepartmentEntity, unlike the nullable result of getCompanyDb.
     */
    suspend fun getDepartmentDb(departmentKey: String): LiveData<DepartmentEntity>

    /**
     * All three keys are required together; there is no overload that takes fewer of them.
     */
    suspend fun removeEmployeeDataDb(
        userKey: String,
        departmentKey: String,
        branchOfficeId: String
    )

    suspend fun removeBackendProfileDb(userKey: String)

    suspend fun removeDepartmentUserDb(departmentKey: String)

    /**
     * The integer type selects which extra fields are returned; the same Int type parameter
     * appears on getNearAccidentImages and the fetchAll methods.
     */
    suspend fun getCompanyExtraFields(type: Int): LiveData<List<ExtraFieldsEntity>>

    suspend fun alterDepartment(alterDepartmentRequest: AlterDepartmentRequest): LiveData<Resource<Any>>

    suspend fun createDepartment(createDepartmentRequest: CreateDepartmentRequest): LiveData<Resource<Any>>

    suspend fun updateLocalToBackendEntries(
        departmentKey: String,
        userKey: String
    )

    /**
     * Takes a whole list, so several images are inserted in one call.
     */
    suspend fun insertNearAccidentImageDb(imagesEntity: List<ImagesEntity>)

    /**
     * Backend lookup; getBranchOfficeManagersDb reads stored managers and also filters them by an
     * integer role.
     */
    suspend fun getBranchOfficeManagers(branchOfficeId: String): LiveData<Resource<Any>>

    suspend fun getUserQualifications(): LiveData<List<QualificationUserKey>>

    /**
     * These three lookups take an extraFieldId and return plain lists straight from the suspend
     * call.
     */
    suspend fun getNearAccidentExtraFields(extraFieldId: String): List<NearAccidentExtraFieldsEntity>

    suspend fun getAccidentBookExtraFields(extraFieldId: String): List<AccidentBookExtraFieldsEntity>

    suspend fun getUnsafeActivityExtraFields(extraFieldId: String): List<UnsafeActivityExtraFieldsEntity>

    /**
     * Takes both the local integer id and the backend key, plus the extraFieldId of the entry's
     * extra fields.
     */
    suspend fun deleteNearAccidentEntryLocal(nearAccidentId: Int, backendKey: String, extraFieldId: String)

    /**
     * Although it targets unsafe activity entries, the integer id parameter is named
     * nearAccidentId, as it is in doUnsafeActivityActionLocal and
     * commentUnsafeActivityActionLocal.
     */
    suspend fun deleteUnsafeActivityEntryLocal(nearAccidentId: Int, backendKey: String, extraFieldId: String)

    /**
     * Elements of the returned list may be null.
     */
    suspend fun getNearAccidentImages(backendKey: String, type: Int): List<ImagesEntity?>

    suspend fun deleteNearAccident(deleteNearAccidentRequest: DeleteNearAccidentRequest): LiveData<Resource<Any>>

    suspend fun deleteProfileDb(withLocal: Boolean)

    /**
     * The local counterpart of companyAccidentCauses; elements may be null.
     */
    suspend fun companyAccidentCausesDB(): List<AccidentCauseEntity?>

    /**
     * Takes the id as a String, while the local getNearAccidentImages takes a backendKey and a
     * type.
     */
    suspend fun fetchNearAccidentImages(nearAccidentId: String): LiveData<Resource<Any>>

    /**
     * Near-accident and unsafe activity actions share the DoNearAccidentActionRequest type; only
     * the method chosen decides which kind is affected.
     */
    suspend fun doNearAccidentAction(doNearAccidentActionRequest: DoNearAccidentActionRequest): LiveData<Resource<Any>>

    /**
     * actionDoneAt is nullable here and in doUnsafeActivityActionLocal, but
     * doNearAccidentActionLocal requires a non-null Date.
     */
    suspend fun doActionLocal(actionDoneAt: Date?, actionDoneBy: String, accidentBookId: Int)

    suspend fun doUnsafeActivityAction(doNearAccidentActionRequest: DoNearAccidentActionRequest): LiveData<Resource<Any>>

    suspend fun doNearAccidentActionLocal(actionDoneAt: Date, actionDoneBy: String, nearAccidentId: Int)

    suspend fun doUnsafeActivityActionLocal(actionDoneAt: Date?, actionDoneBy: String, nearAccidentId: Int)

    /**
     * Both comment calls take a CommentNearAccidentActionRequest; the method name alone picks the
     * entry kind.
     */
    suspend fun commentNearAccidentAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest): LiveData<Resource<Any>>

    suspend fun commentUnsafeActivityAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest): LiveData<Resource<Any>>

    /**
     * The three local comment writers share the same shape and differ only in which entry kind the
     * integer id refers to.
     */
    suspend fun commentNearAccidentActionLocal(comment: String, commentedBy: String, nearAccidentId: Int)

    suspend fun commentUnsafeActivityActionLocal(comment: String, commentedBy: String, nearAccidentId: Int)

    suspend fun commentAccidentBookActionLocal(comment: String, commentedBy: String, accidentBookId: Int)

    suspend fun leaveDepartment(leaveDepartmentRequest: LeaveDepartmentRequest): LiveData<Resource<Any>>

    /**
     * Stores a token for one branch office; branchOfficeAuthToken below requests one from the
     * backend.
     */
    suspend fun updateBranchOfficeAuthTokenDb(branchOfficeId: String, authToken: String)

    suspend fun getBranchOfficeDepartments(branchOfficeId: String): LiveData<Resource<Any>>

    suspend fun alterBranchOffice(alterBranchOfficeRequest: AlterBranchOfficeRequest): LiveData<Resource<Any>>

    suspend fun getBranchOfficeDb(branchOfficeId: String): LiveData<BranchOfficeEntity>

    suspend fun createBranchOffice(createBranchOfficeRequest: CreateBranchOfficeRequest): LiveData<Resource<Any>>

    suspend fun deleteBranchOffice(deleteBranchOfficeRequest: DeleteBranchOfficeRequest): LiveData<Resource<Any>>

    /**
     * Takes no key, unlike deleteBranchOffice, which needs a request object.
     */
    suspend fun deleteBranchOffices()

    suspend fun joinDepartment(joinDepartmentRequest: JoinDepartmentRequest): LiveData<Resource<Any>>

    suspend fun getDepartmentManagers(departmentKey: String): LiveData<Resource<Any>>

    suspend fun getDepartmentEmployees(departmentKey: String): LiveData<Resource<Any>>

    suspend fun getUserDepartment(userKey: String): LiveData<DepartmentEntity>

    suspend fun branchOfficeAuthToken(branchOfficeId: String): LiveData<Resource<Any>>

    suspend fun branchOfficeDetails(branchOfficeId: String): LiveData<Resource<Any>>

    suspend fun getBranchOffices(companyKey: String): LiveData<Resource<Any>>

    /**
     * Emits a MutableList, unlike the other list reads, which emit read-only List.
     */
    suspend fun getBranchOfficesDb(): LiveData<MutableList<BranchOfficeEntity>>

    /**
     * These three return counts directly as Int rather than as LiveData.
     */
    suspend fun getLocalNearAccidentEntries(): Int

    suspend fun getLocalUnsafeActivitiesEntries(): Int

    suspend fun getLocalAccidentBooks(): Int

    /**
     * The role Int filters which users are returned, as it does in getDepartmentManagersDb.
     */
    suspend fun getBranchOfficeManagersDb(branchOfficeId: String, role: Int): LiveData<List<UserEntity>>

    /**
     * Looks up by a user key and emits a BranchOfficeEntity, not a department.
     */
    suspend fun getBranchOfficeDepartmentDb(userKey: String): LiveData<BranchOfficeEntity>

    suspend fun getDepartmentManagersDb(departmentKey: String, role: Int): LiveData<List<UserEntity>>

    suspend fun removeLocalEntries()

    suspend fun getAdminAmount(): Int

    /**
     * The near-accident count may emit null, while getUnsafeActivityCountLivedata emits a non-null
     * Int.
     */
    suspend fun getNearAccidentBookCountLivedata(): LiveData<Int?>

    suspend fun getNearAccidentBookCount(): Int

    suspend fun getUnsafeActivityCount(): Int

    suspend fun getUnsafeActivityCountLivedata(): LiveData<Int>

    suspend fun companyQualificationList(companyKey: String) : LiveData<Resource<Any>>

    suspend fun companyAccidentCauses(companyKey: String) : LiveData<Resource<Any>>

    /**
     * The lastUpdated value is passed as a String, not a Date.
     */
    suspend fun fetchAllNewNearAccidentEntries(userKey: String, type: Int, lastUpdated: String) : LiveData<Resource<Any>>

    /**
     * Paged by page and perPage; the fetchAllNew variant above instead takes a lastUpdated value
     * and no paging.
     */
    suspend fun fetchAllNearAccidentEntries(userKey: String, type: Int, page: Int, perPage: Int): LiveData<Resource<Any>>

    suspend fun fetchAllNewUnsafeActivityEntries(userKey: String, type: Int, lastUpdated: String) : LiveData<Resource<Any>>

    /**
     * Mirrors fetchAllNearAccidentEntries for unsafe activity entries, with the same user key,
     * type and paging parameters.
     */
    suspend fun fetchAllUnsafeActivityEntries(userKey: String, type: Int, page: Int, perPage: Int): LiveData<Resource<Any>>
}
