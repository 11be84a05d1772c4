/*
 * Builds the navigation requests that leave the accident-book overview screen. Each private data
 * class pairs a fixed action id with the arguments for that destination. The companion functions
 * are the only way to create these requests, and they return them as NavDirections for a
 * NavController. The view-model arguments are held as nullable references and are only packed into
 * a Bundle when arguments is read. Global actions are passed straight through to
 * MobileNavigationDirections, which defines their routes and defaults.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers reach the actions only through the
 * companion object.
 */
class AccidentBookOverviewFragmentDirections private constructor() {
    /**
     * As a data class, two requests holding equal view models compare equal.
     */
    private data class ActionAccidentBookOverviewFragmentToEditAccidentBookFragment(
        val accidentBook: AccidentBookViewModel?
    ) : NavDirections {
        override val actionId: Int = R.id.action_accidentBookOverviewFragment_to_editAccidentBookFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                result.putParcelable("accidentBook", this.accidentBook as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                result.putSerializable("accidentBook", this.accidentBook as Serializable?)
            } else {
                throw UnsupportedOperationException(AccidentBookViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Handles its argument exactly like the edit action and uses the same "accidentBook" key, but
     * it targets the insert-measure destination.
     */
    private data class ActionAccidentBookOverviewFragmentToInsertAccidentBookMeasureFragment(
        val accidentBook: AccidentBookViewModel?
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_accidentBookOverviewFragment_to_insertAccidentBookMeasureFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                result.putParcelable("accidentBook", this.accidentBook as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                result.putSerializable("accidentBook", this.accidentBook as Serializable?)
            } else {
                throw UnsupportedOperationException(AccidentBookViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Both arguments default to null, so a caller can supply only the accident-book view model or
     * only the near-accident one.
     */
    private data class ActionAccidentBookOverviewFragmentToLogFragment(
        val viewmodel: AccidentBookViewModel? = null,
        val nearAccident: NearAccidentViewModel? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_accidentBookOverviewFragment_to_logFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                result.putParcelable("viewmodel", this.viewmodel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                result.putSerializable("viewmodel", this.viewmodel as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
                result.putParcelable("nearAccident", this.nearAccident as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
                result.putSerializable("nearAccident", this.nearAccident as Serializable?)
            }
            return result
        }
    }

    companion object {
        public fun actionAccidentBookOverviewFragmentToEditAccidentBookFragment(accidentBook: AccidentBookViewModel?):
                NavDirections = ActionAccidentBookOverviewFragmentToEditAccidentBookFragment(accidentBook)

        public fun actionAccidentBookOverviewFragmentToInsertAccidentBookMeasureFragment(accidentBook: AccidentBookViewModel?):
                NavDirections =
            ActionAccidentBookOverviewFragmentToInsertAccidentBookMeasureFragment(accidentBook)

        /**
         * Defaults mirror the data class, so calling with no arguments yields a Bundle whose two
         * keys can only hold null.
         */
        public fun actionAccidentBookOverviewFragmentToLogFragment(
            viewmodel: AccidentBookViewModel? = null,
            nearAccident: NearAccidentViewModel? = null
        ): NavDirections = ActionAccidentBookOverviewFragmentToLogFragment(viewmodel, nearAccident)

        public fun actionGlobalNavTeam(branchOfficeID: String? = null): NavDirections =
            MobileNavigationDirections.actionGlobalNavTeam(branchOfficeID)

        public fun actionGlobalNavHome(): NavDirections = MobileNavigationDirections.actionGlobalNavHome()

        public fun actionGlobalDeepLinkedInvalidCompanyFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalDeepLinkedInvalidCompanyFragment()

        public fun actionGlobalDeepLinkedReportIncidentFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalDeepLinkedReportIncidentFragment()

        public fun actionGlobalDashboardFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalDashboardFragment()

        /**
         * All three values are required non-null strings and are forwarded unchanged.
         */
        public fun actionGlobalTeamManagementJoinTwo(
            teamCode: String,
            teamName: String,
            companyKey: String
        ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName,
                companyKey)

        /**
         * The reset value is optional and is forwarded unchanged together with the view model.
         */
        public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String =
                ""): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
    }
}
