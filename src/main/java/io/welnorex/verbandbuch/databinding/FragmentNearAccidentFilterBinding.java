/*
 * Holds typed references to the views of the near-accident filter layout. These include start and
 * end date and time views, three seg text views, a branch-office list, time-area containers, and
 * reset and next controls. Three included checkbox items appear as nested bindings. The one
 * bindable variable, the view model, is kept in mViewModel and read with getViewModel, while
 * assigning it is left to the concrete subclass. Every static inflate and bind overload uses
 * R.layout.fragment_near_accident_filter, with the DataBindingUtil default component unless a
 * component is passed.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.database.NearAccidentViewModel;

/**
 * Abstract binding for the near-accident filter screen. Its view model comes from
 * io.welnorex.verbandbuch.database, not the ui.nearAccident package used by the edit form.
 */
public abstract class FragmentNearAccidentFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView accidentDateDataTextView;

  @NonNull
  public final TextView accidentDateDataTextViewEnd;

  @NonNull
  public final MaterialTextView accidentTime;

  @NonNull
  public final MaterialTextView accidentTimeEnd;

  @NonNull
  public final LinearLayout actionsContainer;

  /**
   * Nested binding of an included checkbox item; timeareaAll and timeareaIndividual use the same
   * type.
   */
  @NonNull
  public final FilterCheckboxItemBinding allBranchOffices;

  @NonNull
  public final LinearLayout branchOfficesContainer;

  @NonNull
  public final RecyclerView branchOfficesRecyclerView;

  @NonNull
  public final LinearLayout dateTimeLabel;

  @NonNull
  public final LinearLayout dateTimeLabelEnd;

  @NonNull
  public final ConstraintLayout individualTimeareaContainer;

  @NonNull
  public final TableLayout insuredUnauthorizedWorkTableLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView resetFilter;

  @NonNull
  public final TextView segAll;

  @NonNull
  public final TextView segDone;

  @NonNull
  public final TextView segOpen;

  @NonNull
  public final LinearLayout startDatetimeContainer;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final FilterCheckboxItemBinding timeareaAll;

  @NonNull
  public final RelativeLayout timeareaEndContainer;

  @NonNull
  public final FilterCheckboxItemBinding timeareaIndividual;

  @NonNull
  public final RelativeLayout timeareaStartContainer;

  @NonNull
  public final LinearLayout timespanContainer;

  @Bindable
  protected NearAccidentViewModel mViewModel;

  /**
   * Each view argument is stored unchanged; ViewDataBinding uses the local field count to size its
   * observer slots.
   */
  protected FragmentNearAccidentFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accidentDateDataTextView,
      TextView accidentDateDataTextViewEnd, MaterialTextView accidentTime,
      MaterialTextView accidentTimeEnd, LinearLayout actionsContainer,
      FilterCheckboxItemBinding allBranchOffices, LinearLayout branchOfficesContainer,
      RecyclerView branchOfficesRecyclerView, LinearLayout dateTimeLabel,
      LinearLayout dateTimeLabelEnd, ConstraintLayout individualTimeareaContainer,
      TableLayout insuredUnauthorizedWorkTableLayout, Button nextButton, TextView resetFilter,
      TextView segAll, TextView segDone, TextView segOpen, LinearLayout startDatetimeContainer,
      TableRow tableRow, FilterCheckboxItemBinding timeareaAll,
      RelativeLayout timeareaEndContainer, FilterCheckboxItemBinding timeareaIndividual,
      RelativeLayout timeareaStartContainer, LinearLayout timespanContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentDateDataTextView = accidentDateDataTextView;
    this.accidentDateDataTextViewEnd = accidentDateDataTextViewEnd;
    this.accidentTime = accidentTime;
    this.accidentTimeEnd = accidentTimeEnd;
    this.actionsContainer = actionsContainer;
    this.allBranchOffices = allBranchOffices;
    this.branchOfficesContainer = branchOfficesContainer;
    this.branchOfficesRecyclerView = branchOfficesRecyclerView;
    this.dateTimeLabel = dateTimeLabel;
    this.dateTimeLabelEnd = dateTimeLabelEnd;
    this.individualTimeareaContainer = individualTimeareaContainer;
    this.insuredUnauthorizedWorkTableLayout = insuredUnauthorizedWorkTableLayout;
    this.nextButton = nextButton;
    this.resetFilter = resetFilter;
    this.segAll = segAll;
    this.segDone = segDone;
    this.segOpen = segOpen;
    this.startDatetimeContainer = startDatetimeContainer;
    this.tableRow = tableRow;
    this.timeareaAll = timeareaAll;
    this.timeareaEndContainer = timeareaEndContainer;
    this.timeareaIndividual = timeareaIndividual;
    this.timeareaStartContainer = timeareaStartContainer;
    this.timespanContainer = timespanContainer;
  }

  /**
   * Returns whatever the last setViewModel stored, or null before any call.
   */
  @Nullable
  public NearAccidentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract here; the concrete subclass decides how a new model, or null, reaches the views.
   */
  public abstract void setViewModel(@Nullable NearAccidentViewModel viewModel);

  @NonNull
  public static FragmentNearAccidentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload with the DataBindingUtil default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNearAccidentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNearAccidentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the filter layout and returns its binding as this type.
    return ViewDataBinding.<FragmentNearAccidentFilterBinding>inflateInternal(inflater, R.layout.fragment_near_accident_filter, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNearAccidentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given a parent's layout parameters.
    return ViewDataBinding.<FragmentNearAccidentFilterBinding>inflateInternal(inflater, R.layout.fragment_near_accident_filter, null, false, component);
  }

  public static FragmentNearAccidentFilterBinding bind(@NonNull View view) {
    // Expects a view inflated from the filter layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearAccidentFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the view under the filter layout id and casts it to this
    // class.
    return (FragmentNearAccidentFilterBinding)bind(component, view, R.layout.fragment_near_accident_filter);
  }
}
