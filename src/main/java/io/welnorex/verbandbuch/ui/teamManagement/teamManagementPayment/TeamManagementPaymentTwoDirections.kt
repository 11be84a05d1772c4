/*
 * Offers the payment screen a set of global navigation actions, each of which forwards its
 * arguments unchanged to MobileNavigationDirections and returns the NavDirections built there. The
 * private constructor prevents instantiation, so callers use only the companion functions.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementPayment

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class TeamManagementPaymentTwoDirections private constructor() {
    companion object {
        /**
         * branchOfficeID defaults to null, so callers may omit it, and the null is passed on as
         * is.
         */
        fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections =
                MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment(): NavDirections = MobileNavigationDirections.actionGlobalDashboardFragment()

        /**
         * All three strings are required and are passed on in the same order they are received.
         */
        fun actionGlobalTeamManagementJoinTwo(
            teamCode: String,
            teamName: String,
            companyKey: String
        ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName,
                companyKey)

        /**
         * resetPassword defaults to an empty string. The view model object itself is passed along
         * as an argument.
         */
        fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
                resetPassword: String = ""): NavDirections =
                MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel,
                        resetPassword)
    }
}
