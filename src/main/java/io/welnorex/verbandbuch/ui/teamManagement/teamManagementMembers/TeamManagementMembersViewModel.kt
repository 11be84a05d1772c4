/*
 * Exposes team-member data for the team management screens by forwarding each request to the user
 * or company repository. Most reads return a Deferred wrapping LiveData, so the caller awaits it
 * and then observes the result; the suspend functions must run inside a coroutine.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementMembers

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationUserKey
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.internal.lazyDeferred

import kotlinx.coroutines.Deferred

class TeamManagementMembersViewModel(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository) : ViewModel() {

    fun getCurrentUser(): Deferred<LiveData<UserDetails>> {
        // The delegate is created inside the function, so every call builds a new Deferred and
        // repeated calls share no cached result.
        val currentUser by lazyDeferred { userRepository.getCurrentUserRoleDb() }
        return currentUser
    }

    fun getBranchOfficeDepartmentsDb(branchOfficeId: String): Deferred<LiveData<List<DepartmentEntity>>> {
        val branchOfficeDepartments by lazyDeferred { companyRepository.getDepartmentsDb(branchOfficeId) }
        return branchOfficeDepartments
    }

    fun getDepartmentMembersDb(departmentKey: String): Deferred<LiveData<List<UserDetails>>> {
        val departmentMembers by lazyDeferred { companyRepository.getDepartmentMembersDb(departmentKey) }
        return departmentMembers
    }

    /**
     * Suspends until the repository call returns and hands back no value.
     */
    suspend fun removeEmployeeDb(userKey: String, departmentKey: String, branchOfficeID: String) { companyRepository.removeEmployeeDataDb(userKey, departmentKey, branchOfficeID) }

    fun getDbUserDepartment(userKey: String): Deferred<LiveData<DepartmentEntity>> {
        val department by lazyDeferred { companyRepository.getUserDepartment(userKey) }
        return department
    }

    /**
     * Unlike the other reads, this suspends and returns the repository's LiveData directly instead
     * of wrapping it in a Deferred.
     */
    suspend fun getUserQualifications(): LiveData<List<QualificationUserKey>> {
        return companyRepository.getUserQualifications()
    }

    /**
     * The observer receives the repository's Resource for this request, with its payload typed
     * only as Any.
     */
    fun leaveDepartment(leaveDepartmentRequest: LeaveDepartmentRequest): Deferred<LiveData<Resource<Any>>> {
        val leaveDepartment by lazyDeferred { companyRepository.leaveDepartment(leaveDepartmentRequest) }
        return leaveDepartment
    }

}
