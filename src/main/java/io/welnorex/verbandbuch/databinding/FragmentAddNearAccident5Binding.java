/*
 * Declares the typed view holder for the fifth near-accident entry layout. Public final fields
 * expose its identified views, and the bindable mViewModel field holds the NearAccidentViewModel
 * that a concrete subclass pushes into those views through setViewModel. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_add_near_accident5, and every
 * bind overload resolves an already inflated view against the same layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Callers inflate or bind first,
 * then set the view model so the views can show its values.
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
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

public abstract class FragmentAddNearAccident5Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout costCenterContainer;

  @NonNull
  public final EditText costCenterEditText;

  @NonNull
  public final LinearLayout costCenterLabel;

  /**
   * This is the only nullable view field: the implementation passes null here when slot 3 of its
   * bindings array is empty, and otherwise wraps the included navigation view in an
   * IconNavFiveBinding.
   */
  @Nullable
  public final IconNavFiveBinding iconNav5Near;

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
   * Holds the view model last passed to setViewModel. It stays null until one is set, and the
   * implementation reads it both when binding text and when writing edits back.
   */
  @Bindable
  protected NearAccidentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * implementation passes 1, the slot for the cost-centre LiveData.
   */
  protected FragmentAddNearAccident5Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout costCenterContainer, EditText costCenterEditText,
      LinearLayout costCenterLabel, IconNavFiveBinding iconNav5Near,
      ConstraintLayout incidentActivityContainer, LinearLayout incidentActivitySpinnerNameLabel,
      TextView incidentActivitySpinnerTextview, Spinner incidentActivityTypeSpinner,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costCenterContainer = costCenterContainer;
    this.costCenterEditText = costCenterEditText;
    this.costCenterLabel = costCenterLabel;
    this.iconNav5Near = iconNav5Near;
    this.incidentActivityContainer = incidentActivityContainer;
    this.incidentActivitySpinnerNameLabel = incidentActivitySpinnerNameLabel;
    this.incidentActivitySpinnerTextview = incidentActivitySpinnerTextview;
    this.incidentActivityTypeSpinner = incidentActivityTypeSpinner;
    this.nextButton = nextButton;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views refresh on
   * the next binding pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable NearAccidentViewModel viewModel);

  @Nullable
  public NearAccidentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters for the inflated view, and with attachToRoot true the view is
   * also added to root.
   */
  @NonNull
  public static FragmentAddNearAccident5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNearAccident5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNearAccident5Binding>inflateInternal(inflater, R.layout.fragment_add_near_accident5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddNearAccident5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNearAccident5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view gets no parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<FragmentAddNearAccident5Binding>inflateInternal(inflater, R.layout.fragment_add_near_accident5, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_add_near_accident5. The result is cast to
   * this type, so the view must come from that layout.
   */
  public static FragmentAddNearAccident5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddNearAccident5Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddNearAccident5Binding)bind(component, view, R.layout.fragment_add_near_accident5);
  }
}
