/*
 * Holds typed references to the views of the department_member_item layout, whose root is a
 * RelativeLayout. inflate creates the layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up four required children in order and throws on
 * the first one missing, naming it by resource name. When all are found, the private constructor
 * stores them.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class DepartmentMemberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final LinearLayout qualificationList;

  @NonNull
  public final ImageView removeEmployee;

  @NonNull
  public final RelativeLayout removeEmployeeContainer;

  private DepartmentMemberItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView employeeName, @NonNull LinearLayout qualificationList,
      @NonNull ImageView removeEmployee, @NonNull RelativeLayout removeEmployeeContainer) {
    this.rootView = rootView;
    this.employeeName = employeeName;
    this.qualificationList = qualificationList;
    this.removeEmployee = removeEmployee;
    this.removeEmployeeContainer = removeEmployeeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item's own root; the parent, if any, still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.department_member_item, parent, false);
    // Needs a non-null parent when true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentMemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still naming that
    // view. For example, a missing remove_employee_container leaves id as
    // R.id.remove_employee_container, even though the three earlier views were found.
    missingId: {
      id = R.id.employee_name;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.qualification_list;
      LinearLayout qualificationList = ViewBindings.findChildViewById(rootView, id);
      if (qualificationList == null) {
        break missingId;
      }

      id = R.id.remove_employee;
      ImageView removeEmployee = ViewBindings.findChildViewById(rootView, id);
      if (removeEmployee == null) {
        break missingId;
      }

      id = R.id.remove_employee_container;
      RelativeLayout removeEmployeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeEmployeeContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new DepartmentMemberItemBinding((RelativeLayout) rootView, employeeName,
          qualificationList, removeEmployee, removeEmployeeContainer);
    }
    // Turns the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
