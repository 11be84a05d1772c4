/*
 * Builds the second payment binding the same way as the first, but over a 7-slot array. Slots 2 to
 * 6 come from view ids, and slots 0 and 1 come from binding tags. Construction ends with
 * invalidateAll, which sets the dirty flags to 0x2; they return to 0 when executeBindings runs,
 * and that pass writes no view. The company variable is only stored.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;

public class TeamManagementPaymentTwoFragmentBindingImpl extends TeamManagementPaymentTwoFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.payMonthly, 3);
        sViewsWithIds.put(R.id.payAnnually, 4);
        sViewsWithIds.put(R.id.join_team_label, 5);
        sViewsWithIds.put(R.id.next_button, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public TeamManagementPaymentTwoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the array for slots 0 through 6; next_button at slot 6 is the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Constructor arguments are alphabetical, so payAnnually takes slot 4 and payMonthly slot 3.
     * The two plain views are cast directly, while included layouts are bound only when their slot
     * is non-null.
     */
    private TeamManagementPaymentTwoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts arrive as plain views and are bound here
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , bindings[4] != null ? io.welnorex.verbandbuch.databinding.PaymentTierLayoutBinding.bind((View) bindings[4]) : null
            , bindings[3] != null ? io.welnorex.verbandbuch.databinding.PaymentTierLayoutBinding.bind((View) bindings[3]) : null
            , bindings[2] != null ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tag reset once mapBindings has used it to locate the root container; the LinearLayout in
        // slot 1 is cleared the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root, so a later lookup or bind on that root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set, so pending work means any nonzero value; after
                // construction the flags hold 0x2 until executeBindings clears them.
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
        // Accepts only the company id and returns false for any other; a value of the wrong type
        // fails with ClassCastException.
        boolean variableSet = true;
        // id of the "company" variable
        if (4 == variableId) {
            setCompany((io.welnorex.verbandbuch.database.company.CompanyEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompany(@Nullable io.welnorex.verbandbuch.database.company.CompanyEntity Company) {
        this.mCompany = Company;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered (count 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire binding pass; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
