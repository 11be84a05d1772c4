/*
 * Keeps the join-team screen's code field and next button in step with a
 * TeamManagementJoinViewModel. Two LiveData values, branchOfficeId and valid, are observed. When
 * either changes, or the view model is replaced, a bit is set in mDirtyFlags and a rebind is
 * requested. executeBindings later takes and clears those bits under the object's lock and writes
 * only the affected views: the branch office text goes into codeInput and the valid flag sets
 * nextButton's enabled state. The reverse direction runs through codeInputandroidTextAttrChanged,
 * which copies typed text back into branchOfficeId, making the field a two-way binding.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;

public class TeamManagementJoinFragmentBindingImpl extends TeamManagementJoinFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array read by the constructor. Slots 0 to
        // 2 are not listed here; the constructor reads them as the root layout, codeInput and
        // nextButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.camera_view, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.join_team_label, 6);
        sViewsWithIds.put(R.id.join_by_scan, 7);
        sViewsWithIds.put(R.id.qr_code, 8);
        sViewsWithIds.put(R.id.qr_code_img, 9);
        sViewsWithIds.put(R.id.qr_code_text, 10);
        sViewsWithIds.put(R.id.join_by_code, 11);
        sViewsWithIds.put(R.id.already_registered_textView, 12);
        sViewsWithIds.put(R.id.login_button, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when codeInput's text changes, through the watcher installed in executeBindings. If
        // the view model or its branchOfficeId is null, the typed text is dropped and nothing is
        // stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.branchOfficeId.getValue()
            //         is viewModel.branchOfficeId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            // viewModel.branchOfficeId
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeId = null;
            // viewModel
            io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin.TeamManagementJoinViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.branchOfficeId != null
            boolean viewModelBranchOfficeIdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBranchOfficeId = viewModel.getBranchOfficeId();

                viewModelBranchOfficeIdJavaLangObjectNull = (viewModelBranchOfficeId) != (null);
                if (viewModelBranchOfficeIdJavaLangObjectNull) {




                    viewModelBranchOfficeId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flags: 0x1 viewModel.branchOfficeId, 0x2 viewModel.valid, 0x4 viewModel, 0x8 text watcher setup
    private long mDirtyFlags = -1L;
    public TeamManagementJoinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, slots 0 through 13, which matches the highest
        // index, 13, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TeamManagementJoinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData fields this binding observes: ids 0 and 1, as used in
        // onFieldChange and updateLiveDataRegistration. Slot 3 holds the included progress bar's
        // root view, which is wrapped in its own ProgressbarBinding, or null if that view is
        // absent.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[12]
            , (io.fotoapparat.view.CameraView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[2]
            , (bindings[3] != null) ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((View) bindings[3]) : null
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[5]
            );
        // Clears the tags on the views this class writes to, and setRootTag then links the root
        // view to this binding.
        this.codeInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so that codeInput and nextButton reflect the view model
        // and the text watcher gets installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough for a full pass, because both masks used in
                // executeBindings, 0xd and 0xe, contain 0x8. All three view updates therefore run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still due, including the initial -1 before the
            // constructor resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted, and it goes to setViewModel; a value of another type
        // fails the cast there. Any other id returns false and changes nothing.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin.TeamManagementJoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin.TeamManagementJoinViewModel ViewModel) {
        // The 0x4 bit set below makes the next executeBindings read both LiveData fields again
        // from the new view model, and it also re-registers their observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is branchOfficeId and field 1 is valid, matching the ids passed to
        // updateLiveDataRegistration; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBranchOfficeId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBranchOfficeId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBranchOfficeId, int fieldId) {
        // Only fieldId 0 marks the value dirty. Other ids are ignored and return false.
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
    private boolean onChangeViewModelValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means that a change arriving while views
        // are being written sets fresh bits for the next pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBranchOfficeIdGetValue = null;
        java.lang.Boolean viewModelValidGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeId = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid = null;
        io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin.TeamManagementJoinViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValidGetValue = false;

        // Worked example: if only valid changed, dirtyFlags is 0x2. Then 0x2 & 0xd is 0, so
        // codeInput is left alone, and 0x2 & 0xe is 0x2, so nextButton is updated. A new view
        // model (0x4) matches both masks.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.branchOfficeId
                        viewModelBranchOfficeId = viewModel.getBranchOfficeId();
                    }
                    // This replaces whatever was observed in slot 0 with the current LiveData,
                    // which may be null when there is no view model.
                    updateLiveDataRegistration(0, viewModelBranchOfficeId);


                    if (viewModelBranchOfficeId != null) {
                        // read viewModel.branchOfficeId.getValue()
                        viewModelBranchOfficeIdGetValue = viewModelBranchOfficeId.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valid
                        viewModelValid = viewModel.getValid();
                    }
                    updateLiveDataRegistration(1, viewModelValid);


                    // A null view model, a null LiveData or a null value all leave this Boolean
                    // null, and safeUnbox turns that into false, so nextButton ends up disabled.
                    if (viewModelValid != null) {
                        // read viewModel.valid.getValue()
                        viewModelValidGetValue = viewModelValid.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.valid.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on 0x1, 0x4 or 0x8 and writes the current branch office id. The adapter
            // receives null when no view model or value is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelBranchOfficeIdGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the 0x8 pass, so the watcher is attached on a full invalidation and not
            // on every text or view model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelValidGetValue);
        }
    }
}
