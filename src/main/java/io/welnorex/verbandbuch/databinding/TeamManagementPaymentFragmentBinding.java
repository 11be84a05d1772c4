/*
 * Declares the typed binding for the team_management_payment_fragment layout. Public final fields
 * hold its next button, the progress bar binding and the included benefit and payment tier
 * bindings, and mCompany holds a company variable. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's id and casts the result to this type. The concrete subclass
 * fills the fields and implements setCompany.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.database.company.CompanyEntity;

public abstract class TeamManagementPaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SubscriptionBenefitLayoutBinding benefitOne;

  @NonNull
  public final SubscriptionBenefitLayoutBinding benefitThree;

  @NonNull
  public final SubscriptionBenefitLayoutBinding benefitTwo;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final PaymentTierLayoutBinding paymentTierFour;

  @NonNull
  public final PaymentTierLayoutBinding paymentTierOne;

  @NonNull
  public final PaymentTierLayoutBinding paymentTierThree;

  @NonNull
  public final PaymentTierLayoutBinding paymentTierTwo;

  @NonNull
  public final ProgressbarBinding progressBar;

  /**
   * Written only by the subclass's setCompany and returned unchanged by getCompany; it stays null
   * until a company is set.
   */
  @Bindable
  protected CompanyEntity mCompany;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, which sizes its observed-field tracking
   * from it; the subclass passes 0. The other arguments come in alphabetical name order, not
   * layout order, and are stored as they arrive, so a null argument leaves that field null.
   */
  protected TeamManagementPaymentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubscriptionBenefitLayoutBinding benefitOne,
      SubscriptionBenefitLayoutBinding benefitThree, SubscriptionBenefitLayoutBinding benefitTwo,
      Button nextButton, PaymentTierLayoutBinding paymentTierFour,
      PaymentTierLayoutBinding paymentTierOne, PaymentTierLayoutBinding paymentTierThree,
      PaymentTierLayoutBinding paymentTierTwo, ProgressbarBinding progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitOne = benefitOne;
    this.benefitThree = benefitThree;
    this.benefitTwo = benefitTwo;
    this.nextButton = nextButton;
    this.paymentTierFour = paymentTierFour;
    this.paymentTierOne = paymentTierOne;
    this.paymentTierThree = paymentTierThree;
    this.paymentTierTwo = paymentTierTwo;
    this.progressBar = progressBar;
  }

  public abstract void setCompany(@Nullable CompanyEntity company);

  @Nullable
  public CompanyEntity getCompany() {
    return mCompany;
  }

  /**
   * Default-component entry point for inflating under a known parent; with attachToRoot false the
   * parent is only used for layout params.
   */
  @NonNull
  public static TeamManagementPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamManagementPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamManagementPaymentFragmentBinding>inflateInternal(inflater, R.layout.team_management_payment_fragment, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is attached nowhere and
   * the caller must add it.
   */
  @NonNull
  public static TeamManagementPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamManagementPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamManagementPaymentFragmentBinding>inflateInternal(inflater, R.layout.team_management_payment_fragment, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  @NonNull
  public static TeamManagementPaymentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamManagementPaymentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding looked up for this layout id is cast to this type.
    return (TeamManagementPaymentFragmentBinding)bind(component, view, R.layout.team_management_payment_fragment);
  }
}
