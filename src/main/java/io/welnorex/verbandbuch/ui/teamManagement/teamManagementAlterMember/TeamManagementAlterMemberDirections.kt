/*
 * Forwards each global navigation action to MobileNavigationDirections unchanged, giving the
 * member-editing screen the shared actions under its own class name. The private constructor
 * leaves the companion functions as the only way in.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementAlterMember

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class TeamManagementAlterMemberDirections private constructor() {
  companion object {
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
     * All three keys are required and passed on in the same order.
     */
    fun actionGlobalTeamManagementJoinTwo(
        teamCode: String,
        teamName: String,
        companyKey: String
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
        teamName, companyKey)

    /**
     * The view model instance itself is passed as a navigation argument, and the default for
     * resetPassword is forwarded as well.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
                                          resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
