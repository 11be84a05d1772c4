/*
 * Concrete binding for the profile layout. mapBindings walks the inflated tree into an 18-slot
 * array guided by the id-to-slot table. The private constructor then hands those slots to the
 * base-class fields, wrapping slot 1 in a ProgressbarBinding. Rebinding is tracked with one
 * dirty-flag word: it starts with every bit set, invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings clears it. With no variables and no observed fields, a rebind writes nothing
 * to the views.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding {

    /**
     * No include entries are registered, so the progress bar is found by its id in sViewsWithIds
     * and wrapped separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root view, so these ids take slots 1 to 17, 18 slots in all.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.profile_name, 2);
        sViewsWithIds.put(R.id.profile_company_name, 3);
        sViewsWithIds.put(R.id.profile_branch_office, 4);
        sViewsWithIds.put(R.id.profile_department, 5);
        sViewsWithIds.put(R.id.profile_phone_number, 6);
        sViewsWithIds.put(R.id.profile_email, 7);
        sViewsWithIds.put(R.id.profile_qualification, 8);
        sViewsWithIds.put(R.id.profile_qualification_list, 9);
        sViewsWithIds.put(R.id.email_switch, 10);
        sViewsWithIds.put(R.id.email_settings_view, 11);
        sViewsWithIds.put(R.id.accident_book_switch, 12);
        sViewsWithIds.put(R.id.qualification_self_switch, 13);
        sViewsWithIds.put(R.id.qualification_manager_switch, 14);
        sViewsWithIds.put(R.id.marketing_switch, 15);
        sViewsWithIds.put(R.id.edit_profile, 16);
        sViewsWithIds.put(R.id.logout_button, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the 17 entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order;
        // accidentBookSwitch comes first but sits in slot 12. The 0 means no observable fields. If
        // slot 1 is empty, progressBar becomes null instead of raising an exception.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.Button) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , bindings[1] != null ? ProgressbarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            );
        // Slot 0 is the layout's root, cast to RelativeLayout; another root type would throw
        // ClassCastException here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole binding, since there are no variables to track
                // one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true comes back for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
