/*
 * Gives this screen NavDirections factories for each global navigation action, each one delegating
 * to MobileNavigationDirections with its arguments passed through unchanged. It holds no state,
 * and the private constructor leaves the companion functions as its only entry points.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeBranchOffice

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class ChangeBranchOfficeFragmentDirections private constructor() {
    companion object {
        /**
         * A call with no argument forwards null as branchOfficeID.
         */
        fun actionGlobalNavTeam(branchOfficeID: String? = null):
                NavDirections = MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        fun actionGlobalNavHome(): NavDirections =
                MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDashboardFragment()

        /**
         * All three strings are required and are forwarded in the same order.
         */
        fun actionGlobalTeamManagementJoinTwo(
            teamCode: String,
            teamName: String,
            companyKey: String
        ): NavDirections {
            return MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName,
                    companyKey
            )
        }

        /**
         * Callers may omit resetPassword; its default is forwarded as is.
         */
        fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword:
        String = ""): NavDirections =
                MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
    }
}
