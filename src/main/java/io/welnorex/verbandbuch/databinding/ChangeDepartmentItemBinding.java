/*
 * Holds typed references to the views of the change_department_item layout. inflate creates the
 * layout detached, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * required child in a fixed order and throws on the first one that is absent; the constructor only
 * stores what bind found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class ChangeDepartmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activeIndicator;

  @NonNull
  public final TextView changeDepartmentName;

  @NonNull
  public final ImageView checkDepartment;

  @NonNull
  public final RelativeLayout checkDepartmentContainer;

  /**
   * The same object as rootView: bind fills it by casting the root itself, not by looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  private ChangeDepartmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activeIndicator, @NonNull TextView changeDepartmentName,
      @NonNull ImageView checkDepartment, @NonNull RelativeLayout checkDepartmentContainer,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.activeIndicator = activeIndicator;
    this.changeDepartmentName = changeDepartmentName;
    this.checkDepartment = checkDepartment;
    this.checkDepartmentContainer = checkDepartmentContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeDepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeDepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, not the
    // parent, which is the view bind needs. The parent is still passed so its layout params are
    // used for the root.
    View root = inflater.inflate(R.layout.change_department_item, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeDepartmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming that view. For
    // example, if check_department is absent, id equals R.id.check_department when the message
    // below is built.
    missingId: {
      id = R.id.active_indicator;
      View activeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activeIndicator == null) {
        break missingId;
      }

      id = R.id.change_department_name;
      TextView changeDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (changeDepartmentName == null) {
        break missingId;
      }

      id = R.id.check_department;
      ImageView checkDepartment = ViewBindings.findChildViewById(rootView, id);
      if (checkDepartment == null) {
        break missingId;
      }

      id = R.id.check_department_container;
      RelativeLayout checkDepartmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkDepartmentContainer == null) {
        break missingId;
      }

      // The root doubles as the container field. A root that is not a ConstraintLayout fails with
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ChangeDepartmentItemBinding((ConstraintLayout) rootView, activeIndicator,
          changeDepartmentName, checkDepartment, checkDepartmentContainer, container);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
