/*
 * Wraps one branch-office card showing a title, the leader's name, counts of branch offices and
 * members, and two buttons. inflate creates the card without attaching it, adds it to the parent
 * only when asked, and passes it to bind. bind looks up all six child views in a fixed order and
 * stops at the first one that is missing. It then throws a NullPointerException naming that view's
 * resource ID, so a layout change that removes or renames a view fails at bind time rather than
 * later on use.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class TeamLabelLayoutBranchOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView branchOfficeTitle;

  @NonNull
  public final Button showDetails;

  @NonNull
  public final TextView teamviewBranchOfficeLeaderName;

  @NonNull
  public final TextView teamviewBranchOfficesCount;

  @NonNull
  public final TextView teamviewMembersCount;

  @NonNull
  public final Button viewMembers;

  private TeamLabelLayoutBranchOfficeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView branchOfficeTitle, @NonNull Button showDetails,
      @NonNull TextView teamviewBranchOfficeLeaderName,
      @NonNull TextView teamviewBranchOfficesCount, @NonNull TextView teamviewMembersCount,
      @NonNull Button viewMembers) {
    this.rootView = rootView;
    this.branchOfficeTitle = branchOfficeTitle;
    this.showDetails = showDetails;
    this.teamviewBranchOfficeLeaderName = teamviewBranchOfficeLeaderName;
    this.teamviewBranchOfficesCount = teamviewBranchOfficesCount;
    this.teamviewMembersCount = teamviewMembersCount;
    this.viewMembers = viewMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamLabelLayoutBranchOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamLabelLayoutBranchOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with a parent lets the parent supply layout parameters, while the card itself
    // is returned.
    View root = inflater.inflate(R.layout.team_label_layout_branch_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamLabelLayoutBranchOfficeBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order title, details button, leader name, office count, member
    // count, members button. id is set before each one, so breaking out reports only the first
    // missing view, even if later ones are missing too.
    missingId: {
      id = R.id.branch_office_title;
      TextView branchOfficeTitle = ViewBindings.findChildViewById(rootView, id);
      if (branchOfficeTitle == null) {
        break missingId;
      }

      id = R.id.show_details;
      // A view with this ID that is not a Button throws ClassCastException here rather than
      // reaching the missing-view path.
      Button showDetails = ViewBindings.findChildViewById(rootView, id);
      if (showDetails == null) {
        break missingId;
      }

      id = R.id.teamview_branch_office_leader_name;
      TextView teamviewBranchOfficeLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (teamviewBranchOfficeLeaderName == null) {
        break missingId;
      }

      id = R.id.teamview_branch_offices_count;
      TextView teamviewBranchOfficesCount = ViewBindings.findChildViewById(rootView, id);
      if (teamviewBranchOfficesCount == null) {
        break missingId;
      }

      id = R.id.teamview_members_count;
      TextView teamviewMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (teamviewMembersCount == null) {
        break missingId;
      }

      id = R.id.view_members;
      Button viewMembers = ViewBindings.findChildViewById(rootView, id);
      if (viewMembers == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new TeamLabelLayoutBranchOfficeBinding((ConstraintLayout) rootView, branchOfficeTitle,
          showDetails, teamviewBranchOfficeLeaderName, teamviewBranchOfficesCount,
          teamviewMembersCount, viewMembers);
    }
    // getResourceName gives the full package-qualified name of the ID, which makes the missing
    // view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
