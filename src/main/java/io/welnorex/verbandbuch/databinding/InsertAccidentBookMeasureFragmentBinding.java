/*
 * Declares the view references and view model slot for the insert_accident_book_measure_fragment
 * layout, and a concrete subclass supplies setViewModel. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores twelve final view fields.
 * Each non-deprecated inflate or bind overload fetches DataBindingUtil's default component. It
 * then forwards to the overload taking a component, which calls ViewDataBinding's inflateInternal
 * or bind with this layout's ID.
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
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel;

public abstract class InsertAccidentBookMeasureFragmentBinding extends ViewDataBinding {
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
  public final Button nextButton;

  @NonNull
  public final TextView segOne;

  @NonNull
  public final TextView segTwo;

  @NonNull
  public final TableRow tableRow;

  @Bindable
  protected AccidentBookViewModel mViewModel;

  protected InsertAccidentBookMeasureFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accidentDateDataTextView,
      MaterialTextView accidentTime, EditText actionActivityDescriptionInput,
      TextView actionActivityDescriptionLabel, RelativeLayout actionDatetimeContainer,
      LinearLayout actionDeadlineLabelContainer, LinearLayout actionImmediateLabel,
      TableLayout actionImmediateTableLayout, Button nextButton, TextView segOne, TextView segTwo,
      TableRow tableRow) {
    // The superclass receives the binding component and root before the view fields are assigned;
    // _localFieldCount is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentDateDataTextView = accidentDateDataTextView;
    this.accidentTime = accidentTime;
    this.actionActivityDescriptionInput = actionActivityDescriptionInput;
    this.actionActivityDescriptionLabel = actionActivityDescriptionLabel;
    this.actionDatetimeContainer = actionDatetimeContainer;
    this.actionDeadlineLabelContainer = actionDeadlineLabelContainer;
    this.actionImmediateLabel = actionImmediateLabel;
    this.actionImmediateTableLayout = actionImmediateTableLayout;
    this.nextButton = nextButton;
    this.segOne = segOne;
    this.segTwo = segTwo;
    this.tableRow = tableRow;
  }

  /**
   * Abstract, so the subclass decides how the model is stored; the signature accepts null.
   */
  public abstract void setViewModel(@Nullable AccidentBookViewModel viewModel);

  @Nullable
  public AccidentBookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InsertAccidentBookMeasureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the IconNav bindings, attachToRoot is not handled here but passed through to
    // inflateInternal along with root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated.
   */
  @Deprecated
  @NonNull
  public static InsertAccidentBookMeasureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for the fixed
    // layout ID.
    return ViewDataBinding.<InsertAccidentBookMeasureFragmentBinding>inflateInternal(inflater, R.layout.insert_accident_book_measure_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InsertAccidentBookMeasureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated.
   */
  @Deprecated
  @NonNull
  public static InsertAccidentBookMeasureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the rooted overload, with a null root and no attaching.
    return ViewDataBinding.<InsertAccidentBookMeasureFragmentBinding>inflateInternal(inflater, R.layout.insert_accident_book_measure_fragment, null, false, component);
  }

  public static InsertAccidentBookMeasureFragmentBinding bind(@NonNull View view) {
    // Forwards with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated.
   */
  @Deprecated
  public static InsertAccidentBookMeasureFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind returns a general binding, so the result is cast; the cast assumes
    // the binding was made for this layout ID.
    return (InsertAccidentBookMeasureFragmentBinding)bind(component, view, R.layout.insert_accident_book_measure_fragment);
  }
}
