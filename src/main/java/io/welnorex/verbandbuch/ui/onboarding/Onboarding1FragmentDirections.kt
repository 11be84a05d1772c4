/*
 * Holds the navigation actions for the first onboarding screen. One action is local and builds
 * directions from an action id. The others forward to MobileNavigationDirections with the same
 * arguments. The private constructor means the functions are used only through the companion
 * object, and each returns a NavDirections that is passed to a NavController.
 */
package io.welnorex.verbandbuch.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class Onboarding1FragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and no arguments, because the second
         * screen needs nothing from the first.
         */
        fun actionOnboarding1FragmentToOnboarding2Fragment(): NavDirections = ActionOnlyNavDirections(R.id.action_onboarding1Fragment_to_onboarding2Fragment)

        /**
         * These global actions match the ones in the other directions classes, so this screen can
         * also reach them.
         */
        fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections = MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections = MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections = MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment(): NavDirections = MobileNavigationDirections.actionGlobalDashboardFragment()

        fun actionGlobalTeamManagementJoinTwo(
            teamCode: String,
            teamName: String,
            companyKey: String
        ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)

        /**
         * resetPassword may be omitted. The view model is passed to the shared action as it is.
         */
        fun actionGlobalResetPasswordFragment(
            viewModel: ResetPasswordViewModel,
            resetPassword: String = ""
        ): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
    }
}
