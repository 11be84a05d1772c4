/*
 * Declares the views of export_fragment as public final fields, which the protected constructor
 * fills once. The static factories hand the layout id to ViewDataBinding, which inflates or binds
 * the layout and builds the binding object.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

/**
 * Binding for export_fragment. Instances come from the inflate and bind factories below, never
 * from a direct constructor call.
 */
public abstract class ExportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout companyExportPlaceholder;

  @NonNull
  public final Button exportToPdf;

  @NonNull
  public final Button navigateToWebapp;

  @NonNull
  public final TextView periodTextview;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observed fields; the views
   * arrive already looked up and are only stored.
   */
  protected ExportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout companyExportPlaceholder, Button exportToPdf, Button navigateToWebapp,
      TextView periodTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyExportPlaceholder = companyExportPlaceholder;
    this.exportToPdf = exportToPdf;
    this.navigateToWebapp = navigateToWebapp;
    this.periodTextview = periodTextview;
  }

  @NonNull
  public static ExportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parent-taking inflate forms end here; R.layout.export_fragment ties the result to this
    // layout.
    return ViewDataBinding.<ExportFragmentBinding>inflateInternal(inflater, R.layout.export_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ExportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not applied until the caller adds
    // it somewhere.
    return ViewDataBinding.<ExportFragmentBinding>inflateInternal(inflater, R.layout.export_fragment, null, false, component);
  }

  @NonNull
  public static ExportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from export_fragment; the layout id lets
    // ViewDataBinding build the matching binding.
    return (ExportFragmentBinding)bind(component, view, R.layout.export_fragment);
  }
}
