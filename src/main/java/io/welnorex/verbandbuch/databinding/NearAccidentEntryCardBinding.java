/*
 * Gives typed access to the views of one near-accident card: six text views and the card
 * container. inflate creates the card layout and hands its root to bind. bind resolves each
 * required child by id in a fixed order and throws for the first one that is absent. The container
 * field is the root view itself, so itemContainer and getRoot return the same object.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class NearAccidentEntryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accidentDateTimeTextview;

  @NonNull
  public final TextView accidentLocationTextview;

  @NonNull
  public final TextView actionActivityLabel;

  @NonNull
  public final TextView actionDeadline;

  @NonNull
  public final TextView countImagesTextView;

  /**
   * This is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView nearAccidentDescription;

  private NearAccidentEntryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accidentDateTimeTextview, @NonNull TextView accidentLocationTextview,
      @NonNull TextView actionActivityLabel, @NonNull TextView actionDeadline,
      @NonNull TextView countImagesTextView, @NonNull ConstraintLayout itemContainer,
      @NonNull TextView nearAccidentDescription) {
    this.rootView = rootView;
    this.accidentDateTimeTextview = accidentDateTimeTextview;
    this.accidentLocationTextview = accidentLocationTextview;
    this.actionActivityLabel = actionActivityLabel;
    this.actionDeadline = actionDeadline;
    this.countImagesTextView = countImagesTextView;
    this.itemContainer = itemContainer;
    this.nearAccidentDescription = nearAccidentDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearAccidentEntryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearAccidentEntryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind works on the card alone. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.near_accident_entry_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearAccidentEntryCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. For example,
    // if the deadline view is absent, the first three lookups succeed and the exception names the
    // action_deadline resource.
    missingId: {
      id = R.id.accident_date_time_textview;
      TextView accidentDateTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (accidentDateTimeTextview == null) {
        break missingId;
      }

      id = R.id.accident_location_textview;
      TextView accidentLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (accidentLocationTextview == null) {
        break missingId;
      }

      id = R.id.action_activity_label;
      TextView actionActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionActivityLabel == null) {
        break missingId;
      }

      id = R.id.action_deadline;
      TextView actionDeadline = ViewBindings.findChildViewById(rootView, id);
      if (actionDeadline == null) {
        break missingId;
      }

      id = R.id.count_images_textView;
      TextView countImagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (countImagesTextView == null) {
        break missingId;
      }

      // There is no lookup here because the container is taken from the root, so it cannot be
      // missing. The cast still throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.near_accident_description;
      TextView nearAccidentDescription = ViewBindings.findChildViewById(rootView, id);
      if (nearAccidentDescription == null) {
        break missingId;
      }

      return new NearAccidentEntryCardBinding((ConstraintLayout) rootView, accidentDateTimeTextview,
          accidentLocationTextview, actionActivityLabel, actionDeadline, countImagesTextView,
          itemContainer, nearAccidentDescription);
    }
    // Reached only through a break, so id is always a resource that was searched for and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
