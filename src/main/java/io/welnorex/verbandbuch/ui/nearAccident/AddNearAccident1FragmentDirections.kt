/*
 * Builds the navigation actions that leave the first near-accident screen. The one private action
 * class wraps a nullable NearAccidentViewModel and exposes a fixed action id. It packs the view
 * model into a Bundle under "viewModel", which is the key AddNearAccident2FragmentArgs reads on
 * the receiving side. The other companion functions only forward their parameters to
 * MobileNavigationDirections, so the global actions can be reached from this class too. The
 * constructor is private, so everything is used through the companion.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

class AddNearAccident1FragmentDirections private constructor() {
  private data class ActionAddNearAccident1FragmentToAddNearAccident2Fragment(
    val viewModel: NearAccidentViewModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_addNearAccident1Fragment_to_addNearAccident2Fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The branch is chosen from the declared class NearAccidentViewModel, not from the runtime
        // value, so a null viewModel takes the same branch and is stored as null under the key.
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable?)
        } else {
          // Reached when NearAccidentViewModel implements neither interface; the exception is
          // thrown each time arguments is read, not when the action is created.
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the private data class typed as NavDirections, so callers see only actionId and
     * arguments; two actions holding equal viewModel values compare equal.
     */
    fun actionAddNearAccident1FragmentToAddNearAccident2Fragment(viewModel: NearAccidentViewModel?): NavDirections = ActionAddNearAccident1FragmentToAddNearAccident2Fragment(viewModel)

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
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode =
        teamCode, teamName = teamName, companyKey = companyKey)

    /**
     * resetPassword defaults to an empty string when it is omitted, and both values are passed on
     * unchanged.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel,resetPassword)
  }
}
