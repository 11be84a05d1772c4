/*
 * Gives typed access to the views of the accident_book_overview_fragment layout and carries a
 * bindable AccidentBookViewModel for its expressions. The class is abstract: setViewModel has no
 * body here, so a concrete subclass supplies how the model is stored and applied. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's ID, and both bind overloads
 * end in the inherited bind with the same ID. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the view references it
 * receives and hands the root and field count to ViewDataBinding.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel;

/**
 * Many fields come as label and value pairs for one displayed item, such as branchOfficeLabel with
 * branchOfficeText or costCenterLabel with costCenterTextView. Because every view field is final,
 * swapping a view means building a new binding.
 */
public abstract class AccidentBookOverviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accidentAreaLabel;

  @NonNull
  public final TextView accidentAreaText;

  @NonNull
  public final TextView accidentBookAccidentDateTextview;

  @NonNull
  public final TextView accidentBookCreatedByTextView;

  /**
   * One of six ImageView fields, all ending in Edit: accidentCauseEdit, accidentDetailsEdit,
   * extensionEdit, firstAidServiceEdit, insuredNameEdit and locationEdit. Click handling for them
   * is not set in this class.
   */
  @NonNull
  public final ImageView accidentCauseEdit;

  @NonNull
  public final TextView accidentCauseHeader;

  @NonNull
  public final RelativeLayout accidentCauseHeaderContainer;

  @NonNull
  public final TextView accidentCauseLabel;

  @NonNull
  public final TextView accidentCauseText;

  @NonNull
  public final ImageView accidentDetailsEdit;

  @NonNull
  public final TextView accidentHistoryLabel;

  @NonNull
  public final TextView accidentHistoryText;

  @NonNull
  public final TextView actionActivityDescriptionLabel;

  @NonNull
  public final TextView actionActivityDescriptionText;

  /**
   * The only EditText among these fields, so it is the one view here that takes typed input.
   */
  @NonNull
  public final EditText actionCommentInput;

  @NonNull
  public final TextView actionCommentItemLabel;

  @NonNull
  public final TextView actionCommentLabel;

  @NonNull
  public final TextView actionCommentText;

  @NonNull
  public final TextView actionDeadlineLabel;

  @NonNull
  public final TextView actionDeadlineText;

  @NonNull
  public final TextView actionDoneAtLabel;

  @NonNull
  public final TextView actionDoneAtText;

  @NonNull
  public final TextView actionDoneByLabel;

  @NonNull
  public final TextView actionDoneByText;

  @NonNull
  public final LinearLayout actionDoneContainer;

  @NonNull
  public final TextView actionDoneLabel;

  /**
   * The layout's only TableLayout field; tableRow is likewise the only TableRow field.
   */
  @NonNull
  public final TableLayout actionDoneTableLayout;

  @NonNull
  public final TextView actionImmediateLabel;

  @NonNull
  public final TextView actionImmediateText;

  @NonNull
  public final LinearLayout addNewActionContainer;

  @NonNull
  public final TextView additionalFields;

  @NonNull
  public final RelativeLayout additionalFieldsContainer;

  @NonNull
  public final TextView branchOfficeLabel;

  @NonNull
  public final TextView branchOfficeLeaderLabel;

  @NonNull
  public final TextView branchOfficeLeaderText;

  @NonNull
  public final TextView branchOfficeText;

  @NonNull
  public final TextView costCenterLabel;

  @NonNull
  public final TextView costCenterTextView;

  @NonNull
  public final TextView dateTreatment;

  @NonNull
  public final TextView dateTreatmentText;

  @NonNull
  public final TextView departmentLabel;

  @NonNull
  public final TextView departmentText;

  @NonNull
  public final TextView descriptionOfTreatmentLabel;

  @NonNull
  public final TextView descriptionOfTreatmentText;

  @NonNull
  public final ImageView extensionEdit;

  @NonNull
  public final RelativeLayout firstAidContainer;

  @NonNull
  public final ImageView firstAidServiceEdit;

  @NonNull
  public final TextView firstAidTitle;

  @NonNull
  public final TextView firstResponderLabel;

  @NonNull
  public final TextView firstResponderText;

  @NonNull
  public final TextView incidentActivityLabel;

  @NonNull
  public final TextView incidentActivityTextView;

  @NonNull
  public final TextView injuryTypeLabel;

  @NonNull
  public final TextView injuryTypeText;

  @NonNull
  public final TextView insuredAbsenceLabel;

  @NonNull
  public final TextView insuredAbsenceText;

  @NonNull
  public final ImageView insuredNameEdit;

  @NonNull
  public final TextView insuredNameLabel;

  @NonNull
  public final TextView insuredUnauthorizedWorkLabel;

  @NonNull
  public final TextView insuredUnauthorizedWorkText;

  @NonNull
  public final ImageView locationEdit;

  @NonNull
  public final TextView nameOfWitnessesLabel;

  @NonNull
  public final TextView nameOfWitnessesText;

  /**
   * newActionButton and sendButton are the two Button fields; they are plain references, so
   * listeners must be attached by whoever holds the binding.
   */
  @NonNull
  public final Button newActionButton;

  /**
   * Included layout exposed as its own ProgressbarBinding, so the progress view is reached through
   * this field's members rather than directly.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final TextView segOne;

  @NonNull
  public final TextView segTwo;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TableRow tableRow;

  @Bindable
  protected AccidentBookViewModel mViewModel;

  /**
   * Protected, so only subclasses construct it; the view references arrive already found and are
   * stored unchanged. _localFieldCount goes to ViewDataBinding, which uses it to size its table of
   * observed fields.
   */
  protected AccidentBookOverviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accidentAreaLabel, TextView accidentAreaText,
      TextView accidentBookAccidentDateTextview, TextView accidentBookCreatedByTextView,
      ImageView accidentCauseEdit, TextView accidentCauseHeader,
      RelativeLayout accidentCauseHeaderContainer, TextView accidentCauseLabel,
      TextView accidentCauseText, ImageView accidentDetailsEdit, TextView accidentHistoryLabel,
      TextView accidentHistoryText, TextView actionActivityDescriptionLabel,
      TextView actionActivityDescriptionText, EditText actionCommentInput,
      TextView actionCommentItemLabel, TextView actionCommentLabel, TextView actionCommentText,
      TextView actionDeadlineLabel, TextView actionDeadlineText, TextView actionDoneAtLabel,
      TextView actionDoneAtText, TextView actionDoneByLabel, TextView actionDoneByText,
      LinearLayout actionDoneContainer, TextView actionDoneLabel,
      TableLayout actionDoneTableLayout, TextView actionImmediateLabel,
      TextView actionImmediateText, LinearLayout addNewActionContainer,
      TextView additionalFields, RelativeLayout additionalFieldsContainer,
      TextView branchOfficeLabel, TextView branchOfficeLeaderLabel,
      TextView branchOfficeLeaderText, TextView branchOfficeText, TextView costCenterLabel,
      TextView costCenterTextView, TextView dateTreatment, TextView dateTreatmentText,
      TextView departmentLabel, TextView departmentText, TextView descriptionOfTreatmentLabel,
      TextView descriptionOfTreatmentText, ImageView extensionEdit,
      RelativeLayout firstAidContainer, ImageView firstAidServiceEdit, TextView firstAidTitle,
      TextView firstResponderLabel, TextView firstResponderText,
      TextView incidentActivityLabel, TextView incidentActivityTextView,
      TextView injuryTypeLabel, TextView injuryTypeText, TextView insuredAbsenceLabel,
      TextView insuredAbsenceText, ImageView insuredNameEdit, TextView insuredNameLabel,
      TextView insuredUnauthorizedWorkLabel, TextView insuredUnauthorizedWorkText,
      ImageView locationEdit, TextView nameOfWitnessesLabel, TextView nameOfWitnessesText,
      Button newActionButton, ProgressbarBinding progressBar, TextView segOne, TextView segTwo,
      Button sendButton, TableRow tableRow) {
    // The super call must come first; it also records _root as this binding's root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentAreaLabel = accidentAreaLabel;
    this.accidentAreaText = accidentAreaText;
    this.accidentBookAccidentDateTextview = accidentBookAccidentDateTextview;
    this.accidentBookCreatedByTextView = accidentBookCreatedByTextView;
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
    this.dateTreatment = dateTreatment;
    this.dateTreatmentText = dateTreatmentText;
    this.departmentLabel = departmentLabel;
    this.departmentText = departmentText;
    this.descriptionOfTreatmentLabel = descriptionOfTreatmentLabel;
    this.descriptionOfTreatmentText = descriptionOfTreatmentText;
    this.extensionEdit = extensionEdit;
    this.firstAidContainer = firstAidContainer;
    this.firstAidServiceEdit = firstAidServiceEdit;
    this.firstAidTitle = firstAidTitle;
    this.firstResponderLabel = firstResponderLabel;
    this.firstResponderText = firstResponderText;
    this.incidentActivityLabel = incidentActivityLabel;
    this.incidentActivityTextView = incidentActivityTextView;
    this.injuryTypeLabel = injuryTypeLabel;
    this.injuryTypeText = injuryTypeText;
    this.insuredAbsenceLabel = insuredAbsenceLabel;
    this.insuredAbsenceText = insuredAbsenceText;
    this.insuredNameEdit = insuredNameEdit;
    this.insuredNameLabel = insuredNameLabel;
    this.insuredUnauthorizedWorkLabel = insuredUnauthorizedWorkLabel;
    this.insuredUnauthorizedWorkText = insuredUnauthorizedWorkText;
    this.locationEdit = locationEdit;
    this.nameOfWitnessesLabel = nameOfWitnessesLabel;
    this.nameOfWitnessesText = nameOfWitnessesText;
    this.newActionButton = newActionButton;
    this.progressBar = progressBar;
    this.segOne = segOne;
    this.segTwo = segTwo;
    this.sendButton = sendButton;
    this.tableRow = tableRow;
  }

  /**
   * Abstract: the subclass decides how the model is stored and when bound expressions are
   * re-evaluated.
   */
  public abstract void setViewModel(@Nullable AccidentBookViewModel viewModel);

  /**
   * Returns the stored model as is, which is null before any model is set.
   */
  @Nullable
  public AccidentBookViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, which is null unless the app has set one through
   * DataBindingUtil.
   */
  @NonNull
  public static AccidentBookOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default. inflateInternal inflates the layout,
   * attaches it to root when attachToRoot is true, and binds the result.
   */
  @NonNull
  @Deprecated
  public static AccidentBookOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccidentBookOverviewFragmentBinding>inflateInternal(inflater, R.layout.accident_book_overview_fragment, root, attachToRoot, component);
  }

  /**
   * Same as passing no parent and false: the new view is not attached, and the caller places
   * getRoot() itself.
   */
  @NonNull
  public static AccidentBookOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccidentBookOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout params from a parent are applied to the inflated root view.
    return ViewDataBinding.<AccidentBookOverviewFragmentBinding>inflateInternal(inflater, R.layout.accident_book_overview_fragment, null, false, component);
  }

  /**
   * Binds to a view that already exists; no inflation happens.
   */
  public static AccidentBookOverviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccidentBookOverviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind works from the layout ID and returns the general ViewDataBinding type, so
    // the cast narrows it to this class.
    return (AccidentBookOverviewFragmentBinding)bind(component, view, R.layout.accident_book_overview_fragment);
  }
}
