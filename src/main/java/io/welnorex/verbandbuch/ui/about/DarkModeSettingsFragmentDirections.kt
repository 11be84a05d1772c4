/*
 * Builds NavDirections for the app-wide actions that can be used from the dark mode settings
 * screen. Each function forwards its arguments unchanged to MobileNavigationDirections. Unlike the
 * about screen's set, this one has no action of its own.
 */
package io.welnorex.verbandbuch.ui.about

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

/**
 * The private constructor allows no instances; everything is reached through the companion.
 */
public class DarkModeSettingsFragmentDirections private constructor() {
  public companion object {
    /**
     * branchOfficeID defaults to null, so callers may leave it out.
     */
    public fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

    public fun actionGlobalNavHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavHome()

    public fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

    public fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

    /**
     * Returns the dashboard action exactly as MobileNavigationDirections builds it.
     */
    public fun actionGlobalDashboardFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDashboardFragment()

    /**
     * @param teamCode team code
     * @param teamName team name
     * @param companyKey company key
     */
    public fun actionGlobalTeamManagementJoinTwo(
      teamCode: String,
      teamName: String,
      companyKey: String,
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(
        teamCode, teamName, companyKey)

    /**
     * @param viewModel instance of the resetPasswordViewModel
     */
    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
