/*
 * Connects the log screen layout to a binding object. A static table gives each identified view a
 * slot, and the constructor reads views out of those slots into the superclass fields. The
 * dirty-flag methods drive rebinding. The layout carries no binding expressions, so both view
 * models can be stored but no view reads them, and executeBindings only clears the pending state.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel;
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

public class LogFragmentBindingImpl extends LogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.protocol_list, 2);
        sViewsWithIds.put(R.id.log_container, 3);
        sViewsWithIds.put(R.id.emptyScreen, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.send_button, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar is an included layout, so its slot holds a plain view that gets its own
        // binding. If that view is absent, the field becomes null instead of throwing.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (EditText) bindings[5]
            , (bindings[1] != null) ? ProgressbarBinding.bind((View) bindings[1]) : null
            , (ScrollView) bindings[2]
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. The all-ones start value from the field
                // declaration is discarded as soon as the constructor calls this.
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
        boolean variableSet = true;
        // Only the ids 15 and 19 are recognised. Any other id returns false, telling the caller
        // this binding has no such variable.
        if (15 == variableId) {
            setNearAccident((NearAccidentViewModel) variable);
        }
        else if (19 == variableId) {
            setViewModel((AccidentBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNearAccident(@Nullable NearAccidentViewModel NearAccident) {
        // Only the reference is stored. No dirty bit is set and no rebind is requested.
        this.mNearAccident = NearAccident;
    }
    @Override
    public void setViewModel(@Nullable AccidentBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a rebind just zeroes the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
