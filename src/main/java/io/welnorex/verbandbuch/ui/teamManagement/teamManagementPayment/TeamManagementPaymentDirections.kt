/*
 * Supplies the navigation actions available from the team-management payment screen. One local
 * action carries a company, the selected SKUs and a selected title to the second payment step. The
 * other actions are global ones passed straight through to MobileNavigationDirections. Callers
 * reach everything through the companion factories and get back plain NavDirections, which pair an
 * action id with an argument Bundle.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementPayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementView.SkuDetailsModelList
import java.io.Serializable

/**
 * The private constructor stops instances being created; the companion functions are the only
 * entry points.
 */
class TeamManagementPaymentDirections private constructor() {
    /**
     * Kept private so callers see only NavDirections; as a data class, two actions with equal
     * fields compare equal.
     */
    private data class ActionTeamManagementPaymentToTeamManagementPaymentTwo(
        val company: CompanyEntity,
        val selectedSkus: SkuDetailsModelList,
        val selectedTitle: String
    ) : NavDirections {
        /**
         * Fixed per action type, so every instance targets the same destination and only the
         * arguments vary.
         */
        override val actionId: Int = R.id.action_teamManagementPayment_to_teamManagementPaymentTwo


        /**
         * The getter builds a new Bundle on every read, so changes made to a returned Bundle do
         * not carry over to later reads.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is preferred over Serializable when the class implements both;
                // neither one leads to an exception on reading arguments.
                if (Parcelable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
                    result.putParcelable("company", this.company as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
                    result.putSerializable("company", this.company as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            CompanyEntity::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
                    result.putParcelable("selectedSkus", this.selectedSkus as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
                    result.putSerializable("selectedSkus", this.selectedSkus as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            SkuDetailsModelList::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The title is a plain String and needs no type test; these three keys are the
                // contract with whatever reads the arguments on arrival.
                result.putString("selectedTitle", this.selectedTitle)
                return result
            }
    }

    companion object {
        /**
         * Only wraps the three values; the Bundle is not built until arguments is read.
         */
        fun actionTeamManagementPaymentToTeamManagementPaymentTwo(
            company: CompanyEntity,
            selectedSkus: SkuDetailsModelList,
            selectedTitle: String
        ): NavDirections = ActionTeamManagementPaymentToTeamManagementPaymentTwo(
            company,
                selectedSkus,
                selectedTitle
        )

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
        ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(
            teamCode,
                teamName,
                companyKey
        )

        /**
         * The view model and the resetPassword value, including its default, are forwarded
         * unchanged to the global action.
         */
        fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String = ""): NavDirections =
                MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
    }
}
