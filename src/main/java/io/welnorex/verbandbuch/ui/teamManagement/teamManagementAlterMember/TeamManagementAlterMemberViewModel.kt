/*
 * Collects the repository calls about one user's department membership, role and qualifications
 * behind a ViewModel. Each method forwards its arguments to UserRepository or CompanyRepository
 * and hands back what the repository returns, keeping no state of its own. Leaving a department
 * and setting a role are wrapped in lazyDeferred and return a Deferred. The remaining methods are
 * suspend functions that call the repository directly.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementAlterMember

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.SetUserRoleRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.SetQualificationRequest
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.internal.lazyDeferred

import java.util.Date

import kotlinx.coroutines.Deferred

class TeamManagementAlterMemberViewModel(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModel() {


    fun leaveDepartment(
        leaveDepartmentRequest: LeaveDepartmentRequest
    ): Deferred<LiveData<Resource<Any>>> {
        // The repository call sits inside the lazyDeferred block, so it runs when that Deferred
        // runs, not when this method returns.
        val leaveDepartment by lazyDeferred {
            companyRepository.leaveDepartment(leaveDepartmentRequest)
        }
        // Reading the delegated local yields the Deferred itself, which the caller awaits to get
        // the LiveData.
        return leaveDepartment
    }

    fun setUserRole(setUserRoleRequest: SetUserRoleRequest): Deferred<LiveData<Resource<Any>>> {
        val userRole by lazyDeferred {
            userRepository.setRole(setUserRoleRequest)
        }
        return userRole
    }

    /**
     * The user, department and branch office keys go to the repository unchanged.
     */
    suspend fun removeEmployeeDb(userKey: String, departmentKey: String, branchOfficeID: String) {
        companyRepository.removeEmployeeDataDb(userKey, departmentKey, branchOfficeID)
    }

    suspend fun getQualificationsList(): LiveData<List<QualificationEntity>> {
        return userRepository.getQualification()
    }

    /**
     * The result arrives as LiveData of Resource, so the caller observes it rather than getting a
     * value back.
     */
    suspend fun setQualification(setQualificationRequest: SetQualificationRequest): LiveData<Resource<Any>> {
        return userRepository.setQualification(setQualificationRequest)
    }

    /**
     * Each Triple holds a String, a Boolean and an optional Date, and the list is handed over as
     * is together with userKey.
     */
    suspend fun insertQualifications(updateList: List<Triple<String, Boolean, Date?>>, userKey: String) {
        userRepository.insertQualifications(updateList, userKey)
    }
}
