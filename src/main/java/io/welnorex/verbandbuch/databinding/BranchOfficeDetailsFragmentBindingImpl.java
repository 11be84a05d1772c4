/*
 * Concrete binding for the branch_office_details_fragment layout. mapBindings finds twenty views
 * by id and places them into slots that the constructor passes to the base fields, and the root
 * ScrollView is kept separately. The three variables can be stored through setVariable or through
 * the setters. No LiveData or observable field is tracked, and a binding pass writes no view; it
 * only clears the dirty flags, so hasPendingBindings is false after each pass.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class BranchOfficeDetailsFragmentBindingImpl extends BranchOfficeDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nineteen ids map to slots 1 to 19; slot 0 is the root ScrollView, whose tag is cleared
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_container, 1);
        sViewsWithIds.put(R.id.branch_office_name_label, 2);
        sViewsWithIds.put(R.id.branch_office_name_value, 3);
        sViewsWithIds.put(R.id.branch_office_address_label, 4);
        sViewsWithIds.put(R.id.branch_office_address_value, 5);
        sViewsWithIds.put(R.id.branch_office_lead_label, 6);
        sViewsWithIds.put(R.id.branch_office_lead_value, 7);
        sViewsWithIds.put(R.id.edit_branch_office, 8);
        sViewsWithIds.put(R.id.join_by_scan, 9);
        sViewsWithIds.put(R.id.qr_code, 10);
        sViewsWithIds.put(R.id.qr_code_alt, 11);
        sViewsWithIds.put(R.id.join_by_code, 12);
        sViewsWithIds.put(R.id.code_input, 13);
        sViewsWithIds.put(R.id.download_pdf, 14);
        sViewsWithIds.put(R.id.download_pdf_img, 15);
        sViewsWithIds.put(R.id.download_pdf_text, 16);
        sViewsWithIds.put(R.id.share_link, 17);
        sViewsWithIds.put(R.id.share_link_img, 18);
        sViewsWithIds.put(R.id.share_link_text, 19);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public BranchOfficeDetailsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover the root at index 0 plus the nineteen ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20,
                sIncludes, sViewsWithIds));
    }
    private BranchOfficeDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 local fields means that no observer slots exist, which is consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Only the root is kept here; every other view goes to a final field in the base class.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x8. Because executeBindings ignores which bits are
            // set, the only effect is that hasPendingBindings reports true until the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending; after executeBindings clears the flags, this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are the generated ids of the layout variables: 14 is members, 10 is
        // departments and 3 is branchOffices. Any other id returns false, so a caller can tell
        // that the layout has no such variable.
        if (14 == variableId) {
            setMembers((io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse) variable);
        }
        else if (10 == variableId) {
            setDepartments((io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse) variable);
        }
        else if (3 == variableId) {
            setBranchOffices((io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMembers(@Nullable io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse Members) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mMembers = Members;
    }

    @Override
    public void setDepartments(@Nullable io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse Departments) {
        // Stores the value only, as setMembers does.
        this.mDepartments = Departments;
    }

    @Override
    public void setBranchOffices(@Nullable io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity BranchOffices) {
        // Stores the value only, as setMembers does.
        this.mBranchOffices = BranchOffices;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a change to report, so a rebind is never
        // scheduled from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the variables; only the pending flags are cleared.
        synchronized(this) {
            // Setting the flags to zero under the lock is the whole pass; hasPendingBindings then
            // returns false until invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
}
