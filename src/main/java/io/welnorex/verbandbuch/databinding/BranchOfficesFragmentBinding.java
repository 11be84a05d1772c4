/*
 * Declares the binding surface of the branch_offices_fragment layout: the add button, the count
 * text, the recycler view and the included progress bar, plus four bindable variables for branch
 * offices, company key, departments and managers. The setters are abstract and the getters read
 * the protected m-fields directly, so a concrete subclass decides what setting a variable does.
 * Callers obtain instances only through the static inflate and bind methods, which route through
 * ViewDataBinding using this layout's resource id.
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
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse;
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse;
import io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse;

public abstract class BranchOfficesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addBranchOffice;

  @NonNull
  public final TextView branchOfficesCount;

  @NonNull
  public final RecyclerView branchOfficesLabelRecyclerView;

  /**
   * The progress bar comes from an included layout, so this holds that layout's own binding rather
   * than a single view.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  /**
   * The four m-fields stay null until the matching setter is called; the getters return them as
   * stored.
   */
  @Bindable
  protected BranchOfficesListResponse mBranchOffices;

  @Bindable
  protected String mCompanyKey;

  @Bindable
  protected DepartmentListResponse mDepartments;

  @Bindable
  protected UserListResponse mManagers;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * arrive already located by the subclass, in the order declared here.
   */
  protected BranchOfficesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addBranchOffice, TextView branchOfficesCount,
      RecyclerView branchOfficesLabelRecyclerView, ProgressbarBinding progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBranchOffice = addBranchOffice;
    this.branchOfficesCount = branchOfficesCount;
    this.branchOfficesLabelRecyclerView = branchOfficesLabelRecyclerView;
    this.progressBar = progressBar;
  }

  public abstract void setBranchOffices(@Nullable BranchOfficesListResponse branchOffices);

  @Nullable
  public BranchOfficesListResponse getBranchOffices() {
    return mBranchOffices;
  }

  public abstract void setCompanyKey(@Nullable String companyKey);

  @Nullable
  public String getCompanyKey() {
    return mCompanyKey;
  }

  public abstract void setManagers(@Nullable UserListResponse managers);

  @Nullable
  public UserListResponse getManagers() {
    return mManagers;
  }

  public abstract void setDepartments(@Nullable DepartmentListResponse departments);

  @Nullable
  public DepartmentListResponse getDepartments() {
    return mDepartments;
  }

  /**
   * Delegates with whatever component was registered through DataBindingUtil.setDefaultComponent,
   * which is null if none was set.
   */
  @NonNull
  public static BranchOfficesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchOfficesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.branch_offices_fragment and binds the result, casting it
    // to this type.
    return ViewDataBinding.<BranchOfficesFragmentBinding>inflateInternal(inflater, R.layout.branch_offices_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BranchOfficesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchOfficesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root gets no layout params from a parent and must
    // be attached by the caller.
    return ViewDataBinding.<BranchOfficesFragmentBinding>inflateInternal(inflater, R.layout.branch_offices_fragment, null, false, component);
  }

  public static BranchOfficesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BranchOfficesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind matches the view against R.layout.branch_offices_fragment; the view
    // should be the root of that layout for the cast to hold.
    return (BranchOfficesFragmentBinding)bind(component, view, R.layout.branch_offices_fragment);
  }
}
