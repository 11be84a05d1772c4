/*
 * Exposes the app's global navigation actions to the team-creation screen by forwarding each call
 * unchanged to MobileNavigationDirections. The screen can then build NavDirections without naming
 * the shared class, and the private constructor leaves the companion functions as the only way in.
 */
package io.welnorex.verbandbuch.ui.teamManagement.createTeam

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class TeamManagementCreateFragmentDirections private constructor() {
  companion object {
    /**
     * Leaving branchOfficeID out passes null on to the global team action instead of a chosen
     * office.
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

    fun actionGlobalTeamManagementJoinTwo(
        teamCode: String,
        teamName: String,
        companyKey: String
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
        teamName, companyKey)

    /**
     * Both arguments, including the defaulted resetPassword, are passed through unchanged, so the
     * target screen receives the view model instance itself.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
                                          resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
