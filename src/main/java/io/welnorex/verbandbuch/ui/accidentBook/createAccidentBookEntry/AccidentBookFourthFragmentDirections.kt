/*
 * Builds the navigation directions that leave the fourth accident-book step. Two private data
 * classes carry a nullable AccidentBookViewModel and pack it into a Bundle under the key
 * "accidentBook" when their arguments are read. The companion object exposes factories that return
 * them as NavDirections. The global actions are passed straight through to
 * MobileNavigationDirections.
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

class AccidentBookFourthFragmentDirections private constructor() {
  /**
   * Holds the model for the move to the fifth step. Because it is a data class, two instances
   * holding an equal model compare equal.
   */
  private data class ActionAccidentBookFourthFragmentToAccidentBookFifthFragment(
    val accidentBook: AccidentBookViewModel?
  ) : NavDirections {
    /**
     * Identifies this action in the navigation graph's resources.
     */
    override val actionId: Int = R.id.action_accidentBookFourthFragment_to_accidentBookFifthFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the model's class, not the instance. A null accidentBook therefore takes
        // the branch chosen for the type and is stored as null under the same key.
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          result.putParcelable("accidentBook", this.accidentBook as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          result.putSerializable("accidentBook", this.accidentBook as Serializable?)
        } else {
          // This is thrown only when arguments is read, not when the directions object is built.
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing as the fifth-step action; only the actionId target differs.
   */
  private data class ActionAccidentBookFourthFragmentToAccidentBookOverviewFragment(
    val accidentBook: AccidentBookViewModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_accidentBookFourthFragment_to_accidentBookOverviewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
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
     * Returning the NavDirections interface keeps the private class out of callers' reach.
     */
    public fun actionAccidentBookFourthFragmentToAccidentBookFifthFragment(accidentBook:
        AccidentBookViewModel?): NavDirections =
        ActionAccidentBookFourthFragmentToAccidentBookFifthFragment(accidentBook)

    public fun actionAccidentBookFourthFragmentToAccidentBookOverviewFragment(accidentBook:
        AccidentBookViewModel?): NavDirections =
        ActionAccidentBookFourthFragmentToAccidentBookOverviewFragment(accidentBook)

    /**
     * A missing branchOfficeID stays null and is passed on unchanged.
     */
    public fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

    public fun actionGlobalNavHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavHome()

    public fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

    public fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

    public fun actionGlobalDashboardFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalDashboardFragment()

    /**
     * All three strings are required here and are forwarded in the same order.
     */
    public fun actionGlobalTeamManagementJoinTwo(
      teamCode: String,
      teamName: String,
      companyKey: String
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
        teamName, companyKey)

    /**
     * When omitted, resetPassword defaults to an empty string before it is forwarded.
     */
    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
