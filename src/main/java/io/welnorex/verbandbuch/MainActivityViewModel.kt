/*
 * Connects the main screen to the company and user repositories and the company service. Most
 * reads come back as LiveData wrapped in a Deferred, which the caller awaits before observing. The
 * branch office list is different: getBranchOffices stores it in branchOfficesList, so that
 * suspend call must finish before the field is read. The delete and update calls forward straight
 * to the repository or service.
 */
package io.welnorex.verbandbuch

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.network.services.CompanyService
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.internal.lazyDeferred
import kotlinx.coroutines.Deferred

class MainActivityViewModel(
    private val companyRepository: CompanyRepository,
    private val userRepository: UserRepository,
    private val companyService: CompanyService
    ) :
    ViewModel() {




    /**
     * Stays null until getBranchOffices has completed, and each later call replaces it with a new
     * LiveData from the repository.
     */
    var branchOfficesList: LiveData<MutableList<BranchOfficeEntity>>? = null

    fun alterUserDevice(alterUserDeviceRequest: AddUserDeviceRequest): Deferred<LiveData<Resource<Any>>> {
        // The delegate is local, so every call wraps the repository call afresh and returns a
        // separate Deferred for the caller to await.
        val response by lazyDeferred {
            userRepository.alterUserDevice(alterUserDeviceRequest)
        }
        return response
    }

    fun getDbCompany(): Deferred<LiveData<CompanyEntity?>> {
        val companyDb by lazyDeferred {
            companyRepository.getCompanyDb()
        }
        return companyDb
    }

    fun getDbUser(): Deferred<LiveData<UserEntity>> {
        val getUser by lazyDeferred {
            userRepository.getCurrentUserDb()
        }
        return getUser
    }

    /**
     * Suspends and returns the LiveData directly instead of handing back a Deferred.
     */
    suspend fun getUserDetails(): LiveData<UserDetails> {
            return userRepository.getCurrentUserRoleDb()
    }

    fun getUserDetailsDeviceId(deviceId: String): Deferred<LiveData<Resource<Any>>> {
        val userDetails by lazyDeferred {
            userRepository.userDetailsDeviceId(deviceId)
        }
        return userDetails
    }

    suspend fun deleteCompanyDataDb(userEntity: UserEntity, withLocal: Boolean) = companyRepository.deleteCompanyDb(userEntity, withLocal)

    suspend fun deleteProfile(withLocal: Boolean) = companyRepository.deleteProfileDb(withLocal)

    suspend fun getBranchOffices() {
        val branchOffices by lazyDeferred {
            companyRepository.getBranchOfficesDb()
        }
        // Awaiting suspends until the repository returns its LiveData, which is then kept for
        // observers.
        branchOfficesList = branchOffices.await()
    }

    suspend fun updateCompanyData(){
        companyService.getUserDetails()
    }


}
