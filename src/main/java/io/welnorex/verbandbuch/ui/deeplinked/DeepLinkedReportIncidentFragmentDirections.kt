/*
 * Builds the NavDirections used from DeepLinkedReportIncidentFragment. Two actions belong to that
 * fragment: the accident-book action carries no arguments, and the near-accident action carries an
 * Int type packed into a Bundle. The remaining companion functions pass their arguments unchanged
 * to MobileNavigationDirections, matching the set in DeepLinkedInvalidCompanyFragmentDirections.
 */
package io.welnorex.verbandbuch.ui.deeplinked

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

class DeepLinkedReportIncidentFragmentDirections private constructor() {
  /**
   * Private, so callers get it only as NavDirections from the companion factory. Because it is a
   * data class, two instances with the same type compare equal.
   */
  private data class
      ActionDeepLinkedReportIncidentFragmentToAddNearAccident1Fragment(
    val type: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_deepLinkedReportIncidentFragment_to_addNearAccident1Fragment
 
    // Builds a fresh Bundle on every read and stores type under the key "type", which must be the
    // name the destination reads the argument by.
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
      }
  }

  companion object {
    public
        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
         */
        fun actionDeepLinkedReportIncidentFragmentToAccidentBookFirstFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deepLinkedReportIncidentFragment_to_accidentBookFirstFragment)

    public fun actionDeepLinkedReportIncidentFragmentToAddNearAccident1Fragment(type: Int):
        NavDirections = ActionDeepLinkedReportIncidentFragmentToAddNearAccident1Fragment(type)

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
 
    public
        fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String = ""):
        NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
