/*
 * Exposes the views of the team creation form as typed fields, from the name, email and phone
 * inputs to the privacy statement and terms checkboxes and the create button, and holds one
 * bindable view model. Instances come from inflate, which builds the layout, or from bind, which
 * wraps a view tree already inflated from that layout. Each route ends in a ViewDataBinding helper
 * given the same layout resource. A subclass stores the view model through setViewModel, and
 * getViewModel reads the shared protected field.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.teamManagement.createTeam.TeamManagementCreateViewModel;

@SuppressWarnings("unchecked")
public abstract class TeamManagementCreateFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the set of views is fixed
   * for the life of the binding.
   */
  @NonNull
  public final TextView addNameLabel;

  @NonNull
  public final Button createTeamButton;

  @NonNull
  public final EditText emailInput;

  /**
   * A LinearLayout rather than a text view: the labels for email, first name, last name and team
   * name are containers, while phoneLabel is a TextView.
   */
  @NonNull
  public final LinearLayout emailLabel;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final LinearLayout firstNameLabel;

  @NonNull
  public final TextView joinTeamLabel;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final LinearLayout lastNameLabel;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneLabel;

  /**
   * The privacy statement and terms buttons are ImageViews, not Buttons, so any click handling has
   * to be attached to an image view.
   */
  @NonNull
  public final ImageView privacyStatementButton;

  @NonNull
  public final CheckBox privacyStatementCheckBox;

  @NonNull
  public final LinearLayout privacyStatementContainer;

  /**
   * Holds the included progress bar layout's own binding, not a bare view.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final ImageView teamIcon;

  @NonNull
  public final EditText teamnameInput;

  @NonNull
  public final LinearLayout teamnameLabel;

  @NonNull
  public final CheckBox termsAndConditionCheckBox;

  @NonNull
  public final LinearLayout termsAndConditionContainer;

  @NonNull
  public final ImageView termsButton;

  /**
   * Backing field for the view model variable; it stays null until setViewModel stores one.
   */
  @Bindable
  protected TeamManagementCreateViewModel mViewModel;

  /**
   * Only copies its arguments into fields in the order given; swapping two arguments of the same
   * type, such as two EditText inputs, would still compile but bind the wrong view.
   */
  protected TeamManagementCreateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addNameLabel, Button createTeamButton, EditText emailInput,
      LinearLayout emailLabel, EditText firstNameInput, LinearLayout firstNameLabel,
      TextView joinTeamLabel, EditText lastNameInput, LinearLayout lastNameLabel,
      EditText phoneInput, TextView phoneLabel, ImageView privacyStatementButton,
      CheckBox privacyStatementCheckBox, LinearLayout privacyStatementContainer,
      ProgressbarBinding progressBar, ImageView teamIcon, EditText teamnameInput,
      LinearLayout teamnameLabel, CheckBox termsAndConditionCheckBox,
      LinearLayout termsAndConditionContainer, ImageView termsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNameLabel = addNameLabel;
    this.createTeamButton = createTeamButton;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.firstNameInput = firstNameInput;
    this.firstNameLabel = firstNameLabel;
    this.joinTeamLabel = joinTeamLabel;
    this.lastNameInput = lastNameInput;
    this.lastNameLabel = lastNameLabel;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.privacyStatementButton = privacyStatementButton;
    this.privacyStatementCheckBox = privacyStatementCheckBox;
    this.privacyStatementContainer = privacyStatementContainer;
    this.progressBar = progressBar;
    this.teamIcon = teamIcon;
    this.teamnameInput = teamnameInput;
    this.teamnameLabel = teamnameLabel;
    this.termsAndConditionCheckBox = termsAndConditionCheckBox;
    this.termsAndConditionContainer = termsAndConditionContainer;
    this.termsButton = termsButton;
  }

  /**
   * Abstract, so the subclass supplies what storing a view model does.
   */
  public abstract void setViewModel(@Nullable TeamManagementCreateViewModel ViewModel);

  @Nullable
  public TeamManagementCreateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a new view tree with the default binding component; attachToRoot decides whether the
   * new root is added to root or root only provides layout parameters.
   */
  @NonNull
  public static TeamManagementCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TeamManagementCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here fixes which views the returned binding holds, and the type
    // argument sets the return type.
    return ViewDataBinding.<TeamManagementCreateFragmentBinding>inflateInternal(inflater, R.layout.team_management_create_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TeamManagementCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TeamManagementCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamManagementCreateFragmentBinding>inflateInternal(inflater, R.layout.team_management_create_fragment, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view should come from this same layout,
   * since the result is cast to this binding type.
   */
  public static TeamManagementCreateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TeamManagementCreateFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Receives either the default component from the overload above or whatever object a caller
    // passes directly.
    return (TeamManagementCreateFragmentBinding)bind(component, view, R.layout.team_management_create_fragment);
  }
}
