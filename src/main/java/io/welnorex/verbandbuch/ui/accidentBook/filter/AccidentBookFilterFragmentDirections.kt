/*
 * Makes the app's global navigation actions reachable from the filter screen. Each function passes
 * its arguments unchanged to MobileNavigationDirections and returns the NavDirections built there.
 * The private constructor leaves only the companion functions usable.
 */
package io.welnorex.verbandbuch.ui.accidentBook.filter

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class AccidentBookFilterFragmentDirections private constructor() {
  companion object {
    /**
     * The default null is forwarded as is, so leaving out branchOfficeID is the same as passing
     * null explicitly.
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
     * All three strings are required and are passed in the same order they are received.
     */
    fun actionGlobalTeamManagementJoinTwo(
        teamCode: String,
        teamName: String,
        companyKey: String
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
        teamName, companyKey)

    /**
     * The viewModel travels with the action, so the target's argument class has to be able to
     * store it.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String
        = ""): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel,
        resetPassword)
  }
}
