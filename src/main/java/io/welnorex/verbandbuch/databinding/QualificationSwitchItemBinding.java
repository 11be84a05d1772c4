/*
 * Declares typed references to the qualification switch item's views, plus static factories that
 * create or attach that binding. The views are a SwitchCompat label, date and time text views, and
 * their containers. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind in
 * ViewDataBinding's bind, both with R.layout.qualification_switch_item. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The fields are final and set only by the
 * protected constructor that a concrete subclass calls, and no binding variable is declared.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.welnorex.verbandbuch.R;

/**
 * Abstract, so the factories hand back a concrete subclass for this layout.
 */
public abstract class QualificationSwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView accidentDateDataTextView;

  @NonNull
  public final RelativeLayout accidentDatetimeContainer;

  /**
   * A MaterialTextView, unlike the plain TextView that holds the date.
   */
  @NonNull
  public final MaterialTextView accidentTime;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final SwitchCompat qualificationLabel;

  protected QualificationSwitchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accidentDateDataTextView,
      RelativeLayout accidentDatetimeContainer, MaterialTextView accidentTime,
      LinearLayout dateContainer, SwitchCompat qualificationLabel) {
    // _localFieldCount is the number of observable fields ViewDataBinding will track for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentDateDataTextView = accidentDateDataTextView;
    this.accidentDatetimeContainer = accidentDatetimeContainer;
    this.accidentTime = accidentTime;
    this.dateContainer = dateContainer;
    this.qualificationLabel = qualificationLabel;
  }

  @NonNull
  public static QualificationSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QualificationSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<QualificationSwitchItemBinding>inflateInternal(inflater, R.layout.qualification_switch_item, root, attachToRoot, component);
  }

  @NonNull
  public static QualificationSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QualificationSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must add the view itself.
    return ViewDataBinding.<QualificationSwitchItemBinding>inflateInternal(inflater, R.layout.qualification_switch_item, null, false, component);
  }

  public static QualificationSwitchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QualificationSwitchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class; the cast assumes that class
    // extends this one.
    return (QualificationSwitchItemBinding)bind(component, view, R.layout.qualification_switch_item);
  }
}
