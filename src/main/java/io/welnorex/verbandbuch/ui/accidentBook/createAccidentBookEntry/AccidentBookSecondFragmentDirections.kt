/*
 * Builds the navigation actions that leave the second accident-book screen. Each companion
 * function wraps its arguments in a private data class implementing NavDirections: actionId names
 * the navigation action, and the arguments getter packs the values into a Bundle when read. Global
 * actions are passed straight to MobileNavigationDirections. The private constructor leaves the
 * companion functions as the only entry point.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

class AccidentBookSecondFragmentDirections private constructor() {
  /**
   * Moves to the third screen and carries one view model under the key "accidentBook". Being a
   * data class, two actions with equal view models compare equal.
   */
  private data class ActionAccidentBookSecondFragmentToAccidentBookThirdFragment(
    val accidentBook: AccidentBookViewModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_accidentBookSecondFragment_to_accidentBookThirdFragment

    /**
     * A new Bundle is built on every read. The put method depends on the declared class
     * AccidentBookViewModel, not on the runtime value, so a null accidentBook is still stored
     * under its key. Parcelable is tested first, so a class that is both Parcelable and
     * Serializable is parceled.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
        result.putParcelable("accidentBook", this.accidentBook as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
        result.putSerializable("accidentBook", this.accidentBook as Serializable?)
      } else {
        // This is thrown when arguments is read, for example during navigate, not when the action
        // is created.
        throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries both view models to the cause screen, each under a key equal to its parameter name.
   */
  private data class ActionAccidentBookSecondFragmentToAccidentCauseFragment(
    val accidentBookViewModel: AccidentBookViewModel?,
    val nearAccidentViewModel: NearAccidentViewModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_accidentBookSecondFragment_to_accidentCauseFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
        result.putParcelable("accidentBookViewModel", this.accidentBookViewModel as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
        result.putSerializable("accidentBookViewModel", this.accidentBookViewModel as
            Serializable?)
      } else {
        throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The second value is packed only after the first one succeeds. If AccidentBookViewModel
      // fits neither interface, the throw above happens before this check.
      if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
        result.putParcelable("nearAccidentViewModel", this.nearAccidentViewModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
        result.putSerializable("nearAccidentViewModel", this.nearAccidentViewModel as
            Serializable?)
      } else {
        throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Both view models are nullable, so callers may pass null for either one.
     */
    public fun actionAccidentBookSecondFragmentToAccidentCauseFragment(
      accidentBookViewModel: AccidentBookViewModel?,
      nearAccidentViewModel: NearAccidentViewModel?
    ): NavDirections = ActionAccidentBookSecondFragmentToAccidentCauseFragment(accidentBookViewModel,
        nearAccidentViewModel)

    public fun actionAccidentBookSecondFragmentToAccidentBookThirdFragment(accidentBook: AccidentBookViewModel?):
        NavDirections = ActionAccidentBookSecondFragmentToAccidentBookThirdFragment(accidentBook)

    /**
     * branchOfficeID defaults to null, so callers may call this without arguments.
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
     * resetPassword has a default and may be omitted. viewModel is required and non-null.
     */
    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
