/*
 * Keeps the branch office form in two-way sync with a BranchOfficeViewModel. Four text inputs
 * mirror the model's name, street, zip code and city LiveData, and two Boolean LiveData enable the
 * remove and save buttons. Model changes arrive through onFieldChange, which sets one bit per
 * source in mDirtyFlags. executeBindings then takes and clears those bits and refreshes only the
 * views they cover. User typing flows back through the four InverseBindingListener fields, which
 * copy the text into the model with setValue. The flag word is touched only while holding the
 * instance lock.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class AlterBranchOfficeFragmentBindingImpl extends AlterBranchOfficeFragmentBinding {

    /**
     * No include metadata is passed to mapBindings. The progress bar include is instead found
     * through its id in sViewsWithIds and bound by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that need no expressions to fixed slots 7 to 11 of the bindings array.
        // Slots 0 to 6 hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.branch_office_label, 8);
        sViewsWithIds.put(R.id.branch_office_street_label, 9);
        sViewsWithIds.put(R.id.branch_office_zipCode_label, 10);
        sViewsWithIds.put(R.id.branch_office_city_label, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener branchOfficeCityInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.branchOfficeCity.getValue()
            String viewModelBranchOfficeCityGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(branchOfficeCityInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.branchOffices.BranchOfficeViewModel viewModel = mViewModel;
            // viewModel.branchOfficeCity != null
            boolean viewModelBranchOfficeCityJavaLangObjectNull = false;
            // viewModel.branchOfficeCity
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeCity = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBranchOfficeCity = viewModel.getBranchOfficeCity();

                viewModelBranchOfficeCityJavaLangObjectNull = (viewModelBranchOfficeCity) != (null);
                if (viewModelBranchOfficeCityJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread. Here it is reached from the
                    // input's text change callback.
                    viewModelBranchOfficeCity.setValue(((java.lang.String) (viewModelBranchOfficeCityGetValue)));
                }
            }
        }
    };
    /**
     * Follows the same path as the city listener, for the name input, the model's name LiveData
     * and flag 0x4.
     */
    private androidx.databinding.InverseBindingListener branchOfficeNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.branchOfficeName.getValue()
            String viewModelBranchOfficeNameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(branchOfficeNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.branchOffices.BranchOfficeViewModel viewModel = mViewModel;
            // viewModel.branchOfficeName != null
            boolean viewModelBranchOfficeNameJavaLangObjectNull = false;
            // viewModel.branchOfficeName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBranchOfficeName = viewModel.getBranchOfficeName();

                viewModelBranchOfficeNameJavaLangObjectNull = (viewModelBranchOfficeName) != (null);
                if (viewModelBranchOfficeNameJavaLangObjectNull) {




                    viewModelBranchOfficeName.setValue(((java.lang.String) (viewModelBranchOfficeNameGetValue)));
                }
            }
        }
    };
    /**
     * Follows the same path as the city listener, for the street input, the street LiveData and
     * flag 0x2.
     */
    private androidx.databinding.InverseBindingListener branchOfficeStreetInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.branchOfficeStreet.getValue()
            String viewModelBranchOfficeStreetGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(branchOfficeStreetInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.branchOffices.BranchOfficeViewModel viewModel = mViewModel;
            // viewModel.branchOfficeStreet != null
            boolean viewModelBranchOfficeStreetJavaLangObjectNull = false;
            // viewModel.branchOfficeStreet
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeStreet = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBranchOfficeStreet = viewModel.getBranchOfficeStreet();

                viewModelBranchOfficeStreetJavaLangObjectNull = (viewModelBranchOfficeStreet) != (null);
                if (viewModelBranchOfficeStreetJavaLangObjectNull) {




                    viewModelBranchOfficeStreet.setValue(((java.lang.String) (viewModelBranchOfficeStreetGetValue)));
                }
            }
        }
    };
    /**
     * Follows the same path as the city listener, for the zip code input, the zip code LiveData
     * and flag 0x10.
     */
    private androidx.databinding.InverseBindingListener branchOfficeZipCodeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.branchOfficeZipcode.getValue()
            String viewModelBranchOfficeZipcodeGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(branchOfficeZipCodeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.branchOffices.BranchOfficeViewModel viewModel = mViewModel;
            // viewModel.branchOfficeZipcode != null
            boolean viewModelBranchOfficeZipcodeJavaLangObjectNull = false;
            // viewModel.branchOfficeZipcode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeZipcode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBranchOfficeZipcode = viewModel.getBranchOfficeZipcode();

                viewModelBranchOfficeZipcodeJavaLangObjectNull = (viewModelBranchOfficeZipcode) != (null);
                if (viewModelBranchOfficeZipcodeJavaLangObjectNull) {




                    viewModelBranchOfficeZipcode.setValue(((java.lang.String) (viewModelBranchOfficeZipcodeGetValue)));
                }
            }
        }
    };

    /**
     * Bit set of pending updates, laid out in the flag mapping at the end of the class. Starting
     * at -1 (all bits set) reports work pending until the constructor's invalidateAll narrows it
     * to 0x80.
     */
    private long mDirtyFlags = -1L;

    public AlterBranchOfficeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 12-slot array, covering indexes 0 to 11, then hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AlterBranchOfficeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching cases 0 to 5 of onFieldChange.
        // The slot order differs from the parent's parameter order: for example, slot 4 is the
        // city input, slot 1 the name input and slot 5 the save button. Each cast must stay
        // aligned with how mapBindings fills the slots.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (bindings[7] != null) ? ProgressbarBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so the views keep no leftover
        // marker.
        this.branchOfficeCityInput.setTag(null);
        this.branchOfficeNameInput.setTag(null);
        this.branchOfficeStreetInput.setTag(null);
        this.branchOfficeZipCodeInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeBranchOffice.setTag(null);
        this.saveChanges.setTag(null);
        // Links the root view to this binding, so the library can look the binding up from that
        // view.
        setRootTag(root);
        // Schedules the first full pass. Without it, no view would get its first values or text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.branchOffices.BranchOfficeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.branchOffices.BranchOfficeViewModel ViewModel) {
        // The field is written before the flag, so the next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of all six value masks, so a new model refreshes every input and both
            // buttons. It leaves out 0x80, so the text watchers are not attached again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBranchOfficeCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBranchOfficeStreet((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBranchOfficeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelValid1((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBranchOfficeZipcode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0 sets the city bit. Any other id returns false and
     * leaves the flags unchanged. The five methods below follow the same rule, each with its own
     * bit.
     */
    private boolean onChangeViewModelBranchOfficeCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBranchOfficeCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBranchOfficeStreet(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBranchOfficeStreet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBranchOfficeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBranchOfficeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * valid1 drives the remove button through bit 0x8.
     */
    private boolean onChangeViewModelValid1(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBranchOfficeZipcode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBranchOfficeZipcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * valid drives the save button through bit 0x20.
     */
    private boolean onChangeViewModelValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change marked during this pass stays
        // pending for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBranchOfficeCityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeCity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeStreet = null;
        java.lang.String viewModelBranchOfficeStreetGetValue = null;
        java.lang.String viewModelBranchOfficeNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeName = null;
        boolean viewModelValid1GetValue = false;
        java.lang.String viewModelBranchOfficeZipcodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeZipcode = null;
        boolean viewModelValidGetValue = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid1 = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid = null;
        io.welnorex.verbandbuch.ui.branchOffices.BranchOfficeViewModel viewModel = mViewModel;

        // 0xff covers all eight bits. When none is set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.branchOfficeCity
                        viewModelBranchOfficeCity = viewModel.getBranchOfficeCity();
                    }
                    // Runs even when the LiveData is null, which drops the observation in slot 0.
                    // If the model returns a different LiveData instance, that instance is
                    // observed in place of the old one.
                    updateLiveDataRegistration(0, viewModelBranchOfficeCity);


                    if (viewModelBranchOfficeCity != null) {
                        // read viewModel.branchOfficeCity.getValue()
                        viewModelBranchOfficeCityGetValue = viewModelBranchOfficeCity.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.branchOfficeStreet
                        viewModelBranchOfficeStreet = viewModel.getBranchOfficeStreet();
                    }
                    updateLiveDataRegistration(1, viewModelBranchOfficeStreet);


                    if (viewModelBranchOfficeStreet != null) {
                        // read viewModel.branchOfficeStreet.getValue()
                        viewModelBranchOfficeStreetGetValue = viewModelBranchOfficeStreet.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.branchOfficeName
                        viewModelBranchOfficeName = viewModel.getBranchOfficeName();
                    }
                    updateLiveDataRegistration(2, viewModelBranchOfficeName);


                    if (viewModelBranchOfficeName != null) {
                        // read viewModel.branchOfficeName.getValue()
                        viewModelBranchOfficeNameGetValue = viewModelBranchOfficeName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valid1
                        viewModelValid1 = viewModel.getValid1();
                    }
                    updateLiveDataRegistration(3, viewModelValid1);


                    // safeUnbox turns a null Boolean into false, so the remove button stays
                    // disabled until valid1 holds true.
                    if (viewModelValid1 != null) {
                        // read viewModel.valid1.getValue()
                        viewModelValid1GetValue = ViewDataBinding.safeUnbox(viewModelValid1.getValue());
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.branchOfficeZipcode
                        viewModelBranchOfficeZipcode = viewModel.getBranchOfficeZipcode();
                    }
                    updateLiveDataRegistration(4, viewModelBranchOfficeZipcode);


                    if (viewModelBranchOfficeZipcode != null) {
                        // read viewModel.branchOfficeZipcode.getValue()
                        viewModelBranchOfficeZipcodeGetValue = viewModelBranchOfficeZipcode.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valid
                        viewModelValid = viewModel.getValid();
                    }
                    updateLiveDataRegistration(5, viewModelValid);


                    // As above, a missing or null valid value yields false and disables the save
                    // button.
                    if (viewModelValid != null) {
                        // read viewModel.valid.getValue()
                        viewModelValidGetValue = ViewDataBinding.safeUnbox(viewModelValid.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // When the model or its LiveData is null, the value stays null and the input shows no
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeCityInput, viewModelBranchOfficeCityGetValue);
        }
        // Only the 0x80 bit, set by invalidateAll, attaches the watchers. Each watcher gets only
        // its inverse listener, so user edits reach the model and no other text callbacks run.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.branchOfficeCityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, branchOfficeCityInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.branchOfficeNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, branchOfficeNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.branchOfficeStreetInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, branchOfficeStreetInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.branchOfficeZipCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, branchOfficeZipCodeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeNameInput, viewModelBranchOfficeNameGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeStreetInput, viewModelBranchOfficeStreetGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeZipCodeInput, viewModelBranchOfficeZipcodeGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // With no model, both valid values stay false, so the remove and save buttons are both
            // disabled.
            this.removeBranchOffice.setEnabled(viewModelValid1GetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.saveChanges.setEnabled(viewModelValidGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.branchOfficeCity
        flag 1 (0x2L): viewModel.branchOfficeStreet
        flag 2 (0x4L): viewModel.branchOfficeName
        flag 3 (0x8L): viewModel.valid1
        flag 4 (0x10L): viewModel.branchOfficeZipcode
        flag 5 (0x20L): viewModel.valid
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
