/*
 * Builds the navigation actions that leave the near-accident overview screen, each pairing a
 * destination action ID with an argument Bundle. Callers use only the companion's factory
 * functions, which wrap their arguments in private data classes implementing NavDirections. The
 * Bundle is built in each class's arguments getter, so type checks and failures happen when
 * navigation reads it, not when the action is created. Global actions are delegated to
 * MobileNavigationDirections, which supplies their IDs and argument keys.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

/**
 * The private constructor means no instance exists; everything is reached through the companion
 * object.
 */
class NearAccidentOverviewDirections private constructor() {
  /**
   * As a data class, two instances with equal viewModel compare equal.
   */
  private data class ActionNearAccidentOverviewToEditNearAccidentFragment(
    public val viewModel: NearAccidentViewModel?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nearAccidentOverview_to_editNearAccidentFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, and a null viewModel is still stored under the
        // "viewModel" key rather than left out.
        val result = Bundle()
        // The branch depends on the declared class, not the runtime object, so every call takes
        // the same path, including one with a null viewModel.
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable?)
        } else {
          // If NearAccidentViewModel implements neither interface, reading arguments throws here,
          // so navigating with this action fails instead of passing nothing.
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionNearAccidentOverviewToInsertNearAccidentMeasureFragment2(
    public val viewModel: NearAccidentViewModel?
  ) : NavDirections {
    /**
     * The argument handling matches the edit action; only the target action ID differs.
     */
    public override val actionId: Int = R.id.action_nearAccidentOverview_to_insertNearAccidentMeasureFragment2

    public override val arguments: Bundle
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

  /**
   * Both arguments default to null. Unlike the actions above, a type implementing neither
   * interface has its key left out of the Bundle instead of causing a throw. The keys here are
   * "viewmodel" and "nearAccident".
   */
  private data class ActionNearAccidentOverviewToLogFragment(
    public val viewmodel: AccidentBookViewModel? = null,
    public val nearAccident: NearAccidentViewModel? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nearAccidentOverview_to_logFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          result.putParcelable("viewmodel", this.viewmodel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          result.putSerializable("viewmodel", this.viewmodel as Serializable?)
        }
        // Each argument is checked on its own, so one can be stored as Parcelable while the other
        // is Serializable.
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putParcelable("nearAccident", this.nearAccident as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putSerializable("nearAccident", this.nearAccident as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, which keeps the private concrete class hidden from
     * callers.
     */
    public fun actionNearAccidentOverviewToEditNearAccidentFragment(viewModel: NearAccidentViewModel?):
        NavDirections = ActionNearAccidentOverviewToEditNearAccidentFragment(viewModel)

    public fun actionNearAccidentOverviewToInsertNearAccidentMeasureFragment2(viewModel:
        NearAccidentViewModel?): NavDirections =
        ActionNearAccidentOverviewToInsertNearAccidentMeasureFragment2(viewModel)

    public fun actionNearAccidentOverviewToLogFragment(viewmodel: AccidentBookViewModel? = null,
        nearAccident: NearAccidentViewModel? = null): NavDirections =
        ActionNearAccidentOverviewToLogFragment(viewmodel, nearAccident)

    /**
     * The global actions forward their arguments unchanged, including defaults such as a null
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

    public fun actionGlobalTeamManagementJoinTwo(teamCode: String, teamName: String,
        companyKey: String): NavDirections =
        MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)

    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword:
        String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
