/*
 * Supplies the navigation targets reachable from the second onboarding screen as static factory
 * calls: one action specific to this screen plus the app-wide global actions. Each global-action
 * function only forwards its arguments to MobileNavigationDirections. The argument names and
 * defaults here must therefore stay in step with that shared class.
 */
package io.welnorex.verbandbuch.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

/**
 * The private constructor leaves the companion object as the only way in. Callers pass the
 * returned NavDirections to NavController.navigate.
 */
class Onboarding2FragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, so the destination gets an empty argument bundle and only the
         * action id from the navigation graph matters.
         */
        fun actionOnboarding2FragmentToOnboarding3Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onboarding2Fragment_to_onboarding3Fragment)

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
