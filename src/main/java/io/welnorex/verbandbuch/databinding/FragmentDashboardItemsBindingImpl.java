/*
 * Implements the dashboard binding. Its constructor finds the root ScrollView, an inner
 * LinearLayout and three included item views, wraps each include in a DashboardItemBinding and
 * passes them to the parent. With no variables and no observed fields, the dirty-flag cycle is
 * only bookkeeping: invalidateAll sets a single flag and requests a rebind, and executeBindings
 * just clears it. After the first pass, hasPendingBindings therefore returns false.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class FragmentDashboardItemsBindingImpl extends FragmentDashboardItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three included items take slots 2 to 4. Slots 0 and 1 are the root ScrollView and
        // the LinearLayout, which the constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accident_book_item, 2);
        sViewsWithIds.put(R.id.near_accident_item, 3);
        sViewsWithIds.put(R.id.unsafe_activity_item, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDashboardItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each include is wrapped only if its slot was filled; an empty slot yields null.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? io.welnorex.verbandbuch.databinding.DashboardItemBinding.bind((View) bindings[2]) : null
            , (bindings[3] != null) ? io.welnorex.verbandbuch.databinding.DashboardItemBinding.bind((View) bindings[3]) : null
            , (bindings[4] != null) ? io.welnorex.verbandbuch.databinding.DashboardItemBinding.bind((View) bindings[4]) : null
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Returns true for any variable id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
