/*
 * Declares the view references and the view model slot for the second join-team screen, which is
 * built from layout team_management_join_two_fragment. Each view is passed in through the
 * protected constructor and stored in a public final field, while a concrete subclass decides what
 * setViewModel does. The static inflate overloads create a new view tree from the layout, and the
 * bind overloads attach to an existing one. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo.TeamManagementJoinTwoViewModel;

public abstract class TeamManagementJoinTwoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Spinner departmentSpinner;

  @NonNull
  public final LinearLayout departmentSpinnerNameLabel;

  @NonNull
  public final TextView departmentSpinnerTextview;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final LinearLayout firstNameLabel;

  @NonNull
  public final Button joinButton;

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

  @NonNull
  public final ImageView privacyStatementButton;

  @NonNull
  public final CheckBox privacyStatementCheckBox;

  @NonNull
  public final LinearLayout privacyStatementContainer;

  /**
   * This is a nested binding object for the included progress bar layout, not a view itself.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final CheckBox termsAndConditionCheckBox;

  @NonNull
  public final LinearLayout termsAndConditionContainer;

  @NonNull
  public final ImageView termsButton;

  /**
   * Holds the view model that getViewModel returns. Nothing in this class assigns it, so it stays
   * null until a subclass does.
   */
  @Bindable
  protected TeamManagementJoinTwoViewModel mViewModel;

  protected TeamManagementJoinTwoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner departmentSpinner, LinearLayout departmentSpinnerNameLabel,
      TextView departmentSpinnerTextview, EditText emailInput, TextView emailLabel,
      EditText firstNameInput, LinearLayout firstNameLabel, Button joinButton,
      TextView joinTeamLabel, EditText lastNameInput, LinearLayout lastNameLabel,
      EditText phoneInput, TextView phoneLabel, ImageView privacyStatementButton,
      CheckBox privacyStatementCheckBox, LinearLayout privacyStatementContainer,
      ProgressbarBinding progressBar, ImageView qrCode, CheckBox termsAndConditionCheckBox,
      LinearLayout termsAndConditionContainer, ImageView termsButton) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks. The remaining arguments are the views found in the layout, and they are stored
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.departmentSpinner = departmentSpinner;
    this.departmentSpinnerNameLabel = departmentSpinnerNameLabel;
    this.departmentSpinnerTextview = departmentSpinnerTextview;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.firstNameInput = firstNameInput;
    this.firstNameLabel = firstNameLabel;
    this.joinButton = joinButton;
    this.joinTeamLabel = joinTeamLabel;
    this.lastNameInput = lastNameInput;
    this.lastNameLabel = lastNameLabel;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.privacyStatementButton = privacyStatementButton;
    this.privacyStatementCheckBox = privacyStatementCheckBox;
    this.privacyStatementContainer = privacyStatementContainer;
    this.progressBar = progressBar;
    this.qrCode = qrCode;
    this.termsAndConditionCheckBox = termsAndConditionCheckBox;
    this.termsAndConditionContainer = termsAndConditionContainer;
    this.termsButton = termsButton;
  }

  /**
   * Left abstract, so the concrete binding decides what assigning a new view model triggers.
   */
  public abstract void setViewModel(@Nullable TeamManagementJoinTwoViewModel viewModel);

  @Nullable
  public TeamManagementJoinTwoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TeamManagementJoinTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new views to root, and false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamManagementJoinTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamManagementJoinTwoFragmentBinding>inflateInternal(inflater, R.layout.team_management_join_two_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TeamManagementJoinTwoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the new root view is not added to any group and gets
    // no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamManagementJoinTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attachToRoot, which is the same inflation the
    // two-argument overload requests with the default component.
    return ViewDataBinding.<TeamManagementJoinTwoFragmentBinding>inflateInternal(inflater, R.layout.team_management_join_two_fragment, null, false, component);
  }

  public static TeamManagementJoinTwoFragmentBinding bind(@NonNull View view) {
    // Binds to a view already inflated from team_management_join_two_fragment instead of creating
    // new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamManagementJoinTwoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the base class can match the view to this layout's binding, and
    // the result is cast to this type.
    return (TeamManagementJoinTwoFragmentBinding)bind(component, view, R.layout.team_management_join_two_fragment);
  }
}
