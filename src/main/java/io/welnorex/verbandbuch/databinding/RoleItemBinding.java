/*
 * Wraps one inflated role row and holds its icon and name views, so callers use typed fields
 * instead of looking views up. inflate builds the view without attaching it, adds it to the parent
 * only when asked, and then passes it to bind. bind finds both children and fails with the missing
 * view's resource name if either one is absent.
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

public final class RoleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final TextView roleName;

  private RoleItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView roleIcon,
      @NonNull TextView roleName) {
    this.rootView = rootView;
    this.roleIcon = roleIcon;
    this.roleName = roleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false with a parent lets the parent supply layout parameters, while the row
    // itself is returned.
    View root = inflater.inflate(R.layout.role_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out of the block reports the first
    // missing view. The final cast assumes the root is a RelativeLayout.
    missingId: {
      id = R.id.role_icon;
      ImageView roleIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleIcon == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      return new RoleItemBinding((RelativeLayout) rootView, roleIcon, roleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
