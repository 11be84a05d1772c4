/*
 * Builds the navigation actions that leave the third near-accident step. Each factory in the
 * companion object returns a NavDirections. Its action id selects the destination, and its
 * arguments Bundle carries the view-model objects handed to the next screen. Two private data
 * classes hold those objects and build a fresh Bundle every time arguments is read, choosing
 * Parcelable or Serializable storage by inspecting the view-model class at runtime. The other
 * factories only forward to MobileNavigationDirections, so global actions are reachable from this
 * screen through the same entry point.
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

class AddNearAccident3FragmentDirections private constructor() {
  /**
   * Carries one nullable NearAccidentViewModel to the fourth step; as a data class, two actions
   * with equal view models compare equal.
   */
  private data class ActionAddNearAccident3FragmentToAddNearAccident4Fragment(
    val viewModel: NearAccidentViewModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_addNearAccident3Fragment_to_addNearAccident4Fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored as
        // Parcelable; the test looks at the declared class, not the value, so a null viewModel is
        // still put under the key, as null.
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable?)
        } else {
          // Reached only when the view-model class implements neither interface; the exception is
          // thrown when arguments is read, not when the factory creates the action.
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries two nullable view models under separate keys; each is checked and stored on its own,
   * so a returned Bundle always contains both keys, even when their values are null.
   */
  private data class ActionAccidentBookSecondFragmentToAccidentCauseFragment(
    val accidentBookViewModel: AccidentBookViewModel?,
    val nearAccidentViewModel: NearAccidentViewModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_accidentBookSecondFragment_to_accidentCauseFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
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
        // Runs only after the first value was stored; if AccidentBookViewModel fails its check,
        // the exception above stops the getter before this point.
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
     * branchOfficeID defaults to null and is forwarded unchanged.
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

    /**
     * The default for resetPassword applies here, before forwarding, so callers may omit it.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String =
        ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)

    /**
     * Wraps the value without checking it; any problem with the view-model type appears only when
     * arguments is read.
     */
    fun actionAddNearAccident3FragmentToAddNearAccident4Fragment(viewModel: NearAccidentViewModel?):
        NavDirections = ActionAddNearAccident3FragmentToAddNearAccident4Fragment(viewModel)

    fun actionAccidentBookSecondFragmentToAccidentCauseFragment(accidentBookViewModel:
        AccidentBookViewModel?, nearAccidentViewModel: NearAccidentViewModel?): NavDirections =
        ActionAccidentBookSecondFragmentToAccidentCauseFragment(accidentBookViewModel,
        nearAccidentViewModel)
  }
}
