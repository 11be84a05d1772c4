/*
 * Gives the add-department screen the app-wide navigation actions by forwarding each call
 * unchanged to MobileNavigationDirections, which returns the NavDirections. Each function adds no
 * logic of its own. The private constructor leaves the companion functions as the only way in.
 */
package io.welnorex.verbandbuch.ui.department.addDepartment

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class AddDepartmentFragmentDirections private constructor() {
  companion object {
    /**
     * Callers may leave out branchOfficeID, in which case null is forwarded.
     */
    fun actionGlobalNavTeam(branchOfficeID: String? = null):
        NavDirections = MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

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
     * The view model object is passed straight through as an argument. resetPassword falls back to
     * an empty string when it is not given.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
