/*
 * Provides the app-wide global navigation actions to the third onboarding screen as static
 * functions that forward their arguments unchanged to MobileNavigationDirections. Unlike the
 * second screen's directions, it has no action specific to this screen.
 */
package io.welnorex.verbandbuch.ui.onboarding

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

/**
 * Not instantiable; callers use the companion functions.
 */
class Onboarding3FragmentDirections private constructor() {
    companion object {
        /**
         * branchOfficeID defaults to null, so a call with no argument passes null on to the team
         * action.
         */
        fun actionGlobalNavTeam(branchOfficeID: String? = null) =
            MobileNavigationDirections.actionGlobalNavTeam(
                branchOfficeID
            )

        fun actionGlobalNavHome() = MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment() =
            MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment() =
            MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment() =
            MobileNavigationDirections.actionGlobalDashboardFragment()

        fun actionGlobalTeamManagementJoinTwo(
            teamCode: String,
            teamName: String,
            companyKey: String
        ) = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(
            teamCode,
            teamName,
            companyKey
        )

        fun actionGlobalResetPasswordFragment(
            viewModel: ResetPasswordViewModel,
            resetPassword: String = ""
        ) = MobileNavigationDirections.actionGlobalResetPasswordFragment(
            viewModel,
            resetPassword
        )
    }
}
