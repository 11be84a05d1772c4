/*
 * Builds the navigation requests that leave the team screen, each pairing a destination action id
 * with a Bundle of arguments for the target screen. Callers use only the companion's factory
 * functions. Each function returns a NavDirections object, which the navigation controller reads
 * through actionId and arguments. The argument Bundle is built only when arguments is read, so a
 * type that fails the Parcelable or Serializable check throws at that point, not at construction.
 * The global actions are passed through to MobileNavigationDirections unchanged.
 */
package io.welnorex.verbandbuch.ui.teamManagement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.ui.login.LoginViewModel
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementView.SkuDetailsModelList
import java.io.Serializable

/**
 * The private constructor means this class has no instances, so the companion object is the only
 * entry point.
 */
class TeamManagementFragmentDirections private constructor() {
  /**
   * Carries a department list, one branch office and one user to the members screen; as a data
   * class, two requests with equal arguments compare equal.
   */
  private data class ActionNavTeamToTeamManagementMembers(
    val departments: DepartmentListResponse,
    val branchOffice: BranchOfficeEntity,
    val user: UserEntity
  ) : NavDirections {
    /**
     * Fixed id of the navigation action this request fires, shared by every instance.
     */
    override val actionId: Int = R.id.action_nav_team_to_teamManagementMembers

    /**
     * Suppresses the compiler warning on the casts below, which the compiler cannot prove will
     * succeed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is made on every read, so changing a field's object after construction
        // changes what later reads put in.
        val result = Bundle()
        // The check is made on the declared class, not on the runtime object, and Parcelable is
        // tried first, so a type implementing both interfaces is always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          result.putParcelable("departments", this.departments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          result.putSerializable("departments", this.departments as Serializable)
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable; the
          // exception leaves the navigation call before any Bundle is returned.
          throw UnsupportedOperationException(DepartmentListResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same three-way choice as above, applied to the branch office under the key
        // "branchOffice".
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

  /**
   * Carries the company and the list of queried SKUs to the payment screen; both are stored by the
   * same Parcelable-then-Serializable rule.
   */
  private data class ActionNavTeamToTeamManagementPayment(
    val company: CompanyEntity,
    val queriedSkus: SkuDetailsModelList
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_team_to_teamManagementPayment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
          result.putParcelable("company", this.company as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
          result.putSerializable("company", this.company as Serializable)
        } else {
          throw UnsupportedOperationException(CompanyEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, if SkuDetailsModelList implements only Serializable, the first test fails
        // and the value goes in through putSerializable under "queriedSkus".
        if (Parcelable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
          result.putParcelable("queriedSkus", this.queriedSkus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
          result.putSerializable("queriedSkus", this.queriedSkus as Serializable)
        } else {
          throw UnsupportedOperationException(SkuDetailsModelList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries only strings, so no type check or cast is needed and this getter cannot throw.
   */
  private data class ActionNavTeamToTeamManagementJoinTwo(
    val teamCode: String,
    val teamName: String,
    val companyKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_team_to_teamManagementJoinTwo

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are snake_case, unlike the camelCase "companyKey" key in the branch offices
        // request; each key must match the argument name the receiving destination reads.
        result.putString("team_code", this.teamCode)
        result.putString("team_name", this.teamName)
        result.putString("company_key", this.companyKey)
        return result
      }
  }

  /**
   * Carries three list responses plus a company key to the branch offices screen; the key goes in
   * as a plain string after the three typed values.
   */
  private data class ActionNavTeamToBranchOfficesFragment(
    val branchOffices: BranchOfficesListResponse,
    val departments: DepartmentListResponse,
    val managers: UserListResponse,
    val companyKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_team_to_branchOfficesFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java)) {
          result.putParcelable("branchOffices", this.branchOffices as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java)) {
          result.putSerializable("branchOffices", this.branchOffices as Serializable)
        } else {
          throw UnsupportedOperationException(BranchOfficesListResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          result.putParcelable("departments", this.departments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          result.putSerializable("departments", this.departments as Serializable)
        } else {
          throw UnsupportedOperationException(DepartmentListResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UserListResponse::class.java)) {
          result.putParcelable("managers", this.managers as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserListResponse::class.java)) {
          result.putSerializable("managers", this.managers as Serializable)
        } else {
          throw UnsupportedOperationException(UserListResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored last, so it is written only if all three type checks above passed without
        // throwing.
        result.putString("companyKey", this.companyKey)
        return result
      }
  }

  /**
   * Passes a LoginViewModel as a navigation argument, so LoginViewModel must itself implement
   * Parcelable or Serializable or this getter throws.
   */
  private data class ActionNavTeamToLoginFragment(
    val viewModel: LoginViewModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_team_to_loginFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same check as the other requests, applied to LoginViewModel under the key "viewModel".
        if (Parcelable::class.java.isAssignableFrom(LoginViewModel::class.java)) {
          result.putParcelable("viewModel", this.viewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginViewModel::class.java)) {
          result.putSerializable("viewModel", this.viewModel as Serializable)
        } else {
          throw UnsupportedOperationException(LoginViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Factory functions callers use to get each request; each hides the private request class behind
   * the NavDirections type.
   */
  companion object {
    fun actionNavTeamToTeamManagementMembers(
      departments: DepartmentListResponse,
      branchOffice: BranchOfficeEntity,
      user: UserEntity
    ): NavDirections = ActionNavTeamToTeamManagementMembers(departments, branchOffice, user)

    fun actionNavTeamToTeamManagementPayment(company: CompanyEntity,
        queriedSkus: SkuDetailsModelList): NavDirections =
        ActionNavTeamToTeamManagementPayment(company, queriedSkus)

    /**
     * Uses the library's ActionOnlyNavDirections because this action takes no arguments, so no
     * private class is needed for it.
     */
    fun actionNavTeamToTeamManagementView(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_team_to_teamManagementView)

    fun actionNavTeamToTeamManagementJoinTwo(
      teamCode: String,
      teamName: String,
      companyKey: String
    ): NavDirections = ActionNavTeamToTeamManagementJoinTwo(teamCode, teamName, companyKey)

    fun actionNavTeamToBranchOfficesFragment(
      branchOffices: BranchOfficesListResponse,
      departments: DepartmentListResponse,
      managers: UserListResponse,
      companyKey: String
    ): NavDirections = ActionNavTeamToBranchOfficesFragment(branchOffices, departments, managers,
        companyKey)

    fun actionNavTeamToLoginFragment(viewModel: LoginViewModel): NavDirections =
        ActionNavTeamToLoginFragment(viewModel)

    /**
     * Global actions are passed straight to MobileNavigationDirections; a call without an argument
     * passes null as the branch office id.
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

    /**
     * Same three strings as the local join action, but sent through the global action, so it is
     * not tied to the team screen's own action id.
     */
    fun actionGlobalTeamManagementJoinTwo(
      teamCode: String,
      teamName: String,
      companyKey: String
    ): NavDirections = MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode,
        teamName, companyKey)

    /**
     * When resetPassword is left out, the empty-string default is passed on together with the view
     * model.
     */
    fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
