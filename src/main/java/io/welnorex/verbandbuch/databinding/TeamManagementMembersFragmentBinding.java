/*
 * Base type for the team members layout binding. It exposes the layout's views and included
 * layouts as final fields and holds three bindable variables: a branch office, a department list
 * and a user. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.team_management_members_fragment, and the two-argument forms use the default
 * DataBindingComponent.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse;
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity;
import io.welnorex.verbandbuch.database.user.UserEntity;

public abstract class TeamManagementMembersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addDepartment;

  @NonNull
  public final TextView departmentCount;

  @NonNull
  public final RecyclerView departmentMembersRecyclerView;

  /**
   * Nullable because the subclass builds this from slot 3 of the bindings array and passes null
   * when that slot is empty; progressBar works the same way.
   */
  @Nullable
  public final EmployeePlaceholderBinding departmentPlaceholder;

  @Nullable
  public final ProgressbarBinding progressBar;

  /**
   * The three protected fields are written only through the abstract setters and read back by the
   * getters below.
   */
  @Bindable
  protected BranchOfficeEntity mBranchOffice;

  @Bindable
  protected DepartmentListResponse mDepartments;

  @Bindable
  protected UserEntity mUser;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 0.
   */
  protected TeamManagementMembersFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addDepartment, TextView departmentCount,
      RecyclerView departmentMembersRecyclerView, EmployeePlaceholderBinding departmentPlaceholder,
      ProgressbarBinding progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDepartment = addDepartment;
    this.departmentCount = departmentCount;
    this.departmentMembersRecyclerView = departmentMembersRecyclerView;
    this.departmentPlaceholder = departmentPlaceholder;
    this.progressBar = progressBar;
  }

  public abstract void setBranchOffice(@Nullable BranchOfficeEntity branchOffice);

  @Nullable
  public BranchOfficeEntity getBranchOffice() {
    return mBranchOffice;
  }

  public abstract void setDepartments(@Nullable DepartmentListResponse departments);

  @Nullable
  public DepartmentListResponse getDepartments() {
    return mDepartments;
  }

  public abstract void setUser(@Nullable UserEntity user);

  @Nullable
  public UserEntity getUser() {
    return mUser;
  }

  @NonNull
  public static TeamManagementMembersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @param bindingComponent The DataBindingComponent to use.
   */
  @NonNull
  @Deprecated
  public static TeamManagementMembersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates team_management_members_fragment and returns the binding of that layout type tied
    // to the new view tree.
    return ViewDataBinding.<TeamManagementMembersFragmentBinding>inflateInternal(inflater, R.layout.team_management_members_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TeamManagementMembersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @param bindingComponent The DataBindingComponent to use.
   */
  @NonNull
  @Deprecated
  public static TeamManagementMembersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the root view gets no layout parameters from
    // a parent.
    return ViewDataBinding.<TeamManagementMembersFragmentBinding>inflateInternal(inflater, R.layout.team_management_members_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static TeamManagementMembersFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @param bindingComponent The DataBindingComponent to use.
   */
  @NonNull
  @Deprecated
  public static TeamManagementMembersFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that has already been inflated; the cast assumes the view comes from this same
    // layout.
    return (TeamManagementMembersFragmentBinding)bind(bindingComponent, view, R.layout.team_management_members_fragment);
  }
}
