/*
 * Typed handle for the add_branch_office_fragment layout: it holds one final reference per view of
 * interest plus two bindable variables, a company key string and an AddBranchOfficeViewModel.
 * Callers get an instance through inflate, which builds the view tree from the layout resource, or
 * through bind, which wraps a view tree already inflated; both routes go through ViewDataBinding
 * to the concrete subclass. The subclass fills the view fields in the constructor and implements
 * the two setters, while the getters here only read the protected fields those setters write.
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
import io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice.AddBranchOfficeViewModel;

public abstract class AddBranchOfficeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addBranchOffice;

  @NonNull
  public final TextView addExtraDepartments;

  @NonNull
  public final EditText branchOfficeAddressInput;

  @NonNull
  public final TextView branchOfficeAddressLabel;

  @NonNull
  public final LinearLayout branchOfficeLabel;

  @NonNull
  public final EditText branchOfficeLocationInput;

  @NonNull
  public final TextView branchOfficeLocationLabel;

  @NonNull
  public final EditText branchOfficeNameInput;

  @NonNull
  public final EditText branchOfficeZipInput;

  @NonNull
  public final TextView branchOfficeZipcodeLabel;

  @NonNull
  public final LinearLayout departmentsLabel;

  @NonNull
  public final LinearLayout extraDepartmentsLayout;

  @NonNull
  public final EditText newDepartmentInput;

  /**
   * Nested binding for the included progress bar layout rather than a plain view, so its own views
   * are reached through this object.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  /**
   * Read back by getCompanyKey; the concrete setter stores it here without scheduling a rebind.
   */
  @Bindable
  protected String mCompanyKey;

  /**
   * Current view model, null until setDataModel is called; getDataModel returns whatever was last
   * set.
   */
  @Bindable
  protected AddBranchOfficeViewModel mDataModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the concrete
   * subclass passes 6, one per LiveData it observes.
   */
  protected AddBranchOfficeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addBranchOffice, TextView addExtraDepartments,
      EditText branchOfficeAddressInput, TextView branchOfficeAddressLabel,
      LinearLayout branchOfficeLabel, EditText branchOfficeLocationInput,
      TextView branchOfficeLocationLabel, EditText branchOfficeNameInput,
      EditText branchOfficeZipInput, TextView branchOfficeZipcodeLabel,
      LinearLayout departmentsLabel, LinearLayout extraDepartmentsLayout,
      EditText newDepartmentInput, ProgressbarBinding progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBranchOffice = addBranchOffice;
    this.addExtraDepartments = addExtraDepartments;
    this.branchOfficeAddressInput = branchOfficeAddressInput;
    this.branchOfficeAddressLabel = branchOfficeAddressLabel;
    this.branchOfficeLabel = branchOfficeLabel;
    this.branchOfficeLocationInput = branchOfficeLocationInput;
    this.branchOfficeLocationLabel = branchOfficeLocationLabel;
    this.branchOfficeNameInput = branchOfficeNameInput;
    this.branchOfficeZipInput = branchOfficeZipInput;
    this.branchOfficeZipcodeLabel = branchOfficeZipcodeLabel;
    this.departmentsLabel = departmentsLabel;
    this.extraDepartmentsLayout = extraDepartmentsLayout;
    this.newDepartmentInput = newDepartmentInput;
    this.progressBar = progressBar;
  }

  public abstract void setCompanyKey(@Nullable String companyKey);

  @Nullable
  public String getCompanyKey() {
    return mCompanyKey;
  }

  public abstract void setDataModel(@Nullable AddBranchOfficeViewModel dataModel);

  @Nullable
  public AddBranchOfficeViewModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static AddBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so the common case needs no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.add_branch_office_fragment and, when root is non-null, uses it for layout
    // params; attachToRoot decides whether the tree is also added to it.
    return ViewDataBinding.<AddBranchOfficeFragmentBinding>inflateInternal(inflater, R.layout.add_branch_office_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is created detached and without parent-derived layout
    // params.
    return ViewDataBinding.<AddBranchOfficeFragmentBinding>inflateInternal(inflater, R.layout.add_branch_office_fragment, null, false, component);
  }

  public static AddBranchOfficeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddBranchOfficeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree; the cast assumes the view was built from
    // add_branch_office_fragment.
    return (AddBranchOfficeFragmentBinding)bind(component, view, R.layout.add_branch_office_fragment);
  }
}
