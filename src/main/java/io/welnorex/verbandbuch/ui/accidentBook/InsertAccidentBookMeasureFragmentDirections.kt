/*
 * Gives the insert-measure screen the app-wide navigation actions by passing each call unchanged
 * to MobileNavigationDirections. This screen therefore navigates with the same NavDirections the
 * global graph defines. The private constructor stops the class from being created, so every
 * member is reached through the companion object.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class InsertAccidentBookMeasureFragmentDirections private constructor() {
  companion object {
    /**
     * branchOfficeID defaults to null and is passed on as is.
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
     * The view model and resetPassword are both passed on as navigation arguments, and callers may
     * leave out resetPassword to get its declared default.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
