/*
 * Concrete binding for accident_cause_fragment that stores the two view models but binds nothing
 * from them. The setters only store the reference, with no dirty bit or rebind request.
 * executeBindings merely clears the dirty flags, so a binding pass never touches the RecyclerView.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AccidentCauseFragmentBindingImpl extends AccidentCauseFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views or included layouts; the single mapped slot holds the RecyclerView
        // root.
        sViewsWithIds = null;
    }

    // Guarded By: this
    private long mDirtyFlags = -1L;

    public AccidentCauseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, filled by the root RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AccidentCauseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is ever registered and onFieldChange has no field to
        // report.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.accidentCauseRecyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value only makes hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x4L;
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
        // Accepts ids 1 and 16 and returns false for others. A value of the wrong type for either
        // id throws ClassCastException.
        boolean variableSet = true;
        // 1: accidentBookViewModel, 16: nearAccidentViewModel
        if (1 == variableId) {
            setAccidentBookViewModel((io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel) variable);
        }
        else if (16 == variableId) {
            setNearAccidentViewModel((io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccidentBookViewModel(@Nullable io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel AccidentBookViewModel) {
        // Only stores the reference, with no dirty bit, notification or rebind; executeBindings
        // reads neither view model.
        this.mAccidentBookViewModel = AccidentBookViewModel;
    }
    @Override
    public void setNearAccidentViewModel(@Nullable io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel NearAccidentViewModel) {
        this.mNearAccidentViewModel = NearAccidentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
}
