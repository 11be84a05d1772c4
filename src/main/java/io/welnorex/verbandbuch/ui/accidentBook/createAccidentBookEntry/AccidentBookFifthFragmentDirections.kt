/*
 * Builds the navigation actions that leave the fifth step of the accident-book entry flow: one
 * local action to the overview screen that carries an accident-book view model, and shortcuts to
 * app-wide actions. The constructor and the action class are private, so callers get instances
 * only from the companion object, typed as NavDirections. A navigation controller then reads
 * actionId and arguments from them. Each global shortcut passes its parameters unchanged to
 * MobileNavigationDirections, so this class holds no state of its own.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

class AccidentBookFifthFragmentDirections private constructor() {
  /**
   * Being a data class, two actions that carry equal view models compare equal and share a hash
   * code.
   */
  private data class ActionAccidentBookFifthFragmentToAccidentBookOverviewFragment(
    public val accidentBook: AccidentBookViewModel?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accidentBookFifthFragment_to_accidentBookOverviewFragment

    /**
     * A fresh Bundle is built on every read. The type test checks the declared class, not the
     * runtime value, so every call takes the same branch. A null accidentBook is stored as null
     * under the "accidentBook" key, which the receiving screen's args class reads back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          result.putParcelable("accidentBook", this.accidentBook as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          result.putSerializable("accidentBook", this.accidentBook as Serializable?)
        } else {
          // The failure comes only when arguments is read during navigation, not when the action
          // is created.
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun
        /**
         * A null view model is accepted and travels as a null argument.
         */
        actionAccidentBookFifthFragmentToAccidentBookOverviewFragment(accidentBook:
        AccidentBookViewModel?): NavDirections =
        ActionAccidentBookFifthFragmentToAccidentBookOverviewFragment(accidentBook)

    /**
     * Omitting branchOfficeID passes null on to the global action.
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
}
