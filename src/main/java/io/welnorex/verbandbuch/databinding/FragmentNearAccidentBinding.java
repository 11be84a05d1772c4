/*
 * Holds typed references to the views of the near-accident list layout. Included parts are exposed
 * as nested bindings: three filter items, an empty-state card and a progress bar. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_near_accident, and bind attaches to a
 * view already inflated from that layout. The concrete subclass fills the final fields through the
 * protected constructor.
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

public abstract class FragmentNearAccidentBinding extends ViewDataBinding {
  @NonNull
  public final FilterItemBinding actionFilterNearAccident;

  @NonNull
  public final FloatingActionButton addNearAccident;

  @NonNull
  public final TextView amountEntriesTextviewNearAccident;

  @NonNull
  public final FilterItemBinding branchOfficeFilterNearAccident;

  @NonNull
  public final ImageView filterImageView;

  @NonNull
  public final ChipGroup filterItemContainer;

  @NonNull
  public final LinearLayout filterItemContainerNearAccident;

  /**
   * Nested binding of the included empty-state card.
   */
  @NonNull
  public final AccidentBookWelcomeCardBinding nearAccidentEmptyScreen;

  @NonNull
  public final NestedScrollView nearAccidentEntryContainer;

  @NonNull
  public final RecyclerView nearAccidentEntryContainerLayout;

  /**
   * Nested binding of the included progress bar layout.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final FilterItemBinding timeFilterNearAccident;

  /**
   * Each argument is stored unchanged. The local field count goes to ViewDataBinding, which sizes
   * its observer slots with it.
   */
  protected FragmentNearAccidentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterItemBinding actionFilterNearAccident, FloatingActionButton addNearAccident,
      TextView amountEntriesTextviewNearAccident,
      FilterItemBinding branchOfficeFilterNearAccident, ImageView filterImageView,
      ChipGroup filterItemContainer, LinearLayout filterItemContainerNearAccident,
      AccidentBookWelcomeCardBinding nearAccidentEmptyScreen,
      NestedScrollView nearAccidentEntryContainer, RecyclerView nearAccidentEntryContainerLayout,
      ProgressbarBinding progressBar, FilterItemBinding timeFilterNearAccident) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFilterNearAccident = actionFilterNearAccident;
    this.addNearAccident = addNearAccident;
    this.amountEntriesTextviewNearAccident = amountEntriesTextviewNearAccident;
    this.branchOfficeFilterNearAccident = branchOfficeFilterNearAccident;
    this.filterImageView = filterImageView;
    this.filterItemContainer = filterItemContainer;
    this.filterItemContainerNearAccident = filterItemContainerNearAccident;
    this.nearAccidentEmptyScreen = nearAccidentEmptyScreen;
    this.nearAccidentEntryContainer = nearAccidentEntryContainer;
    this.nearAccidentEntryContainerLayout = nearAccidentEntryContainerLayout;
    this.progressBar = progressBar;
    this.timeFilterNearAccident = timeFilterNearAccident;
  }

  @NonNull
  public static FragmentNearAccidentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNearAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters and the caller adds
    // the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNearAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_near_accident and returns the binding created for
    // it as this type.
    return ViewDataBinding.<FragmentNearAccidentBinding>inflateInternal(inflater, R.layout.fragment_near_accident, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNearAccidentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a parent and is not attached.
    return ViewDataBinding.<FragmentNearAccidentBinding>inflateInternal(inflater, R.layout.fragment_near_accident, null, false, component);
  }

  public static FragmentNearAccidentBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout and passes on the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearAccidentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under this layout id, then casts it to this
    // class.
    return (FragmentNearAccidentBinding)bind(component, view, R.layout.fragment_near_accident);
  }
}
