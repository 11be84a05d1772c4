/*
 * Connects the near-accident filter screen's view tree to its binding fields and tracks whether a
 * rebind is pending. A static table assigns view ids to slots of a 25-entry array, and mapBindings
 * fills that array from the root. The private constructor hands those slots to the superclass,
 * either cast or wrapped as FilterCheckboxItemBinding. One dirty-flag field, guarded by the
 * instance lock, is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings. The view model can be stored, but executeBindings writes nothing to any view.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class FragmentNearAccidentFilterBindingImpl extends FragmentNearAccidentFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include table is registered; slots 3 to 5 are instead located by id and wrapped by
        // hand in the constructor.
        sIncludes = null;
        // Keys are view ids and values are slot indices in the bindings array. Slot 0 (the root)
        // and slots 1 and 2 are not listed because they are found through their binding tags, so
        // every value here must stay below the 25 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNearAccidentFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and places each found view at its slot. A view absent
        // from this layout leaves its slot null, and the casts below pass that null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentNearAccidentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable local fields, which matches
        // onFieldChange always returning false. Slots 3, 4 and 5 are null-checked so that an
        // absent view gives a null binding field instead of a bind call on null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , bindings[3] != null ? io.welnorex.verbandbuch.databinding.FilterCheckboxItemBinding.bind((View) bindings[3]) : null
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
            , bindings[4] != null ? io.welnorex.verbandbuch.databinding.FilterCheckboxItemBinding.bind((View) bindings[4]) : null
            , (android.widget.RelativeLayout) bindings[20]
            , bindings[5] != null ? io.welnorex.verbandbuch.databinding.FilterCheckboxItemBinding.bind((View) bindings[5]) : null
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clearing the tags removes the markers used to locate these views, which leaves each tag
        // free for other use.
        this.branchOfficesContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timespanContainer.setTag(null);
        // Registers this binding on the root, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Starts with a pending rebind, so executeBindings runs once before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever value is there with a single bit; any nonzero value counts as
                // pending.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is handled. The cast throws ClassCastException for an object of another type,
        // while null passes. Any other id returns false and changes nothing.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.database.NearAccidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.database.NearAccidentViewModel ViewModel) {
        // Stores the reference only: no flag is set and no rebind is requested, so the views do
        // not change on this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock so that a concurrent hasPendingBindings sees either pending or
            // done, never a half state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so there is never a change to react
        // to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
