/*
 * Exposes the global navigation actions for the edit-profile screen. Each function returns a
 * NavDirections by delegating to the matching action in MobileNavigationDirections and passes its
 * arguments through unchanged. Defaults are declared here, so callers may leave them out.
 */
package io.welnorex.verbandbuch.ui.profile.editProfile

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

/**
 * The constructor is private, so no instance is made and every action is reached through the
 * companion.
 */
class EditProfileFragmentDirections private constructor() {
    companion object {
        /**
         * If branchOfficeID is omitted, null is forwarded to the team action.
         */
        fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections = MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment(): NavDirections = MobileNavigationDirections.actionGlobalDashboardFragment()

        fun actionGlobalTeamManagementJoinTwo(teamCode: String, teamName: String, companyKey: String): NavDirections =
                MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)

        /**
         * The view model itself is forwarded as a navigation argument, and resetPassword may be
         * omitted.
         */
        fun actionGlobalResetPasswordFragment(
                viewModel: ResetPasswordViewModel,
                resetPassword: String = ""
        ): NavDirections =
                MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
    }
}
