/*
 * Gives the unsafe-activity filter screen the app-wide navigation actions by forwarding each call
 * to MobileNavigationDirections and returning its NavDirections unchanged. No state is kept, and
 * calls may come in any order.
 */
package io.welnorex.verbandbuch.ui.unsafeActivities.filter

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class UnsafeActivityFilterFragmentDirections private constructor() {
    companion object {
        /**
         * When no branch office is given, null is passed on to the global action.
         */
        fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections = MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections = MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections = MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment(): NavDirections = MobileNavigationDirections.actionGlobalDashboardFragment()

        fun actionGlobalTeamManagementJoinTwo(
            teamCode: String,
            teamName: String,
            companyKey: String,
        ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)

        /**
         * The view model and password argument, including the default, are handed on exactly as
         * received.
         */
        fun actionGlobalResetPasswordFragment(
            viewModel: ResetPasswordViewModel,
            resetPassword: String = "",
        ): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
    }
}
