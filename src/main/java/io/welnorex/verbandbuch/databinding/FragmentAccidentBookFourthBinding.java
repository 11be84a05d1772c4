/*
 * Exposes the views of the fourth accident book layout as public final fields, plus a bindable
 * view model, for fragment code to read and update directly. The fields cover date and time text
 * views, one editable description input, three table layouts with three table rows, six segment
 * text views and the next button. One nested IconNavFourBinding gives access to the navigation
 * icons. Instances come only from the static inflate or bind factories. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.fragment_accident_book_fourth to ViewDataBinding.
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

/**
 * Abstract; the concrete subclass is chosen by the data binding mapper from the layout id inside
 * inflateInternal or bind. It must pass every view to the protected constructor.
 */
public abstract class FragmentAccidentBookFourthBinding extends ViewDataBinding {
    @NonNull
    public final TextView accidentDateDataTextView;

    @NonNull
    public final MaterialTextView accidentTime;

    /**
     * The only EditText among the fields; the other fields are text displays, buttons or
     * containers.
     */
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
     * A nested binding rather than a view, so the icons are reached through its own fields, not
     * through findViewById on this layout.
     */
    @NonNull
    public final IconNavFourBinding iconNav4;

    @NonNull
    public final TextView insuredAbsenceDateDataTextView;

    @NonNull
    public final RelativeLayout insuredAbsenceDatetimeContainer;

    @NonNull
    public final LinearLayout insuredAbsenceLabel;

    @NonNull
    public final MaterialTextView insuredAbsenceTime;

    @NonNull
    public final LinearLayout insuredContinuedWorkLabel;

    @NonNull
    public final TableLayout insuredContinuedWorkTableLayout;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextView segOne;

    @NonNull
    public final TextView segOneContinuedWork;

    @NonNull
    public final TextView segOneNeeded;

    @NonNull
    public final TextView segTwo;

    @NonNull
    public final TextView segTwoContinuedWork;

    @NonNull
    public final TextView segTwoNeeded;

    @NonNull
    public final TableRow tableRow;

    @NonNull
    public final TableRow tableRowContinuedWork;

    @NonNull
    public final TableRow tableRowNeeded;

    /**
     * Typed with the AccidentBookViewModel from the ui.accidentBook package, so an instance of the
     * database package's class with the same simple name cannot be assigned here. It stays null
     * until setViewModel runs.
     */
    @Bindable
    protected AccidentBookViewModel mViewModel;

    /**
     * Only stores the views in this fixed parameter order, which the subclass's call must match
     * argument for argument. _localFieldCount is forwarded to ViewDataBinding as the number of
     * observable fields to track.
     */
    protected FragmentAccidentBookFourthBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView accidentDateDataTextView, MaterialTextView accidentTime,
        EditText actionActivityDescriptionInput, TextView actionActivityDescriptionLabel,
        RelativeLayout actionDatetimeContainer, LinearLayout actionDeadlineLabelContainer,
        LinearLayout actionImmediateLabel, TableLayout actionImmediateTableLayout,
        LinearLayout actionNeededLabel, TableLayout actionNeededTableLayout, IconNavFourBinding iconNav4,
        TextView insuredAbsenceDateDataTextView, RelativeLayout insuredAbsenceDatetimeContainer,
        LinearLayout insuredAbsenceLabel, MaterialTextView insuredAbsenceTime,
        LinearLayout insuredContinuedWorkLabel, TableLayout insuredContinuedWorkTableLayout,
        Button nextButton, TextView segOne, TextView segOneContinuedWork, TextView segOneNeeded,
        TextView segTwo, TextView segTwoContinuedWork, TextView segTwoNeeded, TableRow tableRow,
        TableRow tableRowContinuedWork, TableRow tableRowNeeded) {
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
        this.insuredAbsenceDateDataTextView = insuredAbsenceDateDataTextView;
        this.insuredAbsenceDatetimeContainer = insuredAbsenceDatetimeContainer;
        this.insuredAbsenceLabel = insuredAbsenceLabel;
        this.insuredAbsenceTime = insuredAbsenceTime;
        this.insuredContinuedWorkLabel = insuredContinuedWorkLabel;
        this.insuredContinuedWorkTableLayout = insuredContinuedWorkTableLayout;
        this.nextButton = nextButton;
        this.segOne = segOne;
        this.segOneContinuedWork = segOneContinuedWork;
        this.segOneNeeded = segOneNeeded;
        this.segTwo = segTwo;
        this.segTwoContinuedWork = segTwoContinuedWork;
        this.segTwoNeeded = segTwoNeeded;
        this.tableRow = tableRow;
        this.tableRowContinuedWork = tableRowContinuedWork;
        this.tableRowNeeded = tableRowNeeded;
    }

    /**
     * Implemented by the subclass, which decides whether assignment also marks bindings dirty.
     */
    public abstract void setViewModel(@Nullable AccidentBookViewModel viewModel);

    /**
     * Returns the last stored model, or null if none has been set yet.
     */
    @Nullable
    public AccidentBookViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentAccidentBookFourthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccidentBookFourthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fourth layout and returns its binding. A null component means no custom
        // DataBindingComponent supplies binding adapters.
        return ViewDataBinding.<FragmentAccidentBookFourthBinding>inflateInternal(inflater, R.layout.fragment_accident_book_fourth, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccidentBookFourthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no layout parameters until it is added to
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccidentBookFourthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAccidentBookFourthBinding>inflateInternal(inflater, R.layout.fragment_accident_book_fourth, null, false, component);
    }

    /**
     * Wraps a view already inflated from the fourth layout, which must be that layout's root,
     * because the lookup goes by its layout id.
     */
    public static FragmentAccidentBookFourthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccidentBookFourthBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the general ViewDataBinding that the inherited bind returns.
        return (FragmentAccidentBookFourthBinding)bind(component, view, R.layout.fragment_accident_book_fourth);
    }
}
