/*
 * Builds navigation directions from the near-accident screen, each pairing a fixed action id with
 * an argument Bundle. The three private data classes cover local destinations. Their `arguments`
 * getter builds a new Bundle on every read, so argument-serialization failures surface when
 * navigation reads the arguments, not when the direction is created. The companion factories are
 * the only entry points: they either wrap parameters in one of these classes or forward to
 * MobileNavigationDirections for app-wide actions. Because the classes are data classes, two
 * directions with equal arguments compare equal.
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
 * The private constructor blocks instantiation, so callers go through the companion functions.
 */
class NearAccidentFragmentDirections private constructor() {
  private data class ActionNearAccidentFragmentToAddNearAccident1Fragment(
    val type: Int
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_nearAccidentFragment_to_addNearAccident1Fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "type" must match the argument name the destination reads, otherwise the
        // destination falls back to its own default.
        result.putInt("type", this.type)
        return result
      }
  }

  private data class ActionNearAccidentFragmentToNearAccidentOverview(
    val viewModel: NearAccidentViewModel?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_nearAccidentFragment_to_nearAccidentOverview

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime value, so the branch is fixed for
        // every call. Parcelable is tested first, so a type implementing both interfaces is stored
        // as Parcelable. A null viewModel passes the nullable cast and is stored as null.
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable?)
        } else {
          // Thrown on each read of `arguments`, never at construction, if the class implements
          // neither interface.
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is the NearAccidentViewModel from the database package, a different type from the one
   * above, and it is non-null here.
   */
  private data class ActionNearAccidentFragmentToNearAccidentFilterFragment(
    val viewModel: io.welnorex.verbandbuch.database.NearAccidentViewModel
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_nearAccidentFragment_to_nearAccidentFilterFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(io.welnorex.verbandbuch.database.NearAccidentViewModel::class.java)) {
          // The cast is non-null, matching the non-null constructor parameter.
          result.putParcelable("viewModel", this.viewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(io.welnorex.verbandbuch.database.NearAccidentViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable)
        } else {
          throw UnsupportedOperationException(io.welnorex.verbandbuch.database.NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionNearAccidentFragmentToAddNearAccident1Fragment(type: Int): NavDirections =
        ActionNearAccidentFragmentToAddNearAccident1Fragment(type)

    public fun actionNearAccidentFragmentToNearAccidentOverview(viewModel: NearAccidentViewModel?):
        NavDirections = ActionNearAccidentFragmentToNearAccidentOverview(viewModel)

    public fun actionNearAccidentFragmentToNearAccidentFilterFragment(viewModel:
        io.welnorex.verbandbuch.database.NearAccidentViewModel): NavDirections =
        ActionNearAccidentFragmentToNearAccidentFilterFragment(viewModel)

    /**
     * branchOfficeID defaults to null, so callers may omit it.
     */
    public fun
        actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

    public fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()

    public fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

    public fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

    public fun actionGlobalDashboardFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDashboardFragment()

    /**
     * Forwards all three strings unchanged and in the same order to the app-wide action.
     */
    public fun actionGlobalTeamManagementJoinTwo(
      teamCode: String,
      teamName: String,
      companyKey: String
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(
        teamCode,
        teamName,
        companyKey
    )

    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
