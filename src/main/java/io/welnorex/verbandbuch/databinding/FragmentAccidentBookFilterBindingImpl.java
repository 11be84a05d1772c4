/*
 * Concrete binding for the filter layout. A static table maps view ids to slots, and mapBindings
 * fills a 25-slot array from the inflated tree. The private constructor then hands those slots to
 * the superclass in the order its parameters expect. The layout has no expressions to evaluate, so
 * binding state is only the dirty flags, which are always read and written while synchronized on
 * this.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;

public class FragmentAccidentBookFilterBindingImpl extends FragmentAccidentBookFilterBinding  {

    /**
     * No include entries are registered. The three checkbox items are located by id like any other
     * view and wrapped with FilterCheckboxItemBinding.bind in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example, R.id.next_button maps
        // to 23, so bindings[23] becomes nextButton. Slots 0 to 2 are not in this table: they hold
        // the root, the branch offices container and the timespan container, which are found by
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_branchOffices, 3);
        sViewsWithIds.put(R.id.timearea_all, 4);
        sViewsWithIds.put(R.id.timearea_individual, 5);
        sViewsWithIds.put(R.id.branch_offices_recyclerView, 6);
        sViewsWithIds.put(R.id.actions_container, 7);
        sViewsWithIds.put(R.id.insured_unauthorized_work_tableLayout, 8);
        sViewsWithIds.put(R.id.table_row, 9);
        sViewsWithIds.put(R.id.seg_all, 10);
        sViewsWithIds.put(R.id.seg_open, 11);
        sViewsWithIds.put(R.id.seg_done, 12);
        sViewsWithIds.put(R.id.individual_timearea_container, 13);
        sViewsWithIds.put(R.id.startDatetimeContainer, 14);
        sViewsWithIds.put(R.id.date_time_label, 15);
        sViewsWithIds.put(R.id.timearea_start_container, 16);
        sViewsWithIds.put(R.id.accident_time, 17);
        sViewsWithIds.put(R.id.accident_date_data_textView, 18);
        sViewsWithIds.put(R.id.date_time_label_end, 19);
        sViewsWithIds.put(R.id.timearea_end_container, 20);
        sViewsWithIds.put(R.id.accident_time_end, 21);
        sViewsWithIds.put(R.id.accident_date_data_textView_end, 22);
        sViewsWithIds.put(R.id.next_button, 23);
        sViewsWithIds.put(R.id.resetFilter, 24);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentAccidentBookFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count and must be at least one more than the highest index in the table,
        // which is 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAccidentBookFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the first view is
        // slot 18 and the next is slot 22. Slots 3, 4 and 5 are null-checked because those views
        // are wrapped in bindings rather than cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , bindings[3] != null ? io.welnorex.verbandbuch.databinding.FilterCheckboxItemBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TableLayout) bindings[8]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TableRow) bindings[9]
            , bindings[4] != null ? io.welnorex.verbandbuch.databinding.FilterCheckboxItemBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.RelativeLayout) bindings[20]
            , bindings[5] != null ? io.welnorex.verbandbuch.databinding.FilterCheckboxItemBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clearing these tags removes the binding markers left on the views. setRootTag then
        // attaches this binding to root, so a later bind on the same view finds it.
        this.branchOfficesContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timespanContainer.setTag(null);
        setRootTag(root);
        // Sets a dirty bit and requests a rebind, so executeBindings is scheduled once even though
        // it writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so the caller can tell that the variable does not belong
        // to this layout. A non-null value of another type for id 19 fails the cast.
        boolean variableSet = true;
        // 19 is the generated id of the viewModel variable
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.database.AccidentBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.database.AccidentBookViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, because no
        // view here reads from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 means no observable is registered that
        // could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
