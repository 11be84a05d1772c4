/*
 * Wraps each global navigation action in a NavDirections object that pairs the action id with a
 * Bundle of its arguments. Callers use only the companion factory functions. Actions that take
 * arguments get a private data class whose arguments getter builds a fresh Bundle on every read,
 * while actions without arguments use ActionOnlyNavDirections. The Bundle keys are the contract
 * with the destination screens, so renaming one here breaks the reading side.
 */
package io.welnorex.verbandbuch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class MobileNavigationDirections private constructor() {
  private data class ActionGlobalNavTeam(
    val branchOfficeID: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_nav_team

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null branchOfficeID is still written under its key, so the destination finds the key
        // with a null value.
        result.putString("branchOfficeID", this.branchOfficeID)
        return result
      }
  }

  private data class ActionGlobalResetPasswordFragment(
    val viewModel: ResetPasswordViewModel,
    val resetPassword: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_resetPasswordFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends on the declared ResetPasswordViewModel type, not the runtime
        // instance. If the type is neither Parcelable nor Serializable, the exception is thrown
        // when arguments is read, not when the directions are created.
        if (Parcelable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable)
        } else {
          throw UnsupportedOperationException(ResetPasswordViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("resetPassword", this.resetPassword)
        return result
      }
  }

  private data class ActionGlobalTeamManagementJoinTwo(
    val teamCode: String,
    val teamName: String,
    val companyKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_teamManagementJoinTwo

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are snake_case, unlike the property names, so the destination must read
        // "team_code", "team_name" and "company_key".
        result.putString("team_code", this.teamCode)
        result.putString("team_name", this.teamName)
        result.putString("company_key", this.companyKey)
        return result
      }
  }

  companion object {
    public fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections =
        ActionGlobalNavTeam(branchOfficeID)

    public fun actionGlobalNavHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_nav_home)

    public fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_deepLinkedInvalidCompanyFragment)

    public fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_deepLinkedReportIncidentFragment)

    public fun actionGlobalDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_dashboardFragment)

    public fun actionGlobalTeamManagementJoinTwo(
      teamCode: String,
      teamName: String,
      companyKey: String
    ): NavDirections = ActionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)

    /**
     * When resetPassword is left at its empty default, it is still put into the Bundle under
     * "resetPassword".
     */
    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections = ActionGlobalResetPasswordFragment(viewModel,
        resetPassword)
  }
}
