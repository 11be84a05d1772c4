/*
 * Defines the typed data-binding class for the accident_book_first_fragment layout. It holds final
 * references to the layout's views, including a nested IconNavOneBinding for an included
 * navigation layout, plus the bindable AccidentBookViewModel. Every static inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout resource, and every bind overload ends in
 * the base bind with the same resource, so all of them return an instance of this type. Setting
 * the view model is abstract, so the concrete subclass controls how a new model marks views for
 * refresh, while the getter only reads the protected field.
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
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel;

/**
 * Each public view field is final and assigned once in the constructor, so a maintainer can keep
 * these references for the binding's whole lifetime.
 */
@SuppressWarnings("unchecked")
public abstract class AccidentBookFirstFragmentBinding extends ViewDataBinding {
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
   * This is a binding for an included layout, not a plain view, so the included views are reached
   * through its own fields.
   */
  @NonNull
  public final IconNavOneBinding iconNav;

  @NonNull
  public final EditText insuredNameInput;

  @NonNull
  public final LinearLayout insuredNameLabel;

  @NonNull
  public final EditText locationInput;

  @NonNull
  public final Button nextButton;

  /**
   * Because this field is Bindable, the subclass notifies listeners under the viewModel property
   * id after writing it, so code should assign it only through setViewModel.
   */
  @Bindable
  protected AccidentBookViewModel mViewModel;

  /**
   * The subclass passes the views in this exact parameter order, and it passes 4 as
   * _localFieldCount, which is the number of LiveData slots the base class tracks for this
   * binding.
   */
  protected AccidentBookFirstFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accidentDateDataTextView,
      RelativeLayout accidentDatetimeContainer, LinearLayout accidentLocationLabel,
      MaterialTextView accidentTime, ConstraintLayout branchOfficeContainer,
      TextView branchOfficeLeaders, Spinner branchOfficeSpinner,
      LinearLayout branchOfficeSpinnerNameLabel, TextView branchOfficeSpinnerTextview,
      LinearLayout dateTimeLabel, ConstraintLayout departmentContainer, Spinner departmentSpinner,
      LinearLayout departmentSpinnerNameLabel, TextView departmentSpinnerTextview,
      ConstraintLayout employmentTypeContainer, Spinner employmentTypeSpinner,
      LinearLayout employmentTypeSpinnerNameLabel, TextView employmentTypeSpinnerTextview,
      IconNavOneBinding iconNav, EditText insuredNameInput, LinearLayout insuredNameLabel,
      EditText locationInput, Button nextButton) {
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
    this.insuredNameInput = insuredNameInput;
    this.insuredNameLabel = insuredNameLabel;
    this.locationInput = locationInput;
    this.nextButton = nextButton;
  }

  /**
   * The implementation stores the model, sets a dirty bit and requests a rebind, so views pick up
   * the new model's values on the next binding pass.
   */
  public abstract void setViewModel(@Nullable AccidentBookViewModel viewModel);

  @Nullable
  public AccidentBookViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static AccidentBookFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.accident_book_first_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AccidentBookFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource under root, attaching it only when attachToRoot is true, and
    // returns the binding typed to this class.
    return ViewDataBinding.<AccidentBookFirstFragmentBinding>inflateInternal(inflater, R.layout.accident_book_first_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccidentBookFirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.accident_book_first_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AccidentBookFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag here are fixed, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<AccidentBookFirstFragmentBinding>inflateInternal(inflater, R.layout.accident_book_first_fragment, null, false, component);
  }

  /**
   * The view passed in is expected to be the root inflated from accident_book_first_fragment.
   */
  public static AccidentBookFirstFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AccidentBookFirstFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id passed to the base bind, which selects the binding class
    // that is created for this view.
    return (AccidentBookFirstFragmentBinding)bind(component, view, R.layout.accident_book_first_fragment);
  }
}
