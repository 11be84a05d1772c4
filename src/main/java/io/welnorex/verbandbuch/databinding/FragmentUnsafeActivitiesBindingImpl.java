/*
 * Concrete binding for fragment_unsafe_activities that finds the layout's views once and tracks
 * whether a rebind is pending. The public constructor runs mapBindings over the view tree, filling
 * a 13-slot array through the static id-to-slot table. The private constructor then casts each
 * slot into the typed fields or wraps included layouts in their own bindings. No variables or
 * observable fields are declared, so executeBindings only clears the dirty flag. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;

public class FragmentUnsafeActivitiesBindingImpl extends FragmentUnsafeActivitiesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered with mapBindings, so the includes in slots 2, 3, 4, 5
        // and 6 are found only through their ids in the table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 have
        // no entry, so mapBindings locates them through the root and a binding tag. Example:
        // R.id.action_filter goes to slot 4, and that view becomes actionFilter through
        // FilterItemBinding.bind.
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.time_filter, 3);
        sViewsWithIds.put(R.id.action_filter, 4);
        sViewsWithIds.put(R.id.branch_office_filter, 5);
        sViewsWithIds.put(R.id.near_accident_empty_screen, 6);
        sViewsWithIds.put(R.id.add_near_accident, 7);
        sViewsWithIds.put(R.id.amount_entries_textview, 8);
        sViewsWithIds.put(R.id.filter_container, 9);
        sViewsWithIds.put(R.id.filter_imageView, 10);
        sViewsWithIds.put(R.id.near_accident_entry_container, 11);
        sViewsWithIds.put(R.id.near_accident_entry_container_layout, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUnsafeActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size and must be larger than the highest slot in the table, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUnsafeActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count. Each include is wrapped only when its slot is
        // non-null, so an include whose view wasn't found leaves its field null.
        super(bindingComponent, root, 0
            , bindings[4] != null ? FilterItemBinding.bind((android.view.View) bindings[4]) : null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , bindings[5] != null ? FilterItemBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.chip.ChipGroup) bindings[1]
            , bindings[6] != null ? AccidentBookWelcomeCardBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , bindings[2] != null ? ProgressbarBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? FilterItemBinding.bind((android.view.View) bindings[3]) : null
            );
        // Clears the tags that marked slot 1 and the root for the lookup, now that both views are
        // held in fields.
        this.filterItemContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding sets; hasPendingBindings treats any
                // nonzero value as pending.
                mDirtyFlags = 0x1L;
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
        // Reports success for every variable id without storing the value anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable field count passed to the base class is 0, so there are no field changes
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no binding expressions write to views; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
