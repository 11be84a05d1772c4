/*
 * Exposes branch office and department lists from CompanyRepository and sends role and
 * department-membership requests for one selected user through the repositories. setCurrentUser
 * must be called first for the three request methods, since their deferred blocks read that user's
 * key. Each method builds a fresh Deferred, so results are not cached between calls.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeBranchOffice

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.SetUserRoleRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.internal.lazyDeferred

import kotlinx.coroutines.Deferred

class ChangeBranchOfficeViewModel(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModel() {

    /**
     * Set only through setCurrentUser; reading it before then throws
     * UninitializedPropertyAccessException, so any request block that runs first fails.
     */
    private lateinit var currentUser: UserDetails
    fun setCurrentUser(currentUser: UserDetails) {
        this.currentUser = currentUser
    }

    fun getDepartmentsDB(branchOfficeId: String): Deferred<LiveData<List<DepartmentEntity>>> {
        // A local delegate, so every call yields its own Deferred and repeats the repository query
        // rather than sharing one.
        val departments by lazyDeferred {
            companyRepository.getDepartmentsDb(branchOfficeId)
        }
        return departments
    }

    fun getBranchOfficesDB(): Deferred<LiveData<MutableList<BranchOfficeEntity>>> {
        val branchOffices by lazyDeferred {
            companyRepository.getBranchOfficesDb()
        }
        return branchOffices
    }

    /**
     * The user key is read when the deferred block runs, not when this method is called, so a
     * later setCurrentUser changes which user is sent.
     */
    fun updateUserRole(role: Int): Deferred<LiveData<Resource<Any>>> {
        val userRole by lazyDeferred {
            userRepository.setRole(SetUserRoleRequest(role, currentUser.key))
        }
        return userRole
    }

    fun changeDepartment(departmentKey: String): Deferred<LiveData<Resource<Any>>> {
        val joinDepartment by lazyDeferred {
            companyRepository.joinDepartment(JoinDepartmentRequest(departmentKey, currentUser.key))
        }
        return joinDepartment
    }

    fun leaveDepartment(): Deferred<LiveData<Resource<Any>>> {
        val leaveDepartment by lazyDeferred {
            companyRepository.leaveDepartment(LeaveDepartmentRequest(currentUser.key))
        }
        return leaveDepartment
    }

    suspend fun removeDepartmentUser(departmentKey: String) {
        companyRepository.removeDepartmentUserDb(departmentKey)
    }
}
