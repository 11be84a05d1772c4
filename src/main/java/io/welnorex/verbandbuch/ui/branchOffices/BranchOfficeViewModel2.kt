/*
 * Exposes three database lookups (branch managers by role and office, all branch offices, and one
 * office's departments), each turning a repository call into a Deferred of LiveData through
 * lazyDeferred. The view model keeps no state beyond its two repositories.
 */
package io.welnorex.verbandbuch.ui.branchOffices

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.internal.lazyDeferred

import kotlinx.coroutines.Deferred

class BranchOfficeViewModel2(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModel() {
    fun getDbBranchManagers(
        role: Int,
        branchOfficeId: String
    ): Deferred<LiveData<List<UserEntity>>> {
        // The delegated property is local, so each call builds a new Deferred and nothing is
        // shared between calls.
        val getBranchManagers by lazyDeferred {
            userRepository.getBranchManagersDb(role, branchOfficeId)
        }
        return getBranchManagers
    }

    fun getDbBranchOffices(): Deferred<LiveData<MutableList<BranchOfficeEntity>>> {
        // Unlike the other lookups, this one takes no filter and yields a MutableList.
        val getBranchOffices by lazyDeferred {
            companyRepository.getBranchOfficesDb()
        }
        return getBranchOffices
    }

    fun getDbBranchOfficeDepartments(
        branchOfficeId: String
    ): Deferred<LiveData<List<DepartmentEntity>>> {
        val getBranchOfficeDepartments by lazyDeferred {
            // The branchOfficeId is passed to the repository unchanged.
            companyRepository.getDepartmentsDb(branchOfficeId)
        }
        return getBranchOfficeDepartments
    }

}
