/*
 * Holds typed references to the views of the dashboard_item layout, whose root is a CardView.
 * inflate creates the layout detached, optionally adds it to a parent, and calls bind. bind looks
 * up seven required children one after another and throws on the first one missing; when all are
 * found, it passes them with the cast root to the private constructor. The constructor only stores
 * what bind found.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class DashboardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout changeContainer;

  @NonNull
  public final TextView changeValue;

  @NonNull
  public final RelativeLayout counterContainer;

  @NonNull
  public final TextView counterValue;

  @NonNull
  public final RelativeLayout newEntryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toOverview;

  private DashboardItemBinding(@NonNull CardView rootView, @NonNull LinearLayout changeContainer,
      @NonNull TextView changeValue, @NonNull RelativeLayout counterContainer,
      @NonNull TextView counterValue, @NonNull RelativeLayout newEntryButton,
      @NonNull TextView title, @NonNull ConstraintLayout toOverview) {
    this.rootView = rootView;
    this.changeContainer = changeContainer;
    this.changeValue = changeValue;
    this.counterContainer = counterContainer;
    this.counterValue = counterValue;
    this.newEntryButton = newEntryButton;
    this.title = title;
    this.toOverview = toOverview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the item's own root; the parent, if given,
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.dashboard_item, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups sets which id is reported when several views are missing. For example,
    // with both title and toOverview absent, the exception names R.id.title, because that lookup
    // runs first.
    missingId: {
      id = R.id.change_container;
      LinearLayout changeContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeContainer == null) {
        break missingId;
      }

      id = R.id.change_value;
      TextView changeValue = ViewBindings.findChildViewById(rootView, id);
      if (changeValue == null) {
        break missingId;
      }

      id = R.id.counter_container;
      RelativeLayout counterContainer = ViewBindings.findChildViewById(rootView, id);
      if (counterContainer == null) {
        break missingId;
      }

      id = R.id.counter_value;
      TextView counterValue = ViewBindings.findChildViewById(rootView, id);
      if (counterValue == null) {
        break missingId;
      }

      id = R.id.new_entry_button;
      RelativeLayout newEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (newEntryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake-case ids above, and must match the
      // layout's id exactly.
      id = R.id.toOverview;
      ConstraintLayout toOverview = ViewBindings.findChildViewById(rootView, id);
      if (toOverview == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails here with ClassCastException.
      return new DashboardItemBinding((CardView) rootView, changeContainer, changeValue,
          counterContainer, counterValue, newEntryButton, title, toOverview);
    }
    // Converts the last id tried into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
