/*
 * Wraps an inflated employee_placeholder layout in typed references to its icon and text. Both
 * inflate overloads create the views and pass the layout root to bind. bind looks each child up by
 * id and builds the binding only once both are found; if one is missing, it throws with that
 * view's resource name.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

/**
 * Holds the views of employee_placeholder. bind() accepts only a RelativeLayout root; any
 * other root type throws ClassCastException.
 */
public final class EmployeePlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView placeholderIcon;

  @NonNull
  public final TextView placeholderText;

  private EmployeePlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView placeholderIcon, @NonNull TextView placeholderText) {
    this.rootView = rootView;
    this.placeholderIcon = placeholderIcon;
    this.placeholderText = placeholderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards still applies the parent's layout params. It
    // also returns the layout root itself, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.employee_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeePlaceholderBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.placeholder_icon;
      ImageView placeholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIcon == null) {
        break missingId;
      }

      id = R.id.placeholder_text;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      return new EmployeePlaceholderBinding((RelativeLayout) rootView, placeholderIcon,
          placeholderText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
