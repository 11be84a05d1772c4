/*
 * Defines the navigation actions available from the team-join screen. One action, to the login
 * fragment, is built locally and carries a LoginViewModel as its argument. Every other action is
 * delegated to the global actions in MobileNavigationDirections. The private constructor means
 * callers use only the companion functions.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.login.LoginViewModel
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

import java.io.Serializable

class TeamManagementJoinDirections private constructor() {
  /**
   * Holds the LoginViewModel passed in, and NavController reads actionId and arguments from it
   * when navigating.
   */
  private data class ActionTeamManagementJoinToLoginFragment(
    val viewModel: LoginViewModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_teamManagementJoin_to_loginFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // At runtime, the LoginViewModel goes into the Bundle under the key "viewModel", as a
        // Parcelable if it implements that type and otherwise as a Serializable.
        if (Parcelable::class.java.isAssignableFrom(LoginViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable)
        } else {
          // If it implements neither type, the exception is thrown when arguments is read, not
          // when the action is created.
          throw UnsupportedOperationException(LoginViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionTeamManagementJoinToLoginFragment(viewModel: LoginViewModel): NavDirections =
        ActionTeamManagementJoinToLoginFragment(viewModel)

    /**
     * Without an argument, branchOfficeID is passed on as null.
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
    ): NavDirections =
        MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)

    /**
     * resetPassword may be omitted, and the default is then passed on to the global action.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword:
    String = ""): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
