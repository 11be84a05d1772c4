/*
 * Declares the typed handle for the first near-accident form's layout. It has a field for each
 * view it exposes, the bindable viewModel and type variables, and static factories that inflate
 * that layout or bind an existing view tree from it. The base constructor only stores the views it
 * is given. The binding logic and the setters come from the subclass, which is reached through
 * these factories.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

/**
 * The constructor is protected, so callers obtain instances only through the inflate and bind
 * factories.
 */
public abstract class AddNearAccident1FragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accidentDateDataTextView;

  @NonNull
  public final RelativeLayout accidentDatetimeContainer;

  @NonNull
  public final LinearLayout accidentLocationLabel;

  @NonNull
  public final MaterialTextView accidentTime;

  @NonNull
  public final ConstraintLayout branchOfficeContainer;

  @NonNull
  public final TextView branchOfficeLeaders;

  @NonNull
  public final Spinner branchOfficeSpinner;

  @NonNull
  public final LinearLayout branchOfficeSpinnerNameLabel;

  @NonNull
  public final TextView branchOfficeSpinnerTextview;

  @NonNull
  public final LinearLayout dateTimeLabel;

  @NonNull
  public final ConstraintLayout departmentContainer;

  @NonNull
  public final Spinner departmentSpinner;

  @NonNull
  public final LinearLayout departmentSpinnerNameLabel;

  @NonNull
  public final TextView departmentSpinnerTextview;

  @NonNull
  public final ConstraintLayout employmentTypeContainer;

  @NonNull
  public final Spinner employmentTypeSpinner;

  @NonNull
  public final LinearLayout employmentTypeSpinnerNameLabel;

  @NonNull
  public final TextView employmentTypeSpinnerTextview;

  /**
   * Binding for the included navigation layout; the subclass builds it from the included view.
   */
  @NonNull
  public final IconNavOneBinding iconNav;

  @NonNull
  public final EditText locationInput;

  @NonNull
  public final Button nextButton;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected NearAccidentViewModel mViewModel;

  /**
   * Read back through getType; how it is set is left to the abstract setType.
   */
  @Bindable
  protected Integer mType;

  /**
   * _localFieldCount sizes the base class's table of observed slots; the view arguments are stored
   * as passed, in the order the subclass unpacks them from its bindings array.
   */
  protected AddNearAccident1FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accidentDateDataTextView, RelativeLayout accidentDatetimeContainer,
      LinearLayout accidentLocationLabel, MaterialTextView accidentTime,
      ConstraintLayout branchOfficeContainer, TextView branchOfficeLeaders,
      Spinner branchOfficeSpinner, LinearLayout branchOfficeSpinnerNameLabel,
      TextView branchOfficeSpinnerTextview, LinearLayout dateTimeLabel,
      ConstraintLayout departmentContainer, Spinner departmentSpinner,
      LinearLayout departmentSpinnerNameLabel, TextView departmentSpinnerTextview,
      ConstraintLayout employmentTypeContainer, Spinner employmentTypeSpinner,
      LinearLayout employmentTypeSpinnerNameLabel, TextView employmentTypeSpinnerTextview,
      IconNavOneBinding iconNav, EditText locationInput, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentDateDataTextView = accidentDateDataTextView;
    this.accidentDatetimeContainer = accidentDatetimeContainer;
    this.accidentLocationLabel = accidentLocationLabel;
    this.accidentTime = accidentTime;
    this.branchOfficeContainer = branchOfficeContainer;
    this.branchOfficeLeaders = branchOfficeLeaders;
    this.branchOfficeSpinner = branchOfficeSpinner;
    this.branchOfficeSpinnerNameLabel = branchOfficeSpinnerNameLabel;
    this.branchOfficeSpinnerTextview = branchOfficeSpinnerTextview;
    this.dateTimeLabel = dateTimeLabel;
    this.departmentContainer = departmentContainer;
    this.departmentSpinner = departmentSpinner;
    this.departmentSpinnerNameLabel = departmentSpinnerNameLabel;
    this.departmentSpinnerTextview = departmentSpinnerTextview;
    this.employmentTypeContainer = employmentTypeContainer;
    this.employmentTypeSpinner = employmentTypeSpinner;
    this.employmentTypeSpinnerNameLabel = employmentTypeSpinnerNameLabel;
    this.employmentTypeSpinnerTextview = employmentTypeSpinnerTextview;
    this.iconNav = iconNav;
    this.locationInput = locationInput;
    this.nextButton = nextButton;
  }

  /**
   * In the implementation shown, this stores the view model, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable NearAccidentViewModel viewModel);

  @Nullable
  public NearAccidentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation decides whether a new type affects any view.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  /**
   * root supplies the parent; when attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static AddNearAccident1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is app-wide and may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNearAccident1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates add_near_accident1_fragment and returns the binding created for that layout.
    return ViewDataBinding.<AddNearAccident1FragmentBinding>inflateInternal(inflater, R.layout.add_near_accident1_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddNearAccident1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNearAccident1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AddNearAccident1FragmentBinding>inflateInternal(inflater, R.layout.add_near_accident1_fragment, null, false, component);
  }

  /**
   * For a view tree that was already inflated from this layout rather than through inflate.
   */
  @NonNull
  public static AddNearAccident1FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddNearAccident1FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding against add_near_accident1_fragment's layout id and casts it to this
    // type.
    return (AddNearAccident1FragmentBinding)bind(component, view, R.layout.add_near_accident1_fragment);
  }
}
