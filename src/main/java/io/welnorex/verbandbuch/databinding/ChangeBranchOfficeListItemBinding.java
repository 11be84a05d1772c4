/*
 * Binds the change_branch_office_list_item layout, a LinearLayout root holding a label row with
 * the branch office name and collapse icon, plus a container for department rows. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each of the four children
 * by id and stops at the first one absent, so every returned instance has all fields set.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class ChangeBranchOfficeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout branchOfficeLabel;

  @NonNull
  public final TextView branchOfficeName;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final LinearLayout departmentListContainer;

  private ChangeBranchOfficeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout branchOfficeLabel, @NonNull TextView branchOfficeName,
      @NonNull ImageView collapseIcon, @NonNull LinearLayout departmentListContainer) {
    this.rootView = rootView;
    this.branchOfficeLabel = branchOfficeLabel;
    this.branchOfficeName = branchOfficeName;
    this.collapseIcon = collapseIcon;
    this.departmentListContainer = departmentListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeBranchOfficeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeBranchOfficeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the root takes its layout params from parent; it
    // is added only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.change_branch_office_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeBranchOfficeListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing child. For example, a
    // layout lacking collapse_icon but having the two earlier views reports collapse_icon.
    missingId: {
      id = R.id.branch_office_label;
      ConstraintLayout branchOfficeLabel = ViewBindings.findChildViewById(rootView, id);
      if (branchOfficeLabel == null) {
        break missingId;
      }

      id = R.id.branch_office_name;
      TextView branchOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (branchOfficeName == null) {
        break missingId;
      }

      id = R.id.collapse_icon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.department_list_container;
      LinearLayout departmentListContainer = ViewBindings.findChildViewById(rootView, id);
      if (departmentListContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; another view type throws
      // ClassCastException.
      return new ChangeBranchOfficeListItemBinding((LinearLayout) rootView, branchOfficeLabel,
          branchOfficeName, collapseIcon, departmentListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
