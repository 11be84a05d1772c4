/*
 * Wraps the app-wide navigation actions from MobileNavigationDirections so callers reach them
 * through this class's companion object, and each call returns a NavDirections for a
 * NavController. The private constructor blocks instances. This class adds no action of its own
 * for the filter fragment.
 */
package io.welnorex.verbandbuch.ui.nearAccident.filter

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class NearAccidentFilterFragmentDirections private constructor() {
    companion object {
        /**
         * branchOfficeID is optional and defaults to null; it is passed through as given.
         */
        fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections = MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections = MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections = MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment(): NavDirections = MobileNavigationDirections.actionGlobalDashboardFragment()

        /**
         * The three strings go to the shared action in the same order and are not checked here.
         */
        fun actionGlobalTeamManagementJoinTwo(
            teamCode: String,
            teamName: String,
            companyKey: String
        ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)

        /**
         * resetPassword has a default, so callers can pass only the view model.
         */
        fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String = ""): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
    }
}
