/*
 * Gives the dashboard company, user and incident counts drawn from three repositories. Most
 * methods are suspend pass-throughs. The LiveData variants suit continuous observation, while the
 * plain Int variants return a single count, either overall or for a date range. Remote accident
 * statistics work differently: getUserAccidentStatistics handles the repository result itself and
 * publishes it into statisticDataRemote. Observers of that field receive either mapped statistics
 * or null.
 */
package io.welnorex.verbandbuch.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.retrofitModels.user.UserAccidentStatistics
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.internal.lazyDeferred
import io.welnorex.verbandbuch.internal.observeOnce
import java.io.Serializable
import java.util.Date

class DashboardViewModel(private val companyRepository: CompanyRepository, private val userRepository: UserRepository, private val accidentBookRepository: AccidentBookRepository) : ViewModel(), Serializable {

    /**
     * Written from getUserAccidentStatistics and set to null by the current-user handler when
     * there is no user; postValue allows these writes from a background thread.
     */
    val statisticDataRemote = MutableLiveData<UserAccidentStatistics>()

    suspend fun getDbCompany(): LiveData<CompanyEntity?> {
        // The delegate is local to this call, so each call sets up and awaits its own company
        // lookup.
        val getCompany by lazyDeferred { companyRepository.getCompanyDb() }

        return getCompany.await()
    }

    suspend fun getCurrentUser(): LiveData<UserDetails> {
        return userRepository.getCurrentUserRoleDb()
    }

    suspend fun getUserAccidentStatistics(userKey: String) {
        // Only SUCCESS and ERROR post a value; any other status leaves statisticDataRemote
        // unchanged.
        userRepository.userAccidentStatistics(userKey).observeOnce { resource: Resource<Any> ->
            when (resource.status) {
                // Gson's asJsonObject throws if the data does not serialize to a JSON object, so
                // the response data must be object-shaped.
                Status.SUCCESS -> {
                    // Round-trip through a JSON tree to map the raw response onto the statistics model
                    statisticDataRemote.postValue(Gson().fromJson(
                            Gson().toJsonTree(resource.data).asJsonObject,
                            UserAccidentStatistics::class.java))
                }
                // On error, observers receive the same null they get when no user is present.
                Status.ERROR -> statisticDataRemote.postValue(null)
                else -> {
                }
            }
        }
    }

    /**
     * Each count comes in two forms: this LiveData form, and a matching Data method that returns
     * one Int.
     */
    suspend fun getCountAccidentBook(): LiveData<Int> {
        return accidentBookRepository.getAccidentBookCountLivedata()
    }

    suspend fun getCountAccidentBookData(): Int {
        return accidentBookRepository.getAccidentBookCount()
    }

    suspend fun getCountNearAccidentBook(): LiveData<Int?> {
        return companyRepository.getNearAccidentBookCountLivedata()
    }

    suspend fun getCountNearAccidentBookData(): Int {
        return companyRepository.getNearAccidentBookCount()
    }

    suspend fun getCountUnsafeActivities(): LiveData<Int> {
        return companyRepository.getUnsafeActivityCountLivedata()
    }

    suspend fun getCountUnsafeActivitiesData(): Int {
        return companyRepository.getUnsafeActivityCount()
    }


    /**
     * The dates are passed straight to the repository, which decides whether the bounds are
     * inclusive.
     */
    suspend fun getCountAccidentBookBetween(startDate: Date, endDate: Date): Int {
        return accidentBookRepository.getAccidentBookCountBetween(startDate, endDate)
    }

    suspend fun getCountNearAccidentBetween(startDate: Date, endDate: Date): Int {
        return companyRepository.getNearAccidentCountBetween(startDate, endDate)
    }

    suspend fun getCountUnsafeActivityBetween(startDate: Date, endDate: Date): Int {
        return companyRepository.getUnsafeActivityCountBetween(startDate, endDate)
    }

}
