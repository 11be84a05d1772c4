/*
 * Binds the add-image tile layout, giving typed access to its image view and its text view.
 * inflate creates the layout and passes the root to bind. bind looks up both children by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class NewNearAccidentAddImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addPhotoIcon;

  @NonNull
  public final TextView textView18;

  private NewNearAccidentAddImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addPhotoIcon, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.addPhotoIcon = addPhotoIcon;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewNearAccidentAddImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNearAccidentAddImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.new_near_accident_add_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewNearAccidentAddImageViewBinding bind(@NonNull View rootView) {
    int id;
    // The image view is checked before the text view, so when both are missing the message names
    // add_photo_icon.
    missingId: {
      id = R.id.add_photo_icon;
      AppCompatImageView addPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoIcon == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and kept as the value getRoot returns.
      return new NewNearAccidentAddImageViewBinding((ConstraintLayout) rootView, addPhotoIcon,
          textView18);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
