/*
 * Turns a user details response into service state: on SUCCESS it posts a UserDetails built from
 * the response, records the email consent flag and forwards the department to the service. On
 * ERROR whose data reads RESPONSE_RESOURCE_MISSING, it deletes the local profile and resets the
 * current user and company status on a coroutine; other errors and statuses are ignored.
 */
package io.welnorex.verbandbuch.data.network.services

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.helper.UserCompanyUpdateStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class UserDetailsObserver(private val service: CompanyService) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> resource.data?.let {
                val details = Gson().fromJson(Gson().toJsonTree(it).asJsonObject,
                    UserDetailsResponse::class.java)
                // A missing role is posted as 0.
                service.currentUser.postValue( UserDetails(
                    details.email,
                    details.firstname,
                    details.key,
                    details.lastname,
                    details.phoneNumber,
                    details.role ?: 0
                ))
                // A missing emailConsent is stored as false.
                service.emailConsent = details.emailConsent ?: false
                // Called after currentUser is posted, with the department as it came in the
                // response, which may be null.
                service.userDepartmentChanged(details.department)
            }
            Status.ERROR -> {
                // The user no longer exists on the server: drop the local profile
                if (resource.data.toString() == "RESPONSE_RESOURCE_MISSING") {
                    // Runs on Dispatchers.Main in GlobalScope, so invoke returns first; the
                    // profile is deleted before currentUser is cleared and the status set to
                    // NO_USER_NO_COMPANY.
                    GlobalScope.launch(Dispatchers.Main) {
                        service.companyRepositoryImpl.deleteProfileDb(false)
                        service.currentUser.postValue(null)
                        service.userCompanyStatus.postValue(UserCompanyUpdateStatus.NO_USER_NO_COMPANY)
                    }
                }
            }
            else -> {

            }
        }
    }
}
