/*
 * Typed handle to the views of the fragment_unsafe_activity_filter layout, plus one bindable
 * NearAccidentViewModel variable. The fields cover a branch-office choice (a checkbox item and a
 * RecyclerView), three segment TextViews, and an all or individual time-area choice. They also
 * include start and end date and time text, next and reset controls, and the containers around
 * them. Checkbox rows arrive as FilterCheckboxItemBinding instances for included layouts. The view
 * model is written through the abstract setViewModel and read back through getViewModel. The
 * inflate and bind factories hand off to the data binding library, which builds the concrete
 * subclass that implements the setter.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.database.NearAccidentViewModel;

public abstract class FragmentUnsafeActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView accidentDateDataTextView;

  @NonNull
  public final TextView accidentDateDataTextViewEnd;

  @NonNull
  public final MaterialTextView accidentTime;

  @NonNull
  public final MaterialTextView accidentTimeEnd;

  @NonNull
  public final LinearLayout actionsContainer;

  /**
   * allBranchOffices, timeareaAll and timeareaIndividual are separate FilterCheckboxItemBinding
   * instances, each bound to its own include, so a checkbox's views are reached through the
   * matching field.
   */
  @NonNull
  public final FilterCheckboxItemBinding allBranchOffices;

  @NonNull
  public final LinearLayout branchOfficesContainer;

  @NonNull
  public final RecyclerView branchOfficesRecyclerView;

  @NonNull
  public final LinearLayout dateTimeLabel;

  @NonNull
  public final LinearLayout dateTimeLabelEnd;

  @NonNull
  public final ConstraintLayout individualTimeareaContainer;

  @NonNull
  public final TableLayout insuredUnauthorizedWorkTableLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView resetFilter;

  @NonNull
  public final TextView segAll;

  @NonNull
  public final TextView segDone;

  @NonNull
  public final TextView segOpen;

  @NonNull
  public final LinearLayout startDatetimeContainer;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final FilterCheckboxItemBinding timeareaAll;

  @NonNull
  public final RelativeLayout timeareaEndContainer;

  @NonNull
  public final FilterCheckboxItemBinding timeareaIndividual;

  @NonNull
  public final RelativeLayout timeareaStartContainer;

  @NonNull
  public final LinearLayout timespanContainer;

  @Bindable
  protected NearAccidentViewModel mViewModel;

  /**
   * Views arrive in the same alphabetical order as the fields above. Each field is assigned once
   * here and can't be replaced afterwards.
   */
  protected FragmentUnsafeActivityFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accidentDateDataTextView,
      TextView accidentDateDataTextViewEnd, MaterialTextView accidentTime,
      MaterialTextView accidentTimeEnd, LinearLayout actionsContainer,
      FilterCheckboxItemBinding allBranchOffices, LinearLayout branchOfficesContainer,
      RecyclerView branchOfficesRecyclerView, LinearLayout dateTimeLabel,
      LinearLayout dateTimeLabelEnd, ConstraintLayout individualTimeareaContainer,
      TableLayout insuredUnauthorizedWorkTableLayout, Button nextButton, TextView resetFilter,
      TextView segAll, TextView segDone, TextView segOpen, LinearLayout startDatetimeContainer,
      TableRow tableRow, FilterCheckboxItemBinding timeareaAll,
      RelativeLayout timeareaEndContainer, FilterCheckboxItemBinding timeareaIndividual,
      RelativeLayout timeareaStartContainer, LinearLayout timespanContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentDateDataTextView = accidentDateDataTextView;
    this.accidentDateDataTextViewEnd = accidentDateDataTextViewEnd;
    this.accidentTime = accidentTime;
    this.accidentTimeEnd = accidentTimeEnd;
    this.actionsContainer = actionsContainer;
    this.allBranchOffices = allBranchOffices;
    this.branchOfficesContainer = branchOfficesContainer;
    this.branchOfficesRecyclerView = branchOfficesRecyclerView;
    this.dateTimeLabel = dateTimeLabel;
    this.dateTimeLabelEnd = dateTimeLabelEnd;
    this.individualTimeareaContainer = individualTimeareaContainer;
    this.insuredUnauthorizedWorkTableLayout = insuredUnauthorizedWorkTableLayout;
    this.nextButton = nextButton;
    this.resetFilter = resetFilter;
    this.segAll = segAll;
    this.segDone = segDone;
    this.segOpen = segOpen;
    this.startDatetimeContainer = startDatetimeContainer;
    this.tableRow = tableRow;
    this.timeareaAll = timeareaAll;
    this.timeareaEndContainer = timeareaEndContainer;
    this.timeareaIndividual = timeareaIndividual;
    this.timeareaStartContainer = timeareaStartContainer;
    this.timespanContainer = timespanContainer;
  }

  /**
   * The concrete subclass implements this, and its body decides whether setting the model triggers
   * any view update.
   */
  public abstract void setViewModel(@Nullable NearAccidentViewModel viewModel);

  @Nullable
  public NearAccidentViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentUnsafeActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, so the result matches the four-argument form
    // called with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnsafeActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_unsafe_activity_filter. With attachToRoot true, the new tree is added to
    // root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentUnsafeActivityFilterBinding>inflateInternal(inflater, R.layout.fragment_unsafe_activity_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnsafeActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnsafeActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a parentless tree, so the caller must attach the binding's root
    // view itself.
    return ViewDataBinding.<FragmentUnsafeActivityFilterBinding>inflateInternal(inflater, R.layout.fragment_unsafe_activity_filter, null, false, component);
  }

  public static FragmentUnsafeActivityFilterBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnsafeActivityFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view tree already inflated from this layout; the layout id selects the binding
    // class the library builds.
    return (FragmentUnsafeActivityFilterBinding)bind(component, view, R.layout.fragment_unsafe_activity_filter);
  }
}
