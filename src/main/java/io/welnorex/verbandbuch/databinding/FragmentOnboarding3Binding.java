/*
 * Wraps the views of the fragment_onboarding3 layout so callers reach its three buttons as typed
 * fields instead of looking them up by id. Callers get an instance from the inflate overloads,
 * which create the view tree from the layout, or from bind, which attaches to a view tree that
 * already exists. Each path hands off to the data binding library, which builds a concrete
 * subclass and passes the buttons to the protected constructor.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public abstract class FragmentOnboarding3Binding extends ViewDataBinding {
  @NonNull
  public final Button createCompany;

  @NonNull
  public final Button exploreApp;

  @NonNull
  public final Button joinCompany;

  /**
   * The library's concrete subclass calls this; the button references are set once here and can't
   * be replaced later, since the fields are final.
   */
  protected FragmentOnboarding3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createCompany, Button exploreApp, Button joinCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createCompany = createCompany;
    this.exploreApp = exploreApp;
    this.joinCompany = joinCompany;
  }

  @NonNull
  public static FragmentOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, so the result is the same as the
    // four-argument form called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboarding3Binding>inflateInternal(inflater, R.layout.fragment_onboarding3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboarding3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned tree has no parent, so the caller must attach the
    // binding's root view itself.
    return ViewDataBinding.<FragmentOnboarding3Binding>inflateInternal(inflater, R.layout.fragment_onboarding3, null, false, component);
  }

  public static FragmentOnboarding3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboarding3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (FragmentOnboarding3Binding)bind(component, view, R.layout.fragment_onboarding3);
  }
}
