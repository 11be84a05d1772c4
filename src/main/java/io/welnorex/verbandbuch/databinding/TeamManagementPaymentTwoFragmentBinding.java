/*
 * Declares the typed binding for team_management_payment_two_fragment. It holds a join-team label,
 * a next button, two included payment tier bindings, the progress bar binding and a company
 * variable in mCompany. All inflate and bind overloads reach ViewDataBinding with this layout's id
 * and cast the result. The subclass supplies the views and setCompany.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.database.company.CompanyEntity;

public abstract class TeamManagementPaymentTwoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView joinTeamLabel;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final PaymentTierLayoutBinding payAnnually;

  @NonNull
  public final PaymentTierLayoutBinding payMonthly;

  @NonNull
  public final ProgressbarBinding progressBar;

  /**
   * Set by the subclass's setCompany and read back by getCompany; it stays null until then.
   */
  @Bindable
  protected CompanyEntity mCompany;

  /**
   * Fields are assigned straight from the arguments, which follow alphabetical name order;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected TeamManagementPaymentTwoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView joinTeamLabel, Button nextButton,
      PaymentTierLayoutBinding payAnnually, PaymentTierLayoutBinding payMonthly,
      ProgressbarBinding progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinTeamLabel = joinTeamLabel;
    this.nextButton = nextButton;
    this.payAnnually = payAnnually;
    this.payMonthly = payMonthly;
    this.progressBar = progressBar;
  }

  public abstract void setCompany(@Nullable CompanyEntity company);

  @Nullable
  public CompanyEntity getCompany() {
    return mCompany;
  }

  /**
   * Default-component path for inflating under a parent; attachToRoot decides whether the inflated
   * root is added to it.
   */
  @NonNull
  public static TeamManagementPaymentTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamManagementPaymentTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamManagementPaymentTwoFragmentBinding>inflateInternal(inflater, R.layout.team_management_payment_two_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
   * root.
   */
  @NonNull
  public static TeamManagementPaymentTwoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamManagementPaymentTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamManagementPaymentTwoFragmentBinding>inflateInternal(inflater, R.layout.team_management_payment_two_fragment, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static TeamManagementPaymentTwoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamManagementPaymentTwoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding found for this layout id is cast to this type.
    return (TeamManagementPaymentTwoFragmentBinding)bind(component, view, R.layout.team_management_payment_two_fragment);
  }
}
