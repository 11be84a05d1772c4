/*
 * Declares the binding surface of the change_department_fragment layout: a change button, a
 * recycler view, a description text, a scroll container and two included layouts held as nested
 * bindings. Like the branch-office variant, it carries current department and current user
 * variables. Abstract setters leave their effect to a subclass, while the getters return the
 * stored fields. The static inflate and bind methods route through ViewDataBinding with this
 * layout's resource id.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails;
import io.welnorex.verbandbuch.database.department.DepartmentEntity;

public abstract class ChangeDepartmentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button changeDepartmentButton;

  /**
   * The department progress bar is an included layout, held as that layout's binding.
   */
  @NonNull
  public final ProgressbarBinding departmentProgressBar;

  @NonNull
  public final RecyclerView departmentRecyclerView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView itemsContainer;

  /**
   * The placeholder shown when there are no departments is bound through
   * EmployeePlaceholderBinding.
   */
  @NonNull
  public final EmployeePlaceholderBinding noDepartmentPlaceholder;

  /**
   * Both variables start null and change only through their setters.
   */
  @Bindable
  protected DepartmentEntity mCurrentDepartment;

  @Bindable
  protected UserDetails mCurrentUser;

  /**
   * The subclass supplies the views and nested bindings already located, and they are stored in
   * parameter order.
   */
  protected ChangeDepartmentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button changeDepartmentButton, ProgressbarBinding departmentProgressBar,
      RecyclerView departmentRecyclerView, TextView description, ScrollView itemsContainer,
      EmployeePlaceholderBinding noDepartmentPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeDepartmentButton = changeDepartmentButton;
    this.departmentProgressBar = departmentProgressBar;
    this.departmentRecyclerView = departmentRecyclerView;
    this.description = description;
    this.itemsContainer = itemsContainer;
    this.noDepartmentPlaceholder = noDepartmentPlaceholder;
  }

  public abstract void setCurrentDepartment(@Nullable DepartmentEntity currentDepartment);

  @Nullable
  public DepartmentEntity getCurrentDepartment() {
    return mCurrentDepartment;
  }

  public abstract void setCurrentUser(@Nullable UserDetails currentUser);

  @Nullable
  public UserDetails getCurrentUser() {
    return mCurrentUser;
  }

  @NonNull
  public static ChangeDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered through DataBindingUtil.setDefaultComponent, null if
    // none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.change_department_fragment, attaching only when
    // attachToRoot is true, and casts the binding it creates.
    return ViewDataBinding.<ChangeDepartmentFragmentBinding>inflateInternal(inflater, R.layout.change_department_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the root has no parent layout params until the caller
    // adds it.
    return ViewDataBinding.<ChangeDepartmentFragmentBinding>inflateInternal(inflater, R.layout.change_department_fragment, null, false, component);
  }

  public static ChangeDepartmentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeDepartmentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind matches the view with R.layout.change_department_fragment; the view
    // should be that layout's root.
    return (ChangeDepartmentFragmentBinding)bind(component, view, R.layout.change_department_fragment);
  }
}
