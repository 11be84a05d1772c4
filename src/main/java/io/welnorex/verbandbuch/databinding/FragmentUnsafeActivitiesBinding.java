/*
 * Gives typed access to the views of the fragment_unsafe_activities layout: a floating action
 * button, a count TextView, a filter row with an ImageView, a ChipGroup, an empty-state card, a
 * scrolling RecyclerView and a progress indicator. Included sub-layouts are exposed as their own
 * binding objects (FilterItemBinding, AccidentBookWelcomeCardBinding, ProgressbarBinding) rather
 * than raw views, so their inner views take a second field access. Instances come from the inflate
 * or bind factories, which hand off to the data binding library. The library constructs the
 * concrete subclass, which resolves every view and passes them all to the protected constructor in
 * one call.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.welnorex.verbandbuch.R;

public abstract class FragmentUnsafeActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final FilterItemBinding actionFilter;

  @NonNull
  public final FloatingActionButton addNearAccident;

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
  public final AccidentBookWelcomeCardBinding nearAccidentEmptyScreen;

  @NonNull
  public final NestedScrollView nearAccidentEntryContainer;

  @NonNull
  public final RecyclerView nearAccidentEntryContainerLayout;

  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final FilterItemBinding timeFilter;

  /**
   * Views arrive in the same alphabetical order as the fields above. _localFieldCount tells the
   * base class how many observable fields it must track.
   */
  protected FragmentUnsafeActivitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterItemBinding actionFilter, FloatingActionButton addNearAccident,
      TextView amountEntriesTextview, FilterItemBinding branchOfficeFilter,
      LinearLayout filterContainer, ImageView filterImageView, ChipGroup filterItemContainer,
      AccidentBookWelcomeCardBinding nearAccidentEmptyScreen,
      NestedScrollView nearAccidentEntryContainer, RecyclerView nearAccidentEntryContainerLayout,
      ProgressbarBinding progressBar, FilterItemBinding timeFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFilter = actionFilter;
    this.addNearAccident = addNearAccident;
    this.amountEntriesTextview = amountEntriesTextview;
    this.branchOfficeFilter = branchOfficeFilter;
    this.filterContainer = filterContainer;
    this.filterImageView = filterImageView;
    this.filterItemContainer = filterItemContainer;
    this.nearAccidentEmptyScreen = nearAccidentEmptyScreen;
    this.nearAccidentEntryContainer = nearAccidentEntryContainer;
    this.nearAccidentEntryContainerLayout = nearAccidentEntryContainerLayout;
    this.progressBar = progressBar;
    this.timeFilter = timeFilter;
  }

  @NonNull
  public static FragmentUnsafeActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnsafeActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnsafeActivitiesBinding>inflateInternal(inflater, R.layout.fragment_unsafe_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnsafeActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnsafeActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a parentless tree without container layout parameters, so the
    // caller must attach the root view itself.
    return ViewDataBinding.<FragmentUnsafeActivitiesBinding>inflateInternal(inflater, R.layout.fragment_unsafe_activities, null, false, component);
  }

  public static FragmentUnsafeActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnsafeActivitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view tree that already exists instead of inflating a new one; the layout id
    // selects the binding class the library builds.
    return (FragmentUnsafeActivitiesBinding)bind(component, view, R.layout.fragment_unsafe_activities);
  }
}
