/*
 * Declares the typed view handles and the NearAccidentViewModel variable for the
 * insert_near_accident_measure_fragment layout, along with static factories that inflate or bind
 * that layout. Each factory ends in the library's inflateInternal or bind with this layout id; the
 * shorter overloads only add DataBindingUtil.getDefaultComponent(). A concrete subclass fills the
 * final view fields through the protected constructor and implements setViewModel.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

public abstract class InsertNearAccidentMeasureFragmentBinding extends ViewDataBinding {

  /**
   * Holds the view model. Subclasses assign it in setViewModel, and getViewModel returns it as is,
   * which is null until a view model is set.
   */
  @Bindable
  protected NearAccidentViewModel mViewModel;

  public final TextView accidentDateDataTextView;

  public final MaterialTextView accidentTime;

  public final EditText actionActivityDescriptionInput;

  public final TextView actionActivityDescriptionLabel;

  public final RelativeLayout actionDatetimeContainer;

  public final LinearLayout actionDeadlineLabelContainer;

  public final LinearLayout actionImmediateLabel;

  public final TableLayout actionImmediateTableLayout;

  public final Button nextButton;

  public final TextView segOne;

  public final TextView segTwo;

  public final TableRow tableRow;

  /**
   * The parameter order is the contract with the subclass, which passes views by binding slot.
   * Swapping two parameters of the same type would still compile but would bind the wrong view.
   */
  protected InsertNearAccidentMeasureFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accidentDateDataTextView, MaterialTextView accidentTime,
      EditText actionActivityDescriptionInput, TextView actionActivityDescriptionLabel,
      RelativeLayout actionDatetimeContainer, LinearLayout actionDeadlineLabelContainer,
      LinearLayout actionImmediateLabel, TableLayout actionImmediateTableLayout,
      Button nextButton, TextView segOne, TextView segTwo, TableRow tableRow) {
    // _localFieldCount sizes the base class's table of observed fields, one entry for each
    // LiveData the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentDateDataTextView = accidentDateDataTextView;
    this.accidentTime = accidentTime;
    this.actionActivityDescriptionInput = actionActivityDescriptionInput;
    this.actionActivityDescriptionLabel = actionActivityDescriptionLabel;
    this.actionDatetimeContainer = actionDatetimeContainer;
    this.actionDeadlineLabelContainer = actionDeadlineLabelContainer;
    this.actionImmediateLabel = actionImmediateLabel;
    this.actionImmediateTableLayout = actionImmediateTableLayout;
    this.nextButton = nextButton;
    this.segOne = segOne;
    this.segTwo = segTwo;
    this.tableRow = tableRow;
  }

  /**
   * Abstract so the subclass can mark its view-model bit dirty and request a rebind, not just
   * store the reference.
   */
  public abstract void setViewModel(@Nullable NearAccidentViewModel viewModel);

  public NearAccidentViewModel getViewModel() {
    return mViewModel;
  }

  public static InsertNearAccidentMeasureFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsertNearAccidentMeasureFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated layout is added to root; when it is false, root
    // still supplies layout parameters.
    return ViewDataBinding.<InsertNearAccidentMeasureFragmentBinding>inflateInternal(inflater, R.layout.insert_near_accident_measure_fragment, root, attachToRoot, component);
  }

  public static InsertNearAccidentMeasureFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsertNearAccidentMeasureFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<InsertNearAccidentMeasureFragmentBinding>inflateInternal(inflater, R.layout.insert_near_accident_measure_fragment, null, false, component);
  }

  public static InsertNearAccidentMeasureFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsertNearAccidentMeasureFragmentBinding bind(View view, Object component) {
    // Binds a view that is already inflated. The cast assumes the view comes from
    // insert_near_accident_measure_fragment.
    return (InsertNearAccidentMeasureFragmentBinding)bind(component, view, R.layout.insert_near_accident_measure_fragment);
  }
}
