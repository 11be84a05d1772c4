/*
 * Binds the team-join form to its view model in both directions. Five text views show String
 * LiveData values from the view model and write the user's edits back, and the join button's
 * enabled state follows a Boolean LiveData. Pending work is kept as bits in mDirtyFlags.
 * setViewModel, the LiveData change callbacks and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the whole word under the lock, re-reads only the sources
 * whose bits are set and pushes those values into the views. Text watchers that carry the inverse
 * listeners are attached only when the full-invalidate bit 0x80 is set.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

/**
 * Holds the bound views through the base class, plus the root layout, and keeps them in sync with
 * mViewModel through the six LiveData slots numbered 0 to 5.
 */
public class TeamManagementJoinTwoFragmentBindingImpl extends TeamManagementJoinTwoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no expressions to their slots in the bindings array,
        // starting at 7; slots 0 to 6 go to the root and the six bound views.
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is wrapped with ProgressbarBinding.bind in the constructor, and becomes null if
        // the layout has no view for it.
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.join_team_label, 8);
        sViewsWithIds.put(R.id.qr_code, 9);
        sViewsWithIds.put(R.id.first_name_label, 10);
        sViewsWithIds.put(R.id.last_name_label, 11);
        sViewsWithIds.put(R.id.email_label, 12);
        sViewsWithIds.put(R.id.phone_label, 13);
        sViewsWithIds.put(R.id.department_spinner_name_label, 14);
        sViewsWithIds.put(R.id.department_spinner, 15);
        sViewsWithIds.put(R.id.privacy_statement_container, 16);
        sViewsWithIds.put(R.id.privacy_statement_checkBox, 17);
        sViewsWithIds.put(R.id.privacy_statement_button, 18);
        sViewsWithIds.put(R.id.termsAndCondition_container, 19);
        sViewsWithIds.put(R.id.termsAndCondition_checkBox, 20);
        sViewsWithIds.put(R.id.terms_button, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TeamManagementJoinTwoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 22 slots, one more than
        // the highest index 21 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private TeamManagementJoinTwoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching slots 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange; each cast assumes the layout puts that
        // view type at that index.
        super(bindingComponent, root, 6
            , (android.widget.Spinner) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , bindings[7] != null ? ProgressbarBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[21]
            );
        // The tags on bound views are only needed while mapBindings locates them, so they are
        // cleared once the references are held.
        this.departmentSpinnerTextview.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.joinButton.setTag(null);
        this.lastNameInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneInput.setTag(null);
        // Stores this binding on the root view so later lookups on the same view return this
        // instance rather than building a new one.
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings reads every source and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x80 is part of every read and write mask in
                // executeBindings, so this single bit already forces a complete pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is still true on a fresh instance, because mDirtyFlags starts as all ones
            // before the constructor replaces it with 0x80.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id this class also passes to notifyPropertyChanged for the view model; any
        // other id returns false, which tells the caller the variable is not part of this layout.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo.TeamManagementJoinTwoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo.TeamManagementJoinTwoViewModel ViewModel) {
        // Sets flag 6 (0x40), which is included in each of the masks 0xc1 to 0xe0, so every
        // LiveData is read again and re-registered against the new model; flag 7 is not set, so
        // the watchers are not attached a second time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding's own view-model property know that it changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 department, 1
        // lastName, 2 firstName, 3 phoneNumber, 4 valid, 5 email; when this returns true, the base
        // class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepartment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepartment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDepartment, int fieldId) {
        // A LiveData reports its changes with field id 0; any other id leaves the flags as they
        // are and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10 later drives only the join button's enabled state.
     */
    private boolean onChangeViewModelValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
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
        // The flags are copied and zeroed inside the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDepartment = null;
        java.lang.String viewModelLastName = null;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelPhoneNumber = null;
        // Reads mViewModel once, so the whole pass works against a single model even if
        // setViewModel runs in the meantime.
        io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo.TeamManagementJoinTwoViewModel viewModel = mViewModel;
        java.lang.String viewModelEmail = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValid = false;

        // 0xff covers all eight flags; with none set, nothing is read and each write block below
        // is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a department change sets only 0x1. Since 0x1 & 0xc1 is nonzero, this block
            // runs, while 0x1 & 0xc2 is zero, so the lastName block and its setText are both
            // skipped and lastName's null local is never written.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDepartmentData = null;
                if (viewModel != null) {
                    // read viewModel.department
                    viewModelDepartmentData = viewModel.getDepartment();
                }
                // Moves the slot-0 observer to the current LiveData, or removes it when the value
                // is null, so a LiveData from a replaced view model stops setting flags.
                updateLiveDataRegistration(0, viewModelDepartmentData);

                // When there is no view model or no LiveData, the value stays null and the text
                // field is cleared.
                if (viewModelDepartmentData != null) {
                    // read viewModel.department.getValue()
                    viewModelDepartment = viewModelDepartmentData.getValue();
                }
            }


            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameData = null;
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastNameData = viewModel.getLastName();
                }
                updateLiveDataRegistration(1, viewModelLastNameData);

                if (viewModelLastNameData != null) {
                    // read viewModel.lastName.getValue()
                    viewModelLastName = viewModelLastNameData.getValue();
                }
            }


            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameData = null;
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstNameData = viewModel.getFirstName();
                }
                updateLiveDataRegistration(2, viewModelFirstNameData);

                if (viewModelFirstNameData != null) {
                    // read viewModel.firstName.getValue()
                    viewModelFirstName = viewModelFirstNameData.getValue();
                }
            }


            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberData = null;
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumberData = viewModel.getPhoneNumber();
                }
                updateLiveDataRegistration(3, viewModelPhoneNumberData);

                if (viewModelPhoneNumberData != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumber = viewModelPhoneNumberData.getValue();
                }
            }

            // Uses flag 4 together with flags 6 and 7 (0xd0); the MediatorLiveData is read the
            // same way as the other sources.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.valid
                    viewModelValid = viewModel.getValid();
                }
                updateLiveDataRegistration(4, viewModelValid);

                // read viewModel.valid.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelValid = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValid != null ? viewModelValid.getValue() : null);
            }


            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailData = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmailData = viewModel.getEmail();
                }
                updateLiveDataRegistration(5, viewModelEmailData);

                if (viewModelEmailData != null) {
                    // read viewModel.email.getValue()
                    viewModelEmail = viewModelEmailData.getValue();
                }
            }
        }
        // Each write block uses the same mask as its read block, so a view only receives a value
        // that was actually read in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already equals
            // the value, so a value that came from the user's own edit does not reset the cursor
            // or loop back through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentSpinnerTextview, viewModelDepartment);
        }
        // Runs only on the full-invalidate bit. The listeners read mViewModel at the moment of
        // each edit, so they follow a new view model without being attached again.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.departmentSpinnerTextview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, departmentSpinnerTextviewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstName);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A model whose valid value is false, or missing, disables the button.
            this.joinButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelValid);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastName);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumber);
        }
    }
    /**
     * Runs on every text change in the department view. It reads the view's current text and sets
     * it on the view model's department LiveData, which fires onChangeViewModelDepartment and sets
     * flag 0x1 for the next pass.
     */
    private androidx.databinding.InverseBindingListener departmentSpinnerTextviewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.department.getValue()
            //         is viewModel.getDepartment().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(departmentSpinnerTextview);
            // localize variables for thread safety
            // viewModel.department
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDepartment = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo.TeamManagementJoinTwoViewModel viewModel = mViewModel;



            // When there is no view model, or when it returns a null LiveData, the edit is not
            // stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDepartment = viewModel.getDepartment();

                if (viewModelDepartment != null) {
                    // LiveData.setValue must be called on the main thread, which is where the text
                    // watcher delivers the edit.
                    viewModelDepartment.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as the department listener, for the email field; the resulting change
     * sets flag 0x20.
     */
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo.TeamManagementJoinTwoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                if (viewModelEmail != null) {
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edits of the first-name field into the firstName LiveData, which sets flag 0x4.
     */
    private androidx.databinding.InverseBindingListener firstNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.getValue()
            //         is viewModel.getFirstName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // localize variables for thread safety
            // viewModel.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo.TeamManagementJoinTwoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFirstName = viewModel.getFirstName();

                if (viewModelFirstName != null) {
                    viewModelFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edits of the last-name field into the lastName LiveData, which sets flag 0x2.
     */
    private androidx.databinding.InverseBindingListener lastNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            //         is viewModel.getLastName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // localize variables for thread safety
            // viewModel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo.TeamManagementJoinTwoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLastName = viewModel.getLastName();

                if (viewModelLastName != null) {
                    viewModelLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edits of the phone field into the phoneNumber LiveData, which sets flag 0x8.
     */
    private androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            //         is viewModel.getPhoneNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo.TeamManagementJoinTwoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumber = viewModel.getPhoneNumber();

                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.department
        flag 1 (0x2L): viewModel.lastName
        flag 2 (0x4L): viewModel.firstName
        flag 3 (0x8L): viewModel.phoneNumber
        flag 4 (0x10L): viewModel.valid
        flag 5 (0x20L): viewModel.email
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
