/*
 * Keeps the reset-password screen's three text fields and reset button in sync with a
 * ResetPasswordViewModel in both directions. From model to view, four LiveData values (email,
 * password, repeated password, valid) are observed through numbered slots. A change in one sets a
 * bit in mDirtyFlags, and executeBindings later reads only the values whose bits are set and
 * pushes them into the fields or into the button's enabled state. From view to model, text
 * watchers call inverse listeners that write each field's text back into its MutableLiveData.
 * Setting a new view model, or calling invalidateAll, sets bits that make every value be re-read
 * and re-observed.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;

/**
 * Holds mViewModel and the dirty bits that drive rebinding. Every method that touches mDirtyFlags
 * does so inside synchronized(this), so the read-and-clear in executeBindings cannot lose a bit
 * set at the same moment by a change callback.
 */
public class ResetPasswordFragmentBindingImpl extends ResetPasswordFragmentBinding  {

    /**
     * Null, so no layout is mapped by include index; the progress bar is found by its ID instead
     * and wrapped in its own binding in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 5 to 9 of the 10-slot array that mapBindings fills. Slots 0 to 4
        // hold the root and the four views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.title_label, 6);
        sViewsWithIds.put(R.id.email_label, 7);
        sViewsWithIds.put(R.id.new_password_label, 8);
        sViewsWithIds.put(R.id.new_password_repeat_label, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.email
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel viewModel = mViewModel;
            // The view model is read once into a local. If it or its email LiveData is null, the
            // edit is dropped without error.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    // setValue makes the email observer report a change in slot 2, so the next
                    // pass sets the same text back on the field. TextViewBindingAdapter.setText
                    // skips text that has not changed, which ends the round trip.
                    viewModelEmail.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, for the new-password field and LiveData slot 3.
     */
    private androidx.databinding.InverseBindingListener newPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.password
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordInput);
            io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern again, for the repeat field and LiveData slot 1.
     */
    private androidx.databinding.InverseBindingListener newPasswordRepeatInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.passwordRepeat
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordRepeatInput);
            io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordRepeat = viewModel.getPasswordRepeat();
                if (viewModelPasswordRepeat != null) {
                    viewModelPasswordRepeat.setValue(textString);
                }
            }
        }
    };

    public ResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 10 views, indexed by tag or by the
        // sViewsWithIds table. A slot stays null when no view is found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching cases 0 to 3 in onFieldChange. The
        // casts throw ClassCastException if the layout uses other view types. Slot 5 is wrapped in
        // a ProgressbarBinding only when that view exists.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (bindings[5] != null) ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.emailInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPasswordInput.setTag(null);
        this.newPasswordRepeatInput.setTag(null);
        this.resetButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which installs the text watchers and reads whatever view model
        // is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed in, because 0x20 alone satisfies every
                // mask tested in executeBindings, so any earlier bits are already covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; it clears the bits at its
            // start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same variable ID that setViewModel reports through notifyPropertyChanged. Any
        // other ID returns false, so the caller knows this binding has no such variable. A value
        // of the wrong type throws ClassCastException.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every per-value mask, so the next pass re-reads all four
            // LiveData from the new model and moves the observers over. With a null model, the
            // fields get null text and the button is disabled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // A true result tells the base class that a new pass is needed; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordRepeat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid, int fieldId) {
        // fieldId 0 means the LiveData value itself changed, and only then is a bit set. The other
        // three handlers follow the same rule with bits 0x2, 0x4 and 0x8.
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
    private boolean onChangeViewModelPasswordRepeat(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordRepeat, int fieldId) {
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
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // The flags are copied and cleared under the lock. A change reported while this pass
            // runs sets a fresh bit and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordAndroidX = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordRepeatAndroidX = null;
        boolean viewModelValidAndroidX = false;
        java.lang.String viewModelEmailAndroidX = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordRepeat = null;
        io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid = null;

        // 0x3f covers all six bits. Each inner mask is one value's bit plus 0x10 (view model) and
        // 0x20 (full rebind). For example, an email change sets 0x4: 0x4 & 0x34 is nonzero, while
        // 0x4 & 0x31, 0x32 and 0x38 are all zero. So only email is re-read, and only emailInput's
        // text is set.
        if ((dirtyFlags & 0x3fL) != 0) {


                // safeUnbox turns a missing LiveData or a null value into false, so the button
                // stays disabled until valid holds true.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.valid
                            viewModelValid = viewModel.getValid();
                        }
                        // Registering slot 0 keeps the current valid LiveData observed, or drops
                        // the observer when it is null, so later changes reach
                        // onChangeViewModelValid.
                        updateLiveDataRegistration(0, viewModelValid);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.valid.getValue())
                        viewModelValidAndroidX = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValid != null ? viewModelValid.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordRepeat
                            viewModelPasswordRepeat = viewModel.getPasswordRepeat();
                        }
                        updateLiveDataRegistration(1, viewModelPasswordRepeat);

                        if (viewModelPasswordRepeat != null) {
                            // read viewModel.passwordRepeat.value
                            viewModelPasswordRepeatAndroidX = viewModelPasswordRepeat.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.email
                            viewModelEmail = viewModel.getEmail();
                        }
                        updateLiveDataRegistration(2, viewModelEmail);

                        if (viewModelEmail != null) {
                            // read viewModel.email.value
                            viewModelEmailAndroidX = viewModelEmail.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        updateLiveDataRegistration(3, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.value
                            viewModelPasswordAndroidX = viewModelPassword.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailAndroidX);
        }
        // Runs only on a full rebind, so the watchers are attached once per invalidateAll rather
        // than on each value change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, newPasswordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordRepeatInput, null, null, null, newPasswordRepeatInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, viewModelPasswordAndroidX);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordRepeatInput, viewModelPasswordRepeatAndroidX);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Uses the same mask as the valid read above, so the button is updated only when
            // valid, the model or the full-rebind bit changed.
            this.resetButton.setEnabled(viewModelValidAndroidX);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.valid
        flag 1 (0x2L): viewModel.passwordRepeat
        flag 2 (0x4L): viewModel.email
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
