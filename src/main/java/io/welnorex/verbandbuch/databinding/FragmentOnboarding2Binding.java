/*
 * Abstract data-binding type for the fragment_onboarding2 layout, exposing its next-step button,
 * notification switch and skip-step text. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.fragment_onboarding2, which returns the concrete binding
 * for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public abstract class FragmentOnboarding2Binding extends ViewDataBinding {
  @NonNull
  public final Button nextStep;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextView skipStep;

  /**
   * _localFieldCount is the number of observed fields the concrete binding reserves, forwarded
   * unchanged to ViewDataBinding.
   */
  protected FragmentOnboarding2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextStep, SwitchCompat notificationSwitch, TextView skipStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextStep = nextStep;
    this.notificationSwitch = notificationSwitch;
    this.skipStep = skipStep;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the inflated
   * layout is added to it.
   */
  @NonNull
  public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboarding2Binding>inflateInternal(inflater, R.layout.fragment_onboarding2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboarding2Binding>inflateInternal(inflater, R.layout.fragment_onboarding2, null, false, component);
  }

  /**
   * For a view already inflated from fragment_onboarding2, such as a fragment's root; the cast
   * assumes the lookup returns this layout's binding type.
   */
  public static FragmentOnboarding2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboarding2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOnboarding2Binding)bind(component, view, R.layout.fragment_onboarding2);
  }
}
