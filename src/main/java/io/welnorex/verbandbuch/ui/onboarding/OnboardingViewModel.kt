/*
 * Holds the onboarding screens' shared logic: reading the stored company through CompanyRepository
 * and closing onboarding. finishOnboarding ends the duration analytics event, saves an
 * onboarding-done flag and pops navigation back to the dashboard.
 */
package io.welnorex.verbandbuch.ui.onboarding

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.networking.CountlyEvents

import java.io.Serializable

import ly.count.android.sdk.Countly

class OnboardingViewModel(
    private val companyRepository: CompanyRepository,
) : ViewModel(), Serializable {
    internal val constants = Constants()

    suspend fun getCompany(): LiveData<CompanyEntity?> {
        return companyRepository.getCompanyDb()
    }

    /**
     * apply() writes the flag asynchronously. popBackStack with inclusive set to false keeps
     * dashboardFragment on top, and if the dashboard is not on the back stack, nothing is popped.
     */
    fun finishOnboarding(navController: NavController, prefs: SharedPreferences) {
        Countly.sharedInstance().events().endEvent(CountlyEvents().countlyOnboardingDuration)
        val editor = prefs.edit()
        editor.putBoolean(constants.sharedPref.onboardingDone, true)
        editor.apply()
        navController.popBackStack(R.id.dashboardFragment, false)
    }


}
