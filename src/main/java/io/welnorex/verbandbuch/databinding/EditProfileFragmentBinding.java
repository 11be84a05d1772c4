/*
 * Declares typed fields for the inputs, labels, buttons and nested progress-bar binding of the
 * edit_profile_fragment layout, plus the viewModel slot, without binding any values itself. The
 * static inflate and bind overloads pass the layout id and a component, the default one unless the
 * caller supplies one, to the data-binding runtime. The runtime creates the concrete binding,
 * which is then cast to this type. setViewModel is abstract, so storing the model in mViewModel
 * and scheduling a rebind are left to that concrete binding, and getViewModel only returns the
 * field.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModel;

public abstract class EditProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final LinearLayout firstnameLabel;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final LinearLayout lastnameLabel;

  @NonNull
  public final EditText mailInput;

  @NonNull
  public final LinearLayout mailLabel;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout phoneLabel;

  /**
   * Unlike the other fields, this holds another binding object, so the progress bar's own views
   * are reached through it rather than directly.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final Button removeProfile;

  @Bindable
  protected EditProfileViewModel mViewModel;

  protected EditProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstNameInput, LinearLayout firstnameLabel, EditText lastNameInput,
      LinearLayout lastnameLabel, EditText mailInput, LinearLayout mailLabel, Button nextButton,
      EditText phoneInput, LinearLayout phoneLabel, ProgressbarBinding progressBar,
      Button removeProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameInput = firstNameInput;
    this.firstnameLabel = firstnameLabel;
    this.lastNameInput = lastNameInput;
    this.lastnameLabel = lastnameLabel;
    this.mailInput = mailInput;
    this.mailLabel = mailLabel;
    this.nextButton = nextButton;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.progressBar = progressBar;
    this.removeProfile = removeProfile;
  }

  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<EditProfileFragmentBinding>inflateInternal(inflater, R.layout.edit_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, using the caller's component.
    return ViewDataBinding.<EditProfileFragmentBinding>inflateInternal(inflater, R.layout.edit_profile_fragment, null, false, component);
  }

  @NonNull
  public static EditProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from edit_profile_fragment.
    return (EditProfileFragmentBinding)bind(component, view, R.layout.edit_profile_fragment);
  }
}
