/*
 * Binds the views of the team management screen. The constructor maps the inflated ScrollView root
 * into a 43-slot array and hands slots 1 to 42 to the base binding as typed views. Slot 30 is
 * passed as a ProgressbarBinding rather than a single view. The layout has no expressions, so the
 * dirty flag is the only state: invalidateAll sets it and requests a pass, and executeBindings
 * clears it.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

/**
 * Binds team_management_view_fragment. The layout has no variables; the views are reached by id.
 */
public class TeamManagementViewFragmentBindingImpl extends TeamManagementViewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout is registered as an include here. The progress bar view is found by id like
        // the others and wrapped in the constructor.
        sIncludes = null;
        // Slot 0 is the root (tag "layout/team_management_view_fragment_0"); every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // The number after each id is its slot in the bindings array. For example, add_employee
        // sits at bindings[1] and is passed as the first view to the base binding, so the order
        // here must follow the base constructor's parameter order.
        sViewsWithIds.put(R.id.add_employee, 1);
        sViewsWithIds.put(R.id.admin_branch_office_label, 2);
        sViewsWithIds.put(R.id.admin_company_container, 3);
        sViewsWithIds.put(R.id.admin_department_label, 4);
        sViewsWithIds.put(R.id.admin_view, 5);
        sViewsWithIds.put(R.id.branch_office_department_label, 6);
        sViewsWithIds.put(R.id.branch_office_details, 7);
        sViewsWithIds.put(R.id.branch_office_lead_branch_office_label, 8);
        sViewsWithIds.put(R.id.branch_office_lead_department_label, 9);
        sViewsWithIds.put(R.id.branch_office_lead_teamview_members, 10);
        sViewsWithIds.put(R.id.branch_office_lead_view, 11);
        sViewsWithIds.put(R.id.button_container, 12);
        sViewsWithIds.put(R.id.change_branch_office, 13);
        sViewsWithIds.put(R.id.change_department_button, 14);
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.delete_branch_office_lead, 16);
        sViewsWithIds.put(R.id.delete_department_lead, 17);
        sViewsWithIds.put(R.id.delete_team, 18);
        sViewsWithIds.put(R.id.department_container, 19);
        sViewsWithIds.put(R.id.department_lead_branch_office_label, 20);
        sViewsWithIds.put(R.id.department_lead_department_label, 21);
        sViewsWithIds.put(R.id.department_lead_teamview_members, 22);
        sViewsWithIds.put(R.id.department_lead_view, 23);
        sViewsWithIds.put(R.id.leave_team, 24);
        sViewsWithIds.put(R.id.member_branch_office_label, 25);
        sViewsWithIds.put(R.id.member_branch_office_leader_label, 26);
        sViewsWithIds.put(R.id.member_department_label, 27);
        sViewsWithIds.put(R.id.member_department_leader_label, 28);
        sViewsWithIds.put(R.id.member_view, 29);
        // Slot 30 holds the root of an included layout. The constructor wraps it with
        // ProgressbarBinding.bind instead of casting it, and passes null if no view was found for
        // that id.
        sViewsWithIds.put(R.id.progressBar, 30);
        sViewsWithIds.put(R.id.restore_upgrade, 31);
        sViewsWithIds.put(R.id.teamview_branch_offices, 32);
        sViewsWithIds.put(R.id.teamview_label, 33);
        sViewsWithIds.put(R.id.teamview_members, 34);
        sViewsWithIds.put(R.id.teamview_title, 35);
        sViewsWithIds.put(R.id.teamview_title_admin, 36);
        sViewsWithIds.put(R.id.teamview_title_branch_office_lead, 37);
        sViewsWithIds.put(R.id.teamview_title_department_lead, 38);
        sViewsWithIds.put(R.id.upgrade_plan, 39);
        sViewsWithIds.put(R.id.view_branch_offices, 40);
        sViewsWithIds.put(R.id.view_department, 41);
        // The highest slot is 42, which with the root in slot 0 gives the 43 used in the
        // constructor below.
        sViewsWithIds.put(R.id.view_departments, 42);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public TeamManagementViewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the array length: slot 0 for the root plus the 42 id slots. Adding or removing an
        // id entry means changing this count and the base constructor's argument list together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Slot i of the array is cast to the type the base binding declares for its i-th view. A
     * layout whose view type differs would fail here with ClassCastException.
     */
    private TeamManagementViewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No variables and no expressions, so no local field is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (bindings[30] != null) ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((View) bindings[30]) : null
            , (android.widget.Button) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[42]
            );
        // The root ScrollView is kept in slot 0, separate from the views passed to the base
        // binding.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be found from that
        // view again.
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding defines (flag 0).
                mDirtyFlags = 0x1L;
        }
        // The base class schedules the pass, which then calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id returns true and the passed value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a binding pass only clears the pending flag.
        synchronized(this) {
            // After this, hasPendingBindings stays false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
