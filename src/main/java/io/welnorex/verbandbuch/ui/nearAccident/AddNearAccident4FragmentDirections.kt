/*
 * Builds navigation requests that leave the fourth near-accident step, either to the fifth step or
 * to the near-accident overview. Both carry the same view model under the key "viewModel". It also
 * re-exposes the app-wide global actions by forwarding to MobileNavigationDirections. Callers get
 * a NavDirections from the companion functions, and navigation reads its actionId and arguments.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

/**
 * The private constructor means no instance is made, so callers use only the companion functions.
 */
class AddNearAccident4FragmentDirections private constructor() {
  /**
   * As a data class, two actions wrapping the same viewModel compare equal.
   */
  private data class ActionAddNearAccident4FragmentToAddNearAccident5Fragment(
    val viewModel: NearAccidentViewModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_addNearAccident4Fragment_to_addNearAccident5Fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A fresh Bundle is built on each read of arguments, not cached.
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so every instance takes the
        // same branch. Parcelable wins if the class implements both. A null viewModel passes the
        // nullable cast and is stored under the key as null.
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable?)
        } else {
          // This is thrown when arguments is read, not when the action is created, so the failure
          // surfaces at navigation time.
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionAddNearAccident4FragmentToNearAccidentOverview(
    val viewModel: NearAccidentViewModel?
  ) : NavDirections {
    /**
     * The bundle logic matches the fifth-step action; only the action id differs.
     */
    override val actionId: Int = R.id.action_addNearAccident4Fragment_to_nearAccidentOverview

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable?)
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionAddNearAccident4FragmentToAddNearAccident5Fragment(viewModel:
        NearAccidentViewModel?): NavDirections =
        ActionAddNearAccident4FragmentToAddNearAccident5Fragment(viewModel)

    public fun actionAddNearAccident4FragmentToNearAccidentOverview(viewModel:
        NearAccidentViewModel?): NavDirections =
        ActionAddNearAccident4FragmentToNearAccidentOverview(viewModel)

    /**
     * Global actions forward their arguments unchanged, including the null default for
     * branchOfficeID.
     */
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

    /**
     * The default for resetPassword is passed through as is to the shared global action.
     */
    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
