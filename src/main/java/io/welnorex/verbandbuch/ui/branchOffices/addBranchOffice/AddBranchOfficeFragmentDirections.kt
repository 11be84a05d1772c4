/*
 * Exposes this screen's navigation actions as functions on a companion object, and the private
 * constructor keeps the class from being instantiated. Each function forwards its arguments
 * unchanged to the action of the same name on MobileNavigationDirections. The destinations and
 * argument rules are therefore those of the global actions.
 */
package io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class AddBranchOfficeFragmentDirections private constructor() {
    companion object {
        /**
         * branchOfficeID defaults to null, so the team action can be built without naming a branch
         * office.
         */
        fun actionGlobalNavTeam(
            branchOfficeID: String? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDashboardFragment()

        fun actionGlobalTeamManagementJoinTwo(
            teamCode: String,
            teamName: String,
            companyKey: String
        ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(
                teamCode,
                teamName,
                companyKey
            )

        /**
         * Passes the ResetPasswordViewModel object itself as a navigation argument; resetPassword
         * may be omitted and then takes its default.
         */
        fun actionGlobalResetPasswordFragment(
            viewModel: ResetPasswordViewModel,
            resetPassword: String = ""
        ): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel,
            resetPassword
        )
    }
}
