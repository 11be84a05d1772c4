/*
 * Builds the NavDirections used to leave the third accident-book step. The private action class
 * pairs the fourth-fragment action id with the accidentBook value. Its arguments Bundle uses the
 * same key and the same Parcelable-then-Serializable choice as AccidentBookThirdFragmentArgs, so
 * the receiving screen can read the value back. The other companion functions forward to
 * MobileNavigationDirections for app-wide actions and pass their parameters on unchanged.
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

class AccidentBookThirdFragmentDirections private constructor() {
  private data class ActionAccidentBookThirdFragmentToAccidentBookFourthFragment(
    val accidentBook: AccidentBookViewModel?
  ) : NavDirections {
    /**
     * NavController uses this id together with arguments to follow the graph action toward the
     * fourth fragment.
     */
    override val actionId: Int = R.id.action_accidentBookThirdFragment_to_accidentBookFourthFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val __outBundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          __outBundle.putParcelable("accidentBook", this.accidentBook as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          __outBundle.putSerializable("accidentBook", this.accidentBook as Serializable?)
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outBundle
      }
  }

  companion object {
    /**
     * Callers get only the NavDirections interface; the data class itself stays private.
     */
    fun actionAccidentBookThirdFragmentToAccidentBookFourthFragment(accidentBook: AccidentBookViewModel?):
        NavDirections = ActionAccidentBookThirdFragmentToAccidentBookFourthFragment(accidentBook)

    /**
     * Defaults pass straight through. For example, actionGlobalNavTeam() forwards null as
     * branchOfficeID, and actionGlobalResetPasswordFragment(vm) forwards an empty resetPassword.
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

    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String =
        ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
