/*
 * Exposes the app-wide navigation actions under the reset-password screen's own name by forwarding
 * each call unchanged to MobileNavigationDirections. The constructor is private, so the class is
 * used only through its companion functions.
 */
package io.welnorex.verbandbuch.ui.resetPassword

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections

class ResetPasswordFragmentDirections private constructor() {
  companion object {
    /**
     * branchOfficeID is optional and defaults to null, which is passed through as is.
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
     * resetPassword defaults to "", the same value ResetPasswordFragmentArgs uses when that key is
     * missing.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
