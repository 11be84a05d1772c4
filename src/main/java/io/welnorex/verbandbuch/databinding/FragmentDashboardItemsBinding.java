/*
 * Declares the typed holder for the dashboard layout, exposing its three entries, each wrapped in
 * its own nested DashboardItemBinding. It declares no bindable variable, so it only provides
 * access to views. The inflate overloads load R.layout.fragment_dashboard_items through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view already inflated from that
 * layout, and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public abstract class FragmentDashboardItemsBinding extends ViewDataBinding {
  @NonNull
  public final DashboardItemBinding accidentBookItem;

  @NonNull
  public final DashboardItemBinding nearAccidentItem;

  @NonNull
  public final DashboardItemBinding unsafeActivityItem;

  /**
   * The implementation passes 0 as _localFieldCount, since nothing in this layout is observed.
   */
  protected FragmentDashboardItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DashboardItemBinding accidentBookItem,
      DashboardItemBinding nearAccidentItem, DashboardItemBinding unsafeActivityItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentBookItem = accidentBookItem;
    this.nearAccidentItem = nearAccidentItem;
    this.unsafeActivityItem = unsafeActivityItem;
  }

  @NonNull
  public static FragmentDashboardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDashboardItemsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give the view no parent layout parameters and leave it unattached.
    return ViewDataBinding.<FragmentDashboardItemsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_items, null, false, component);
  }

  public static FragmentDashboardItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_dashboard_items, because the result is cast to this type.
    return (FragmentDashboardItemsBinding)bind(component, view, R.layout.fragment_dashboard_items);
  }
}
