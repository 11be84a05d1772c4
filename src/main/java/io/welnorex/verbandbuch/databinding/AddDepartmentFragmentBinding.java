/*
 * Typed handle for the add_department_fragment layout, holding the add button, a label row, one
 * text input and the included progress bar, plus a single bindable DepartmentViewModel variable.
 * Instances come from inflate, which builds the tree from the layout resource, or from bind, which
 * wraps an existing tree. A concrete subclass fills the view fields and implements setViewModel,
 * while getViewModel reads the field that setter writes.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.branchOffices.DepartmentViewModel;

public abstract class AddDepartmentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addDepartment;

  @NonNull
  public final LinearLayout branchOfficeLabel;

  @NonNull
  public final EditText branchOfficeNameInput;

  /**
   * Binding of the included progress bar layout; its views are reached through this object.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  /**
   * Written by the concrete setViewModel and null until then.
   */
  @Bindable
  protected DepartmentViewModel mViewModel;

  protected AddDepartmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addDepartment, LinearLayout branchOfficeLabel, EditText branchOfficeNameInput,
      ProgressbarBinding progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDepartment = addDepartment;
    this.branchOfficeLabel = branchOfficeLabel;
    this.branchOfficeNameInput = branchOfficeNameInput;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable DepartmentViewModel viewModel);

  @Nullable
  public DepartmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.add_department_fragment, using root for layout params when given and
    // adding the tree to it only if attachToRoot is true.
    return ViewDataBinding.<AddDepartmentFragmentBinding>inflateInternal(inflater, R.layout.add_department_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is created detached.
    return ViewDataBinding.<AddDepartmentFragmentBinding>inflateInternal(inflater, R.layout.add_department_fragment, null, false, component);
  }

  public static AddDepartmentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDepartmentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from add_department_fragment.
    return (AddDepartmentFragmentBinding)bind(component, view, R.layout.add_department_fragment);
  }
}
