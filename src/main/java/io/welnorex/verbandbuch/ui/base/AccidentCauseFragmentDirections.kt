/*
 * Exposes the app-wide navigation actions under this destination's name. Each function only
 * forwards its arguments to MobileNavigationDirections and returns the NavDirections that call
 * builds, so the destination IDs and argument keys are defined there.
 */
package io.welnorex.verbandbuch.ui.base

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

/**
 * The private constructor blocks instances; only the companion functions are meant to be used.
 */
class AccidentCauseFragmentDirections private constructor() {
    companion object {
        /**
         * With no argument given, branchOfficeID is passed on as null.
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
         * All three strings are required, and they are forwarded in the same order.
         */
        fun actionGlobalTeamManagementJoinTwo(
            teamCode: String,
            teamName: String,
            companyKey: String
        ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
                teamName, companyKey)

        /**
         * Only resetPassword has a default; the view model must always be supplied.
         */
        fun actionGlobalResetPasswordFragment(
            viewModel: ResetPasswordViewModel,
            resetPassword: String = ""
        ): NavDirections =
                MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel,
                        resetPassword)
    }
}
