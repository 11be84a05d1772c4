/*
 * Declares the binding surface of the change_branch_office_fragment layout: a recycler view, the
 * change button, three text views, a scroll container and two included layouts held as nested
 * bindings. Two bindable variables carry the current department, a local database entity, and the
 * current user's details. The setters are abstract, so a subclass decides their effect, while the
 * getters return the stored fields. Instances come only from the static inflate and bind methods,
 * which route through ViewDataBinding with this layout's resource id.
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

public abstract class ChangeBranchOfficeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView branchOfficeRecyclerView;

  @NonNull
  public final Button changeBranchOfficeButton;

  @NonNull
  public final TextView changeTo;

  @NonNull
  public final TextView chosenDepartment;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView itemsContainer;

  /**
   * The no-branch-offices placeholder is an included layout bound through
   * EmployeePlaceholderBinding, not a placeholder binding of its own.
   */
  @NonNull
  public final EmployeePlaceholderBinding noBranchOfficesPlaceholder;

  /**
   * The progress bar is another included layout, held as its nested binding.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  /**
   * Both variables stay null until their setters run; the getters below return them unchanged.
   */
  @Bindable
  protected DepartmentEntity mCurrentDepartment;

  @Bindable
  protected UserDetails mCurrentUser;

  /**
   * The six views and two nested bindings are supplied by the subclass after it has located them,
   * and are stored in the order given.
   */
  protected ChangeBranchOfficeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView branchOfficeRecyclerView, Button changeBranchOfficeButton,
      TextView changeTo, TextView chosenDepartment, TextView description,
      ScrollView itemsContainer, EmployeePlaceholderBinding noBranchOfficesPlaceholder,
      ProgressbarBinding progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchOfficeRecyclerView = branchOfficeRecyclerView;
    this.changeBranchOfficeButton = changeBranchOfficeButton;
    this.changeTo = changeTo;
    this.chosenDepartment = chosenDepartment;
    this.description = description;
    this.itemsContainer = itemsContainer;
    this.noBranchOfficesPlaceholder = noBranchOfficesPlaceholder;
    this.progressBar = progressBar;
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
  public static ChangeBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, or null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.change_branch_office_fragment under root, attaching only
    // if attachToRoot is true, and casts the resulting binding to this type.
    return ViewDataBinding.<ChangeBranchOfficeFragmentBinding>inflateInternal(inflater, R.layout.change_branch_office_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeBranchOfficeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the caller must add the returned root itself, and it gets no
    // parent layout params.
    return ViewDataBinding.<ChangeBranchOfficeFragmentBinding>inflateInternal(inflater, R.layout.change_branch_office_fragment, null, false, component);
  }

  public static ChangeBranchOfficeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeBranchOfficeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind checks the view against R.layout.change_branch_office_fragment; the view
    // should be that layout's root for the cast to succeed.
    return (ChangeBranchOfficeFragmentBinding)bind(component, view, R.layout.change_branch_office_fragment);
  }
}
