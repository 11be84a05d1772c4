/*
 * Wraps the inflated accident_book_fragment layout in a typed object whose fields point at its
 * views, so callers read views without repeated ID lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds every required child by ID, wraps included
 * sub-layouts in their own binding classes, and hands all results to the private constructor. If
 * any lookup comes back empty, bind stops at that view and throws with the resource name of its
 * ID, so a returned instance has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.welnorex.verbandbuch.R;

/**
 * Holds only final references set once at construction; nothing here changes them afterwards, and
 * getRoot hands back the ConstraintLayout the others were found under.
 */
public final class AccidentBookFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included sub-layout, exposed as its own binding rather than a bare View; its children are
   * reached through this object's fields.
   */
  @NonNull
  public final AccidentBookWelcomeCardBinding accidentBookEmptyScreen;

  @NonNull
  public final NestedScrollView accidentBookEntryContainer;

  @NonNull
  public final RecyclerView accidentBookEntryContainerLayout;

  /**
   * Three fields share the FilterItemBinding type (actionFilter, branchOfficeFilter, timeFilter),
   * each wrapping a separate included view found by its own ID.
   */
  @NonNull
  public final FilterItemBinding actionFilter;

  @NonNull
  public final FloatingActionButton addAccidentBook;

  @NonNull
  public final TextView amountEntriesTextview;

  @NonNull
  public final FilterItemBinding branchOfficeFilter;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterImageView;

  @NonNull
  public final ChipGroup filterItemContainer;

  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final FilterItemBinding timeFilter;

  /**
   * Private, so instances come only from bind, which has checked every view before calling it.
   */
  private AccidentBookFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccidentBookWelcomeCardBinding accidentBookEmptyScreen,
      @NonNull NestedScrollView accidentBookEntryContainer,
      @NonNull RecyclerView accidentBookEntryContainerLayout,
      @NonNull FilterItemBinding actionFilter, @NonNull FloatingActionButton addAccidentBook,
      @NonNull TextView amountEntriesTextview, @NonNull FilterItemBinding branchOfficeFilter,
      @NonNull LinearLayout filterContainer, @NonNull ImageView filterImageView,
      @NonNull ChipGroup filterItemContainer, @NonNull ProgressbarBinding progressBar,
      @NonNull FilterItemBinding timeFilter) {
    this.rootView = rootView;
    this.accidentBookEmptyScreen = accidentBookEmptyScreen;
    this.accidentBookEntryContainer = accidentBookEntryContainer;
    this.accidentBookEntryContainerLayout = accidentBookEntryContainerLayout;
    this.actionFilter = actionFilter;
    this.addAccidentBook = addAccidentBook;
    this.amountEntriesTextview = amountEntriesTextview;
    this.branchOfficeFilter = branchOfficeFilter;
    this.filterContainer = filterContainer;
    this.filterImageView = filterImageView;
    this.filterItemContainer = filterItemContainer;
    this.progressBar = progressBar;
    this.timeFilter = timeFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static AccidentBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static AccidentBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is the view bind must search; attaching is then done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.accident_book_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and gives up at the first one missing. For example, if
   * both filter_container and time_filter are absent, the exception names filter_container,
   * because its lookup runs first.
   */
  @NonNull
  public static AccidentBookFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported after the block.
    int id;
    // Labeled block: every break jumps past the constructor call to the error path below, with id
    // still holding the ID whose lookup failed.
    missingId: {
      id = R.id.accident_book_empty_screen;
      View accidentBookEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (accidentBookEmptyScreen == null) {
        break missingId;
      }
      // The nested binding runs its own lookups inside the included view; a child missing there
      // fails in that call, not through this block's break.
      AccidentBookWelcomeCardBinding binding_accidentBookEmptyScreen = AccidentBookWelcomeCardBinding.bind(accidentBookEmptyScreen);

      id = R.id.accident_book_entry_container;
      NestedScrollView accidentBookEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (accidentBookEntryContainer == null) {
        break missingId;
      }

      id = R.id.accident_book_entry_container_layout;
      RecyclerView accidentBookEntryContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (accidentBookEntryContainerLayout == null) {
        break missingId;
      }

      id = R.id.action_filter;
      View actionFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionFilter == null) {
        break missingId;
      }
      FilterItemBinding binding_actionFilter = FilterItemBinding.bind(actionFilter);

      id = R.id.add_accident_book;
      FloatingActionButton addAccidentBook = ViewBindings.findChildViewById(rootView, id);
      if (addAccidentBook == null) {
        break missingId;
      }

      id = R.id.amount_entries_textview;
      TextView amountEntriesTextview = ViewBindings.findChildViewById(rootView, id);
      if (amountEntriesTextview == null) {
        break missingId;
      }

      id = R.id.branch_office_filter;
      View branchOfficeFilter = ViewBindings.findChildViewById(rootView, id);
      if (branchOfficeFilter == null) {
        break missingId;
      }
      FilterItemBinding binding_branchOfficeFilter = FilterItemBinding.bind(branchOfficeFilter);

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_imageView;
      ImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.filter_item_container;
      ChipGroup filterItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterItemContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressbarBinding binding_progressBar = ProgressbarBinding.bind(progressBar);

      id = R.id.time_filter;
      View timeFilter = ViewBindings.findChildViewById(rootView, id);
      if (timeFilter == null) {
        break missingId;
      }
      FilterItemBinding binding_timeFilter = FilterItemBinding.bind(timeFilter);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here even though every child was found.
      return new AccidentBookFragmentBinding((ConstraintLayout) rootView,
          binding_accidentBookEmptyScreen, accidentBookEntryContainer,
          accidentBookEntryContainerLayout, binding_actionFilter, addAccidentBook,
          amountEntriesTextview, binding_branchOfficeFilter, filterContainer, filterImageView,
          filterItemContainer, binding_progressBar, binding_timeFilter);
    }
    // getResourceName gives the full name, e.g. "io.welnorex.verbandbuch:id/time_filter", so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the last lookup attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
