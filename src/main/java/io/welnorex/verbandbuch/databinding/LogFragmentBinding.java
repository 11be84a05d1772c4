/*
 * Declares the view handles and two bindable variables for the log_fragment layout: an
 * AccidentBookViewModel and a NearAccidentViewModel, each with its own abstract setter and plain
 * getter. The static inflate and bind overloads all pass the log_fragment layout id to the
 * library; the short forms add the default component. progressBar is itself a binding of an
 * included layout rather than a plain view.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel;
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

public abstract class LogFragmentBinding extends ViewDataBinding {

  /**
   * Set separately from mNearAccident; either field stays null until its setter runs.
   */
  @Bindable
  protected AccidentBookViewModel mViewModel;

  @Bindable
  protected NearAccidentViewModel mNearAccident;

  public final LinearLayout emptyScreen;

  public final LinearLayout logContainer;

  public final EditText message;

  /**
   * A nested binding, so its views are reached through this object rather than as direct fields.
   */
  public final ProgressbarBinding progressBar;

  public final ScrollView protocolList;

  public final ImageView sendButton;

  /**
   * The subclass must pass views in exactly this parameter order.
   */
  protected LogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyScreen, LinearLayout logContainer, EditText message,
      ProgressbarBinding progressBar, ScrollView protocolList, ImageView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyScreen = emptyScreen;
    this.logContainer = logContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.protocolList = protocolList;
    this.sendButton = sendButton;
  }

  public abstract void setViewModel(@Nullable AccidentBookViewModel viewModel);

  public AccidentBookViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A separate setter lets the layout bind a near-accident model beside the accident-book model.
   */
  public abstract void setNearAccident(@Nullable NearAccidentViewModel nearAccident);

  public NearAccidentViewModel getNearAccident() {
    return mNearAccident;
  }

  public static LogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot controls whether the layout is added to root.
    return ViewDataBinding.<LogFragmentBinding>inflateInternal(inflater, R.layout.log_fragment, root, attachToRoot, component);
  }

  public static LogFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent; the caller attaches the returned root view.
    return ViewDataBinding.<LogFragmentBinding>inflateInternal(inflater, R.layout.log_fragment, null, false, component);
  }

  public static LogFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogFragmentBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from log_fragment.
    return (LogFragmentBinding)bind(component, view, R.layout.log_fragment);
  }
}
