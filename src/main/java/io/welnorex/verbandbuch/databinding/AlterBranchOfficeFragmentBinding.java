/*
 * Holds typed references to the views of the alter_branch_office_fragment layout, together with a
 * bindable BranchOfficeViewModel. Its static factories either inflate that layout or attach to a
 * view that is already inflated. Every factory ends in a ViewDataBinding helper that is given
 * R.layout.alter_branch_office_fragment, so the library's mapping for that layout id supplies the
 * concrete object. Storing the view model and tracking changes are left to the subclass.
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
import io.welnorex.verbandbuch.ui.branchOffices.BranchOfficeViewModel;

/**
 * The fields are final and are set once by the constructor. The subclass passes each view in from
 * its own bindings array.
 */
public abstract class AlterBranchOfficeFragmentBinding extends ViewDataBinding {
  public final EditText branchOfficeCityInput;

  public final TextView branchOfficeCityLabel;

  public final LinearLayout branchOfficeLabel;

  public final EditText branchOfficeNameInput;

  public final EditText branchOfficeStreetInput;

  public final TextView branchOfficeStreetLabel;

  public final EditText branchOfficeZipCodeInput;

  public final TextView branchOfficeZipCodeLabel;

  /**
   * A nested binding for the progress bar include. The subclass passes null here when that view is
   * absent.
   */
  public final ProgressbarBinding progressBar;

  public final Button removeBranchOffice;

  public final Button saveChanges;

  @Bindable
  protected BranchOfficeViewModel mViewModel;

  protected AlterBranchOfficeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText branchOfficeCityInput, TextView branchOfficeCityLabel,
      LinearLayout branchOfficeLabel, EditText branchOfficeNameInput,
      EditText branchOfficeStreetInput, TextView branchOfficeStreetLabel,
      EditText branchOfficeZipCodeInput, TextView branchOfficeZipCodeLabel,
      ProgressbarBinding progressBar, Button removeBranchOffice, Button saveChanges) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchOfficeCityInput = branchOfficeCityInput;
    this.branchOfficeCityLabel = branchOfficeCityLabel;
    this.branchOfficeLabel = branchOfficeLabel;
    this.branchOfficeNameInput = branchOfficeNameInput;
    this.branchOfficeStreetInput = branchOfficeStreetInput;
    this.branchOfficeStreetLabel = branchOfficeStreetLabel;
    this.branchOfficeZipCodeInput = branchOfficeZipCodeInput;
    this.branchOfficeZipCodeLabel = branchOfficeZipCodeLabel;
    this.progressBar = progressBar;
    this.removeBranchOffice = removeBranchOffice;
    this.saveChanges = saveChanges;
  }

  /**
   * Implementations store the model and ask for a rebind. A null model empties all four inputs and
   * disables both buttons on the next pass.
   */
  public abstract void setViewModel(@Nullable BranchOfficeViewModel viewModel);

  @Nullable
  public BranchOfficeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlterBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The deprecated overload below lets a caller pass its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlterBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
    return ViewDataBinding.<AlterBranchOfficeFragmentBinding>inflateInternal(inflater, R.layout.alter_branch_office_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AlterBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlterBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlterBranchOfficeFragmentBinding>inflateInternal(inflater, R.layout.alter_branch_office_fragment, null, false, component);
  }

  public static AlterBranchOfficeFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a layout inflated from alter_branch_office_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlterBranchOfficeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The untyped bind helper's result is cast to this type.
    return (AlterBranchOfficeFragmentBinding)bind(component, view, R.layout.alter_branch_office_fragment);
  }
}
