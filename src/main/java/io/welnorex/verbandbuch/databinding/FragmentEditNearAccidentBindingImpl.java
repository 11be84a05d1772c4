/*
 * Connects an edit form to a near-accident view model in both directions. Two LiveData strings,
 * getActionDeadline and getActionActivity, are shown in a date text view and a description input,
 * and two inverse listeners copy the user's text back into the same LiveData. setViewModel,
 * invalidateAll and the LiveData callbacks in onFieldChange only set bits in mDirtyFlags and
 * request a rebind; executeBindings later applies all pending bits in one pass. Each LiveData is
 * tracked as a numbered local field, 0 for the deadline and 1 for the activity, and that number
 * links updateLiveDataRegistration to onFieldChange.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;

public class FragmentEditNearAccidentBindingImpl extends FragmentEditNearAccidentBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array for views found by id; slots 0 to 2 are
        // filled by mapBindings from tagged views instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_activity_description_label, 3);
        sViewsWithIds.put(R.id.action_deadline_label_container, 4);
        sViewsWithIds.put(R.id.action_datetime_container, 5);
        sViewsWithIds.put(R.id.accident_time, 6);
        sViewsWithIds.put(R.id.next_button, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull
    private androidx.databinding.InverseBindingListener accidentDateDataTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accidentDateDataTextView);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
            // viewModel.getActionDeadline()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;
            // viewModel.getActionDeadline() != null
            boolean viewModelActionDeadlineJavaLangObjectNull = false;



            // If either the view model or its LiveData is null, the text is dropped and nothing is
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActionDeadline = viewModel.getActionDeadline();

                viewModelActionDeadlineJavaLangObjectNull = (viewModelActionDeadline) != (null);
                if (viewModelActionDeadlineJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread; the LiveData then reports
                    // back through onFieldChange case 0, which sets bit 0x1 and schedules a rebind
                    // of the same text.
                    viewModelActionDeadline.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    @NonNull
    private androidx.databinding.InverseBindingListener actionActivityDescriptionInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actionActivityDescriptionInput);
            // localize variables for thread safety
            // viewModel.getActionActivity()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;
            // viewModel
            io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getActionActivity() != null
            boolean viewModelActionActivityJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActionActivity = viewModel.getActionActivity();

                viewModelActionActivityJavaLangObjectNull = (viewModelActionActivity) != (null);
                if (viewModelActionActivityJavaLangObjectNull) {




                    viewModelActionActivity.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentEditNearAccidentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 covers slots 0 to 7: the three tagged views plus the five id-mapped views
        // in slots 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditNearAccidentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one observer slot for each LiveData used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            );
        // The tags that identified these views during mapping are cleared; setRootTag then links
        // the root view to this binding.
        this.accidentDateDataTextView.setTag(null);
        this.actionActivityDescriptionInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x8 makes the first executeBindings pass read both LiveData values and install the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone gives a full pass because masks 0xd and 0xe both include it, and
                // the watcher step tests it directly.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19, the same id setViewModel passes to notifyPropertyChanged, is accepted; any
        // other id changes nothing and returns false.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies under both masks 0xd and 0xe, so a new view model re-reads and
            // re-registers both LiveData values; 0x4 & 0x8 is 0, so the watchers are not installed
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field numbers match those passed to updateLiveDataRegistration; any other number
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionDeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionActivity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionDeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionDeadline, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true so a rebind follows. Since 0x1 & 0xe is 0,
        // a deadline change leaves the description input alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionActivity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside mask 0xd, so an activity change does not touch the date
                    // text view.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionDeadlineGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;
        io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
        java.lang.String viewModelActionActivityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;

        // 0xf is the union of all four bits; with none set, no LiveData is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0x1, 0x4 and 0x8: a deadline change, a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActionDeadline()
                        viewModelActionDeadline = viewModel.getActionDeadline();
                    }
                    // Registering under local field 0 routes later deadline changes to
                    // onFieldChange case 0; with no view model, null is passed in place of a
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelActionDeadline);


                    // A null LiveData or an unset value leaves the text null for setText.
                    if (viewModelActionDeadline != null) {
                        // read viewModel.getActionDeadline().getValue()
                        viewModelActionDeadlineGetValue = viewModelActionDeadline.getValue();
                    }
            }
            // Mask 0xe is bits 0x2, 0x4 and 0x8. For example, flags 0x2 after typing in the
            // description skip the deadline block and run only this one.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActionActivity()
                        viewModelActionActivity = viewModel.getActionActivity();
                    }
                    updateLiveDataRegistration(1, viewModelActionActivity);


                    if (viewModelActionActivity != null) {
                        // read viewModel.getActionActivity().getValue()
                        viewModelActionActivityGetValue = viewModelActionActivity.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentDateDataTextView, viewModelActionDeadlineGetValue);
        }
        // Only bit 0x8 installs these watchers, so each view gets its watcher once per full
        // invalidation. The three null callbacks leave only the inverse listener to be called on
        // text changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accidentDateDataTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accidentDateDataTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actionActivityDescriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actionActivityDescriptionInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionActivityDescriptionInput, viewModelActionActivityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
