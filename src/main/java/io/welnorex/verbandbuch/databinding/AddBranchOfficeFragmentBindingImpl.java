/*
 * Keeps five text fields and the add button of the add-branch-office layout in step with the
 * LiveData fields of an AddBranchOfficeViewModel. A long bit mask of dirty flags records what
 * changed: invalidateAll, setDataModel and the LiveData callbacks routed through onFieldChange
 * each set bits and request a rebind. executeBindings later takes a snapshot of the mask, re-reads
 * only the affected LiveData and pushes those values into the views. In the other direction, five
 * InverseBindingListener fields, attached as text watchers on a full bind, copy edited text back
 * into the matching LiveData. After construction the mask is read and written only inside
 * synchronized(this) blocks.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice.AddBranchOfficeViewModel;

public class AddBranchOfficeFragmentBindingImpl extends AddBranchOfficeFragmentBinding {

    /**
     * No included layouts are resolved through this table; the progress bar include is found
     * through sViewsWithIds instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7–14 of the bindings array for views that carry no binding
        // expression and are located by id alone; slots 0–6 are filled by mapBindings from the
        // tags on the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.branch_office_label, 8);
        sViewsWithIds.put(R.id.branch_office_location_label, 9);
        sViewsWithIds.put(R.id.branch_office_zipcode_label, 10);
        sViewsWithIds.put(R.id.branch_office_address_label, 11);
        sViewsWithIds.put(R.id.departments_label, 12);
        sViewsWithIds.put(R.id.extra_departments_layout, 13);
        sViewsWithIds.put(R.id.add_extra_departments, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener branchOfficeAddressInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into dataModel.address
            String textString = TextViewBindingAdapter.getTextString(branchOfficeAddressInput);
            // mDataModel is read at edit time, so the listener follows whichever model is current;
            // with no model, or a null LiveData, the edit is dropped.
            AddBranchOfficeViewModel dataModel = mDataModel;
            if (dataModel != null) {
                MutableLiveData<String> dataModelAddress = dataModel.getAddress();
                if (dataModelAddress != null) {
                    // setValue must run on the main thread, where text watcher callbacks run; the
                    // observer then marks flag 0x2, and the rebind writes the same text back,
                    // which setText skips when the contents are unchanged.
                    dataModelAddress.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener branchOfficeLocationInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into dataModel.city
            String textString = TextViewBindingAdapter.getTextString(branchOfficeLocationInput);
            AddBranchOfficeViewModel dataModel = mDataModel;
            if (dataModel != null) {
                MutableLiveData<String> dataModelCity = dataModel.getCity();
                if (dataModelCity != null) {
                    // Marks flag 0x8 through the city observer, so only the location field is
                    // rewritten on the next pass.
                    dataModelCity.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener branchOfficeNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into dataModel.branchOfficeName
            String textString = TextViewBindingAdapter.getTextString(branchOfficeNameInput);
            AddBranchOfficeViewModel dataModel = mDataModel;
            if (dataModel != null) {
                MutableLiveData<String> dataModelBranchOfficeName = dataModel.getBranchOfficeName();
                if (dataModelBranchOfficeName != null) {
                    dataModelBranchOfficeName.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener branchOfficeZipInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into dataModel.zipCode
            String textString = TextViewBindingAdapter.getTextString(branchOfficeZipInput);
            AddBranchOfficeViewModel dataModel = mDataModel;
            if (dataModel != null) {
                MutableLiveData<String> dataModelZipCode = dataModel.getZipCode();
                if (dataModelZipCode != null) {
                    // Example: typing into the zip field lands here, the observer calls
                    // onFieldChange(5), which sets 0x20, and executeBindings then refreshes only
                    // the zip field because 0x20 appears in no other mask.
                    dataModelZipCode.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener newDepartmentInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into dataModel.department
            String textString = TextViewBindingAdapter.getTextString(newDepartmentInput);
            AddBranchOfficeViewModel dataModel = mDataModel;
            if (dataModel != null) {
                MutableLiveData<String> dataModelDepartment = dataModel.getDepartment();
                if (dataModelDepartment != null) {
                    dataModelDepartment.setValue(textString);
                }
            }
        }
    };

    /**
     * 15 is the size of the bindings array: slot 0 for the root LinearLayout, 1–6 for views with
     * expressions, 7–14 from sViewsWithIds.
     */
    public AddBranchOfficeFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AddBranchOfficeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots observed, matching the updateLiveDataRegistration
        // indices 0–5 in executeBindings; the casts below pick views by their slot in the bindings
        // array.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (bindings[7] != null) ? ProgressbarBinding.bind((android.view.View) bindings[7]) : null
            );
        // The binding tags are no longer needed once mapBindings has located these views, so they
        // are cleared.
        this.addBranchOffice.setTag(null);
        this.branchOfficeAddressInput.setTag(null);
        this.branchOfficeLocationInput.setTag(null);
        this.branchOfficeNameInput.setTag(null);
        this.branchOfficeZipInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newDepartmentInput.setTag(null);
        // Stores this binding on the root view, which is how a later bind or
        // DataBindingUtil.getBinding on the same view finds it.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show layout defaults and no text
        // watchers are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 0x100 alone is enough, because every read and
                // write mask in executeBindings contains it, so the next pass refreshes all six
                // values and attaches the text watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is, between a request and the executeBindings pass
            // that clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 8 are the variable ids this layout accepts; any other id returns false, so the
        // caller learns that the variable is not part of it.
        if (5 == variableId) {
            setCompanyKey((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setDataModel((io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice.AddBranchOfficeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompanyKey(@Nullable java.lang.String CompanyKey) {
        // Only stored: no dirty flag is set and no rebind is requested, since no binding
        // expression in executeBindings reads the key.
        this.mCompanyKey = CompanyKey;
    }
    @Override
    public void setDataModel(@Nullable io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice.AddBranchOfficeViewModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // Flag 0x80 appears in every read mask, so swapping models re-reads all six LiveData
            // and moves the observers to the new model's objects.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 8 changed, then schedules the rebind that
        // applies the new model.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings;
        // returning true makes the base class schedule a rebind, while false leaves the views
        // untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeDataModelBranchOfficeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataModelDepartment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataModelValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDataModelZipCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataModelBranchOfficeName(androidx.lifecycle.MutableLiveData<java.lang.String> DataModelBranchOfficeName, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty; each handler sets
        // bit 1 << localFieldId, here 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> DataModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModelDepartment(androidx.lifecycle.MutableLiveData<java.lang.String> DataModelDepartment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> DataModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModelValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> DataModelValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x10, which later re-evaluates only the enabled state of the add
                    // button.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModelZipCode(androidx.lifecycle.MutableLiveData<java.lang.String> DataModelZipCode, int fieldId) {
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
        synchronized(this) {
            // Takes a snapshot and clears the mask under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataModelBranchOfficeNameGetValue = null;
        java.lang.String dataModelAddressGetValue = null;
        io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice.AddBranchOfficeViewModel dataModel = mDataModel;
        java.lang.String dataModelDepartmentGetValue = null;
        // A local keeps its default when its block is skipped, but each view update below uses the
        // same mask as its read, so a default is never written for an unchanged value.
        boolean dataModelValidGetValue = false;
        java.lang.String dataModelCityGetValue = null;
        java.lang.String dataModelZipCodeGetValue = null;

        // 0x1bf is 0x100 | 0x80 | 0x3f, the union of all read masks; each inner mask is 0x180 plus
        // one LiveData bit, so a model swap or a full invalidate reads everything, while a single
        // LiveData change reads only itself.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    MutableLiveData<String> dataModelBranchOfficeName = null;
                    if (dataModel != null) {
                        // read dataModel.branchOfficeName
                        dataModelBranchOfficeName = dataModel.getBranchOfficeName();
                    }
                    // Registers slot 0 on the current LiveData, replacing any earlier one; with a
                    // null model it passes null, which drops the observation.
                    updateLiveDataRegistration(0, dataModelBranchOfficeName);
                    if (dataModelBranchOfficeName != null) {
                        dataModelBranchOfficeNameGetValue = dataModelBranchOfficeName.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    MutableLiveData<String> dataModelAddress = null;
                    if (dataModel != null) {
                        // read dataModel.address
                        dataModelAddress = dataModel.getAddress();
                    }
                    updateLiveDataRegistration(1, dataModelAddress);
                    if (dataModelAddress != null) {
                        dataModelAddressGetValue = dataModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    MutableLiveData<String> dataModelDepartment = null;
                    if (dataModel != null) {
                        // read dataModel.department
                        dataModelDepartment = dataModel.getDepartment();
                    }
                    updateLiveDataRegistration(2, dataModelDepartment);
                    if (dataModelDepartment != null) {
                        dataModelDepartmentGetValue = dataModelDepartment.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    MutableLiveData<String> dataModelCity = null;
                    if (dataModel != null) {
                        // read dataModel.city
                        dataModelCity = dataModel.getCity();
                    }
                    updateLiveDataRegistration(3, dataModelCity);
                    if (dataModelCity != null) {
                        dataModelCityGetValue = dataModelCity.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    MediatorLiveData<Boolean> dataModelValid = null;
                    if (dataModel != null) {
                        // read dataModel.valid
                        dataModelValid = dataModel.getValid();
                    }
                    updateLiveDataRegistration(4, dataModelValid);
                    // safeUnbox maps a null Boolean to false, so with no model, or no value yet,
                    // the button ends up disabled.
                    dataModelValidGetValue = ViewDataBinding.safeUnbox(dataModelValid != null ? dataModelValid.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    MutableLiveData<String> dataModelZipCode = null;
                    if (dataModel != null) {
                        // read dataModel.zipCode
                        dataModelZipCode = dataModel.getZipCode();
                    }
                    updateLiveDataRegistration(5, dataModelZipCode);
                    if (dataModelZipCode != null) {
                        dataModelZipCodeGetValue = dataModelZipCode.getValue();
                    }
            }
        }
        // Example: when valid changes, onFieldChange(4) sets 0x10; 0x10 & 0x190 is nonzero, so
        // this block and the valid read run, while 0x10 & 0x182 is zero, so the address text stays
        // as it is.
        if ((dirtyFlags & 0x190L) != 0) {

            this.addBranchOffice.setEnabled(dataModelValidGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeAddressInput, dataModelAddressGetValue);
        }
        // Flag 0x100 is set by invalidateAll and not by setDataModel or the LiveData handlers, so
        // the five inverse listeners are attached on a full bind but not on a model swap; they
        // read mDataModel when fired, so no reattachment is needed.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.branchOfficeAddressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, branchOfficeAddressInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.branchOfficeLocationInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, branchOfficeLocationInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.branchOfficeNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, branchOfficeNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.branchOfficeZipInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, branchOfficeZipInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newDepartmentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newDepartmentInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeLocationInput, dataModelCityGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeNameInput, dataModelBranchOfficeNameGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeZipInput, dataModelZipCodeGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newDepartmentInput, dataModelDepartmentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel.branchOfficeName
        flag 1 (0x2L): dataModel.address
        flag 2 (0x4L): dataModel.department
        flag 3 (0x8L): dataModel.city
        flag 4 (0x10L): dataModel.valid
        flag 5 (0x20L): dataModel.zipCode
        flag 7 (0x80L): dataModel
        flag 8 (0x100L): null
    flag mapping end*/
}
