/*
 * Builds the navigation actions that leave the fifth step of adding a near accident. There is one
 * local action to the near-accident overview, which carries a NearAccidentViewModel, plus global
 * actions that pass straight through to MobileNavigationDirections. Callers get NavDirections only
 * from the companion-object factories. The private data class holds the argument and packs it into
 * a Bundle only when arguments is read, so an unsupported view-model type fails when navigating,
 * not when the action is created.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

class AddNearAccident5FragmentDirections private constructor() {
  /**
   * Being a data class gives equality and hashing over viewModel, so two actions with equal view
   * models compare equal.
   */
  private data class ActionAddNearAccident5FragmentToNearAccidentOverview(
    val viewModel: NearAccidentViewModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_addNearAccident5Fragment_to_nearAccidentOverview

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The choice checks the declared class, not the instance, and tries Parcelable first, so a
        // type implementing both is stored as Parcelable. A null viewModel is still written under
        // "viewModel", so the receiving side reads null instead of reporting a missing argument.
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable?)
        } else {
          // Reached only when arguments is read, not when the action object is built.
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This is the only way to create the private action class from outside.
     */
    fun actionAddNearAccident5FragmentToNearAccidentOverview(viewModel: NearAccidentViewModel?):
        NavDirections = ActionAddNearAccident5FragmentToNearAccidentOverview(viewModel)

    /**
     * The global factories forward every argument unchanged, and their defaults match the defaults
     * of the forwarded calls.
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
      companyKey: String,
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
        teamName, companyKey)

    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
