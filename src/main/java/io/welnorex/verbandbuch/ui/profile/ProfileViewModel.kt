/*
 * Backs the profile screen by passing each call straight to UserRepository or CompanyRepository
 * and returning their result, holding no state besides those two references. Reads of stored user,
 * role, company, department, branch office and qualification data come back as LiveData. Logout,
 * backend logout and user changes return LiveData wrapping a Resource. Every function is suspend,
 * so it must be called from a coroutine.
 */
package io.welnorex.verbandbuch.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.device.RemoveUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.AlterUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.Qualification
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import java.io.Serializable

class ProfileViewModel(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModel(), Serializable {

    suspend fun getCurrentUser(): LiveData<UserEntity> {
        return userRepository.getLocalUserDb()
    }

    suspend fun getUserRole(): LiveData<UserDetails> {
        return userRepository.getCurrentUserRoleDb()
    }

    suspend fun getUserDepartment(userKey: String): LiveData<DepartmentEntity> {
        return companyRepository.getUserDepartment(userKey)
    }

    /**
     * The branch office is fetched through a CompanyRepository call keyed by the same user key as
     * the department lookup.
     */
    suspend fun getUserBranchOffice(userKey: String): LiveData<BranchOfficeEntity> {
        return companyRepository.getBranchOfficeDepartmentDb(userKey)
    }

    suspend fun getUserQualification(userKey: String): LiveData<List<Qualification>> {
        return userRepository.getUserQualification(userKey)
    }

    suspend fun getCompany(): LiveData<CompanyEntity?> {
        return companyRepository.getCompanyDb()
    }

    /**
     * This logout only calls removeDevice. Clearing stored data through deleteProfileDb and
     * calling backendLogout are separate calls the caller must make itself.
     */
    suspend fun logout(removeUserDeviceRequest: RemoveUserDeviceRequest): LiveData<Resource<Any>> {
        return userRepository.removeDevice(removeUserDeviceRequest)
    }

    /**
     * withLocal is passed on unchanged, and nothing is returned to the caller.
     */
    suspend fun deleteProfileDb(withLocal: Boolean) {
        return companyRepository.deleteProfileDb(withLocal)
    }

    suspend fun backendLogout(): LiveData<Resource<Any>> {
        return userRepository.backendLogout()
    }

    suspend fun alterUser(
        alterUserRequest: AlterUserRequest
    ): LiveData<Resource<Any>> {
        return userRepository.alterUser(alterUserRequest)
    }
}
