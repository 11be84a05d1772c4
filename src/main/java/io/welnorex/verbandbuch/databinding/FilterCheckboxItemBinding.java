/*
 * Wraps the filter_checkbox_item layout, whose root is a ConstraintLayout, and exposes its image
 * and text views. inflate creates the tree unattached, adds it to the parent only on request, then
 * passes it to bind. bind looks up checkbox_image and then checkbox_text, and throws a
 * NullPointerException naming the first one missing.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class FilterCheckboxItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView checkboxImage;

  @NonNull public final TextView checkboxText;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FilterCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkboxImage, @NonNull TextView checkboxText) {
    this.rootView = rootView;
    this.checkboxImage = checkboxImage;
    this.checkboxText = checkboxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true with a null parent
    // throws on addView below.
    View root = inflater.inflate(R.layout.filter_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCheckboxItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error message names the view that was absent.
    int id;
    missingId: {
      id = R.id.checkbox_image;
      ImageView checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FilterCheckboxItemBinding((ConstraintLayout) rootView, checkboxImage,
          checkboxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
