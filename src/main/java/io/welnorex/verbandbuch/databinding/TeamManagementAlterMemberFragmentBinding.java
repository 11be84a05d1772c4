/*
 * Exposes the views of the team member editing layout as typed fields and holds two bindable
 * values: the member being edited and the current user. Callers get an instance through inflate,
 * which creates the layout's views, or through bind, which wraps a view tree already inflated from
 * that layout. Every variant ends in a ViewDataBinding helper given the same layout resource. The
 * concrete subclass fills the view fields in its constructor and supplies the setters, while the
 * getters here read the shared protected fields directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails;
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse;

@SuppressWarnings("unchecked")
public abstract class TeamManagementAlterMemberFragmentBinding extends ViewDataBinding {
  /**
   * Each final view field is set once in the constructor and refers to the view with the matching
   * id in the layout.
   */
  @NonNull
  public final RecyclerView alterRoleRecyclerView;

  @NonNull
  public final TextView departmentSpinnerNameLabel;

  @NonNull
  public final TextView memberTextview;

  @NonNull
  public final TextView phoneNumberTextview;

  /**
   * Not a plain view: the included progress bar layout is exposed through its own binding object.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final LinearLayout qualificationList;

  @NonNull
  public final TextView qualificationListLabel;

  @NonNull
  public final Button removeMember;

  @NonNull
  public final TextView roleSpinnerNameLabel;

  @NonNull
  public final Button saveChanges;

  /**
   * Backing field for the member variable; getMember reads it and the subclass setter writes it.
   */
  @Bindable
  protected UserDetailsResponse mMember;

  @Bindable
  protected UserDetails mCurrentUser;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the view arguments
   * arrive already resolved from the layout and are stored unchanged.
   */
  protected TeamManagementAlterMemberFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView alterRoleRecyclerView,
      TextView departmentSpinnerNameLabel, TextView memberTextview, TextView phoneNumberTextview,
      ProgressbarBinding progressBar, LinearLayout qualificationList,
      TextView qualificationListLabel, Button removeMember, TextView roleSpinnerNameLabel,
      Button saveChanges) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alterRoleRecyclerView = alterRoleRecyclerView;
    this.departmentSpinnerNameLabel = departmentSpinnerNameLabel;
    this.memberTextview = memberTextview;
    this.phoneNumberTextview = phoneNumberTextview;
    this.progressBar = progressBar;
    this.qualificationList = qualificationList;
    this.qualificationListLabel = qualificationListLabel;
    this.removeMember = removeMember;
    this.roleSpinnerNameLabel = roleSpinnerNameLabel;
    this.saveChanges = saveChanges;
  }

  /**
   * Abstract, so the subclass decides what storing a new member does; getMember returns whatever
   * was last stored, and null before any call.
   */
  public abstract void setMember(@Nullable UserDetailsResponse Member);

  @Nullable
  public UserDetailsResponse getMember() {
    return mMember;
  }

  public abstract void setCurrentUser(@Nullable UserDetails CurrentUser);

  @Nullable
  public UserDetails getCurrentUser() {
    return mCurrentUser;
  }

  /**
   * Inflates a fresh view tree for the layout with the default binding component; with
   * attachToRoot true the new root is added to root, otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static TeamManagementAlterMemberFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TeamManagementAlterMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a parent converge here, and the layout resource fixes which views the
    // returned binding exposes.
    return ViewDataBinding.<TeamManagementAlterMemberFragmentBinding>inflateInternal(inflater, R.layout.team_management_alter_member_fragment, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root view is detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static TeamManagementAlterMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TeamManagementAlterMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamManagementAlterMemberFragmentBinding>inflateInternal(inflater, R.layout.team_management_alter_member_fragment, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view should be the root of a tree
   * inflated from this same layout, since the result is cast to this binding type.
   */
  public static TeamManagementAlterMemberFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TeamManagementAlterMemberFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TeamManagementAlterMemberFragmentBinding)bind(component, view, R.layout.team_management_alter_member_fragment);
  }
}
