/*
 * Lists the global navigation actions that can be started from the log screen. Each one passes its
 * arguments unchanged to MobileNavigationDirections, so all destinations and argument rules are
 * defined there. The private constructor means the class is used only through its companion
 * functions.
 */
package io.welnorex.verbandbuch.ui.log

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class LogFragmentDirections private constructor() {
    companion object {
        /**
         * A null branchOfficeID is the default and is passed on as is.
         */
        fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections =
            MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalDashboardFragment()

        /**
         * All three strings are required and are forwarded in the same order.
         */
        fun actionGlobalTeamManagementJoinTwo(teamCode: String, teamName: String, companyKey: String): NavDirections =
            MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)

        /**
         * The viewModel is required. resetPassword falls back to an empty string when the caller
         * leaves it out.
         */
        fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String = ""): NavDirections =
            MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
    }
}
