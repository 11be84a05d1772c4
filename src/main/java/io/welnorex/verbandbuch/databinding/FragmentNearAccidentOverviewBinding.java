/*
 * Declares the typed view fields and factory methods for the near-accident overview layout, plus a
 * field for its view model. All of the static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_near_accident_overview and cast
 * the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the resolved views through
 * the protected constructor and implements setViewModel, while getViewModel reads the shared
 * mViewModel field.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

public abstract class FragmentNearAccidentOverviewBinding extends ViewDataBinding {
  /**
   * Each public field holds one view of the layout and is assigned exactly once, in the
   * constructor. Being final, it keeps pointing at the same view for the binding's whole life,
   * even after the layout is redrawn.
   */
  public final TextView accidentAreaLabel;

  public final TextView accidentAreaText;

  public final TextView accidentBookAccidentDateTextview;

  /**
   * The ImageView fields named with "Edit" are separate views from the labels and texts they sit
   * beside, so attach click handling to these rather than to the text fields.
   */
  public final ImageView accidentCauseEdit;

  public final TextView accidentCauseHeader;

  public final RelativeLayout accidentCauseHeaderContainer;

  public final TextView accidentCauseLabel;

  public final TextView accidentCauseText;

  public final ImageView accidentDetailsEdit;

  public final TextView accidentHistoryLabel;

  public final TextView accidentHistoryText;

  public final TextView actionActivityDescriptionLabel;

  public final TextView actionActivityDescriptionText;

  /**
   * This is the only EditText in the binding; every other text field here is a plain TextView.
   */
  public final EditText actionCommentInput;

  public final TextView actionCommentItemLabel;

  public final TextView actionCommentLabel;

  public final TextView actionCommentText;

  public final TextView actionDeadlineLabel;

  public final TextView actionDeadlineText;

  public final TextView actionDoneAtLabel;

  public final TextView actionDoneAtText;

  public final TextView actionDoneByLabel;

  public final TextView actionDoneByText;

  public final LinearLayout actionDoneContainer;

  public final TextView actionDoneLabel;

  /**
   * This table, like actionDoneContainer above, is a plain view reference. Hiding or filling it is
   * up to whoever holds the binding, because nothing in this class writes to it.
   */
  public final TableLayout actionDoneTableLayout;

  public final TextView actionImmediateLabel;

  public final TextView actionImmediateText;

  public final LinearLayout addNewActionContainer;

  public final TextView additionalFields;

  public final RelativeLayout additionalFieldsContainer;

  public final TextView branchOfficeLabel;

  public final TextView branchOfficeLeaderLabel;

  public final TextView branchOfficeLeaderText;

  public final TextView branchOfficeText;

  public final TextView costCenterLabel;

  public final TextView costCenterTextView;

  public final TextView departmentLabel;

  public final TextView departmentText;

  public final ImageView extensionEdit;

  /**
   * Wraps content that can scroll sideways. Code that measures or scrolls its child must go
   * through this field, since the child itself has no field of its own here.
   */
  public final HorizontalScrollView horizontalScrollView;

  public final TextView incidentActivityLabel;

  public final TextView incidentActivityTextView;

  public final ImageView insuredNameEdit;

  public final TextView insuredUnauthorizedWorkLabel;

  public final TextView insuredUnauthorizedWorkText;

  public final ImageView locationEdit;

  public final TextView nameOfWitnessesLabel;

  public final TextView nameOfWitnessesText;

  public final TextView nearAccidentCreatedByTextView;

  public final Button newActionButton;

  public final LinearLayout newNearAccidentImageLayout;

  /**
   * Unlike the other fields, this is a nested binding object, not a View. Reach the included
   * layout's views through its own fields, and its root through getRoot().
   */
  public final ProgressbarBinding progressBar;

  public final TextView segOne;

  public final TextView segTwo;

  public final Button sendButton;

  public final TableRow tableRow;

  @Bindable
  protected NearAccidentViewModel mViewModel;

  /**
   * _localFieldCount is passed on to size the superclass's table of observed fields. Many
   * parameters share the type TextView, so a caller that swaps two of them still compiles but
   * wires the wrong views; the argument order must match the parameter order exactly.
   */
  protected FragmentNearAccidentOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accidentAreaLabel, TextView accidentAreaText,
      TextView accidentBookAccidentDateTextview, ImageView accidentCauseEdit,
      TextView accidentCauseHeader, RelativeLayout accidentCauseHeaderContainer,
      TextView accidentCauseLabel, TextView accidentCauseText, ImageView accidentDetailsEdit,
      TextView accidentHistoryLabel, TextView accidentHistoryText,
      TextView actionActivityDescriptionLabel, TextView actionActivityDescriptionText,
      EditText actionCommentInput, TextView actionCommentItemLabel, TextView actionCommentLabel,
      TextView actionCommentText, TextView actionDeadlineLabel, TextView actionDeadlineText,
      TextView actionDoneAtLabel, TextView actionDoneAtText, TextView actionDoneByLabel,
      TextView actionDoneByText, LinearLayout actionDoneContainer, TextView actionDoneLabel,
      TableLayout actionDoneTableLayout, TextView actionImmediateLabel,
      TextView actionImmediateText, LinearLayout addNewActionContainer, TextView additionalFields,
      RelativeLayout additionalFieldsContainer, TextView branchOfficeLabel,
      TextView branchOfficeLeaderLabel, TextView branchOfficeLeaderText,
      TextView branchOfficeText, TextView costCenterLabel, TextView costCenterTextView,
      TextView departmentLabel, TextView departmentText, ImageView extensionEdit,
      HorizontalScrollView horizontalScrollView, TextView incidentActivityLabel,
      TextView incidentActivityTextView, ImageView insuredNameEdit,
      TextView insuredUnauthorizedWorkLabel, TextView insuredUnauthorizedWorkText,
      ImageView locationEdit, TextView nameOfWitnessesLabel, TextView nameOfWitnessesText,
      TextView nearAccidentCreatedByTextView, Button newActionButton,
      LinearLayout newNearAccidentImageLayout, ProgressbarBinding progressBar, TextView segOne,
      TextView segTwo, Button sendButton, TableRow tableRow) {
    // The superclass constructor must run first so that the root and component are in place before
    // the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentAreaLabel = accidentAreaLabel;
    this.accidentAreaText = accidentAreaText;
    this.accidentBookAccidentDateTextview = accidentBookAccidentDateTextview;
    this.accidentCauseEdit = accidentCauseEdit;
    this.accidentCauseHeader = accidentCauseHeader;
    this.accidentCauseHeaderContainer = accidentCauseHeaderContainer;
    this.accidentCauseLabel = accidentCauseLabel;
    this.accidentCauseText = accidentCauseText;
    this.accidentDetailsEdit = accidentDetailsEdit;
    this.accidentHistoryLabel = accidentHistoryLabel;
    this.accidentHistoryText = accidentHistoryText;
    this.actionActivityDescriptionLabel = actionActivityDescriptionLabel;
    this.actionActivityDescriptionText = actionActivityDescriptionText;
    this.actionCommentInput = actionCommentInput;
    this.actionCommentItemLabel = actionCommentItemLabel;
    this.actionCommentLabel = actionCommentLabel;
    this.actionCommentText = actionCommentText;
    this.actionDeadlineLabel = actionDeadlineLabel;
    this.actionDeadlineText = actionDeadlineText;
    this.actionDoneAtLabel = actionDoneAtLabel;
    this.actionDoneAtText = actionDoneAtText;
    this.actionDoneByLabel = actionDoneByLabel;
    this.actionDoneByText = actionDoneByText;
    this.actionDoneContainer = actionDoneContainer;
    this.actionDoneLabel = actionDoneLabel;
    this.actionDoneTableLayout = actionDoneTableLayout;
    this.actionImmediateLabel = actionImmediateLabel;
    this.actionImmediateText = actionImmediateText;
    this.addNewActionContainer = addNewActionContainer;
    this.additionalFields = additionalFields;
    this.additionalFieldsContainer = additionalFieldsContainer;
    this.branchOfficeLabel = branchOfficeLabel;
    this.branchOfficeLeaderLabel = branchOfficeLeaderLabel;
    this.branchOfficeLeaderText = branchOfficeLeaderText;
    this.branchOfficeText = branchOfficeText;
    this.costCenterLabel = costCenterLabel;
    this.costCenterTextView = costCenterTextView;
    this.departmentLabel = departmentLabel;
    this.departmentText = departmentText;
    this.extensionEdit = extensionEdit;
    this.horizontalScrollView = horizontalScrollView;
    this.incidentActivityLabel = incidentActivityLabel;
    this.incidentActivityTextView = incidentActivityTextView;
    this.insuredNameEdit = insuredNameEdit;
    this.insuredUnauthorizedWorkLabel = insuredUnauthorizedWorkLabel;
    this.insuredUnauthorizedWorkText = insuredUnauthorizedWorkText;
    this.locationEdit = locationEdit;
    this.nameOfWitnessesLabel = nameOfWitnessesLabel;
    this.nameOfWitnessesText = nameOfWitnessesText;
    this.nearAccidentCreatedByTextView = nearAccidentCreatedByTextView;
    this.newActionButton = newActionButton;
    this.newNearAccidentImageLayout = newNearAccidentImageLayout;
    this.progressBar = progressBar;
    this.segOne = segOne;
    this.segTwo = segTwo;
    this.sendButton = sendButton;
    this.tableRow = tableRow;
  }

  /**
   * Abstract because storing the model and deciding what to refresh is left to the concrete
   * subclass; null is allowed and clears the model.
   */
  public abstract void setViewModel(@Nullable NearAccidentViewModel ViewModel);

  @Nullable
  public NearAccidentViewModel getViewModel() {
    // Returns the last stored model, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentNearAccidentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The parent is used for layout parameters, and the view
    // is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearAccidentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it. The layout
    // id is hard-wired, so this class always describes fragment_near_accident_overview.
    return ViewDataBinding.<FragmentNearAccidentOverviewBinding>inflateInternal(inflater, R.layout.fragment_near_accident_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearAccidentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root view is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearAccidentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated root is neither attached to anything nor
    // given parent layout parameters; the caller must add it to a container.
    return ViewDataBinding.<FragmentNearAccidentOverviewBinding>inflateInternal(inflater, R.layout.fragment_near_accident_overview, null, false, component);
  }

  /**
   * Used for a view tree that is already inflated, for example one created by a fragment's own
   * inflater.
   */
  public static FragmentNearAccidentOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearAccidentOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; bind resolves the binding for that layout id, and the
    // cast assumes the resulting type matches.
    return (FragmentNearAccidentOverviewBinding)bind(component, view, R.layout.fragment_near_accident_overview);
  }
}
