/*
 * Binds the alter-department layout to an AlterDepartmentViewModel in both directions. The name
 * and leaders LiveData values are pushed into two text fields, two Boolean LiveData flags enable
 * the delete and save buttons, and text typed into the fields is written back through two inverse
 * listeners. Every change is recorded as a bit in mDirtyFlags, and setters and LiveData callbacks
 * set bits and request a rebind. executeBindings takes the bits and clears them under the lock,
 * then updates only the views whose bits are set. The constructor ends with invalidateAll, so the
 * first pass writes every view and attaches the text watchers.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class AlterDepartmentFragmentBindingImpl extends AlterDepartmentFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array that mapBindings fills; slots 5 to 7
        // come from this table, while slots 0 to 4 have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.branch_office_label, 6);
        sViewsWithIds.put(R.id.department_lead_spinner_name_label, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener departmentLeadersandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getDepartmentLeaders()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(departmentLeaders);
            // localize variables for thread safety
            // viewModel.getDepartmentLeaders()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDepartmentLeaders = null;
            // viewModel
            io.welnorex.verbandbuch.ui.department.alterDepartment.AlterDepartmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDepartmentLeaders() != null
            boolean viewModelDepartmentLeadersJavaLangObjectNull = false;



            // With no view model bound yet, the edit is dropped and no LiveData changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The getter is called again on each edit instead of being cached, so a view model
                // replaced through setViewModel receives later edits.
                viewModelDepartmentLeaders = viewModel.getDepartmentLeaders();

                viewModelDepartmentLeadersJavaLangObjectNull = (viewModelDepartmentLeaders) != (null);
                if (viewModelDepartmentLeadersJavaLangObjectNull) {




                    // setValue runs on the thread of the text watcher, which is the main thread
                    // that MutableLiveData.setValue requires; the observer registered in slot 2
                    // then sets bit 0x4 and the leaders text is bound again.
                    viewModelDepartmentLeaders.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the leaders listener, but for departmentNameInput and
     * viewModel.getDepartmentName(), whose observer is slot 0 and bit 0x1.
     */
    private androidx.databinding.InverseBindingListener departmentNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getDepartmentName()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(departmentNameInput);
            // localize variables for thread safety
            // viewModel.getDepartmentName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDepartmentName = null;
            // viewModel
            io.welnorex.verbandbuch.ui.department.alterDepartment.AlterDepartmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDepartmentName() != null
            boolean viewModelDepartmentNameJavaLangObjectNull = false;



            // A null view model or a null name LiveData means the typed text is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDepartmentName = viewModel.getDepartmentName();

                viewModelDepartmentNameJavaLangObjectNull = (viewModelDepartmentName) != (null);
                if (viewModelDepartmentNameJavaLangObjectNull) {




                    viewModelDepartmentName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Bits 0-3: observed LiveData fields, bit 5: viewModel, bit 7: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlterDepartmentFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, match the highest index used in the bindings array below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private AlterDepartmentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 matches the four LiveData observer slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. Slot 5 is the included progress bar,
        // wrapped in its own binding only when the view was found and left null otherwise.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , bindings[5] != null ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.Button) bindings[3]
            );
        // Clearing the tags on the bound views lets the same views be tagged again if they are
        // bound later.
        this.deleteDepartment.setTag(null);
        this.departmentLeaders.setTag(null);
        this.departmentNameInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveChanges.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the views show the view model's
        // values as soon as one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with the full-rebind bit alone. Each mask in
            // executeBindings includes 0x80, so no update is lost: for example, 0x80 & 0xa1 is
            // 0x80, which is non-zero, so the name field is still written.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by a LiveData change that has not
            // yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are the generated ids of the layout variables: 9 is department, 19 is
        // viewModel and 11 is leaders. Any other id returns false, so a caller can tell that the
        // layout has no such variable.
        if (9 == variableId) {
            setDepartment((io.welnorex.verbandbuch.database.department.DepartmentEntity) variable);
        }
        else if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.department.alterDepartment.AlterDepartmentViewModel) variable);
        }
        else if (11 == variableId) {
            setLeaders((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDepartment(@Nullable io.welnorex.verbandbuch.database.department.DepartmentEntity Department) {
        this.mDepartment = Department;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.department.alterDepartment.AlterDepartmentViewModel ViewModel) {
        // Update and Notify Vars and Field changes.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every read mask in executeBindings (0xa1, 0xa2, 0xa4, 0xa8), so
            // a new view model causes all four LiveData to be read again and their observers to be
            // moved to the new objects.
            mDirtyFlags |= 0x20L;
        }
        // Tells property-change listeners on this binding that variable 19 (viewModel) changed,
        // before the rebind runs.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLeaders(@Nullable java.lang.String Leaders) {
        this.mLeaders = Leaders;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the name, 1 is
        // valid2, 2 is the leaders and 3 is valid. An unknown slot returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepartmentName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelValid2((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDepartmentLeaders((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepartmentName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDepartmentName, int fieldId) {
        // fieldId 0 is a change to the LiveData value itself. Returning true asks for a rebind
        // with bit 0x1 set; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValid2(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid2, int fieldId) {
        // Bit 0x2 leads only to the delete button's enabled state being read and written again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepartmentLeaders(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDepartmentLeaders, int fieldId) {
        // Bit 0x4 leads only to the leaders text being read and written again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid, int fieldId) {
        // Bit 0x8 leads only to the save button's enabled state being read and written again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means that a change arriving during
        // this pass sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDepartmentLeadersGetValue = null;
        boolean xmlcallbackboolviewModelDeleteButtonEnabledViewModelValid = false;
        java.lang.String viewModelDepartmentNameGetValue = null;
        boolean xmlcallbackboolviewModelValidTextViewStringIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDepartmentName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDepartmentLeaders = null;
        // viewModel.getValid2()
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid2 = null;
        // viewModel
        io.welnorex.verbandbuch.ui.department.alterDepartment.AlterDepartmentViewModel viewModel = mViewModel;
        // viewModel.getValid()
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid1 = null;
        // viewModel.getValid().getValue()
        java.lang.Boolean viewModelValidGetValue = null;
        // viewModel.getValid2().getValue()
        java.lang.Boolean viewModelValid2GetValue = null;
        // 0xaf is the union of the four read masks below (bits 0 to 3, 5 and 7); if none of them
        // is set, no LiveData is read.
        if ((dirtyFlags & 0xafL) != 0) {


            // For example, when only the name LiveData has changed, dirtyFlags is 0x1: 0x1 & 0xa1
            // is non-zero, so the name is read, while 0x1 & 0xa4 is 0, so the leaders are skipped.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDepartmentName()
                        viewModelDepartmentName = viewModel.getDepartmentName();
                    }
                    // Registration runs even when the value is null, so the observer on a previous
                    // view model's LiveData is released when the view model is cleared or
                    // replaced.
                    updateLiveDataRegistration(0, viewModelDepartmentName);


                    if (viewModelDepartmentName != null) {
                        // read viewModel.getDepartmentName().getValue()
                        viewModelDepartmentNameGetValue = viewModelDepartmentName.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDepartmentLeaders()
                        viewModelDepartmentLeaders = viewModel.getDepartmentLeaders();
                    }
                    updateLiveDataRegistration(2, viewModelDepartmentLeaders);


                    if (viewModelDepartmentLeaders != null) {
                        // read viewModel.getDepartmentLeaders().getValue()
                        viewModelDepartmentLeadersGetValue = viewModelDepartmentLeaders.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getValid2()
                        viewModelValid2 = viewModel.getValid2();
                    }
                    // Slot 1 must match the case in onFieldChange that sets bit 0x2; using a
                    // different slot would set the wrong bit.
                    updateLiveDataRegistration(1, viewModelValid2);


                    if (viewModelValid2 != null) {
                        // read viewModel.getValid2().getValue()
                        viewModelValid2GetValue = viewModelValid2.getValue();
                    }


                    // read safeUnbox(viewModel.getValid2().getValue())
                    xmlcallbackboolviewModelDeleteButtonEnabledViewModelValid = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValid2GetValue);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getValid()
                        viewModelValid1 = viewModel.getValid();
                    }
                    updateLiveDataRegistration(3, viewModelValid1);


                    if (viewModelValid1 != null) {
                        // read viewModel.getValid().getValue()
                        viewModelValidGetValue = viewModelValid1.getValue();
                    }


                    // read safeUnbox(viewModel.getValid().getValue())
                    xmlcallbackboolviewModelValidTextViewStringIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidGetValue);
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.deleteDepartment.setEnabled(xmlcallbackboolviewModelDeleteButtonEnabledViewModelValid);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentLeaders, viewModelDepartmentLeadersGetValue);
        }
        // The watchers are attached only on a full rebind, which happens after construction or
        // invalidateAll; later passes leave the existing watchers in place.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.departmentLeaders, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, departmentLeadersandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.departmentNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, departmentNameInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // This runs after the watcher is attached on a full rebind, so setting the text can
            // trigger the name listener, which writes the same value back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentNameInput, viewModelDepartmentNameGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.saveChanges.setEnabled(xmlcallbackboolviewModelValidTextViewStringIsEmpty);
        }
    }
}
