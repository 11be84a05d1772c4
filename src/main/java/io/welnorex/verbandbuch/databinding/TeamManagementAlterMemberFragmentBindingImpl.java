/*
 * Implements the abstract binding for the team member editing layout by collecting the layout's
 * views into an array and handing them to the superclass constructor. A dirty-flag field records
 * whether a rebind is pending: any nonzero value means pending, and executeBindings resets it to
 * zero without writing anything to the views. The member and current user setters only store their
 * values, so changing them neither marks the binding dirty nor updates a view.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class TeamManagementAlterMemberFragmentBindingImpl extends TeamManagementAlterMemberFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root layout,
        // which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.member_textview, 2);
        sViewsWithIds.put(R.id.phone_number_textview, 3);
        sViewsWithIds.put(R.id.department_spinner_name_label, 4);
        sViewsWithIds.put(R.id.role_spinner_name_label, 5);
        sViewsWithIds.put(R.id.alterRoleRecyclerView, 6);
        sViewsWithIds.put(R.id.qualification_list_label, 7);
        sViewsWithIds.put(R.id.qualification_list, 8);
        sViewsWithIds.put(R.id.save_changes, 9);
        sViewsWithIds.put(R.id.remove_member, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TeamManagementAlterMemberFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the array to hold slot 0 plus slots 1 through 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TeamManagementAlterMemberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position, so these indices must agree with sViewsWithIds:
        // R.id.save_changes maps to 9, and bindings[9] becomes saveChanges. Slot 1 is wrapped in a
        // ProgressbarBinding, or passed as null when that slot is empty.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (bindings[1] != null) ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than combining with them; any nonzero value is enough
                // for hasPendingBindings to return true.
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
        // 13: member, 7: currentUser
        if (13 == variableId) {
            setMember((io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse) variable);
        }
        else if (7 == variableId) {
            setCurrentUser((io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse Member) {
        this.mMember = Member;
    }
    @Override
    public void setCurrentUser(@Nullable io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails CurrentUser) {
        this.mCurrentUser = CurrentUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; the layout's views receive no values from member or
            // currentUser.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
