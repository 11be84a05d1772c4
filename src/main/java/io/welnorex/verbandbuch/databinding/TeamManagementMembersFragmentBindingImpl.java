/*
 * Concrete binding for the team members layout. It locates the views, wraps the two included
 * layouts and hands everything to the base class. The layout has no binding expressions:
 * setVariable routes three ids to setters that only store the value, nothing is observed, and
 * executeBindings does nothing except clear the pending flag. Setting a variable therefore never
 * changes a view; the stored values are only returned by the getters.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class TeamManagementMembersFragmentBindingImpl extends TeamManagementMembersFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 hold views with ids; slot 0 is the root ConstraintLayout and slot 1 the
        // LinearLayout kept in mboundView1.
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.department_placeholder, 3);
        sViewsWithIds.put(R.id.department_count, 4);
        sViewsWithIds.put(R.id.department_members_recyclerView, 5);
        sViewsWithIds.put(R.id.add_department, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public TeamManagementMembersFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one more than the highest index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TeamManagementMembersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , bindings[3] != null ? EmployeePlaceholderBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? ProgressbarBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, then marks it dirty so hasPendingBindings reports
        // true until the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only keeps hasPendingBindings true; executeBindings clears it
                // without updating any view.
                mDirtyFlags = 0x8L;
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
        // Ids 2, 18 and 10 go to setBranchOffice, setUser and setDepartments; any other id returns
        // false.
        if (2 == variableId) {
            setBranchOffice((io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity) variable);
        }
        else if (18 == variableId) {
            setUser((io.welnorex.verbandbuch.database.user.UserEntity) variable);
        }
        else if (10 == variableId) {
            setDepartments((io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBranchOffice(@Nullable io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity Branchoffice) {
        // No dirty bit is set and no rebind is requested, so a new value only affects what
        // getBranchOffice returns.
        this.mBranchOffice = Branchoffice;
    }
    @Override
    public void setUser(@Nullable io.welnorex.verbandbuch.database.user.UserEntity User) {
        this.mUser = User;
    }
    @Override
    public void setDepartments(@Nullable io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse Departments) {
        this.mDepartments = Departments;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass does nothing but reset the flags so that
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
