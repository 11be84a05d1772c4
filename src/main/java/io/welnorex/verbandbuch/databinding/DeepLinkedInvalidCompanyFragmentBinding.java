/*
 * Declares the typed view fields of the deep-linked invalid-company layout and the static entry
 * points that create a binding for it. The overloads without a component argument forward to the
 * deprecated ones, passing DataBindingUtil's default component. The deprecated ones hand
 * R.layout.deep_linked_invalid_company_fragment to ViewDataBinding, which inflates or binds the
 * layout and returns the concrete subclass that fills these fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public abstract class DeepLinkedInvalidCompanyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backToDashboard;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Only a subclass can call this constructor. It stores the views it is given, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected DeepLinkedInvalidCompanyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backToDashboard, ConstraintLayout constraintLayout,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToDashboard = backToDashboard;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static DeepLinkedInvalidCompanyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeepLinkedInvalidCompanyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates this layout id, attaches the result to root only when attachToRoot
    // is true, and creates the concrete binding.
    return ViewDataBinding.<DeepLinkedInvalidCompanyFragmentBinding>inflateInternal(inflater, R.layout.deep_linked_invalid_company_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeepLinkedInvalidCompanyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeepLinkedInvalidCompanyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the binding's root is detached.
    return ViewDataBinding.<DeepLinkedInvalidCompanyFragmentBinding>inflateInternal(inflater, R.layout.deep_linked_invalid_company_fragment, null, false, component);
  }

  @NonNull
  public static DeepLinkedInvalidCompanyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeepLinkedInvalidCompanyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view that came from deep_linked_invalid_company_fragment, matching the
    // layout id given to the library.
    return (DeepLinkedInvalidCompanyFragmentBinding)bind(component, view, R.layout.deep_linked_invalid_company_fragment);
  }
}
