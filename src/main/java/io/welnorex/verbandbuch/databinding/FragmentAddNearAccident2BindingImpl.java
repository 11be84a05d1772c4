/*
 * Keeps nextButton's enabled state in step with the view model's valid MediatorLiveData<Boolean>
 * on the second near-accident screen. mDirtyFlags records what changed: 0x1 for valid, 0x2 for the
 * view model and 0x4 for a full refresh. setViewModel and onFieldChange set these bits under
 * synchronized(this). executeBindings takes and clears them, re-registers valid as local field 0
 * and applies its value to the button.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class FragmentAddNearAccident2BindingImpl extends FragmentAddNearAccident2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 are found by id and slots 0 to 2 are tagged views. The highest slot is 5,
        // so mapBindings is asked for 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_nav_2_near, 3);
        sViewsWithIds.put(R.id.horizontalScrollView, 4);
        sViewsWithIds.put(R.id.new_near_accident_image_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAddNearAccident2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddNearAccident2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the valid LiveData at slot 0. Slot 3 becomes a nested
        // IconNavTwoBinding, or null when that view is absent.
        super(bindingComponent, root, 1
            , (android.widget.HorizontalScrollView) bindings[4]
            , bindings[3] != null ? io.welnorex.verbandbuch.databinding.IconNavTwoBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tags mapBindings used to locate these views.
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x4 is set; the 0x7 mask in executeBindings still
                // picks it up.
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
        // 19 is the id routed to setViewModel; other ids return false.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of the 0x7 mask, so a new view model re-reads and re-registers
            // valid.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the valid LiveData; only fieldId 0 on it dirties the binding, as bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid = null;
        java.lang.Boolean viewModelValidGetValue = null;
        io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValidGetValue = false;

        // 0x7 covers every bit, so a change to valid, a new view model or a full refresh all
        // recompute the button state.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.valid
                    viewModelValid = viewModel.getValid();
                }
                // Registers even with null, which drops observation of the previous view model's
                // LiveData.
                updateLiveDataRegistration(0, viewModelValid);


                // safeUnbox below turns a null value into false. That happens when there is no
                // view model, no valid LiveData or no value yet, and in each case the button stays
                // disabled until valid holds true.
                if (viewModelValid != null) {
                    // read viewModel.valid.getValue()
                    viewModelValidGetValue = viewModelValid.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.valid.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelValidGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.valid
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
