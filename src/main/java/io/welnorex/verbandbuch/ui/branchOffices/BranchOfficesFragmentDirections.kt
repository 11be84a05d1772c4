/*
 * Builds the navigation actions that start from the branch-office list screen. Each of the three
 * private action classes holds its target destination id and packs its fields into a Bundle under
 * fixed string keys whenever `arguments` is read. Callers only use the companion's factory
 * functions, which return the plain NavDirections interface so the concrete classes stay hidden.
 * The global actions are passed through unchanged to MobileNavigationDirections, so this screen
 * offers the same global routes as the shared graph. No state is shared between action objects,
 * and no call order is required.
 */
package io.welnorex.verbandbuch.ui.branchOffices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

/**
 * The private constructor means no instance is ever created; only the companion object is used.
 */
class BranchOfficesFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two actions with the same companyKey compare
   * equal. The destination reads the key back as "companyKey".
   */
  private data class ActionBranchOfficesFragmentToAddBranchOfficeFragment(
    val companyKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_branchOfficesFragment_to_addBranchOfficeFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of `arguments`, so changing the returned Bundle
        // never affects the action object.
        val result = Bundle()
        result.putString("companyKey", this.companyKey)
        return result
      }
  }

  /**
   * The receiving destination must read the keys "branchOffice", "departments" and "members",
   * which are written below.
   */
  private data class ActionBranchOfficesFragmentToBranchOfficeDetailsFragment(
    val branchOffice: BranchOfficeEntity,
    val departments: DepartmentListResponse,
    val members: UserListResponse
  ) : NavDirections {
    override val actionId: Int = R.id.action_branchOfficesFragment_to_branchOfficeDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime object, so each type always
        // takes the same branch. Parcelable is tried first, so a type that implements both
        // interfaces is stored as Parcelable. If a type implements neither, the exception is
        // thrown when `arguments` is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
          result.putParcelable("branchOffice", this.branchOffice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
          result.putSerializable("branchOffice", this.branchOffice as Serializable)
        } else {
          throw UnsupportedOperationException(BranchOfficeEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          result.putParcelable("departments", this.departments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          result.putSerializable("departments", this.departments as Serializable)
        } else {
          throw UnsupportedOperationException(DepartmentListResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UserListResponse::class.java)) {
          result.putParcelable("members", this.members as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserListResponse::class.java)) {
          result.putSerializable("members", this.members as Serializable)
        } else {
          throw UnsupportedOperationException(UserListResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Bundle is returned only after all three values have been stored. A failed type check
        // stops the getter before this point.
        return result
      }
  }

  /**
   * This action uses the same packing scheme as the details action. It writes "departments",
   * "branchOffice" and then "user", and it carries a single UserEntity instead of a member list.
   */
  private data class ActionBranchOfficesFragmentToTeamManagementMembers(
    val departments: DepartmentListResponse,
    val branchOffice: BranchOfficeEntity,
    val user: UserEntity
  ) : NavDirections {
    override val actionId: Int = R.id.action_branchOfficesFragment_to_teamManagementMembers

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          result.putParcelable("departments", this.departments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          result.putSerializable("departments", this.departments as Serializable)
        } else {
          throw UnsupportedOperationException(DepartmentListResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
          result.putParcelable("branchOffice", this.branchOffice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
          result.putSerializable("branchOffice", this.branchOffice as Serializable)
        } else {
          throw UnsupportedOperationException(BranchOfficeEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UserEntity::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserEntity::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(UserEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Each factory's parameters are passed in the same order as the matching constructor, so
     * arguments given by name or by position end up in the right fields.
     */
    public fun actionBranchOfficesFragmentToTeamManagementMembers(
      departments: DepartmentListResponse,
      branchOffice: BranchOfficeEntity,
      user: UserEntity
    ): NavDirections = ActionBranchOfficesFragmentToTeamManagementMembers(departments,branchOffice,user)

    public fun actionBranchOfficesFragmentToBranchOfficeDetailsFragment(
      branchOffice: BranchOfficeEntity,
      departments: DepartmentListResponse,
      members: UserListResponse
    ): NavDirections = ActionBranchOfficesFragmentToBranchOfficeDetailsFragment(branchOffice,departments,members)

    /**
     * The key is stored with putString, so the destination receives exactly the String passed
     * here.
     */
    public fun actionBranchOfficesFragmentToAddBranchOfficeFragment(companyKey: String):
        NavDirections = ActionBranchOfficesFragmentToAddBranchOfficeFragment(companyKey)

    /**
     * branchOfficeID defaults to null, so callers can open the team screen without choosing a
     * branch office. The value is forwarded as given.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,teamName,companyKey)

    /**
     * resetPassword defaults to the empty string when omitted. Both arguments go unchanged to the
     * shared graph's action.
     */
    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel,resetPassword)
  }
}
