/*
 * Builds the navigation actions that lead away from the team management screen, each packing its
 * typed arguments into a Bundle under fixed keys. Callers use the companion factory functions,
 * which return NavDirections; the private data classes behind them hold the values and only
 * serialize them when arguments is read. The navigation controller then matches actionId to a
 * destination in the graph and hands over the Bundle. Global actions are forwarded unchanged to
 * MobileNavigationDirections, so the same graph-wide routes can be reached from here.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.welnorex.verbandbuch.MobileNavigationDirections
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it serves only as a namespace for
 * its companion factories and nested action classes.
 */
class TeamManagementViewDirections private constructor() {
  /**
   * Action to the branch office list, carrying three response objects and the company key. As a
   * data class, two instances with equal fields compare equal. Every field is non-null, so a null
   * cannot reach the Bundle through this path.
   */
  private data class ActionTeamManagementViewToBranchOfficesFragment(
    val branchOffices: BranchOfficesListResponse,
    val departments: DepartmentListResponse,
    val managers: UserListResponse,
    val companyKey: String
  ) : NavDirections {
    /**
     * Resource id of the action in the navigation graph. The navigation controller resolves it to
     * the destination, so it must match an action defined on the team management destination.
     */
    public override val actionId: Int = R.id.action_teamManagementView_to_branchOfficesFragment

    /**
     * The compiler cannot prove that the declared argument types implement Parcelable or
     * Serializable, so it flags the casts below. The isAssignableFrom check before each cast is
     * what keeps them from failing at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      // A fresh Bundle is built on every read of arguments, so nothing is cached between calls.
      val result = Bundle()
      // The check looks at the declared class, not at the runtime object. Parcelable wins when a
      // type implements both interfaces. If only a subclass of the declared type is Parcelable,
      // the value still goes through the Serializable branch or the throw. Enum classes implement
      // Serializable in Java, so they take the second branch.
      if (Parcelable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java)) {
        result.putParcelable("branchOffices", this.branchOffices as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java)) {
        result.putSerializable("branchOffices", this.branchOffices as Serializable)
      } else {
        // Reached only if the type implements neither interface. The exception is thrown when
        // arguments is read during navigation, not when the action object is created.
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
      // Strings go straight into the Bundle with no type check. This key name, like the others,
      // must equal the argument name the destination reads back.
      result.putString("companyKey", this.companyKey)
      return result
    }
  }

  /**
   * Action to the payment screen, carrying the company and the queried SKU list. Both go through
   * the same Parcelable-then-Serializable selection as the other actions.
   */
  private data class ActionTeamManagementViewToTeamManagementPayment(
    val company: CompanyEntity,
    val queriedSkus: SkuDetailsModelList
  ) : NavDirections {
    public override val actionId: Int = R.id.action_teamManagementView_to_teamManagementPayment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
        result.putParcelable("company", this.company as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
        result.putSerializable("company", this.company as Serializable)
      } else {
        throw UnsupportedOperationException(CompanyEntity::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // SkuDetailsModelList is resolved from this package and follows the same rule: it must
      // implement Parcelable or Serializable, or reading arguments fails.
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
   * Action to the details of one branch office, with that office's departments and members. The
   * members list uses the key members, while the branch office list action stores a list of the
   * same type under managers.
   */
  private data class ActionTeamManagementViewToBranchOfficeDetailsFragment(
    val branchOffice: BranchOfficeEntity,
    val departments: DepartmentListResponse,
    val members: UserListResponse
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_teamManagementView_to_branchOfficeDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
        result.putParcelable("branchOffice", this.branchOffice as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
        result.putSerializable("branchOffice", this.branchOffice as Serializable)
      } else {
        throw UnsupportedOperationException(BranchOfficeEntity::class.java.name +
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
        result.putParcelable("members", this.members as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserListResponse::class.java)) {
        result.putSerializable("members", this.members as Serializable)
      } else {
        throw UnsupportedOperationException(UserListResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries the current user and department to the screen for changing the branch office. This
   * class has the same fields and keys as the change-department action below and differs only in
   * its actionId.
   */
  private data class ActionTeamManagementViewToChangeBranchOfficeFragment(
    val currentUser: UserDetails,
    val currentDepartment: DepartmentEntity
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_teamManagementView_to_changeBranchOfficeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java)) {
        result.putParcelable("currentUser", this.currentUser as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
        result.putSerializable("currentUser", this.currentUser as Serializable)
      } else {
        throw UnsupportedOperationException(UserDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
        result.putParcelable("currentDepartment", this.currentDepartment as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
        result.putSerializable("currentDepartment", this.currentDepartment as Serializable)
      } else {
        throw UnsupportedOperationException(DepartmentEntity::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Same arguments as the change-branch-office action, and only the target destination differs.
   * Both receiving fragments read the keys currentUser and currentDepartment.
   */
  private data class ActionTeamManagementViewToChangeDepartmentFragment(
    val currentUser: UserDetails,
    val currentDepartment: DepartmentEntity
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_teamManagementView_to_changeDepartmentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java)) {
        result.putParcelable("currentUser", this.currentUser as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
        result.putSerializable("currentUser", this.currentUser as Serializable)
      } else {
        throw UnsupportedOperationException(UserDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
        result.putParcelable("currentDepartment", this.currentDepartment as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
        result.putSerializable("currentDepartment", this.currentDepartment as Serializable)
      } else {
        throw UnsupportedOperationException(DepartmentEntity::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Action to the team members screen. The Bundle receives departments first, then branchOffice,
   * then user. The first type lacking both interfaces stops the build with an exception, and the
   * remaining keys are never written.
   */
  private data class ActionTeamManagementViewToTeamMembersFragment(
    val departments: DepartmentListResponse,
    val branchOffice: BranchOfficeEntity,
    val user: UserEntity
  ) : NavDirections {
    public override val actionId: Int = R.id.action_teamManagementView_to_teamMembersFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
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

  /**
   * Public entry points. Each returns the private action class as plain NavDirections, so callers
   * outside this class cannot refer to the concrete type or its fields and only use actionId and
   * arguments.
   */
  public companion object {
    /**
     * Parameters are passed in order to the data class. companyKey is written as a plain String,
     * while the three response objects are checked for Parcelable or Serializable when arguments
     * is read.
     */
    public fun actionTeamManagementViewToBranchOfficesFragment(
      branchOffices: BranchOfficesListResponse,
      departments: DepartmentListResponse,
      managers: UserListResponse,
      companyKey: String
    ): NavDirections = ActionTeamManagementViewToBranchOfficesFragment(branchOffices, departments,
        managers, companyKey)

    public fun actionTeamManagementViewToTeamManagementPayment(company: CompanyEntity,
        queriedSkus: SkuDetailsModelList): NavDirections =
        ActionTeamManagementViewToTeamManagementPayment(company, queriedSkus)

    public fun actionTeamManagementViewToBranchOfficeDetailsFragment(
      branchOffice: BranchOfficeEntity,
      departments: DepartmentListResponse,
      members: UserListResponse
    ): NavDirections = ActionTeamManagementViewToBranchOfficeDetailsFragment(branchOffice,
        departments, members)

    public fun actionTeamManagementViewToChangeBranchOfficeFragment(currentUser: UserDetails,
        currentDepartment: DepartmentEntity): NavDirections =
        ActionTeamManagementViewToChangeBranchOfficeFragment(currentUser, currentDepartment)

    public fun actionTeamManagementViewToChangeDepartmentFragment(currentUser: UserDetails,
        currentDepartment: DepartmentEntity): NavDirections =
        ActionTeamManagementViewToChangeDepartmentFragment(currentUser, currentDepartment)

    public fun actionTeamManagementViewToTeamMembersFragment(departments: DepartmentListResponse,
        branchOffice: BranchOfficeEntity, user: UserEntity): NavDirections =
        ActionTeamManagementViewToTeamMembersFragment(departments, branchOffice, user)

    /**
     * The global actions below delegate to MobileNavigationDirections, so this screen exposes the
     * same graph-wide routes. branchOfficeID defaults to null, letting callers open the team
     * screen without naming an office.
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

    /**
     * All three strings are required and forwarded in the same order. Swapping teamCode and
     * teamName would still compile, since both are String.
     */
    public fun actionGlobalTeamManagementJoinTwo(teamCode: String, teamName: String,
        companyKey: String): NavDirections =
        MobileNavigationDirections.actionGlobalTeamManagementJoinTwo(teamCode, teamName, companyKey)

    /**
     * Passes a ResetPasswordViewModel as a navigation argument; how it is stored in the Bundle is
     * decided by MobileNavigationDirections. resetPassword takes its default when omitted.
     */
    public fun actionGlobalResetPasswordFragment(viewModel: ResetPasswordViewModel,
        resetPassword: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalResetPasswordFragment(viewModel, resetPassword)
  }
}
