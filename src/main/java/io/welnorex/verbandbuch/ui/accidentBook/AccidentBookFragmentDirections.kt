/*
 * Builds the NavDirections that lead from this screen to the accident book first, overview and
 * filter destinations, and forwards the global actions to MobileNavigationDirections. Each
 * direction pairs an action ID with an argument Bundle. The two directions that take arguments put
 * a view model object into that Bundle under a fixed key, choosing Parcelable or Serializable
 * storage from the argument's declared class. The private constructor means callers go only
 * through the companion functions.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

import java.io.Serializable

class AccidentBookFragmentDirections private constructor() {
  /**
   * Carries a view model from the database package to the filter destination. Because this is a
   * data class, two directions holding the same view model compare equal.
   */
  private data class ActionNavHomeToAccidentBookFilterFragment(
    val viewModel: io.welnorex.verbandbuch.database.AccidentBookViewModel
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_nav_home_to_accidentBookFilterFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // These checks test the declared class, not the runtime object, so the same branch runs on
        // every read. A new Bundle is built each time arguments is read.
        if (Parcelable::class.java.isAssignableFrom(io.welnorex.verbandbuch.database.AccidentBookViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(io.welnorex.verbandbuch.database.AccidentBookViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable)
        } else {
          // This branch is reached only when the declared class implements neither interface. The
          // exception is thrown on each read of arguments, not when the direction is created.
          throw UnsupportedOperationException(io.welnorex.verbandbuch.database.AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the filter action, this one takes the AccidentBookViewModel of this package rather than
   * the database one, and it accepts null.
   */
  private data class ActionNavHomeToAccidentBookOverviewFragment(
    val accidentBook: AccidentBookViewModel?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_nav_home_to_accidentBookOverviewFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          // The nullable cast lets a null accidentBook be stored as a null entry under the key
          // instead of failing the cast.
          result.putParcelable("accidentBook", this.accidentBook as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          result.putSerializable("accidentBook", this.accidentBook as Serializable?)
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This action takes no arguments, so the library's ActionOnlyNavDirections supplies an empty
     * argument Bundle.
     */
    fun actionNavHomeToAccidentBookFirstFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_accidentBookFirstFragment)

    fun actionNavHomeToAccidentBookOverviewFragment(accidentBook: AccidentBookViewModel?):
        NavDirections = ActionNavHomeToAccidentBookOverviewFragment(accidentBook)

    fun actionNavHomeToAccidentBookFilterFragment(viewModel: io.welnorex.verbandbuch.database.AccidentBookViewModel): NavDirections
        = ActionNavHomeToAccidentBookFilterFragment(viewModel)

    /**
     * This and the global actions below only forward to MobileNavigationDirections. branchOfficeID
     * defaults to null when the caller gives none.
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

    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String
        = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
