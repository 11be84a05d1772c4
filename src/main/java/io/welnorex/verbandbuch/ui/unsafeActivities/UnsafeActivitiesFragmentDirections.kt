/*
 * Builds navigation actions that leave the unsafe-activities screen. The companion's factory
 * methods either wrap their arguments in small private NavDirections data classes or forward to
 * the global actions of MobileNavigationDirections. Each direction pairs a fixed action id from
 * R.id with an arguments Bundle that is built anew every time it is read. Object arguments are
 * stored as Parcelable or Serializable, depending on which interface the declared class
 * implements, and that is checked at runtime.
 */
package io.welnorex.verbandbuch.ui.unsafeActivities

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only way to obtain these directions.
 */
class UnsafeActivitiesFragmentDirections private constructor() {
  @SuppressLint("RestrictedApi")
  public companion object {
    public fun actionUnsafeActivitiesFragmentToAddNearAccident1Fragment(type: Int): NavDirections =
        ActionUnsafeActivitiesFragmentToAddNearAccident1Fragment(type)

    public fun actionUnsafeActivitiesFragmentToNearAccidentOverview(
      viewModel: NearAccidentViewModel?
    ): NavDirections = ActionUnsafeActivitiesFragmentToNearAccidentOverview(viewModel)

    public fun actionUnsafeActivitiesFragmentToUnsafeActivityFilterFragment(
      viewModel: io.welnorex.verbandbuch.database.NearAccidentViewModel
    ): NavDirections = ActionUnsafeActivitiesFragmentToUnsafeActivityFilterFragment(viewModel)

    /**
     * Global actions delegate to MobileNavigationDirections, so this screen exposes them with the
     * same defaults, such as a null branchOfficeID.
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

    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }

  /**
   * Carries a database NearAccidentViewModel, which is a different class from the ui
   * NearAccidentViewModel used by the overview action.
   */
  private data class ActionUnsafeActivitiesFragmentToUnsafeActivityFilterFragment(
    public val viewModel: io.welnorex.verbandbuch.database.NearAccidentViewModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_unsafeActivitiesFragment_to_unsafeActivityFilterFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check is made on the declared class, not the instance, so the same branch is taken on
      // every call, and Parcelable is tried before Serializable.
      if (Parcelable::class.java.isAssignableFrom(io.welnorex.verbandbuch.database.NearAccidentViewModel::class.java)) {
        result.putParcelable("viewModel", this.viewModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(io.welnorex.verbandbuch.database.NearAccidentViewModel::class.java)) {
        result.putSerializable("viewModel", this.viewModel as Serializable)
      } else {
        // This throws when the class implements neither interface, so the failure shows up when
        // arguments is read, not when the action is created.
        throw UnsupportedOperationException(io.welnorex.verbandbuch.database.NearAccidentViewModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionUnsafeActivitiesFragmentToAddNearAccident1Fragment(
    public val type: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_unsafeActivitiesFragment_to_addNearAccident1Fragment

    /**
     * For example, type 2 yields a Bundle holding the Int 2 under the key type.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("type", this.type)
      return result
    }
  }

  private data class ActionUnsafeActivitiesFragmentToNearAccidentOverview(
    public val viewModel: NearAccidentViewModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_unsafeActivitiesFragment_to_nearAccidentOverview

    override val arguments: Bundle get() {
      val result = Bundle()
      // Unlike the filter action, this one allows a null viewModel, and the nullable casts let a
      // null be stored under the key viewModel.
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
}
