/*
 * Gives the insert-measure screen access to the app-wide global navigation actions, passing each
 * call unchanged to MobileNavigationDirections. The private constructor makes the companion object
 * the only entry point.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class InsertNearAccidentMeasureFragmentDirections private constructor() {
  companion object {
    /**
     * branchOfficeID defaults to null, so callers can open the team screen without choosing a
     * branch office.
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
     * All three team-join values are required and are passed on in the same order.
     */
    fun actionGlobalTeamManagementJoinTwo(
      teamCode: String,
      teamName: String,
      companyKey: String
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
        teamName, companyKey)

    /**
     * resetPassword defaults to an empty string when the caller supplies none.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String =
        ""): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel,
        resetPassword)
  }
}
