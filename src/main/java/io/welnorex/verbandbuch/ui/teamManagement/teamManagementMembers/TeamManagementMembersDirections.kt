/*
 * Builds the navigation actions that lead away from the team-members screen, each a NavDirections
 * value carrying a fixed action id and a Bundle of arguments. Three private data classes cover the
 * local destinations and pack their constructor values into the Bundle under fixed string keys.
 * The companion factories are the only way to get these objects, and they return them typed only
 * as NavDirections. The global actions are passed straight through to MobileNavigationDirections.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementMembers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class TeamManagementMembersDirections private constructor() {
  /**
   * As a data class, two actions built with equal arguments compare equal and share a hash code.
   */
  private data class ActionTeamManagementMembersToAddDepartmentFragment(
    val branchOfficeKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_teamManagementMembers_to_addDepartmentFragment

    /**
     * The getter builds a new Bundle on every read, so changes to a returned Bundle never reach
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("branchOfficeKey", this.branchOfficeKey)
        return result
      }
  }

  private data class ActionTeamManagementMembersToAlterDepartmentFragment(
    val department: DepartmentEntity,
    val leaders: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_teamManagementMembers_to_alterDepartmentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the runtime object, and Parcelable is tried
        // before Serializable. If DepartmentEntity implements both, it is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
          result.putParcelable("department", this.department as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
          result.putSerializable("department", this.department as Serializable)
        } else {
          throw UnsupportedOperationException(DepartmentEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The leaders value is stored as one plain string under its own key, next to the
        // department.
        result.putString("leaders", this.leaders)
        return result
      }
  }

  private data class ActionTeamManagementMembersToTeamManagementAlterMember(
    val member: UserDetailsResponse,
    val currentUser: UserDetails
  ) : NavDirections {
    override val actionId: Int = R.id.action_teamManagementMembers_to_teamManagementAlterMember

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The member is packed before currentUser. If UserDetailsResponse fits neither interface,
        // the exception is thrown before currentUser is added.
        if (Parcelable::class.java.isAssignableFrom(UserDetailsResponse::class.java)) {
          result.putParcelable("member", this.member as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDetailsResponse::class.java)) {
          result.putSerializable("member", this.member as Serializable)
        } else {
          throw UnsupportedOperationException(UserDetailsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same Parcelable-then-Serializable order applies to UserDetails, stored under the key
        // "currentUser".
        if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java)) {
          result.putParcelable("currentUser", this.currentUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
          result.putSerializable("currentUser", this.currentUser as Serializable)
        } else {
          throw UnsupportedOperationException(UserDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each local factory just wraps its arguments in the matching private class. Type errors in the
   * arguments surface later, when arguments is read.
   */
  companion object {
    fun actionTeamManagementMembersToAddDepartmentFragment(branchOfficeKey: String): NavDirections
        = ActionTeamManagementMembersToAddDepartmentFragment(branchOfficeKey)

    fun actionTeamManagementMembersToAlterDepartmentFragment(department: DepartmentEntity,
        leaders: String): NavDirections = ActionTeamManagementMembersToAlterDepartmentFragment(department, leaders)

    fun actionTeamManagementMembersToTeamManagementAlterMember(member: UserDetailsResponse,
        currentUser: UserDetails): NavDirections =
        ActionTeamManagementMembersToTeamManagementAlterMember(member, currentUser)

    /**
     * branchOfficeID defaults to null, and that null is forwarded unchanged to the global action.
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

    fun actionGlobalTeamManagementJoinTwo(teamCode: String, teamName: String, companyKey: String):
        NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
        teamName, companyKey)

    /**
     * The view model and the resetPassword value go to the global reset-password action as given,
     * with resetPassword taking its default when left out.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel, resetPassword: String =
        ""): NavDirections = MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel,
        resetPassword)
  }
}
