/*
 * Declares typed, non-null references to the profile screen's views, plus static factories that
 * create or attach that binding. The views include switches, buttons, text views, two lists and a
 * nested ProgressbarBinding. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind in ViewDataBinding's bind, each with R.layout.profile_fragment. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The fields are set only through
 * the protected constructor, which a concrete subclass calls after it has located the views, and
 * the class declares no binding variables.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

/**
 * Abstract, so the factories return a concrete subclass registered for this layout, never this
 * type itself.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat accidentBookSwitch;

  @NonNull
  public final Button editProfile;

  @NonNull
  public final LinearLayout emailSettingsView;

  @NonNull
  public final SwitchCompat emailSwitch;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final SwitchCompat marketingSwitch;

  @NonNull
  public final TextView profileBranchOffice;

  @NonNull
  public final TextView profileCompanyName;

  @NonNull
  public final TextView profileDepartment;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profilePhoneNumber;

  @NonNull
  public final TextView profileQualification;

  @NonNull
  public final LinearLayout profileQualificationList;

  /**
   * Holds the binding of the included progress bar layout rather than the ProgressBar itself;
   * reach the view through that binding's progressBar field.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final SwitchCompat qualificationManagerSwitch;

  @NonNull
  public final SwitchCompat qualificationSelfSwitch;

  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat accidentBookSwitch, Button editProfile, LinearLayout emailSettingsView,
      SwitchCompat emailSwitch, Button logoutButton, SwitchCompat marketingSwitch,
      TextView profileBranchOffice, TextView profileCompanyName, TextView profileDepartment,
      TextView profileEmail, TextView profileName, TextView profilePhoneNumber,
      TextView profileQualification, LinearLayout profileQualificationList,
      ProgressbarBinding progressBar, SwitchCompat qualificationManagerSwitch,
      SwitchCompat qualificationSelfSwitch) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ProfileFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentBookSwitch = accidentBookSwitch;
    this.editProfile = editProfile;
    this.emailSettingsView = emailSettingsView;
    this.emailSwitch = emailSwitch;
    this.logoutButton = logoutButton;
    this.marketingSwitch = marketingSwitch;
    this.profileBranchOffice = profileBranchOffice;
    this.profileCompanyName = profileCompanyName;
    this.profileDepartment = profileDepartment;
    this.profileEmail = profileEmail;
    this.profileName = profileName;
    this.profilePhoneNumber = profilePhoneNumber;
    this.profileQualification = profileQualification;
    this.profileQualificationList = profileQualificationList;
    this.progressBar = progressBar;
    this.qualificationManagerSwitch = qualificationManagerSwitch;
    this.qualificationSelfSwitch = qualificationSelfSwitch;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless it was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.profile_fragment into root, attaching only when attachToRoot is true, and
    // returns the binding for the new view cast to this type.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false, so the view
    // comes back detached.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, using the default component.
   */
  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can pick the binding class for it; the cast assumes
    // that class extends ProfileFragmentBinding.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
