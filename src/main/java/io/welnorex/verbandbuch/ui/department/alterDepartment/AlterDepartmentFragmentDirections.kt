/*
 * Gives the alter-department screen the app-wide navigation actions. Each companion function
 * forwards its arguments unchanged to MobileNavigationDirections and returns the NavDirections it
 * builds. The private constructor stops instances from being made, so callers use only the
 * companion functions.
 */
package io.welnorex.verbandbuch.ui.department.alterDepartment

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class AlterDepartmentFragmentDirections private constructor() {
  companion object {
    /**
     * If branchOfficeID is left out, null is forwarded to the team destination.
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

    /**
     * All three strings are required here and are passed on in the same order.
     */
    fun actionGlobalTeamManagementJoinTwo(
      teamCode: String,
      teamName: String,
      companyKey: String
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
        teamName, companyKey)

    /**
     * resetPassword defaults to an empty string. The view model object itself travels as a
     * navigation argument.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
