package io.welnorex.verbandbuch.ui.branchOffices.alterBranchOffice

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class AlterBranchOfficeFragmentDirections private constructor() {
    companion object {
        /**
         * With no argument, branchOfficeID is passed on as null.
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
         * All three strings are required and are forwarded in this order: teamCode, teamName,
         * companyKey.
         */
        fun actionGlobalTeamManagementJoinTwo(teamCode: String, teamName: String, companyKey: String): NavDirections =
                MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)

        fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String = ""): NavDirections =
                MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
    }
}
