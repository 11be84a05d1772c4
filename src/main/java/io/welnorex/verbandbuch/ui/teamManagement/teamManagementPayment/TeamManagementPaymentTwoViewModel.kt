/*
 * Gives the payment screen two company operations, both delegated to the injected
 * CompanyRepository: requesting a subscription change and saving purchase details to the local
 * database.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementPayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyChangeSubscriptionRequest
import io.welnorex.verbandbuch.internal.lazyDeferred
import kotlinx.coroutines.Deferred

class TeamManagementPaymentTwoViewModel(
    private val companyRepository: CompanyRepository
) : ViewModel() {

    /**
     * Every call creates a new lazyDeferred wrapper around the repository call, so separate calls
     * never share one result.
     */
    fun companyChangeSubscription(
        changeSubscriptionRequest: CompanyChangeSubscriptionRequest
    ): Deferred<LiveData<Resource<Any>>> {
        val changeSubscription by lazyDeferred {
            companyRepository.companyChangeSubscription(changeSubscriptionRequest)
        }
        return changeSubscription
    }

    /**
     * This is a suspend function and must be called from a coroutine. A null purchaseToken or
     * subscriptionSku is stored as an empty string, so a call with a null token writes "" for it.
     */
    suspend fun updateCompanyPurchaseInformationDB(
        companyKey: String,
        purchaseToken: String?,
        subscriptionSku: String?,
        maxSize: Int
    ) {
        companyRepository.updateCompanyPurchaseInformationDb(
            companyKey,
            purchaseToken ?: "",
            subscriptionSku ?: "",
            maxSize
        )
    }
}
