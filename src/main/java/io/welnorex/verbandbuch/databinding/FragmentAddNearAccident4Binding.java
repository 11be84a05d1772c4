/*
 * Holds the typed references to every view of the fourth near-accident screen, plus the
 * NearAccidentViewModel they show. Static factories inflate fragment_add_near_accident4 or attach
 * to a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated ones. Concrete subclasses fill the view
 * references once through the constructor and implement setViewModel and the binding logic.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

/**
 * Every view field is final and set only in the constructor, so the references stay fixed for the
 * life of the binding.
 */
public abstract class FragmentAddNearAccident4Binding extends ViewDataBinding {
  @NonNull
  public final TextView accidentDateDataTextView;

  @NonNull
  public final MaterialTextView accidentTime;

  @NonNull
  public final EditText actionActivityDescriptionInput;

  @NonNull
  public final TextView actionActivityDescriptionLabel;

  @NonNull
  public final RelativeLayout actionDatetimeContainer;

  @NonNull
  public final LinearLayout actionDeadlineLabelContainer;

  @NonNull
  public final LinearLayout actionImmediateLabel;

  @NonNull
  public final TableLayout actionImmediateTableLayout;

  @NonNull
  public final LinearLayout actionNeededLabel;

  @NonNull
  public final TableLayout actionNeededTableLayout;

  /**
   * The only nullable view reference: it is null when the subclass found no included navigation
   * view in its slot.
   */
  @Nullable
  public final IconNavFourBinding iconNav4;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView segOne;

  @NonNull
  public final TextView segOneNeeded;

  @NonNull
  public final TextView segTwo;

  @NonNull
  public final TextView segTwoNeeded;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final TableRow tableRowNeeded;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel and the subclass's
   * bindings.
   */
  @Bindable
  protected NearAccidentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 2, for
   * actionActivity and actionDeadline.
   */
  protected FragmentAddNearAccident4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accidentDateDataTextView, MaterialTextView accidentTime,
      EditText actionActivityDescriptionInput, TextView actionActivityDescriptionLabel,
      RelativeLayout actionDatetimeContainer, LinearLayout actionDeadlineLabelContainer,
      LinearLayout actionImmediateLabel, TableLayout actionImmediateTableLayout,
      LinearLayout actionNeededLabel, TableLayout actionNeededTableLayout,
      IconNavFourBinding iconNav4, Button nextButton, TextView segOne, TextView segOneNeeded,
      TextView segTwo, TextView segTwoNeeded, TableRow tableRow, TableRow tableRowNeeded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentDateDataTextView = accidentDateDataTextView;
    this.accidentTime = accidentTime;
    this.actionActivityDescriptionInput = actionActivityDescriptionInput;
    this.actionActivityDescriptionLabel = actionActivityDescriptionLabel;
    this.actionDatetimeContainer = actionDatetimeContainer;
    this.actionDeadlineLabelContainer = actionDeadlineLabelContainer;
    this.actionImmediateLabel = actionImmediateLabel;
    this.actionImmediateTableLayout = actionImmediateTableLayout;
    this.actionNeededLabel = actionNeededLabel;
    this.actionNeededTableLayout = actionNeededTableLayout;
    this.iconNav4 = iconNav4;
    this.nextButton = nextButton;
    this.segOne = segOne;
    this.segOneNeeded = segOneNeeded;
    this.segTwo = segTwo;
    this.segTwoNeeded = segTwoNeeded;
    this.tableRow = tableRow;
    this.tableRowNeeded = tableRowNeeded;
  }

  /**
   * Implementations store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setViewModel(@Nullable NearAccidentViewModel viewModel);

  /**
   * Returns the stored model unchecked; null until setViewModel has been called with a model.
   */
  @Nullable
  public NearAccidentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static FragmentAddNearAccident4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the layout is inflated standalone.
   */
  @Deprecated
  @NonNull
  public static FragmentAddNearAccident4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNearAccident4Binding>inflateInternal(inflater, R.layout.fragment_add_near_accident4, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; the binding is returned either
   * way.
   */
  @NonNull
  public static FragmentAddNearAccident4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddNearAccident4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNearAccident4Binding>inflateInternal(inflater, R.layout.fragment_add_near_accident4, root, attachToRoot, component);
  }

  /**
   * The cast assumes the view was inflated from fragment_add_near_accident4.
   */
  @NonNull
  public static FragmentAddNearAccident4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddNearAccident4Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddNearAccident4Binding)bind(component, view, R.layout.fragment_add_near_accident4);
  }
}
