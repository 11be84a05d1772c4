/*
 * Declares the view fields and the view model holder for the login screen layout, leaving
 * setViewModel to a subclass that wires the model into the views. Every inflate and bind overload
 * ends in either ViewDataBinding.inflateInternal or ViewDataBinding.bind with the login layout
 * resource. The overloads without a component argument pass DataBindingUtil's default component.
 * The object returned therefore comes from the library's lookup for that layout, not from a
 * constructor called here.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.login.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final LinearLayout emailLabel;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final LinearLayout passwordLabel;

  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final TextView timerTextView;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The views arrive already resolved and cast by the subclass. _localFieldCount tells the base
   * class how many observable fields it will track.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailInput, LinearLayout emailLabel, TextView forgotPasswordButton, Button loginButton,
      EditText passwordInput, LinearLayout passwordLabel, ProgressbarBinding progressBar,
      TextView timerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.progressBar = progressBar;
    this.timerTextView = timerTextView;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of the login layout, since the library chooses the
    // binding from the layout id.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
