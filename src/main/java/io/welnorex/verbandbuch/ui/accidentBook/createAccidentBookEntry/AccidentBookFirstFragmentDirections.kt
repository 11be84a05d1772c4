/*
 * Builds the navigation actions that leave the first step of the accident-book entry flow: a local
 * action to the second step that carries an accident-book view model, plus pass-through shortcuts
 * to app-wide actions. Instances come only from the companion object, because the constructor and
 * the action class are private. The resulting NavDirections are handed to a navigation controller,
 * which takes the destination from actionId and the payload from arguments. No state is kept
 * between calls.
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

class AccidentBookFirstFragmentDirections private constructor() {
  /**
   * Equality and hashing follow the carried view model, because this is a data class.
   */
  private data class ActionAccidentBookFirstFragmentToAccidentBookSecondFragment(
    public val accidentBook: AccidentBookViewModel?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accidentBookFirstFragment_to_accidentBookSecondFragment

    /**
     * Evaluated on every access. Parcelable is tested before Serializable, so a class implementing
     * both is stored as a Parcelable. The key "accidentBook" must match the one the second step's
     * args class reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          result.putParcelable("accidentBook", this.accidentBook as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          result.putSerializable("accidentBook", this.accidentBook as Serializable?)
        } else {
          // A view model class that is neither Parcelable nor Serializable makes every read of
          // arguments throw.
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun
        /**
         * Accepts null, so the first step can navigate on without a view model.
         */
        actionAccidentBookFirstFragmentToAccidentBookSecondFragment(accidentBook:
        AccidentBookViewModel?): NavDirections =
        ActionAccidentBookFirstFragmentToAccidentBookSecondFragment(accidentBook)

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
     * If resetPassword is left out, the default value is passed on unchanged.
     */
    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
