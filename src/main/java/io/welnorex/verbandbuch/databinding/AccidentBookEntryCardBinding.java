/*
 * Binds the accident_book_entry_card layout, exposing its five text views and its root container
 * as fields for code that fills in one accident book entry. inflate builds the tree and passes it
 * to bind. bind resolves each required child by id in a fixed order and throws on the first one
 * missing. The root is exposed both through getRoot and through itemContainerAccidentBook.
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

public final class AccidentBookEntryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionActivityLabel;

  @NonNull
  public final TextView actionDeadline;

  @NonNull
  public final TextView dateTimeTextview;

  @NonNull
  public final TextView injuredTextview;

  @NonNull
  public final TextView injuryDescriptionTextview;

  /**
   * Same object as rootView, so anything set on it, such as padding or a click listener, applies
   * to the whole card.
   */
  @NonNull
  public final ConstraintLayout itemContainerAccidentBook;

  private AccidentBookEntryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionActivityLabel, @NonNull TextView actionDeadline,
      @NonNull TextView dateTimeTextview, @NonNull TextView injuredTextview,
      @NonNull TextView injuryDescriptionTextview,
      @NonNull ConstraintLayout itemContainerAccidentBook) {
    this.rootView = rootView;
    this.actionActivityLabel = actionActivityLabel;
    this.actionDeadline = actionDeadline;
    this.dateTimeTextview = dateTimeTextview;
    this.injuredTextview = injuredTextview;
    this.injuryDescriptionTextview = injuryDescriptionTextview;
    this.itemContainerAccidentBook = itemContainerAccidentBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccidentBookEntryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no parent layout params; the three-argument form
    // passes a parent so that they are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccidentBookEntryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.accident_book_entry_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccidentBookEntryCardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error after a break names the first missing view.
    int id;
    // The five lookups run in order, and any null breaks out of the block, skipping construction
    // and going straight to the exception.
    missingId: {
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

      id = R.id.date_time_textview;
      TextView dateTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextview == null) {
        break missingId;
      }

      id = R.id.injured_textview;
      TextView injuredTextview = ViewBindings.findChildViewById(rootView, id);
      if (injuredTextview == null) {
        break missingId;
      }

      id = R.id.injury_description_textview;
      TextView injuryDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (injuryDescriptionTextview == null) {
        break missingId;
      }

      // The root layout doubles as the item container.
      ConstraintLayout itemContainerAccidentBook = (ConstraintLayout) rootView;

      // Both root arguments come from the same cast, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new AccidentBookEntryCardBinding((ConstraintLayout) rootView, actionActivityLabel,
          actionDeadline, dateTimeTextview, injuredTextview, injuryDescriptionTextview,
          itemContainerAccidentBook);
    }
    // Turns the int id into its resource name so the NullPointerException message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
