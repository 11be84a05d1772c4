/*
 * Declares the typed view fields of the dashboard fragment layout and the static entry points that
 * create a binding for it. Each inflate or bind overload without a component argument forwards to
 * the deprecated overload, passing DataBindingUtil's default component. The deprecated overload
 * asks ViewDataBinding to inflate or bind R.layout.dashboard_fragment. Because this class is
 * abstract, the object returned is a subclass instance whose constructor fills these fields.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.welnorex.verbandbuch.R;

public abstract class DashboardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView companyCard;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final RelativeLayout counterContainer;

  @NonNull
  public final TextView employeeCount;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Called by the concrete subclass with views it has already found. _localFieldCount is passed
   * through to ViewDataBinding unchanged.
   */
  protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView companyCard, TextView companyName, RelativeLayout counterContainer,
      TextView employeeCount, ViewPager2 pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyCard = companyCard;
    this.companyName = companyName;
    this.counterContainer = counterContainer;
    this.employeeCount = employeeCount;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, the optional attach to root, and creation of the concrete binding are all done by
    // ViewDataBinding for this layout id.
    return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.dashboard_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the result's root is detached.
    return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.dashboard_fragment, null, false, component);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dashboard_fragment, since that layout id is what
    // is passed to the library.
    return (DashboardFragmentBinding)bind(component, view, R.layout.dashboard_fragment);
  }
}
