/*
 * Lists the navigation actions available from the change-department screen. Each function passes
 * its arguments unchanged to the matching function of MobileNavigationDirections, so callers do
 * not need to refer to the global graph object. The private constructor leaves the companion
 * functions as the only entry points. The default values match those of the delegated calls:
 * branchOfficeID is null and resetPassword is empty.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeDepartment

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class ChangeDepartmentFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNavTeam(branchOfficeID: String? = null) =
                MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        fun actionGlobalNavHome() = MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment() =
                MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment() =
                MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment() =
                MobileNavigationDirections.actionGlobalDashboardFragment()

        /**
         * Only teamCode is passed by position; teamName and companyKey are passed by name, so
         * these two strings cannot be swapped with each other.
         */
        fun actionGlobalTeamManagementJoinTwo(
            teamCode: String,
            teamName: String,
            companyKey: String
        ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
                teamName = teamName,
                companyKey = companyKey)

        fun actionGlobalResetPasswordFragment(
            viewModel: ResetPasswordViewModel,
            resetPassword: String = ""
        ): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel,
                resetPassword = resetPassword)
    }
}
