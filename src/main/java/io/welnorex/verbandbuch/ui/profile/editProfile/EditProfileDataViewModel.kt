/*
 * Gives the edit-profile screen one place to reach user and company operations: each method passes
 * its call straight to UserRepository or CompanyRepository and returns what that repository
 * returns. The suspend methods must be called from a coroutine. The other methods wrap the
 * repository call in lazyDeferred and return its value; for the two database reads that value is
 * typed as a Deferred, which must be awaited to get the LiveData. No state is kept apart from the
 * two repositories given to the constructor.
 */
package io.welnorex.verbandbuch.ui.profile.editProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.DeleteUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.AlterUserRequest
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import io.welnorex.verbandbuch.internal.lazyDeferred
import kotlinx.coroutines.Deferred
import java.io.Serializable

/**
 * Both repositories come from the constructor, which EditProfileDataViewModelFactory fills in; the
 * class is marked Serializable as well as being a ViewModel.
 */
class EditProfileDataViewModel (
        private val userRepository: UserRepository,
        private val companyRepository: CompanyRepository
) : ViewModel(), Serializable {

    //======================================================
    //==================Alter Profile=======================
    //======================================================
    /**
     * alter the profile of the user
     */
    suspend fun alterProfile(alterUserRequest: AlterUserRequest):
            LiveData<Resource<Any>> = userRepository.alterUser(alterUserRequest)

    //======================================================
    //======================Database========================
    //======================================================
    /**
     * Loads the company from the database
     */
    fun getDbCompany(): Deferred<LiveData<CompanyEntity?>> = lazyDeferred {
        // A new lazyDeferred is built on every call and its value is read at once, so two calls
        // never share one Deferred.
        companyRepository.getCompanyDb()
    }.value

    /**
     * get the user department role
     */
    fun getDbUserDepartmentRole(userKey: String): Deferred<LiveData<UserDepartmentRoleEntity>> = lazyDeferred {
        // userKey is passed through unchanged and selects whose department role row is observed.
        userRepository.getUserDepartmentRoleDb(userKey)
    }.value

    /**
     * get the Amount of Admins in db
     */
    suspend fun getAdminAmount(): Int = companyRepository.getAdminAmount()

    //======================================================
    //=====================Company==========================
    //======================================================
    /**
     * Deletes the Company of the user
     */
    fun deleteCompany(deleteCompanyRequest: DeleteCompanyRequest) = lazyDeferred {
        // The return type is inferred from lazyDeferred's value, so it follows whatever
        // CompanyRepository.deleteCompany returns.
        companyRepository.deleteCompany(deleteCompanyRequest)
    }.value

    //======================================================
    //======================Profile=========================
    //======================================================
    /**
     * Delete profile from db
     */
    suspend fun deleteProfileDb(withLocal: Boolean) =
            companyRepository.deleteProfileDb(withLocal)

    //======================================================
    //==================LEAVE DEPARTMENT====================
    //======================================================
    /**
     * Leave the department of the user
     */
    fun leaveDepartment(leaveDepartmentRequest: LeaveDepartmentRequest) = lazyDeferred {
        // Same wrapping as deleteCompany: the request reaches CompanyRepository unchanged, and
        // each call builds a fresh lazyDeferred.
        companyRepository.leaveDepartment(leaveDepartmentRequest)
    }.value

    //======================================================
    //=======================User===========================
    //======================================================
    /**
     * delete the user
     */
    fun deleteUser(userKey: String) = lazyDeferred {
        // Callers pass only the key; the DeleteUserRequest is built here from it.
        userRepository.deleteUser(DeleteUserRequest(userKey))
    }.value
}
