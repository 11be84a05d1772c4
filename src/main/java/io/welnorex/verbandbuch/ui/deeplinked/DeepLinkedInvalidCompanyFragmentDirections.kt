/*
 * Exposes the app's global navigation actions under this fragment's directions class. The
 * constructor is private, so only the companion functions are used. Each one passes its arguments
 * unchanged to the matching MobileNavigationDirections function and returns the NavDirections it
 * builds.
 */
package io.welnorex.verbandbuch.ui.deeplinked

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class DeepLinkedInvalidCompanyFragmentDirections private constructor() {
  companion object {
    /**
     * branchOfficeID may be omitted, in which case it defaults to null.
     */
    public fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)
 
    public fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()
 
    public fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()
 
    public fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()
 
    public fun actionGlobalDashboardFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDashboardFragment()
 
    public fun actionGlobalTeamManagementJoinTwo(
      teamCode: String,
      teamName: String,
      companyKey: String
    ): NavDirections =
        MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)
 
    /**
     * resetPassword defaults to an empty string when omitted. The view model itself is handed on
     * as a navigation argument.
     */
    public
        fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String = ""):
        NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
