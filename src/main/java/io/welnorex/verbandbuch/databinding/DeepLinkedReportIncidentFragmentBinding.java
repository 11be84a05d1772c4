/*
 * Declares the typed view fields of the deep-linked report-incident layout: four buttons, an image
 * and a text view. It also provides the static entry points that create a binding for it. The
 * overloads without a component forward to the deprecated ones with DataBindingUtil's default
 * component. The deprecated ones ask ViewDataBinding to inflate or bind
 * R.layout.deep_linked_report_incident_fragment, which yields the concrete subclass whose
 * constructor fills the fields.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public abstract class DeepLinkedReportIncidentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addAccidentBook;

  @NonNull
  public final Button addNearAccident;

  @NonNull
  public final Button addUnsafeAction;

  @NonNull
  public final Button backToDashboard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Only a subclass can call this; it stores the views it is handed and passes _localFieldCount to
   * ViewDataBinding unchanged.
   */
  protected DeepLinkedReportIncidentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addAccidentBook, Button addNearAccident, Button addUnsafeAction,
      Button backToDashboard, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccidentBook = addAccidentBook;
    this.addNearAccident = addNearAccident;
    this.addUnsafeAction = addUnsafeAction;
    this.backToDashboard = backToDashboard;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static DeepLinkedReportIncidentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeepLinkedReportIncidentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, attaching to root when attachToRoot is true, and creation of the concrete binding
    // all happen inside ViewDataBinding for this layout id.
    return ViewDataBinding.<DeepLinkedReportIncidentFragmentBinding>inflateInternal(inflater, R.layout.deep_linked_report_incident_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeepLinkedReportIncidentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeepLinkedReportIncidentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the resulting root is detached.
    return ViewDataBinding.<DeepLinkedReportIncidentFragmentBinding>inflateInternal(inflater, R.layout.deep_linked_report_incident_fragment, null, false, component);
  }

  @NonNull
  public static DeepLinkedReportIncidentFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeepLinkedReportIncidentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from deep_linked_report_incident_fragment, the layout
    // id passed along here.
    return (DeepLinkedReportIncidentFragmentBinding)bind(component, view, R.layout.deep_linked_report_incident_fragment);
  }
}
