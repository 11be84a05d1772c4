/*
 * Exposes the global navigation actions for the edit accident book screen. Each call forwards its
 * arguments unchanged to MobileNavigationDirections and returns what that call returns.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class EditAccidentBookFragmentDirections private constructor() {
    companion object {
        /**
         * branchOfficeID defaults to null, so callers may omit it.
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
         * All three strings are required, with no defaults, and are passed on in the order given.
         */
        fun actionGlobalTeamManagementJoinTwo(teamCode: String, teamName: String, companyKey: String): NavDirections =
            MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)

        fun actionGlobalResetPasswordFragment(
            viewModel: ResetPasswordViewModel,
            resetPassword: String = ""
        ): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
    }
}
