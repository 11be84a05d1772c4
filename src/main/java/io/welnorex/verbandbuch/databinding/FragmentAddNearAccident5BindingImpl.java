/*
 * Connects the cost-centre EditText of the fifth near-accident screen to
 * NearAccidentViewModel.getCostCenter() in both directions. The constructor maps the view tree
 * into an indexed bindings array, hands the identified views to the parent and marks everything
 * dirty. Setting the view model or a change in the cost-centre LiveData sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits, re-registers the
 * LiveData observer, copies its value into the EditText and, on the first pass, installs a text
 * watcher. User edits flow back through costCenterEditTextandroidTextAttrChanged, which writes the
 * text into the LiveData.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class FragmentAddNearAccident5BindingImpl extends FragmentAddNearAccident5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids map to slots 3 to 10 of the bindings array. Slots 0 to 2 are not listed; the
        // constructor reads the root, mboundView1 and costCenterEditText from them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_nav_5_near, 3);
        sViewsWithIds.put(R.id.incident_activity_container, 4);
        sViewsWithIds.put(R.id.incident_activity_spinner_name_label, 5);
        sViewsWithIds.put(R.id.incident_activity_type_spinner, 6);
        sViewsWithIds.put(R.id.incident_activity_spinner_textview, 7);
        sViewsWithIds.put(R.id.cost_center_container, 8);
        sViewsWithIds.put(R.id.cost_center_label, 9);
        sViewsWithIds.put(R.id.next_button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener costCenterEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.costCenter.getValue()
            //         is viewModel.costCenter.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(costCenterEditText);
            // localize variables for thread safety
            // viewModel.costCenter
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCostCenter = null;
            // viewModel
            io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.costCenter != null
            boolean viewModelCostCenterJavaLangObjectNull = false;

            // Both levels are checked, so an edit made while no view model is set, or while
            // getCostCenter() returns null, is dropped instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCostCenter = viewModel.getCostCenter();

                viewModelCostCenterJavaLangObjectNull = (viewModelCostCenter) != (null);
                if (viewModelCostCenterJavaLangObjectNull) {

                    viewModelCostCenter.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentAddNearAccident5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one slot per referenced view, indices 0 to 10, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddNearAccident5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which updateLiveDataRegistration(0,
        // ...) and onFieldChange case 0 both use for the cost-centre LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (bindings[3] != null) ? io.welnorex.verbandbuch.databinding.IconNavFiveBinding.bind((View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Button) bindings[10]
            );
        this.costCenterEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 before any view model exists, so the first executeBindings both writes the
        // text (null) and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes both the 0x7 text
                // check and the 0x4 watcher check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending binding while any flag bit is set. executeBindings clears all bits
            // at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the generated id of the viewModel variable
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel) variable);
        }
        else {
            // Any variable id other than 19 leaves the binding unchanged and is reported as not
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass call getCostCenter() again on the new view model and
            // move the observer to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Informs listeners of the bindable viewModel property, under id 19.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the cost-centre LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCostCenter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCostCenter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCostCenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A new LiveData value sets flag 0x1, and returning true lets the base
                        // class schedule a rebind so the EditText picks up the value.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving during the rest of this
            // method sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.costCenter.getValue()
        java.lang.String viewModelCostCenterGetValue = null;
        // viewModel
        io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.costCenter
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCostCenter = null;

        // Mask 0x7 covers all three flags. For example, after setViewModel alone dirtyFlags is
        // 0x2, and 0x2 & 0x7 = 2, so the value is re-read; but 0x2 & 0x4 = 0, so the watcher below
        // is not installed again.
        if ((dirtyFlags & 0x7L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCostCenter = viewModel.getCostCenter();
            }
            // This call runs even when viewModelCostCenter is null, so switching to a null view
            // model also drops the observer on the previous view model's LiveData.
            updateLiveDataRegistration(0, viewModelCostCenter);

            if (viewModelCostCenter != null) {
                // read viewModel.costCenter.getValue()
                viewModelCostCenterGetValue = viewModelCostCenter.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costCenterEditText, viewModelCostCenterGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only when flag 0x4 is set, which only invalidateAll does. Only the inverse
            // listener is supplied; the before, on and after text-change callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.costCenterEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, costCenterEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.costCenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
