/*
 * Declares typed references to the reset-password screen's inputs, labels, reset button and nested
 * progress bar binding, plus a bindable ResetPasswordViewModel slot. mViewModel is never assigned
 * in this class, so getViewModel returns null until a subclass's setViewModel stores a value. The
 * factories mirror the other bindings: inflate ends in ViewDataBinding.inflateInternal and bind in
 * ViewDataBinding's bind, both with R.layout.reset_password_fragment. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel;

public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final TextView newPasswordLabel;

  @NonNull
  public final EditText newPasswordRepeatInput;

  @NonNull
  public final TextView newPasswordRepeatLabel;

  /**
   * Binding of the included progress bar layout; the ProgressBar itself is its progressBar field.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView titleLabel;

  @Bindable
  protected ResetPasswordViewModel mViewModel;

  protected ResetPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText emailInput, TextView emailLabel, EditText newPasswordInput,
      TextView newPasswordLabel, EditText newPasswordRepeatInput, TextView newPasswordRepeatLabel,
      ProgressbarBinding progressBar, Button resetButton, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordLabel = newPasswordLabel;
    this.newPasswordRepeatInput = newPasswordRepeatInput;
    this.newPasswordRepeatLabel = newPasswordRepeatLabel;
    this.progressBar = progressBar;
    this.resetButton = resetButton;
    this.titleLabel = titleLabel;
  }

  /**
   * Abstract, so storing the model and scheduling bindings is left to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    // Null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view with no parent.
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, null, false, component);
  }

  public static ResetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding class chosen for this layout id extends
    // ResetPasswordFragmentBinding.
    return (ResetPasswordFragmentBinding)bind(component, view, R.layout.reset_password_fragment);
  }
}
