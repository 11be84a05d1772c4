/*
 * Gives typed access to the views of the accident_book_second_fragment layout together with a
 * bindable AccidentBookViewModel. Its fields include a Spinner, three EditText inputs and a next
 * Button. They also include an included navigation layout wrapped as IconNavTwoBinding. Inflate
 * and bind overloads all route to ViewDataBinding with this layout's ID, and those without a
 * component argument use DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so
 * storing and applying the model is left to a subclass.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel;

/**
 * Some field names match fields in AccidentBookOverviewFragmentBinding but with different view
 * types. accidentHistoryLabel and insuredUnauthorizedWorkLabel are LinearLayouts here and
 * TextViews there, so code shared between the two screens must not assume one type.
 */
public abstract class AccidentBookSecondFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accidentCauseContainer;

  @NonNull
  public final Spinner accidentCauseSpinner;

  @NonNull
  public final LinearLayout accidentCauseSpinnerNameLabel;

  @NonNull
  public final TextView accidentCauseSpinnerTextview;

  @NonNull
  public final LinearLayout accidentHistoryLabel;

  /**
   * detailedDescriptionInput, nameOfWitnesses and typeOfInjurySickness are the three EditText
   * fields that take typed input on this screen.
   */
  @NonNull
  public final EditText detailedDescriptionInput;

  /**
   * Included layout exposed as its own binding, so its views are reached through iconNav2's
   * fields.
   */
  @NonNull
  public final IconNavTwoBinding iconNav2;

  @NonNull
  public final LinearLayout insuredUnauthorizedWorkLabel;

  @NonNull
  public final TableLayout insuredUnauthorizedWorkTableLayout;

  @NonNull
  public final EditText nameOfWitnesses;

  @NonNull
  public final TextView nameOfWitnessesLabel;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView segOne;

  @NonNull
  public final TextView segTwo;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final TextView typeOfInjuryLabel;

  @NonNull
  public final EditText typeOfInjurySickness;

  /**
   * Backing field for getViewModel; null until assigned, since nothing in this class writes it.
   */
  @Bindable
  protected AccidentBookViewModel mViewModel;

  /**
   * Stores the already-found views unchanged; the root and _localFieldCount go to ViewDataBinding,
   * which sizes its observed-field table from the count.
   */
  protected AccidentBookSecondFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout accidentCauseContainer, Spinner accidentCauseSpinner,
      LinearLayout accidentCauseSpinnerNameLabel, TextView accidentCauseSpinnerTextview,
      LinearLayout accidentHistoryLabel, EditText detailedDescriptionInput,
      IconNavTwoBinding iconNav2, LinearLayout insuredUnauthorizedWorkLabel,
      TableLayout insuredUnauthorizedWorkTableLayout, EditText nameOfWitnesses,
      TextView nameOfWitnessesLabel, Button nextButton, TextView segOne, TextView segTwo,
      TableRow tableRow, TextView typeOfInjuryLabel, EditText typeOfInjurySickness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentCauseContainer = accidentCauseContainer;
    this.accidentCauseSpinner = accidentCauseSpinner;
    this.accidentCauseSpinnerNameLabel = accidentCauseSpinnerNameLabel;
    this.accidentCauseSpinnerTextview = accidentCauseSpinnerTextview;
    this.accidentHistoryLabel = accidentHistoryLabel;
    this.detailedDescriptionInput = detailedDescriptionInput;
    this.iconNav2 = iconNav2;
    this.insuredUnauthorizedWorkLabel = insuredUnauthorizedWorkLabel;
    this.insuredUnauthorizedWorkTableLayout = insuredUnauthorizedWorkTableLayout;
    this.nameOfWitnesses = nameOfWitnesses;
    this.nameOfWitnessesLabel = nameOfWitnessesLabel;
    this.nextButton = nextButton;
    this.segOne = segOne;
    this.segTwo = segTwo;
    this.tableRow = tableRow;
    this.typeOfInjuryLabel = typeOfInjuryLabel;
    this.typeOfInjurySickness = typeOfInjurySickness;
  }

  /**
   * Abstract: the subclass decides how the model is stored and when bound expressions re-run.
   */
  public abstract void setViewModel(@Nullable AccidentBookViewModel viewModel);

  @Nullable
  public AccidentBookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccidentBookSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccidentBookSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccidentBookSecondFragmentBinding>inflateInternal(inflater, R.layout.accident_book_second_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccidentBookSecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccidentBookSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<AccidentBookSecondFragmentBinding>inflateInternal(inflater, R.layout.accident_book_second_fragment, null, false, component);
  }

  public static AccidentBookSecondFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccidentBookSecondFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type for this layout ID, so the cast
    // narrows it to this class.
    return (AccidentBookSecondFragmentBinding)bind(component, view, R.layout.accident_book_second_fragment);
  }
}
