/*
 * Abstract data binding for the fragment_accident_book_fifth layout. It holds the layout's named
 * views, a nested IconNavFiveBinding and the AccidentBookViewModel variable that the layout's
 * expressions read. A subclass implements setViewModel and does the actual binding. The static
 * inflate and bind methods pass this layout's ID to ViewDataBinding, which builds and returns the
 * concrete binding. Overloads without a component use DataBindingUtil.getDefaultComponent, and
 * those taking a component are deprecated.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel;

public abstract class FragmentAccidentBookFifthBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout costCenterContainer;

  @NonNull
  public final EditText costCenterEditText;

  @NonNull
  public final LinearLayout costCenterLabel;

  /**
   * A binding object for an included layout rather than a view; that layout's views are reached
   * through its own fields.
   */
  @NonNull
  public final IconNavFiveBinding iconNav;

  @NonNull
  public final ConstraintLayout incidentActivityContainer;

  @NonNull
  public final LinearLayout incidentActivitySpinnerNameLabel;

  @NonNull
  public final TextView incidentActivitySpinnerTextview;

  @NonNull
  public final Spinner incidentActivityTypeSpinner;

  @NonNull
  public final Button nextButton;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel, which also marks
   * the bindings dirty and schedules a rebind.
   */
  @Bindable
  protected AccidentBookViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 1
   * for the cost center LiveData.
   */
  protected FragmentAccidentBookFifthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout costCenterContainer, EditText costCenterEditText,
      LinearLayout costCenterLabel, IconNavFiveBinding iconNav,
      ConstraintLayout incidentActivityContainer,
      LinearLayout incidentActivitySpinnerNameLabel, TextView incidentActivitySpinnerTextview,
      Spinner incidentActivityTypeSpinner, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costCenterContainer = costCenterContainer;
    this.costCenterEditText = costCenterEditText;
    this.costCenterLabel = costCenterLabel;
    this.iconNav = iconNav;
    this.incidentActivityContainer = incidentActivityContainer;
    this.incidentActivitySpinnerNameLabel = incidentActivitySpinnerNameLabel;
    this.incidentActivitySpinnerTextview = incidentActivitySpinnerTextview;
    this.incidentActivityTypeSpinner = incidentActivityTypeSpinner;
    this.nextButton = nextButton;
  }

  /**
   * Implementations store the view model, flag the bindings as dirty and request a rebind rather
   * than updating views at once.
   */
  public abstract void setViewModel(@Nullable AccidentBookViewModel viewModel);

  @Nullable
  public AccidentBookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccidentBookFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccidentBookFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to inflateInternal, which decides whether the new tree joins root.
    return ViewDataBinding.<FragmentAccidentBookFifthBinding>inflateInternal(inflater, R.layout.fragment_accident_book_fifth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccidentBookFifthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccidentBookFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentAccidentBookFifthBinding>inflateInternal(inflater, R.layout.fragment_accident_book_fifth, null, false, component);
  }

  public static FragmentAccidentBookFifthBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccidentBookFifthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding created for
    // fragment_accident_book_fifth.
    return (FragmentAccidentBookFifthBinding)bind(component, view, R.layout.fragment_accident_book_fifth);
  }
}
