/*
 * Serves the branch office details screen by forwarding lookups to CompanyRepository and
 * UserRepository. Apart from those two references it keeps no state. Three suspend functions
 * return LiveData, so they must be called from a coroutine and the result then observed. The
 * current-user lookup is handed back as a Deferred instead.
 */
package io.welnorex.verbandbuch.ui.branchOffices.branchOfficeDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.internal.lazyDeferred
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

import kotlinx.coroutines.Deferred

class BranchOfficeDetailsViewModel(
    private val companyRepository: CompanyRepository,
    private val userRepository: UserRepository
):
    ViewModel() {

    /**
     * The role argument is fixed to the userRole value of ROLE_BRANCH_OFFICE_LEAD, so callers
     * supply only the office id.
     */
    suspend fun getBranchOfficeManagersDb(
        branchOfficeId: String
    ): LiveData<List<UserEntity>> {
        return companyRepository.getBranchOfficeManagersDb(
            branchOfficeId, UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole
        )
    }

    /**
     * The result is wrapped in Resource<Any>, so observers have to inspect and cast its contents
     * themselves.
     */
    suspend fun getBranchOfficeManagers(
        branchOfficeId: String
    ): LiveData<Resource<Any>> {
        return companyRepository.getBranchOfficeManagers(branchOfficeId)
    }

    suspend fun getBranchOfficeDb(
        branchOfficeId: String
    ): LiveData<BranchOfficeEntity> {
        return companyRepository.getBranchOfficeDb(branchOfficeId)
    }

    /**
     * currentUser is a local delegate, so every call creates a new Deferred and nothing is cached
     * between calls.
     */
    fun getCurrentUserAsync(): Deferred<LiveData<UserDetails>> {
        val currentUser by lazyDeferred {
            userRepository.getCurrentUserRoleDb()
        }
        return currentUser
    }
}
