/*
 * Declares typed handles for the views of the fragment_add_near_accident3 layout and the bindable
 * NearAccidentViewModel, with setViewModel left to a subclass. The constructor only stores the
 * view references it is given, in parameter order, after the base class records the count of
 * observable fields. The static inflate and bind methods create or attach the binding through
 * ViewDataBinding and DataBindingUtil, using the default component when none is passed.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

public abstract class FragmentAddNearAccident3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accidentCauseContainer;

  @NonNull
  public final Spinner accidentCauseSpinner;

  @NonNull
  public final LinearLayout accidentCauseSpinnerNameLabel;

  @NonNull
  public final TextView accidentCauseSpinnerTextview;

  @NonNull
  public final LinearLayout accidentHistoryLabel;

  @NonNull
  public final EditText detailedDescriptionInput;

  /**
   * A nested binding for the included icon nav bar, created by the subclass from its own slot.
   */
  @NonNull
  public final IconNavThreeBinding iconNav3Near;

  @NonNull
  public final LinearLayout insuredUnauthorizedWorkLabel;

  @NonNull
  public final TableLayout insuredUnauthorizedWorkTableLayout;

  @NonNull
  public final EditText nameOfWitnesses;

  @NonNull
  public final TextView nameOfWitnessesLabel;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView segOne;

  @NonNull
  public final TextView segTwo;

  @NonNull
  public final TableRow tableRow;

  /**
   * Protected so the subclass setter can write it; getViewModel returns null until it is set.
   */
  @Bindable
  protected NearAccidentViewModel mViewModel;

  protected FragmentAddNearAccident3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout accidentCauseContainer, Spinner accidentCauseSpinner,
      LinearLayout accidentCauseSpinnerNameLabel, TextView accidentCauseSpinnerTextview,
      LinearLayout accidentHistoryLabel, EditText detailedDescriptionInput,
      IconNavThreeBinding iconNav3Near, LinearLayout insuredUnauthorizedWorkLabel,
      TableLayout insuredUnauthorizedWorkTableLayout, EditText nameOfWitnesses,
      TextView nameOfWitnessesLabel, Button nextButton, TextView segOne, TextView segTwo,
      TableRow tableRow) {
    // _localFieldCount is the number of observable slots the subclass will register for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentCauseContainer = accidentCauseContainer;
    this.accidentCauseSpinner = accidentCauseSpinner;
    this.accidentCauseSpinnerNameLabel = accidentCauseSpinnerNameLabel;
    this.accidentCauseSpinnerTextview = accidentCauseSpinnerTextview;
    this.accidentHistoryLabel = accidentHistoryLabel;
    this.detailedDescriptionInput = detailedDescriptionInput;
    this.iconNav3Near = iconNav3Near;
    this.insuredUnauthorizedWorkLabel = insuredUnauthorizedWorkLabel;
    this.insuredUnauthorizedWorkTableLayout = insuredUnauthorizedWorkTableLayout;
    this.nameOfWitnesses = nameOfWitnesses;
    this.nameOfWitnessesLabel = nameOfWitnessesLabel;
    this.nextButton = nextButton;
    this.segOne = segOne;
    this.segTwo = segTwo;
    this.tableRow = tableRow;
  }

  /**
   * The subclass implementation stores the view model, marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable NearAccidentViewModel viewModel);

  @Nullable
  public NearAccidentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddNearAccident3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNearAccident3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNearAccident3Binding>inflateInternal(inflater, R.layout.fragment_add_near_accident3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddNearAccident3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNearAccident3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view.
    return ViewDataBinding.<FragmentAddNearAccident3Binding>inflateInternal(inflater, R.layout.fragment_add_near_accident3, null, false, component);
  }

  public static FragmentAddNearAccident3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddNearAccident3Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from fragment_add_near_accident3
    // and casts it to this type.
    return (FragmentAddNearAccident3Binding)bind(component, view, R.layout.fragment_add_near_accident3);
  }
}
