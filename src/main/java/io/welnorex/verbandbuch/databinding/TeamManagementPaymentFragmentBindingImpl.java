/*
 * Builds the payment fragment binding by walking the inflated tree once. Each view lands in a
 * 12-slot array, included layouts are wrapped in their own bindings, and everything is handed to
 * the parent constructor. A dirty-flag long drives the rebind cycle: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without writing any view. The
 * company variable is only stored; executeBindings reads nothing from it.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;

public class TeamManagementPaymentFragmentBindingImpl extends TeamManagementPaymentFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0, 1 and 6 have no entry
        // here, so mapBindings fills them from the views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.benefitOne, 3);
        sViewsWithIds.put(R.id.benefitTwo, 4);
        sViewsWithIds.put(R.id.benefitThree, 5);
        sViewsWithIds.put(R.id.paymentTierOne, 7);
        sViewsWithIds.put(R.id.paymentTierTwo, 8);
        sViewsWithIds.put(R.id.paymentTierThree, 9);
        sViewsWithIds.put(R.id.paymentTierFour, 10);
        sViewsWithIds.put(R.id.next_button, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final io.welnorex.verbandbuch.databinding.SubscriptionDividerBinding mboundView11;

    public TeamManagementPaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 through 11; next_button at slot 11 is the highest
        // index and must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Parameters are alphabetical while slots follow the layout, so benefitThree is taken from
     * slot 5 and benefitTwo from slot 4. A slot left null yields a null field instead of a bind
     * call.
     */
    private TeamManagementPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts arrive as plain views and are bound here
        super(bindingComponent, root, 0
            , bindings[3] != null ? io.welnorex.verbandbuch.databinding.SubscriptionBenefitLayoutBinding.bind((View) bindings[3]) : null
            , bindings[5] != null ? io.welnorex.verbandbuch.databinding.SubscriptionBenefitLayoutBinding.bind((View) bindings[5]) : null
            , bindings[4] != null ? io.welnorex.verbandbuch.databinding.SubscriptionBenefitLayoutBinding.bind((View) bindings[4]) : null
            , (android.widget.Button) bindings[11]
            , bindings[10] != null ? io.welnorex.verbandbuch.databinding.PaymentTierLayoutBinding.bind((View) bindings[10]) : null
            , bindings[7] != null ? io.welnorex.verbandbuch.databinding.PaymentTierLayoutBinding.bind((View) bindings[7]) : null
            , bindings[9] != null ? io.welnorex.verbandbuch.databinding.PaymentTierLayoutBinding.bind((View) bindings[9]) : null
            , bindings[8] != null ? io.welnorex.verbandbuch.databinding.PaymentTierLayoutBinding.bind((View) bindings[8]) : null
            , bindings[2] != null ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was only needed for mapBindings to find this view, so it is reset to null; slot
        // 1 gets the same treatment below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 6 is an included divider layout; the parent class has no field for it, so it is
        // bound and kept here privately.
        this.mboundView11 = bindings[6] != null ? io.welnorex.verbandbuch.databinding.SubscriptionDividerBinding.bind((View) bindings[6]) : null;
        // Stores this binding on the root view, so a later lookup or bind on the same root finds
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so a fresh instance always has
        // pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes take the instance lock, matching the locked reads in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                // 0x2 is the only bit set anywhere here, so any nonzero value means pending work.
                // Right after construction the flags read 0x2 and hasPendingBindings returns true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own flags; the included bindings are not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the company id. Any other id leaves state unchanged and returns
        // false, and a value that is not a CompanyEntity throws ClassCastException.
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
        // Only stores the reference that getCompany returns.
        this.mCompany = Company;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no fields are observed, so every change notification is
        // reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding pass; no view is written, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
