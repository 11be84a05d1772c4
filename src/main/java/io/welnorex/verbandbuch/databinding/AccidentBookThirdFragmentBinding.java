/*
 * Describes the bound form of the third accident-book screen. It holds final references to that
 * layout's views, a nested binding for the nav icon, and an AccidentBookViewModel variable that a
 * subclass sets through setViewModel. The static inflate and bind methods tie the
 * accident_book_third_fragment layout to ViewDataBinding, which builds and returns the concrete
 * binding object. Callers get the views through the fields and pass the model in after inflating.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel;

public abstract class AccidentBookThirdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accidentDateDataTextView;

  @NonNull
  public final RelativeLayout accidentDatetimeContainer;

  @NonNull
  public final MaterialTextView accidentTime;

  @NonNull
  public final LinearLayout dateTimeLabel;

  @NonNull
  public final TextView descriptionOfTreatmentLabel;

  @NonNull
  public final EditText detailedDescriptionInput;

  @NonNull
  public final TextView firstResponderLabel;

  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * Binding for the nav icon layout nested in this screen, so its views are reached through this
   * object.
   */
  @NonNull
  public final IconNavThreeBinding iconNav3;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText typeOfInjurySickness;

  @Bindable
  protected AccidentBookViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the remaining arguments are stored as given.
   */
  protected AccidentBookThirdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accidentDateDataTextView, RelativeLayout accidentDatetimeContainer,
      MaterialTextView accidentTime, LinearLayout dateTimeLabel, TextView descriptionOfTreatmentLabel,
      EditText detailedDescriptionInput, TextView firstResponderLabel,
      ConstraintLayout frameLayout, IconNavThreeBinding iconNav3, Button nextButton,
      EditText typeOfInjurySickness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentDateDataTextView = accidentDateDataTextView;
    this.accidentDatetimeContainer = accidentDatetimeContainer;
    this.accidentTime = accidentTime;
    this.dateTimeLabel = dateTimeLabel;
    this.descriptionOfTreatmentLabel = descriptionOfTreatmentLabel;
    this.detailedDescriptionInput = detailedDescriptionInput;
    this.firstResponderLabel = firstResponderLabel;
    this.frameLayout = frameLayout;
    this.iconNav3 = iconNav3;
    this.nextButton = nextButton;
    this.typeOfInjurySickness = typeOfInjurySickness;
  }

  public abstract void setViewModel(@Nullable AccidentBookViewModel viewModel);

  @Nullable
  public AccidentBookViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil; attachToRoot decides whether the
   * inflated view is added to root.
   */
  @NonNull
  public static AccidentBookThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccidentBookThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the accident_book_third_fragment layout and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<AccidentBookThirdFragmentBinding>inflateInternal(inflater, R.layout.accident_book_third_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccidentBookThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccidentBookThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccidentBookThirdFragmentBinding>inflateInternal(inflater, R.layout.accident_book_third_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout, using the default component.
   */
  public static AccidentBookThirdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccidentBookThirdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id, then casts the result to this type.
    return (AccidentBookThirdFragmentBinding)bind(component, view, R.layout.accident_book_third_fragment);
  }
}
