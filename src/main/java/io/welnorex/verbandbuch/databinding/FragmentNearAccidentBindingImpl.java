/*
 * Concrete binding for the near-accident list layout. It resolves the layout's views into thirteen
 * slots, wraps each included layout in its own binding and hands everything to the parent
 * constructor. No variables or observed fields exist. Dirty flags are only set by invalidateAll
 * and are cleared by executeBindings without updating any view.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;

public class FragmentNearAccidentBindingImpl extends FragmentNearAccidentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 12 are found by view id; slot 0, the root, and slot 1, the chip group, come
        // from binding tags.
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.time_filter_nearAccident, 3);
        sViewsWithIds.put(R.id.action_filter_nearAccident, 4);
        sViewsWithIds.put(R.id.branch_office_filter_nearAccident, 5);
        sViewsWithIds.put(R.id.near_accident_empty_screen, 6);
        sViewsWithIds.put(R.id.add_near_accident, 7);
        sViewsWithIds.put(R.id.amount_entries_textview_nearAccident, 8);
        sViewsWithIds.put(R.id.filter_item_container_nearAccident, 9);
        sViewsWithIds.put(R.id.filter_imageView, 10);
        sViewsWithIds.put(R.id.near_accident_entry_container, 11);
        sViewsWithIds.put(R.id.near_accident_entry_container_layout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNearAccidentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNearAccidentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each included-layout slot is wrapped
        // with its binding class's bind only when the view was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (bindings[4] != null) ? io.welnorex.verbandbuch.databinding.FilterItemBinding.bind((android.view.View) bindings[4]) : null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (bindings[5] != null) ? io.welnorex.verbandbuch.databinding.FilterItemBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.chip.ChipGroup) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (bindings[6] != null) ? io.welnorex.verbandbuch.databinding.AccidentBookWelcomeCardBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (bindings[2] != null) ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? io.welnorex.verbandbuch.databinding.FilterItemBinding.bind((android.view.View) bindings[3]) : null
            );
        // Clears the tags that mapBindings used to find the chip group and the root.
        this.filterItemContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because executeBindings never tests which bits are set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared for this layout; neither argument is used.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without local fields, no observed change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
