/*
 * Builds the navigation directions used to leave the dashboard. Most actions carry no arguments
 * and just wrap an action id in ActionOnlyNavDirections. The near-accident action carries an
 * integer type in its bundle. The global actions hand their parameters unchanged to
 * MobileNavigationDirections. The private constructor leaves the companion object as the only way
 * to obtain directions.
 */
package io.welnorex.verbandbuch.ui.dashboard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class DashboardFragmentDirections private constructor() {
    /**
     * A dedicated class is needed here because ActionOnlyNavDirections cannot carry arguments.
     */
    private data class ActionDashboardFragmentToAddNearAccident1Fragment(
        val type: Int
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_dashboardFragment_to_addNearAccident1Fragment

        /**
         * Builds a new Bundle on every read, keyed "type", and the destination must read it under
         * that same key; for example, type 2 yields a bundle holding type=2.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("type", type)
            return result
        }
    }

    companion object {
        fun actionDashboardFragmentToNavHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_nav_home)

        fun actionDashboardFragmentToUnsafeActivitiesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_unsafeActivitiesFragment)

        fun actionDashboardFragmentToNearAccidentFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_nearAccidentFragment)

        fun actionDashboardFragmentToOnboarding1Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_onboarding1Fragment)

        fun actionDashboardFragmentToAccidentBookFirstFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_accidentBookFirstFragment)

        /**
         * This is the only dashboard-local action that takes an argument.
         */
        fun actionDashboardFragmentToAddNearAccident1Fragment(type: Int): NavDirections =
            ActionDashboardFragmentToAddNearAccident1Fragment(type)

        fun actionDashboardFragmentToTeamManagementView(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_teamManagementView)

        /**
         * branchOfficeID defaults to null, so callers can navigate to the team screen without
         * naming an office.
         */
        fun actionGlobalNavTeam(
            branchOfficeID: String? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalDashboardFragment()

        /**
         * All three values are required and are forwarded in this order to the global join action.
         */
        fun actionGlobalTeamManagementJoinTwo(
            teamCode: String,
            teamName: String,
            companyKey: String
        ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(
                teamCode,
                teamName,
                companyKey
        )

        /**
         * resetPassword may be omitted; the view model and the string are passed on as navigation
         * arguments.
         */
        fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String = ""): NavDirections =
            MobileNavigationDirections.actionGlobalResetPasswordFragment(
                    viewModel,
                    resetPassword)
    }
}
