/*
 * Binds the views of the change-department fragment layout to typed fields, and holds two bindable
 * values: the current department and the current user. The public constructor has mapBindings fill
 * an eight-slot array, using sViewsWithIds to decide which view goes in which slot. The private
 * constructor then casts those slots into the superclass fields and wraps the two included layouts
 * in their own bindings. A dirty-flag field drives invalidateAll, hasPendingBindings and
 * executeBindings, and each read or write of it synchronizes on the instance.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;

public class ChangeDepartmentFragmentBindingImpl extends ChangeDepartmentFragmentBinding  {

    /**
     * Null, so mapBindings is given no table of included layouts; the views at slots 2 and 3 are
     * wrapped into ProgressbarBinding and EmployeePlaceholderBinding later, in the private
     * constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not in this map;
        // they hold the two outer layouts. The highest slot here, 7, must stay below the array
        // size of 8 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.departmentProgressBar, 2);
        sViewsWithIds.put(R.id.no_department_placeholder, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.items_container, 5);
        sViewsWithIds.put(R.id.departmentRecyclerView, 6);
        sViewsWithIds.put(R.id.change_department_button, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ChangeDepartmentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count. Adding a view at slot 8 or higher would need this number raised, or
        // reading that slot would run past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChangeDepartmentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count. Each cast must match the slot given in sViewsWithIds;
        // for example, slot 7 holds change_department_button, so it is cast to Button. An included
        // layout whose slot is empty becomes a null binding rather than a failed bind.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (bindings[2] != null) ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (bindings[3] != null) ? io.welnorex.verbandbuch.databinding.EmployeePlaceholderBinding.bind((android.view.View) bindings[3]) : null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the two outer layouts once they have been placed in slots 0 and 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x4 rather than OR-ing into them, so
                // hasPendingBindings reports true until executeBindings resets the flags to 0.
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
        // Only ids 6 and 7 are accepted; any other id leaves both fields untouched and returns
        // false. A value of the wrong type for 6 or 7 fails in the cast with ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setCurrentDepartment((io.welnorex.verbandbuch.database.department.DepartmentEntity) variable);
        }
        else if (7 == variableId) {
            setCurrentUser((io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentDepartment(@Nullable io.welnorex.verbandbuch.database.department.DepartmentEntity CurrentDepartment) {
        // Only stores the value. It sets no dirty flag and requests no rebind, so no view changes
        // here.
        this.mCurrentDepartment = CurrentDepartment;
    }
    public void setCurrentUser(@Nullable io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails CurrentUser) {
        this.mCurrentUser = CurrentUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because no observable field is registered (the local
        // field count passed to the superclass is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags to 0; no view is written from mCurrentDepartment or mCurrentUser.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then narrows this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
