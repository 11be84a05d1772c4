/*
 * Concrete binding for fragment_unsafe_activity_filter that resolves all views once and holds the
 * view model variable. The public constructor calls mapBindings with a 25-slot array and the
 * static id table. The private constructor casts slots 1 to 24 into the typed fields and wraps the
 * three checkbox includes in FilterCheckboxItemBinding. setVariable routes variable id 19 to
 * setViewModel, which only stores the reference. executeBindings writes nothing to views, so
 * invalidateAll, hasPendingBindings and executeBindings just move mDirtyFlags between pending and
 * clear under the instance lock.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.database.NearAccidentViewModel;

public class FragmentUnsafeActivityFilterBindingImpl extends FragmentUnsafeActivityFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 24 come from this table. Slots 0, 1 and 2 have no entry and are located
        // through the root and binding tags, which are cleared below. Example: R.id.timearea_all
        // maps to slot 4, which FilterCheckboxItemBinding.bind wraps and the constructor stores as
        // timeareaAll.
        sViewsWithIds.put(R.id.all_branchOffices, 3);
        sViewsWithIds.put(R.id.timearea_all, 4);
        sViewsWithIds.put(R.id.timearea_individual, 5);
        sViewsWithIds.put(R.id.branch_offices_recyclerView, 6);
        sViewsWithIds.put(R.id.actions_container, 7);
        sViewsWithIds.put(R.id.insured_unauthorized_work_tableLayout, 8);
        sViewsWithIds.put(R.id.table_row, 9);
        sViewsWithIds.put(R.id.seg_all, 10);
        sViewsWithIds.put(R.id.seg_open, 11);
        sViewsWithIds.put(R.id.seg_done, 12);
        sViewsWithIds.put(R.id.individual_timearea_container, 13);
        sViewsWithIds.put(R.id.startDatetimeContainer, 14);
        sViewsWithIds.put(R.id.date_time_label, 15);
        sViewsWithIds.put(R.id.timearea_start_container, 16);
        sViewsWithIds.put(R.id.accident_time, 17);
        sViewsWithIds.put(R.id.accident_date_data_textView, 18);
        sViewsWithIds.put(R.id.date_time_label_end, 19);
        sViewsWithIds.put(R.id.timearea_end_container, 20);
        sViewsWithIds.put(R.id.accident_time_end, 21);
        sViewsWithIds.put(R.id.accident_date_data_textView_end, 22);
        sViewsWithIds.put(R.id.next_button, 23);
        sViewsWithIds.put(R.id.resetFilter, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentUnsafeActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 to 24, so the size must be larger than the highest slot in the
        // table, which is 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentUnsafeActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count. Includes in slots 3, 4 and 5 leave their fields
        // null when their view isn't found.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , bindings[3] != null ? FilterCheckboxItemBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TableLayout) bindings[8]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TableRow) bindings[9]
            , bindings[4] != null ? FilterCheckboxItemBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.RelativeLayout) bindings[20]
            , bindings[5] != null ? FilterCheckboxItemBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the lookup tags on slots 1 and 2 and on the root once those views are held in
        // fields.
        this.branchOfficesContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timespanContainer.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings returns true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding sets bit 0x2, but hasPendingBindings checks only for nonzero. For
                // example, after construction it returns true until executeBindings sets the flags
                // to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 is the only one accepted. Its value is cast to NearAccidentViewModel, so
        // a non-null object of another type throws ClassCastException. Any other id returns false
        // without touching the binding.
        if (19 == variableId) {
            setViewModel((NearAccidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NearAccidentViewModel ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable field count passed to the base class is 0, so no change notifications
        // arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state only; no view is written, since the layout has no binding
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
