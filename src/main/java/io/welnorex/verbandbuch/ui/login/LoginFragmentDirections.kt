/*
 * Supplies the navigation actions available from the login screen as NavDirections values. Only
 * the move to the reset-password screen is built here: a private data class packs its view model
 * and reset-password string into a Bundle. Every other action forwards to
 * MobileNavigationDirections with its arguments unchanged. The private constructor leaves the
 * companion functions as the only entry point.
 */
package io.welnorex.verbandbuch.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

class LoginFragmentDirections private constructor() {
    private data class ActionLoginFragmentToResetPasswordFragment(val viewModel: ResetPasswordViewModel, val resetPassword: String = "") : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_resetPasswordFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a class implementing both is stored with
            // putParcelable under the key "viewModel".
            if (Parcelable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java)) {
                result.putParcelable("viewModel", this.viewModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java)) {
                result.putSerializable("viewModel", this.viewModel as Serializable)
            } else {
                // This exception is raised only when arguments is read, not when the action is
                // constructed.
                throw UnsupportedOperationException(ResetPasswordViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // This key is written even when resetPassword keeps its default, so the receiver
            // always finds it, holding an empty string in that case.
            result.putString("resetPassword", this.resetPassword)
            return result
        }
    }

    companion object {
        fun actionLoginFragmentToResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String = ""): NavDirections = ActionLoginFragmentToResetPasswordFragment(viewModel, resetPassword)

        fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections =
                MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()

        fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        fun actionGlobalDashboardFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalDashboardFragment()

        fun actionGlobalTeamManagementJoinTwo(teamCode: String, teamName: String, companyKey: String):
                NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
                teamName, companyKey)

        fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String = ""):
                NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel,
                resetPassword)
    }
}
