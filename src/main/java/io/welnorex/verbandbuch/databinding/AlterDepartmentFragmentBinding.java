/*
 * Exposes the views of the alter_department_fragment layout as final fields, along with three
 * bindable variables: a DepartmentEntity, a leaders String and an AlterDepartmentViewModel. The
 * setters are abstract, so storing a value and refreshing the views belong to a subclass. The
 * getters return whatever the subclass last stored, or null before any set. The static factories
 * inflate that layout or attach to an existing view, and each ends in a ViewDataBinding helper
 * given R.layout.alter_department_fragment.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.database.department.DepartmentEntity;
import io.welnorex.verbandbuch.ui.department.alterDepartment.AlterDepartmentViewModel;

public abstract class AlterDepartmentFragmentBinding extends ViewDataBinding {
  public final LinearLayout branchOfficeLabel;

  public final Button deleteDepartment;

  public final TextView departmentLeadSpinnerNameLabel;

  public final TextView departmentLeaders;

  public final EditText departmentNameInput;

  /**
   * A nested binding for the included progress bar layout.
   */
  public final ProgressbarBinding progressBar;

  public final Button saveChanges;

  @Bindable
  protected DepartmentEntity mDepartment;

  /**
   * The leaders text is a plain String variable, separate from the DepartmentEntity.
   */
  @Bindable
  protected String mLeaders;

  @Bindable
  protected AlterDepartmentViewModel mViewModel;

  protected AlterDepartmentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout branchOfficeLabel, Button deleteDepartment,
      TextView departmentLeadSpinnerNameLabel, TextView departmentLeaders,
      EditText departmentNameInput, ProgressbarBinding progressBar, Button saveChanges) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchOfficeLabel = branchOfficeLabel;
    this.deleteDepartment = deleteDepartment;
    this.departmentLeadSpinnerNameLabel = departmentLeadSpinnerNameLabel;
    this.departmentLeaders = departmentLeaders;
    this.departmentNameInput = departmentNameInput;
    this.progressBar = progressBar;
    this.saveChanges = saveChanges;
  }

  public abstract void setDepartment(@Nullable DepartmentEntity department);

  @Nullable
  public DepartmentEntity getDepartment() {
    return mDepartment;
  }

  public abstract void setLeaders(@Nullable String leaders);

  @Nullable
  public String getLeaders() {
    return mLeaders;
  }

  public abstract void setViewModel(@Nullable AlterDepartmentViewModel viewModel);

  @Nullable
  public AlterDepartmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlterDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The deprecated overload lets a caller supply its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlterDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
    return ViewDataBinding.<AlterDepartmentFragmentBinding>inflateInternal(inflater, R.layout.alter_department_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AlterDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlterDepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlterDepartmentFragmentBinding>inflateInternal(inflater, R.layout.alter_department_fragment, null, false, component);
  }

  public static AlterDepartmentFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a layout inflated from alter_department_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlterDepartmentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped bind helper's result is cast to this type.
    return (AlterDepartmentFragmentBinding)bind(component, view, R.layout.alter_department_fragment);
  }
}
