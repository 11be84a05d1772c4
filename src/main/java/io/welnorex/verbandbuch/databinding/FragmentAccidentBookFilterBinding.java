/*
 * Exposes each view of the accident book filter layout as a public final field, plus a bindable
 * view model, so fragment code can reach the date, time, branch-office and segment controls
 * without lookups. Callers get an instance through the static inflate or bind factories. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones, which
 * hand the layout id to ViewDataBinding. A concrete subclass finds the views, passes them through
 * the protected constructor and implements setViewModel.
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
import io.welnorex.verbandbuch.database.AccidentBookViewModel;

/**
 * Abstract, so only a subclass that supplies every view in its constructor can be created. The
 * fields are final, so each reference stays fixed for the binding's lifetime.
 */
public abstract class FragmentAccidentBookFilterBinding extends ViewDataBinding {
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
     * Holds a nested binding for a checkbox item rather than a plain view, so its widgets are
     * reached through that binding's own fields. The subclass passes null here when the item's
     * view was not found during mapping, and does the same for timeareaAll and timeareaIndividual.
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

    /**
     * Backing field for the bindable view model. It stays null until setViewModel runs, and
     * getViewModel returns whatever was last stored, including null.
     */
    @Bindable
    protected AccidentBookViewModel mViewModel;

    /**
     * Only stores views the subclass has already located, in this fixed parameter order.
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
     * passes 0.
     */
    protected FragmentAccidentBookFilterBinding(Object _bindingComponent, View _root,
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
     * Abstract so the subclass decides what assignment does. The shown subclass only writes
     * mViewModel and schedules no rebind.
     */
    public abstract void setViewModel(@Nullable AccidentBookViewModel viewModel);

    @Nullable
    public AccidentBookViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
     * layout parameters, and a null root gives the tree none.
     */
    @NonNull
    public static FragmentAccidentBookFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccidentBookFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_accident_book_filter and returns its binding. A null
        // component means no custom DataBindingComponent supplies binding adapters.
        return ViewDataBinding.<FragmentAccidentBookFilterBinding>inflateInternal(inflater, R.layout.fragment_accident_book_filter, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccidentBookFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no layout parameters until it is added to
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccidentBookFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAccidentBookFilterBinding>inflateInternal(inflater, R.layout.fragment_accident_book_filter, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from the filter layout. The view must be that
     * layout's root, because the lookup goes by this layout id.
     */
    public static FragmentAccidentBookFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccidentBookFilterBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because the inherited bind returns the general ViewDataBinding type.
        return (FragmentAccidentBookFilterBinding)bind(component, view, R.layout.fragment_accident_book_filter);
    }
}
