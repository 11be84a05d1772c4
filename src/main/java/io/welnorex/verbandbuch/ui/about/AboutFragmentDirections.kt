/*
 * Builds NavDirections for the moves possible from the about screen, ready to pass to
 * NavController.navigate. One action is local to this screen and opens dark mode settings; every
 * other one forwards to the matching app-wide action in MobileNavigationDirections with the same
 * arguments.
 */
package io.welnorex.verbandbuch.ui.about

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

/**
 * The private constructor allows no instances; callers use only the companion functions.
 */
public class AboutFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections holds just the action id and carries no arguments.
     */
    public fun actionNavAboutToDarkModeSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_about_to_darkModeSettingsFragment)

    /**
     * branchOfficeID is optional and defaults to null when left out.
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
     * Like the other global actions here, this adds nothing and returns whatever
     * MobileNavigationDirections builds.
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
