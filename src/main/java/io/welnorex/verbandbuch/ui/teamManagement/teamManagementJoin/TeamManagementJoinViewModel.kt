/*
 * Holds the branch office ID typed into the join form and a valid flag. The flag is recomputed
 * from that ID on each change. The other methods forward to the repositories to look up branch
 * office details, read the local user and delete local company data.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.database.user.UserEntity

class TeamManagementJoinViewModel(
    private val userRepository: UserRepository,
    private val companyRepository: CompanyRepository
) : ViewModel() {

    val branchOfficeId = MutableLiveData<String>("")

    /**
     * The flag updates only while something observes it, since MediatorLiveData listens to its
     * sources only when it is active.
     */
    val valid = MediatorLiveData<Boolean>().apply {
        addSource(branchOfficeId) {
            value = isFormValid()
        }
    }

    private fun isFormValid(): Boolean {
        // Whitespace is trimmed first, so "  " gives false and " AB1 " gives true.
        return branchOfficeId.value?.trim()?.isNotEmpty()!!
    }

    suspend fun getBranchOfficeDetails(branchOfficeId: String): LiveData<Resource<Any>> {
        return companyRepository.branchOfficeDetails(branchOfficeId)
    }



    suspend fun getLocalUser(): LiveData<UserEntity> {
        return userRepository.getLocalUserDb()
    }

    /**
     * withLocal is passed unchanged to deleteCompanyDb along with the user.
     */
    suspend fun removeLocalData(userEntity: UserEntity, withLocal: Boolean) {
        companyRepository.deleteCompanyDb(userEntity, withLocal)
    }


}
