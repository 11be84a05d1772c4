/*
 * Declares the typed view fields and the viewModel slot for the edit_accident_book_fragment
 * layout, and leaves the binding of values to a subclass. The static inflate and bind overloads
 * route through the data-binding runtime with the layout id, using the default component when none
 * is passed. The runtime returns the concrete binding, which is cast to this type. setViewModel is
 * abstract so the subclass can mark its state dirty and schedule a rebind, while getViewModel only
 * reads the protected mViewModel field that the subclass writes.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel;

public abstract class EditAccidentBookFragmentBinding extends ViewDataBinding {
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
  public final Button nextButton;

  @Bindable
  protected AccidentBookViewModel mViewModel;

  protected EditAccidentBookFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accidentDateDataTextView, MaterialTextView accidentTime,
      EditText actionActivityDescriptionInput, TextView actionActivityDescriptionLabel,
      RelativeLayout actionDatetimeContainer, LinearLayout actionDeadlineLabelContainer,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentDateDataTextView = accidentDateDataTextView;
    this.accidentTime = accidentTime;
    this.actionActivityDescriptionInput = actionActivityDescriptionInput;
    this.actionActivityDescriptionLabel = actionActivityDescriptionLabel;
    this.actionDatetimeContainer = actionDatetimeContainer;
    this.actionDeadlineLabelContainer = actionDeadlineLabelContainer;
    this.nextButton = nextButton;
  }

  public abstract void setViewModel(@Nullable AccidentBookViewModel viewModel);

  @Nullable
  public AccidentBookViewModel getViewModel() {
    // Returns whatever was last passed to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static EditAccidentBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditAccidentBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditAccidentBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root no layout
    // parameters are applied.
    return ViewDataBinding.<EditAccidentBookFragmentBinding>inflateInternal(inflater, R.layout.edit_accident_book_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditAccidentBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, using the caller's component.
    return ViewDataBinding.<EditAccidentBookFragmentBinding>inflateInternal(inflater, R.layout.edit_accident_book_fragment, null, false, component);
  }

  @NonNull
  public static EditAccidentBookFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditAccidentBookFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from edit_accident_book_fragment.
    return (EditAccidentBookFragmentBinding)bind(component, view, R.layout.edit_accident_book_fragment);
  }
}
