/*
 * Builds the navigation actions that leave the branch office details screen. Two private data
 * classes hold the typed arguments for the screen's own actions. Each one pairs a fixed action id
 * with an arguments getter that fills a Bundle under fixed keys. The companion object's factory
 * functions either construct these classes or pass the call straight to MobileNavigationDirections
 * for the app-wide actions. Callers can get instances only through the companion, because the
 * outer constructor and both action classes are private.
 */
package io.welnorex.verbandbuch.ui.branchOffices.branchOfficeDetails

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel

import java.io.Serializable

/**
 * Never instantiated, so the type only serves as a namespace for its companion's factory
 * functions.
 */
class BranchOfficeDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two instances built from equal branch offices compare equal.
   */
  private data class ActionBranchOfficeDetailsFragmentToAlterBranchOfficeFragment(
    val branchOffice: BranchOfficeEntity
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_branchOfficeDetailsFragment_to_alterBranchOfficeFragment

    /**
     * The getter runs on every read and creates a new Bundle each time, so callers should not
     * expect the same instance back.
     */
    override val arguments: Bundle
      /**
       * The casts below only run after the isAssignableFrom check has confirmed the interface, so
       * the warning for them is silenced.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both Parcelable and Serializable
        // is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
          // The value is stored under the key branchOffice, and the receiving side has to read it
          // under that same string.
          result.putParcelable("branchOffice", this.branchOffice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
          result.putSerializable("branchOffice", this.branchOffice as Serializable)
        } else {
          // This failure is raised when arguments is read, not when the action is constructed, so
          // an unsupported type surfaces only at navigation time.
          throw UnsupportedOperationException(BranchOfficeEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries three values at once: departments, the branch office and the user.
   */
  private data class ActionBranchOfficeDetailsFragmentToTeamManagementMembers(
    val departments: DepartmentListResponse,
    val branchOffice: BranchOfficeEntity,
    val user: UserEntity
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_branchOfficeDetailsFragment_to_teamManagementMembers

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The arguments are written in the order departments, branchOffice, user. If any type
        // fails both checks, the exception ends the getter and no Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          result.putParcelable("departments", this.departments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          result.putSerializable("departments", this.departments as Serializable)
        } else {
          throw UnsupportedOperationException(DepartmentListResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
          result.putParcelable("branchOffice", this.branchOffice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
          result.putSerializable("branchOffice", this.branchOffice as Serializable)
        } else {
          throw UnsupportedOperationException(BranchOfficeEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UserEntity::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserEntity::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(UserEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Argument order is departments, branchOffice, user, matching the constructor it forwards to.
     */
    fun actionBranchOfficeDetailsFragmentToTeamManagementMembers(
      departments: DepartmentListResponse,
      branchOffice: BranchOfficeEntity,
      user: UserEntity
    ): NavDirections =
        ActionBranchOfficeDetailsFragmentToTeamManagementMembers(departments, branchOffice, user)

    fun actionBranchOfficeDetailsFragmentToAlterBranchOfficeFragment(branchOffice: BranchOfficeEntity):
        NavDirections =
        ActionBranchOfficeDetailsFragmentToAlterBranchOfficeFragment(branchOffice)

    /**
     * branchOfficeID defaults to null and is forwarded unchanged, so callers may omit it.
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
     * resetPassword defaults to an empty string, and both values are handed on to
     * MobileNavigationDirections as given.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
