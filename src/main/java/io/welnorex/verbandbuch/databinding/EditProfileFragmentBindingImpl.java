/*
 * Keeps the edit-profile views and an EditProfileViewModel in step in both directions. The view
 * model's five LiveData values are observed as local fields 0 to 4. A change to one of them sets
 * one bit in mDirtyFlags, and executeBindings later re-reads only the values whose bits are set
 * and pushes them into the inputs and into the enabled state of nextButton. Text typed into the
 * four inputs travels back through the InverseBindingListeners, which look up the current view
 * model at the moment of each change. setViewModel, invalidateAll and onFieldChange only set bits
 * and request a rebind; all view work happens in executeBindings.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

/**
 * Binds EditProfileViewModel to the edit-profile layout. firstName, lastName, emailAddress and
 * phoneNumber are two-way bound to their inputs, and valid decides whether nextButton is enabled.
 */
public class EditProfileFragmentBindingImpl extends EditProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null, so bindings[10] arrives as a plain View, and the constructor wraps it
        // with ProgressbarBinding.bind when it is present.
        sIncludes = null;
        // Slots 0 to 5 are the root and the views tagged binding_1 to binding_5; these have an id
        // but no binding expression.
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the bindings array that mapBindings fills. They continue after
        // slot 5 and must match the indexes the constructor reads; for example, remove_profile
        // lands in bindings[11].
        sViewsWithIds.put(R.id.firstname_label, 6);
        sViewsWithIds.put(R.id.lastname_label, 7);
        sViewsWithIds.put(R.id.mail_label, 8);
        sViewsWithIds.put(R.id.phone_label, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.remove_profile, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener firstNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.firstName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // mViewModel is read on each change rather than captured once, so after setViewModel
            // the edits go to the new view model. With no view model, or no firstName LiveData,
            // the edit is dropped.
            io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getFirstName() != null) {
                // setValue wakes the LiveData observer, which sets bit 0x1 and runs setText again.
                // That adapter returns early when the text is already equal, so the write-back
                // does not loop.
                viewModel.getFirstName().setValue(callbackArg_0);
            }
        }
    };
    private InverseBindingListener lastNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.lastName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // Same lookup as for the first name: a missing view model or lastName LiveData leaves
            // the edit unsaved.
            io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getLastName() != null) {
                viewModel.getLastName().setValue(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.emailAddress
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mailInput);
            // Same lookup: the edit reaches emailAddress only if both the view model and that
            // LiveData exist.
            io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getEmailAddress() != null) {
                viewModel.getEmailAddress().setValue(callbackArg_0);
            }
        }
    };
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.phoneNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // Same lookup: the edit reaches phoneNumber only if both the view model and that
            // LiveData exist.
            io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getPhoneNumber() != null) {
                viewModel.getPhoneNumber().setValue(callbackArg_0);
            }
        }
    };

    public EditProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of slots: the root, five tagged views and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EditProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields: 0 firstName, 1 lastName, 2 phoneNumber, 3 emailAddress, 4 valid.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (bindings[10] != null) ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((View) bindings[10]) : null
            , (android.widget.Button) bindings[11]
            );
        // These views carried binding_N tags so that mapBindings could find them; the tags are
        // cleared once the views are stored.
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.mailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.nextButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind of the same view returns this instance.
        setRootTag(root);
        // Replaces the all-ones start value with 0x40. Every mask in executeBindings includes that
        // bit, so the first pass still runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough to redo everything, and it is the only bit that re-attaches
                // the text watchers.
                mDirtyFlags = 0x40L;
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
        // 19 is the same id that setViewModel reports through notifyPropertyChanged. A value of
        // any other type throws ClassCastException. Any other id returns false and leaves the
        // binding untouched.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModel ViewModel) {
        // The reference is stored before the bit is set, so a pass triggered by that bit already
        // sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 makes the next pass fetch and register all five LiveData values again. It does
            // not re-attach the watchers; they need no update because they read mViewModel on each
            // change.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field owns one dirty bit: 0x1 << localFieldId.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 4) {
            synchronized(this) {
                    // Example: a change to valid arrives as localFieldId 4 and sets 0x10. The next
                    // pass then enters only the 0x70 branches, updating nextButton without
                    // touching any text.
                    mDirtyFlags |= (1L << localFieldId);
            }
            // Returning true makes the base class schedule a rebind; other field ids and
            // out-of-range slots are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being set then sets a fresh bit and is handled by the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModel viewModel = mViewModel;
        // These stay null when their branch is skipped. Each write below tests the same mask as
        // its read, so a skipped value is never written to a view.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailAddress = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid = null;
        java.lang.String viewModelFirstNameGet = null;
        java.lang.String viewModelLastNameGet = null;
        java.lang.String viewModelPhoneNumberGet = null;
        java.lang.String viewModelEmailAddressGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValidGet = false;

        // 0x60 (new view model or full rebind) selects every part; each field adds its own bit.
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                viewModelFirstName = viewModel.getFirstName();
            }
            // Runs even when viewModel is null, so the observer on the previous firstName LiveData
            // in slot 0 is replaced or dropped.
            updateLiveDataRegistration(0, viewModelFirstName);
            if (viewModelFirstName != null) {
                // The value itself may be null; setText then leaves the input empty.
                viewModelFirstNameGet = viewModelFirstName.getValue();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                viewModelLastName = viewModel.getLastName();
            }
            updateLiveDataRegistration(1, viewModelLastName);
            if (viewModelLastName != null) {
                viewModelLastNameGet = viewModelLastName.getValue();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                viewModelPhoneNumber = viewModel.getPhoneNumber();
            }
            // Slot 2 is phoneNumber and slot 3 is emailAddress, matching bits 0x4 and 0x8. In the
            // bindings array the mail and phone inputs sit in the opposite order, slots 3 and 4.
            updateLiveDataRegistration(2, viewModelPhoneNumber);
            if (viewModelPhoneNumber != null) {
                viewModelPhoneNumberGet = viewModelPhoneNumber.getValue();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                viewModelEmailAddress = viewModel.getEmailAddress();
            }
            updateLiveDataRegistration(3, viewModelEmailAddress);
            if (viewModelEmailAddress != null) {
                viewModelEmailAddressGet = viewModelEmailAddress.getValue();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
                viewModelValid = viewModel.getValid();
            }
            // Registering valid as local field 4 is what lets its changes reach onFieldChange and
            // enable or disable the button.
            updateLiveDataRegistration(4, viewModelValid);
            // safeUnbox turns a null valid into false, which leaves the button disabled.
            androidxDatabindingViewDataBindingSafeUnboxViewModelValidGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValid != null ? viewModelValid.getValue() : null);
        }
        // Views are written only after all reads, so a pass caused by one field touches only that
        // field's view.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailInput, viewModelEmailAddressGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // This runs for 0x10, 0x20 or 0x40, so a new view model whose valid is unset disables
            // the button.
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelValidGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watchers are attached only on a full rebind; they write edits back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            // The same listener objects are passed on every full rebind, and the adapter swaps out
            // the watcher it attached before rather than adding a second one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstName
        flag 1 (0x2L): viewModel.lastName
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): viewModel.emailAddress
        flag 4 (0x10L): viewModel.valid
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
