/*
 * Keeps the login form and LoginViewModel in step in both directions. Email and password LiveData
 * values are written into the edit texts, typing is written back into that LiveData, and the valid
 * LiveData enables or disables the login button. Each change arrives through onFieldChange or
 * setViewModel, which sets a bit in mDirtyFlags. executeBindings later takes and clears those bits
 * under the lock and refreshes only the matching views. The three LiveData objects are observed
 * through registration slots 0 to 2, and these slot numbers must agree between executeBindings and
 * onFieldChange.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.login.LoginViewModel;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are listed here. Slots 1 to 3 hold the email field,
        // password field and login button, which the constructor reads by index.
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.email_label, 5);
        sViewsWithIds.put(R.id.password_label, 6);
        sViewsWithIds.put(R.id.forgot_password_button, 7);
        sViewsWithIds.put(R.id.timer_textView, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits the email field and pushes the current text into
        // viewModel.email. It does nothing while there is no view model or no email LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.value
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the email listener, but for the password field and viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields correspond to the three LiveData registration slots used in
        // executeBindings.
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (Button) bindings[3]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[6]
            , (bindings[4] != null) ? ProgressbarBinding.bind((View) bindings[4]) : null
            , (TextView) bindings[8]
            );
        this.emailInput.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-binding bit and falls inside every mask in executeBindings.
                // A full rebind therefore reads all three LiveData values and attaches both text
                // watchers.
                mDirtyFlags = 0x10L;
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
        // Only id 19 is accepted, the same id that setViewModel passes to notifyPropertyChanged.
        if (19 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside all three masks in executeBindings. A new view model therefore
            // forces email, password and valid to be read again and their observers to move to the
            // new LiveData objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for email, 1 for
        // password, 2 for valid. Returning true marks the binding dirty, and false ignores the
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelValid((MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        // Only fieldId 0, a change of the whole value, is acted on. Bit 0x1 then selects the email
        // refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValid(MediatorLiveData<Boolean> ViewModelValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change arriving while the views
        // update then sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelValidGetValue = false;
        String viewModelPasswordValue = null;
        String viewModelEmailValue = null;
        LoginViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits, so this block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 combines the email bit with the view-model and initial bits. For example,
            // flags of 0x2 from a password change give 0x2 & 0x19 = 0, so the email field is left
            // alone.
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<String> viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Re-registering moves the observer to the current LiveData, or drops it when that
                // is null. Later email changes then reach onFieldChange through slot 0.
                updateLiveDataRegistration(0, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(1, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MediatorLiveData<Boolean> viewModelValid = null;
                if (viewModel != null) {
                    // read viewModel.valid
                    viewModelValid = viewModel.getValid();
                }
                updateLiveDataRegistration(2, viewModelValid);

                // read viewModel.valid.getValue()
                viewModelValidGetValue = ViewDataBinding.safeUnbox(viewModelValid != null ? viewModelValid.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailValue);
        }
        // The watchers are attached only on a full rebind. They write user edits back through the
        // inverse listeners above.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.loginButton.setEnabled(viewModelValidGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordValue);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll overwrites it with 0x10 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.email
        0x2L: viewModel.password
        0x4L: viewModel.valid
        0x8L: viewModel
        0x10L: initial binding
    */
}
