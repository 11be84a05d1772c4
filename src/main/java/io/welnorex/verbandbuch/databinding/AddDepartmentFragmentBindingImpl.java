/*
 * Binds the add-department form to a DepartmentViewModel: the department text fills the name
 * input, the valid flag enables the add button, and typing in the input is written back to
 * department. Changes reach the views through a set of dirty bits. setViewModel, the LiveData
 * change callbacks and invalidateAll each set a bit and request a rebind. executeBindings later
 * takes and clears the bits and refreshes only the views whose bits are set. Each LiveData is
 * observed under a fixed local slot, 0 for department and 1 for valid, and is re-registered
 * whenever it is reread.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class AddDepartmentFragmentBindingImpl extends AddDepartmentFragmentBinding {

    /**
     * No layouts are listed for inflation here; the progress bar include is reached instead
     * through slot 3 of the id map below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the array that mapBindings fills: the progress bar goes to
        // slot 3 and the branch office label to slot 4, while slots 0 to 2 are found by
        // mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.branch_office_label, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    // listeners
    private InverseBindingListener branchOfficeNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.department
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(branchOfficeNameInput);
            // localize variables for thread safety
            // viewModel
            io.welnorex.verbandbuch.ui.branchOffices.DepartmentViewModel viewModel = mViewModel;
            // viewModel.department
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDepartment = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.department != null
            boolean viewModelDepartmentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDepartment = viewModel.getDepartment();

                viewModelDepartmentJavaLangObjectNull = (viewModelDepartment) != (null);
                if (viewModelDepartmentJavaLangObjectNull) {




                    // If the binding observes this LiveData, setValue comes back through
                    // onChangeViewModelDepartment as bit 0x1, and the next rebind pushes the same
                    // text into the input.
                    viewModelDepartment.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 means department changed, 0x2 means valid changed, 0x4 means the view model was
     * replaced, and 0x8 means a full refresh. It starts as all ones, but the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and collects 5 views into the array that the
     * private constructor unpacks.
     */
    public AddDepartmentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddDepartmentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots, matching the two LiveData slots in onFieldChange; the
        // progress bar binding is built only when slot 3 holds a view and is null otherwise.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (bindings[3] != null) ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((View) bindings[3]) : null
            );
        // The binding tags mapBindings used to find these views are cleared once the views are
        // held in fields.
        this.addDepartment.setTag(null);
        this.branchOfficeNameInput.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which fills the views from the view model and attaches the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because each mask checked in
                // executeBindings (0xd, 0xe, 0x8) contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the first change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id setViewModel reports to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.branchOffices.DepartmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.branchOffices.DepartmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is written before the bit is set, so the rebind reads the new view model;
            // bit 0x4 makes executeBindings reread both LiveData and move the observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 for department, 1 for
        // valid); returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepartment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepartment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDepartment, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.welnorex.verbandbuch.ui.branchOffices.DepartmentViewModel viewModel = mViewModel;
        java.lang.String viewModelDepartmentGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDepartment = null;
        java.lang.Boolean viewModelValidGet = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValidGet1 = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8. For example, after setViewModel alone the snapshot is 0x4, so
            // this block and the valid block both run, but the watcher block for 0x8 does not.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.department
                        viewModelDepartment = viewModel.getDepartment();
                    }
                    // Registering under slot 0 replaces any earlier department observer; with no
                    // view model, null is passed, which drops the old observer and leaves the text
                    // null.
                    updateLiveDataRegistration(0, viewModelDepartment);


                    if (viewModelDepartment != null) {
                        // read viewModel.department.getValue()
                        viewModelDepartmentGet = viewModelDepartment.getValue();
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8, the same rule applied to valid.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valid
                        viewModelValid = viewModel.getValid();
                    }
                    updateLiveDataRegistration(1, viewModelValid);


                    if (viewModelValid != null) {
                        // read viewModel.valid.getValue()
                        viewModelValidGet = viewModelValid.getValue();
                    }


                    // null-safe unboxing of viewModel.valid.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelValidGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidGet);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The button is enabled only when valid holds true; a missing view model, missing
            // LiveData or null value unboxes to false.
            this.addDepartment.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelValidGet1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText does nothing when the contents are equal, so text
            // written back by the listener does not reset the input or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeNameInput, viewModelDepartmentGet);
        }
        // The watcher is added only on a full refresh; because it reads mViewModel at the moment
        // it fires, a new view model needs no new watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.branchOfficeNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, branchOfficeNameInputandroidTextAttrChanged);
        }
    }
}
