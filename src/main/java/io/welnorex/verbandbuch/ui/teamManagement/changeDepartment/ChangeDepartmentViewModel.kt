/*
 * Runs department and role changes for one chosen user. The caller first sets the user with
 * setCurrentUser. Each action method then builds a request keyed by that user and passes it to
 * UserRepository or CompanyRepository. It returns the repository's LiveData result inside a
 * Deferred made by lazyDeferred.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeDepartment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.SetUserRoleRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.internal.lazyDeferred
import kotlinx.coroutines.Deferred

class ChangeDepartmentViewModel(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModel() {

    /**
     * updateUserRole, changeDepartment and leaveDepartment all read this user. Reading it before
     * setCurrentUser has run throws UninitializedPropertyAccessException, so setCurrentUser must
     * be called first.
     */
    private lateinit var currentUser: UserDetails

    fun setCurrentUser(currentUser: UserDetails) {
        this.currentUser = currentUser
    }

    /**
     * Wraps companyRepository.getDepartmentsDb for the branch office in lazyDeferred. The caller
     * awaits the Deferred to get LiveData it can observe. No user is involved here.
     */
    fun getDepartmentsDB(branchOfficeId: String): Deferred<LiveData<List<DepartmentEntity>>> {
        val departments by lazyDeferred {
            companyRepository.getDepartmentsDb(branchOfficeId)
        }
        return departments
    }

    /**
     * The role is passed on as given. The request pairs it with currentUser.key, which is read
     * inside the lazyDeferred block.
     */
    fun updateUserRole(role: Int): Deferred<LiveData<Resource<Any>>> {
        val userRole by lazyDeferred {
            val userRoleRequest = SetUserRoleRequest(
                role,
                currentUser.key
            )

            userRepository.setRole(userRoleRequest)
        }
        return userRole
    }

    /**
     * This only sends a join for currentUser to departmentKey. It does not leave any earlier
     * department, so a leave has to be requested separately through leaveDepartment.
     */
    fun changeDepartment(departmentKey: String): Deferred<LiveData<Resource<Any>>> {
        val joinDepartment by lazyDeferred {
            val joinDepartmentRequest = JoinDepartmentRequest(
                departmentKey,
                currentUser.key
            )

            companyRepository.joinDepartment(joinDepartmentRequest)
        }
        return joinDepartment
    }

    fun leaveDepartment(): Deferred<LiveData<Resource<Any>>> {
        val leaveDepartment by lazyDeferred {
            // Only the user key is sent; the request names no department.
            val leaveDepartmentRequest = LeaveDepartmentRequest(currentUser.key)

            companyRepository.leaveDepartment(leaveDepartmentRequest)
        }
        return leaveDepartment
    }

    /**
     * Suspends, so call it from a coroutine.
     */
    suspend fun removeDepartmentUser(departmentKey: String) {
        // Unlike the other actions, this is not wrapped in lazyDeferred and returns nothing.
        companyRepository.removeDepartmentUserDb(departmentKey)
    }
}
