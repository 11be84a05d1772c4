/*
 * Supplies the navigation actions available from the second near-accident screen. Its private
 * action class forwards the nullable NearAccidentViewModel to the third screen. Whenever arguments
 * is read, it writes the view model under "viewModel" into a new Bundle, using the same
 * Parcelable-then-Serializable choice as the other classes in this package. The remaining
 * companion functions delegate unchanged to MobileNavigationDirections and repeat the global
 * actions offered from the first screen. Instances cannot be created, so only the companion is
 * used.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

class AddNearAccident2FragmentDirections private constructor() {
  private data class ActionAddNearAccident2FragmentToAddNearAccident3Fragment(
    val viewModel: NearAccidentViewModel?
  ) : NavDirections {
    /**
     * Every instance reports this same action id; instances differ only in the arguments they
     * carry.
     */
    override val actionId: Int = R.id.action_addNearAccident2Fragment_to_addNearAccident3Fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on each read of arguments, so no Bundle is shared between reads or
        // callers.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable?)
        } else {
          // Thrown on each read of arguments when NearAccidentViewModel implements neither
          // interface; creating the action itself never fails.
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The key written here must match the one read by the third screen's arguments, just as the
     * first screen's action matches AddNearAccident2FragmentArgs.
     */
    fun actionAddNearAccident2FragmentToAddNearAccident3Fragment(viewModel: NearAccidentViewModel?):
        NavDirections = ActionAddNearAccident2FragmentToAddNearAccident3Fragment(viewModel)

    /**
     * branchOfficeID defaults to null, so callers may leave it out.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode =
        teamCode, teamName = teamName, companyKey = companyKey)

    /**
     * An omitted resetPassword becomes an empty string before it is passed on.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel,resetPassword)
  }
}
