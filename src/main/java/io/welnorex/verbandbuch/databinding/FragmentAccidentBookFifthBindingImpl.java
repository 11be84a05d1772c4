/*
 * Concrete binding for the fifth accident-book screen that keeps the cost center EditText and the
 * view model's costCenter LiveData in step in both directions. mDirtyFlags records pending work:
 * 0x1 when the costCenter value changed, 0x2 when a new view model was set, and 0x4 for a full
 * invalidate. setViewModel and LiveData callbacks set bits and request a rebind. executeBindings
 * takes and clears the bits, refreshes the LiveData registration and pushes its text into the
 * EditText. The inverse listener writes user edits back into costCenter.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.BR;
import io.welnorex.verbandbuch.R;

public class FragmentAccidentBookFifthBindingImpl extends FragmentAccidentBookFifthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slots 0 to 2 are filled from view tags
        // rather than IDs, which is why the constructor clears those three tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_nav, 3);
        sViewsWithIds.put(R.id.incident_activity_container, 4);
        sViewsWithIds.put(R.id.incident_activity_spinner_name_label, 5);
        sViewsWithIds.put(R.id.incident_activity_type_spinner, 6);
        sViewsWithIds.put(R.id.incident_activity_spinner_textview, 7);
        sViewsWithIds.put(R.id.cost_center_container, 8);
        sViewsWithIds.put(R.id.cost_center_label, 9);
        sViewsWithIds.put(R.id.next_button, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout boundLayout;
    // Writes the edited cost center text back into viewModel.costCenter
    private androidx.databinding.InverseBindingListener costCenterEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String, the value to store in the LiveData.
            java.lang.String viewModelCostCenterGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(costCenterEditText);
            // viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelCostCenterJavaLangObjectNull = false;
            // viewModel.costCenter
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCostCenter = null;
            // viewModel.costCenter != null
            boolean viewModelCostCenterJavaLangObjectNull1 = false;

            // When the view model or its costCenter is null, the edit is not stored anywhere.
            viewModelCostCenterJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCostCenterJavaLangObjectNull) {


                viewModelCostCenter = viewModel.getCostCenter();

                viewModelCostCenterJavaLangObjectNull1 = (viewModelCostCenter) != (null);
                if (viewModelCostCenterJavaLangObjectNull1) {




                    // setValue notifies this binding as an observer, which sets 0x1 and rebinds.
                    // setText then leaves the field alone when the text is unchanged, so typing
                    // does not loop.
                    viewModelCostCenter.setValue(((java.lang.String) viewModelCostCenterGetValue));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccidentBookFifthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of binding slots, indices 0 to 10, covering the three tagged views and
        // the eight ID entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAccidentBookFifthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, costCenter at local ID 0. Each view comes from the slot
        // assigned above; iconNav is bound from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (bindings[3] != null) ? io.welnorex.verbandbuch.databinding.IconNavFiveBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Button) bindings[10]
            );
        this.costCenterEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boundLayout = (android.widget.LinearLayout) bindings[1];
        this.boundLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits with a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked because the flags are also written from setViewModel and from LiveData change
            // callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the viewModel variable
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel) variable);
        }
        else {
            // An unknown variable ID leaves the binding untouched and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask in executeBindings, so the new model's costCenter is
            // read and registered on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property before the views are actually
        // rebound.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the costCenter LiveData registered in executeBindings; any
                // other ID is ignored.
                return onChangeViewModelCostCenter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCostCenter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCostCenter, int fieldId) {
        // Other field IDs return false, so no rebind is requested for them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so changes that arrive during binding set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCostCenterGetValue = null;
        io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCostCenter = null;

        // Any of the three bits triggers a re-read. For example, after setViewModel only 0x2 is
        // set, 0x2 & 0x7 is non-zero, and costCenter is fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.costCenter
                    viewModelCostCenter = viewModel.getCostCenter();
                }
                // Observes the LiveData now in slot 0 and drops any earlier one; a null value only
                // unregisters.
                updateLiveDataRegistration(0, viewModelCostCenter);


                if (viewModelCostCenter != null) {
                    // read viewModel.costCenter.getValue()
                    viewModelCostCenterGetValue = viewModelCostCenter.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null LiveData leaves viewModelCostCenterGetValue null, which clears
            // the field's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costCenterEditText, viewModelCostCenterGetValue);
        }
        // Only a full invalidate installs the watcher. A pass after setViewModel has flags 0x2,
        // and 0x2 & 0x4 is 0, so the listener is not added again.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.costCenterEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, costCenterEditTextandroidTextAttrChanged);
        }
    }
}
