/*
 * Offers only global navigation actions for the edit near-accident screen. Each factory forwards
 * its arguments unchanged to MobileNavigationDirections, so any change to a global action's
 * parameters or defaults must be copied here.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

/**
 * The private constructor leaves the companion-object factories as the only entry points.
 */
class EditNearAccidentFragmentDirections private constructor() {
  companion object {
    /**
     * Omitting branchOfficeID passes null through to the global action.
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
     * Arguments are passed by position, so teamCode, teamName and companyKey must stay in the same
     * order as the forwarded call.
     */
    fun actionGlobalTeamManagementJoinTwo(
      teamCode: String,
      teamName: String,
      companyKey: String,
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
        teamName, companyKey)

    /**
     * When resetPassword is omitted, the default declared here is forwarded, not the default of
     * MobileNavigationDirections.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
