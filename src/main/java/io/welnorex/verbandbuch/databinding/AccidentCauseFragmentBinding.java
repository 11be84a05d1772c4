/*
 * Declares the typed binding for the accident_cause_fragment layout: a RecyclerView field plus two
 * @Bindable view-model slots that subclasses fill through the abstract setters. One slot is for
 * the accident book and one for near accidents. The static inflate and bind methods go through
 * ViewDataBinding helpers, using the default DataBindingComponent or, in the deprecated overloads,
 * a component the caller passes. The helper chooses the concrete binding from the layout id.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel;
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

public abstract class AccidentCauseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accidentCauseRecyclerview;

  @Bindable
  protected AccidentBookViewModel mAccidentBookViewModel;

  @Bindable
  protected NearAccidentViewModel mNearAccidentViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the RecyclerView comes
   * from the subclass's mapped views.
   */
  protected AccidentCauseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accidentCauseRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentCauseRecyclerview = accidentCauseRecyclerview;
  }

  public abstract void setAccidentBookViewModel(
      @Nullable AccidentBookViewModel accidentBookViewModel);

  /**
   * Returns whatever the last setter stored, and null until one is called.
   */
  @Nullable
  public AccidentBookViewModel getAccidentBookViewModel() {
    return mAccidentBookViewModel;
  }

  public abstract void setNearAccidentViewModel(
      @Nullable NearAccidentViewModel nearAccidentViewModel);

  @Nullable
  public NearAccidentViewModel getNearAccidentViewModel() {
    return mNearAccidentViewModel;
  }

  @NonNull
  public static AccidentCauseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload lets a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccidentCauseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccidentCauseFragmentBinding>inflateInternal(inflater, R.layout.accident_cause_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccidentCauseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccidentCauseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccidentCauseFragmentBinding>inflateInternal(inflater, R.layout.accident_cause_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static AccidentCauseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccidentCauseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccidentCauseFragmentBinding)bind(component, view, R.layout.accident_cause_fragment);
  }
}
