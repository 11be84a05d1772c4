/*
 * Holds typed references to the child views of the department_member_list_item layout, so callers
 * do not repeat lookups by id. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each required child by id and either wraps them all in a new
 * binding or throws, naming the first id it could not find. getRoot returns the LinearLayout the
 * binding was built on.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class DepartmentMemberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final TextView departmentLead;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final LinearLayout memberListItemContainer;

  @NonNull
  public final View seperator;

  private DepartmentMemberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collapseIcon, @NonNull TextView departmentLead,
      @NonNull TextView departmentName, @NonNull LinearLayout memberListItemContainer,
      @NonNull View seperator) {
    this.rootView = rootView;
    this.collapseIcon = collapseIcon;
    this.departmentLead = departmentLead;
    this.departmentName = departmentName;
    this.memberListItemContainer = memberListItemContainer;
    this.seperator = seperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the root takes layout parameters from parent without being
    // attached. Attaching happens below, and with attachToParent true it needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.department_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentMemberListItemBinding bind(@NonNull View rootView) {
    // id keeps the first required view that could not be found
    int id;
    // Each lookup assigns id before it searches, so a break leaves id holding the missing view's
    // id. For example, if department_name is absent, the first two lookups succeed and the
    // exception names department_name.
    missingId: {
      id = R.id.collapse_icon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.department_lead;
      TextView departmentLead = ViewBindings.findChildViewById(rootView, id);
      if (departmentLead == null) {
        break missingId;
      }

      id = R.id.department_name;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.member_list_item_container;
      LinearLayout memberListItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberListItemContainer == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      // The cast needs the root view to be a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new DepartmentMemberListItemBinding((LinearLayout) rootView, collapseIcon,
          departmentLead, departmentName, memberListItemContainer, seperator);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
