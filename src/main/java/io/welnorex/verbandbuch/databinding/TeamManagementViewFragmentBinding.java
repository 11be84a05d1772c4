/*
 * Declares the typed binding for team_management_view_fragment. Its 42 public final fields hold 41
 * views (buttons, labels, image views and containers) plus one included progress bar binding.
 * Unlike the payment bindings it declares no layout variable, so it has no setter or getter and
 * only holds view references. Instances come from inflate or bind, which pass this layout's id to
 * ViewDataBinding and cast the result. The concrete subclass supplies every view to the
 * constructor.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public abstract class TeamManagementViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addEmployee;

  @NonNull
  public final TextView adminBranchOfficeLabel;

  /**
   * One of several ConstraintLayout fields (container, adminCompanyContainer, departmentContainer
   * and the role sections). They are typed as ConstraintLayout, so callers can use its layout API
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout adminCompanyContainer;

  @NonNull
  public final TextView adminDepartmentLabel;

  /**
   * One of four sections named after a role: adminView, branchOfficeLeadView, departmentLeadView
   * and memberView. This class holds the reference and never changes the section's visibility or
   * contents.
   */
  @NonNull
  public final ConstraintLayout adminView;

  @NonNull
  public final TextView branchOfficeDepartmentLabel;

  @NonNull
  public final Button branchOfficeDetails;

  @NonNull
  public final TextView branchOfficeLeadBranchOfficeLabel;

  /**
   * The branch office lead, department lead, member and admin groups each have their own branch
   * office and department label fields rather than sharing one view.
   */
  @NonNull
  public final TextView branchOfficeLeadDepartmentLabel;

  @NonNull
  public final TextView branchOfficeLeadTeamviewMembers;

  @NonNull
  public final ConstraintLayout branchOfficeLeadView;

  /**
   * The only LinearLayout among the fields, typed as such so its orientation and child APIs need
   * no cast.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button changeBranchOffice;

  @NonNull
  public final Button changeDepartmentButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * deleteBranchOfficeLead, deleteDepartmentLead, deleteTeam and leaveTeam are typed as ImageView,
   * not Button. This class registers no click listener on any of them.
   */
  @NonNull
  public final ImageView deleteBranchOfficeLead;

  @NonNull
  public final ImageView deleteDepartmentLead;

  @NonNull
  public final ImageView deleteTeam;

  @NonNull
  public final ConstraintLayout departmentContainer;

  @NonNull
  public final TextView departmentLeadBranchOfficeLabel;

  @NonNull
  public final TextView departmentLeadDepartmentLabel;

  @NonNull
  public final TextView departmentLeadTeamviewMembers;

  @NonNull
  public final ConstraintLayout departmentLeadView;

  @NonNull
  public final ImageView leaveTeam;

  @NonNull
  public final TextView memberBranchOfficeLabel;

  @NonNull
  public final TextView memberBranchOfficeLeaderLabel;

  @NonNull
  public final TextView memberDepartmentLabel;

  @NonNull
  public final TextView memberDepartmentLeaderLabel;

  @NonNull
  public final ConstraintLayout memberView;

  /**
   * Included layout exposed as its own binding; its inner views are reached through progressBar's
   * fields, not through this class.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final Button restoreUpgrade;

  /**
   * The teamview labels, titles and member counts are plain TextView references; this class sets
   * no text on them.
   */
  @NonNull
  public final TextView teamviewBranchOffices;

  @NonNull
  public final TextView teamviewLabel;

  @NonNull
  public final TextView teamviewMembers;

  @NonNull
  public final TextView teamviewTitle;

  @NonNull
  public final TextView teamviewTitleAdmin;

  @NonNull
  public final TextView teamviewTitleBranchOfficeLead;

  @NonNull
  public final TextView teamviewTitleDepartmentLead;

  /**
   * Action buttons such as upgradePlan and restoreUpgrade are held without listeners; nothing here
   * enables, disables or wires them.
   */
  @NonNull
  public final Button upgradePlan;

  @NonNull
  public final Button viewBranchOffices;

  @NonNull
  public final Button viewDepartment;

  @NonNull
  public final Button viewDepartments;

  /**
   * Arguments follow alphabetical name order and are assigned one to one. The subclass must keep
   * exactly this order, because many adjacent parameters share a type, such as the TextViews, and
   * a misordered call would swap them without a compile error.
   */
  protected TeamManagementViewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addEmployee, TextView adminBranchOfficeLabel,
      ConstraintLayout adminCompanyContainer, TextView adminDepartmentLabel,
      ConstraintLayout adminView, TextView branchOfficeDepartmentLabel, Button branchOfficeDetails,
      TextView branchOfficeLeadBranchOfficeLabel, TextView branchOfficeLeadDepartmentLabel,
      TextView branchOfficeLeadTeamviewMembers, ConstraintLayout branchOfficeLeadView,
      LinearLayout buttonContainer, Button changeBranchOffice, Button changeDepartmentButton,
      ConstraintLayout container, ImageView deleteBranchOfficeLead, ImageView deleteDepartmentLead,
      ImageView deleteTeam, ConstraintLayout departmentContainer,
      TextView departmentLeadBranchOfficeLabel, TextView departmentLeadDepartmentLabel,
      TextView departmentLeadTeamviewMembers, ConstraintLayout departmentLeadView,
      ImageView leaveTeam, TextView memberBranchOfficeLabel, TextView memberBranchOfficeLeaderLabel,
      TextView memberDepartmentLabel, TextView memberDepartmentLeaderLabel,
      ConstraintLayout memberView, ProgressbarBinding progressBar, Button restoreUpgrade,
      TextView teamviewBranchOffices, TextView teamviewLabel, TextView teamviewMembers,
      TextView teamviewTitle, TextView teamviewTitleAdmin, TextView teamviewTitleBranchOfficeLead,
      TextView teamviewTitleDepartmentLead, Button upgradePlan, Button viewBranchOffices,
      Button viewDepartment, Button viewDepartments) {
    // _localFieldCount reaches ViewDataBinding unchanged and sizes its observed-field tracking;
    // with no layout variable it is expected to stay 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addEmployee = addEmployee;
    this.adminBranchOfficeLabel = adminBranchOfficeLabel;
    this.adminCompanyContainer = adminCompanyContainer;
    this.adminDepartmentLabel = adminDepartmentLabel;
    this.adminView = adminView;
    this.branchOfficeDepartmentLabel = branchOfficeDepartmentLabel;
    this.branchOfficeDetails = branchOfficeDetails;
    this.branchOfficeLeadBranchOfficeLabel = branchOfficeLeadBranchOfficeLabel;
    this.branchOfficeLeadDepartmentLabel = branchOfficeLeadDepartmentLabel;
    this.branchOfficeLeadTeamviewMembers = branchOfficeLeadTeamviewMembers;
    this.branchOfficeLeadView = branchOfficeLeadView;
    this.buttonContainer = buttonContainer;
    this.changeBranchOffice = changeBranchOffice;
    this.changeDepartmentButton = changeDepartmentButton;
    this.container = container;
    this.deleteBranchOfficeLead = deleteBranchOfficeLead;
    this.deleteDepartmentLead = deleteDepartmentLead;
    this.deleteTeam = deleteTeam;
    this.departmentContainer = departmentContainer;
    this.departmentLeadBranchOfficeLabel = departmentLeadBranchOfficeLabel;
    this.departmentLeadDepartmentLabel = departmentLeadDepartmentLabel;
    this.departmentLeadTeamviewMembers = departmentLeadTeamviewMembers;
    this.departmentLeadView = departmentLeadView;
    this.leaveTeam = leaveTeam;
    this.memberBranchOfficeLabel = memberBranchOfficeLabel;
    this.memberBranchOfficeLeaderLabel = memberBranchOfficeLeaderLabel;
    this.memberDepartmentLabel = memberDepartmentLabel;
    this.memberDepartmentLeaderLabel = memberDepartmentLeaderLabel;
    this.memberView = memberView;
    this.progressBar = progressBar;
    this.restoreUpgrade = restoreUpgrade;
    this.teamviewBranchOffices = teamviewBranchOffices;
    this.teamviewLabel = teamviewLabel;
    this.teamviewMembers = teamviewMembers;
    this.teamviewTitle = teamviewTitle;
    this.teamviewTitleAdmin = teamviewTitleAdmin;
    this.teamviewTitleBranchOfficeLead = teamviewTitleBranchOfficeLead;
    this.teamviewTitleDepartmentLead = teamviewTitleDepartmentLead;
    this.upgradePlan = upgradePlan;
    this.viewBranchOffices = viewBranchOffices;
    this.viewDepartment = viewDepartment;
    this.viewDepartments = viewDepartments;
  }

  /**
   * Default-component entry point when a parent is known; attachToRoot decides whether the
   * inflated root is added to that parent.
   */
  @NonNull
  public static TeamManagementViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parented inflate ends here, passing this layout's resource id and the given component to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static TeamManagementViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamManagementViewFragmentBinding>inflateInternal(inflater, R.layout.team_management_view_fragment, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the returned root view is unattached and the caller must
   * add it.
   */
  @NonNull
  public static TeamManagementViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamManagementViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamManagementViewFragmentBinding>inflateInternal(inflater, R.layout.team_management_view_fragment, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component instead of
   * inflating anew.
   */
  @NonNull
  public static TeamManagementViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamManagementViewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding looked up for this layout id to this type.
    return (TeamManagementViewFragmentBinding)bind(component, view, R.layout.team_management_view_fragment);
  }
}
