/*
 * Exposes team-management data and actions to the UI by forwarding to UserRepository and
 * CompanyRepository. Lookups and network actions come back as a Deferred wrapping LiveData built
 * with lazyDeferred, so a caller first awaits the Deferred and then observes the LiveData. Suspend
 * functions hand writes and one-shot reads straight to the repositories. Two MutableLiveData
 * fields hold UI state: queriedSkus feeds getSkuModelList, and employeeCount is kept for
 * observers.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.billingclient.api.SkuDetails

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyChangeSubscriptionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import io.welnorex.verbandbuch.internal.lazyDeferred
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

import java.io.Serializable

import kotlinx.coroutines.Deferred

class TeamManagementViewModel(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModel(), Serializable {

    // Each access starts a new lazily created request
    val dbUser: Deferred<LiveData<UserEntity>>
        get() {
            // The delegate is a local inside the getter, so each read of dbUser builds a separate
            // Deferred; a caller that wants one shared result should keep the returned value.
            val getUser by lazyDeferred { userRepository.getCurrentUserDb() }
            return getUser
        }
    /**
     * Holds no value until a billing query result is set, and getSkuModelList reads whatever list
     * is current at call time.
     */
    val queriedSkus = MutableLiveData<List<SkuDetails>>()
    val dbCompany: Deferred<LiveData<CompanyEntity?>>
        get() {
            val getCompany by lazyDeferred { companyRepository.getCompanyDb() }
            return getCompany
        }
    /**
     * Starts at 0 rather than null, so observers receive a number as soon as they subscribe.
     */
    val employeeCount = MutableLiveData(0)

    fun getDbUserDepartmentRole(userKey: String): Deferred<LiveData<UserDepartmentRoleEntity>> {
        // As with the other lazyDeferred methods, each call creates a new Deferred for the given
        // key, and nothing is cached between calls.
        val userDepartmentRole by lazyDeferred { userRepository.getUserDepartmentRoleDb(userKey) }
        return userDepartmentRole
    }

    fun getDbUserDepartment(userKey: String): Deferred<LiveData<DepartmentEntity>> {
        val department by lazyDeferred { companyRepository.getUserDepartment(userKey) }
        return department
    }

    fun getDbBranchOffice(branchOfficeId: String): Deferred<LiveData<BranchOfficeEntity>> {
        val branchOffice by lazyDeferred {
            companyRepository.getBranchOfficeDb(branchOfficeId)
        }
        return branchOffice
    }

    fun getDbUserDepartmentLeaders(departmentKey: String): Deferred<LiveData<List<UserEntity>>> {
        val department by lazyDeferred {
            // The department-lead role string is passed as a filter, so the repository is asked
            // only for users holding that role in the department.
            companyRepository.getDepartmentManagersDb(departmentKey, UserRole.ROLE_DEPARTMENT_LEAD.userRole)
        }
        return department
    }

    fun getDbBranchOfficeLeaders(branchOfficeId: String): Deferred<LiveData<List<UserEntity>>> {
        val branchOffice by lazyDeferred {
            // Same pattern as the department leaders, but filtered by the branch-office-lead role.
            companyRepository.getBranchOfficeManagersDb(
                branchOfficeId, UserRole
                    .ROLE_BRANCH_OFFICE_LEAD.userRole
            )
        }
        return branchOffice
    }

    fun getCompanyManagers(companyKey: String): Deferred<LiveData<Resource<Any>>> {
        val companyManagers by lazyDeferred {
            companyRepository.getCompanyManagers(companyKey)
        }
        return companyManagers
    }

    suspend fun getCompanyBranchOfficesDb() = companyRepository.getBranchOfficesDb()
    suspend fun getBranchOfficeDepartments(branchOfficeId: String) =
        companyRepository.getDepartmentsDb(branchOfficeId)

    fun deleteCompany(deleteCompanyRequest: DeleteCompanyRequest): Deferred<LiveData<Resource<Any>>> {
        val deleteCompany by lazyDeferred {
            companyRepository.deleteCompany(deleteCompanyRequest)
        }
        return deleteCompany
    }

    fun leaveDepartment(leaveDepartmentRequest: LeaveDepartmentRequest): Deferred<LiveData<Resource<Any>>> {
        val leaveDepartment by lazyDeferred {
            companyRepository.leaveDepartment(leaveDepartmentRequest)
        }
        return leaveDepartment
    }

    suspend fun deleteCompanyDataDb(userEntity: UserEntity, withLocal: Boolean) {
        // withLocal is passed through unchanged, and what it controls is decided inside the
        // repository.
        companyRepository.deleteCompanyDb(userEntity, withLocal)
    }

    suspend fun getAdminAmount() = companyRepository.getAdminAmount()

    suspend fun updateCompanyPurchaseInformationDB(
        companyKey: String,
        purchaseToken: String?,
        subscriptionSku: String?, maxSize: Int
    ) {
        // A null token or SKU is replaced by an empty string, so the repository always receives
        // non-null values; maxSize is forwarded as given.
        companyRepository.updateCompanyPurchaseInformationDb(
            companyKey,
            purchaseToken ?: "", subscriptionSku ?: "", maxSize
        )
    }

    fun getSkuModelList(): SkuDetailsModelList {
        val skuList = SkuDetailsModelList()
        // If queriedSkus has no value yet, the result is an empty list. Otherwise each SkuDetails
        // becomes one model holding its SKU id and price, in the same order; for example, two
        // queried SKUs give a two-element list.
        queriedSkus.value?.forEach { sku ->
            skuList.add(SkuDetailsModel(sku.sku, sku.price))
        }
        return skuList
    }

    fun companyChangeSubscription(changeSubscriptionRequest: CompanyChangeSubscriptionRequest): Deferred<LiveData<Resource<Any>>> {
        val changeSubscription by lazyDeferred {
            companyRepository.companyChangeSubscription(changeSubscriptionRequest)
        }
        return changeSubscription
    }


}
