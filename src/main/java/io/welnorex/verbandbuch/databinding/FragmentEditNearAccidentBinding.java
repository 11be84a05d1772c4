/*
 * Declares the typed holder for the near-accident edit layout. Its identified views are exposed as
 * public final fields, and the bindable mViewModel keeps the NearAccidentViewModel that a subclass
 * renders through setViewModel. The inflate overloads load R.layout.fragment_edit_near_accident
 * via ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated
 * from it. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 * Callers obtain the binding first, then set the view model so the views can show its values.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

public abstract class FragmentEditNearAccidentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accidentDateDataTextView;

  /**
   * Uses the Material Components text view rather than a plain TextView, so callers get that type
   * without a cast.
   */
  @NonNull
  public final MaterialTextView accidentTime;

  @NonNull
  public final EditText actionActivityDescriptionInput;

  @NonNull
  public final TextView actionActivityDescriptionLabel;

  @NonNull
  public final RelativeLayout actionDatetimeContainer;

  @NonNull
  public final LinearLayout actionDeadlineLabelContainer;

  @NonNull
  public final Button nextButton;

  /**
   * Holds the view model last passed to setViewModel and stays null until one is set. getViewModel
   * returns it as is.
   */
  @Bindable
  protected NearAccidentViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class, which uses it to size its observer slots for
   * whichever observable values the subclass tracks.
   */
  protected FragmentEditNearAccidentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accidentDateDataTextView, MaterialTextView accidentTime,
      EditText actionActivityDescriptionInput, TextView actionActivityDescriptionLabel,
      RelativeLayout actionDatetimeContainer, LinearLayout actionDeadlineLabelContainer,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentDateDataTextView = accidentDateDataTextView;
    this.accidentTime = accidentTime;
    this.actionActivityDescriptionInput = actionActivityDescriptionInput;
    this.actionActivityDescriptionLabel = actionActivityDescriptionLabel;
    this.actionDatetimeContainer = actionDatetimeContainer;
    this.actionDeadlineLabelContainer = actionDeadlineLabelContainer;
    this.nextButton = nextButton;
  }

  /**
   * The subclass decides how the new view model reaches the views. Until it is called,
   * getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable NearAccidentViewModel viewModel);

  @Nullable
  public NearAccidentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditNearAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditNearAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and with attachToRoot true the inflated view is also added
    // to it.
    return ViewDataBinding.<FragmentEditNearAccidentBinding>inflateInternal(inflater, R.layout.fragment_edit_near_accident, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditNearAccidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditNearAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the view unattached and without parent layout parameters.
    return ViewDataBinding.<FragmentEditNearAccidentBinding>inflateInternal(inflater, R.layout.fragment_edit_near_accident, null, false, component);
  }

  public static FragmentEditNearAccidentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditNearAccidentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_edit_near_accident.
    return (FragmentEditNearAccidentBinding)bind(component, view, R.layout.fragment_edit_near_accident);
  }
}
