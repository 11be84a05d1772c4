/*
 * Builds the NavDirections used to leave the profile screen. The private constructor leaves the
 * companion functions as the only way in. One of them returns a local action that carries an
 * EditProfileViewModel in its argument Bundle. The rest pass their parameters unchanged to
 * MobileNavigationDirections for actions shared across the navigation graph.
 */
package io.welnorex.verbandbuch.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModel
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
  /**
   * Data class equality compares the wrapped view model, so two actions holding equal view models
   * are equal.
   */
  private data class ActionProfileFragmentToEditProfileFragment(
    public val viewModel: EditProfileViewModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_editProfileFragment

    /**
     * A new Bundle is built on every read, so changes made to one returned Bundle never reach the
     * next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class rather than the instance, so the same branch runs
        // every time. Parcelable wins if both interfaces apply, and a class with neither throws
        // only when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(EditProfileViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditProfileViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as
              Serializable)
        } else {
          throw UnsupportedOperationException(EditProfileViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionProfileFragmentToEditProfileFragment(viewModel: EditProfileViewModel):
        NavDirections = ActionProfileFragmentToEditProfileFragment(viewModel)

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
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
        teamName, companyKey)

    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
