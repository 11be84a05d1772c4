/*
 * Keeps the deadline text view and the description input in step with the actionDeadline and
 * actionActivity LiveData of the view model, in both directions. setViewModel, the LiveData
 * observers reached through onFieldChange, and invalidateAll each set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings takes and clears those bits, re-reads only the values
 * the bits cover, re-registers the observers and pushes the values into the views. In the other
 * direction, the two InverseBindingListener fields are installed as text watchers and copy edited
 * text back into the LiveData.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;

public class EditAccidentBookFragmentBindingImpl extends EditAccidentBookFragmentBinding  {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 3 to 7 hold views found by id, while
        // slots 0 to 2 are the root and the two views whose text is set in executeBindings, and
        // the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_activity_description_label, 3);
        sViewsWithIds.put(R.id.action_deadline_label_container, 4);
        sViewsWithIds.put(R.id.action_datetime_container, 5);
        sViewsWithIds.put(R.id.accident_time, 6);
        sViewsWithIds.put(R.id.next_button, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accidentDateDataTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the deadline view's text into viewModel.actionDeadline; the edit is dropped if
        // the model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.actionDeadline.getValue()
            //         is viewModel.actionDeadline.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accidentDateDataTextView);
            // localize variables for thread safety
            // viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            // viewModel != null, then viewModel.actionDeadline != null
            boolean viewModelActionDeadlineJavaLangObjectNull = false;
            // viewModel.actionDeadline
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;


            // The same flag first records that the model is present and is then reused for the
            // LiveData; both must be non-null for the write.
            viewModelActionDeadlineJavaLangObjectNull = (viewModel) != (null);
            if (viewModelActionDeadlineJavaLangObjectNull) {


                viewModelActionDeadline = viewModel.getActionDeadline();

                viewModelActionDeadlineJavaLangObjectNull = (viewModelActionDeadline) != (null);
                if (viewModelActionDeadlineJavaLangObjectNull) {




                    // The write notifies the observer registered in slot 0, which sets bit 0x1 and
                    // schedules a rebind that pushes the text back into the view.
                    viewModelActionDeadline.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirrors the deadline listener for the description input: it writes into
     * viewModel.actionActivity and drops the edit when the model or the LiveData is null.
     */
    private androidx.databinding.InverseBindingListener actionActivityDescriptionInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actionActivity.getValue()
            //         is viewModel.actionActivity.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actionActivityDescriptionInput);
            // localize variables for thread safety
            // viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            // viewModel != null, then viewModel.actionActivity != null
            boolean viewModelActionActivityJavaLangObjectNull = false;
            // viewModel.actionActivity
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;


            viewModelActionActivityJavaLangObjectNull = (viewModel) != (null);
            if (viewModelActionActivityJavaLangObjectNull) {


                viewModelActionActivity = viewModel.getActionActivity();

                viewModelActionActivityJavaLangObjectNull = (viewModelActionActivity) != (null);
                if (viewModelActionActivityJavaLangObjectNull) {




                    viewModelActionActivity.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bits: 0x1 means the actionDeadline value changed, 0x2 the actionActivity value changed, 0x4
     * a new viewModel was set, and 0x8 everything must be rebound. invalidateAll in the
     * constructor replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public EditAccidentBookFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from sViewsWithIds and the layout's tagged views, and
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditAccidentBookFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching local field ids 0 and 1 used by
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
        this.accidentDateDataTextView.setTag(null);
        this.actionActivityDescriptionInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first executeBindings both fills the texts and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 matches both the 0xd and 0xe masks, so every branch
                // runs and no pending bit is lost.
                mDirtyFlags = 0x8L;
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
        // Returns false for any other variable id, so the caller can tell this layout has no such
        // variable.
        boolean variableSet = true;
        // 19 is the id of the viewModel variable
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel ViewModel) {
        // Only the dirty bit is guarded by the lock. The LiveData observers are switched later in
        // executeBindings, where 0x4 matches both masks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for actionDeadline and 1
        // for actionActivity; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionDeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionActivity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionDeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionDeadline, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false.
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionDeadlineGetValue = null;
        // localize variables for thread safety
        // viewModel.actionDeadline
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline1 = null;
        // viewModel != null
        boolean viewModelActionDeadleJavaLangObjectNull = false;
        // viewModel.actionActivity
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity1 = null;
        // viewModel
        io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
        // viewModel.actionActivity.getValue()
        java.lang.String viewModelActionActivityValue = null;


        if ((dirtyFlags & 0xfL) != 0) {



            // 0xd is 0x8|0x4|0x1, so the deadline is re-read on a full rebind, a new model or a
            // deadline change. For example, flags 0x2 give 0x2 & 0xd = 0 and skip it, while 0x2 &
            // 0xe = 0x2 re-reads the activity.
            if ((dirtyFlags & 0xdL) != 0) {



                    // read viewModel != null
                    viewModelActionDeadleJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelActionDeadleJavaLangObjectNull) {




                        // read viewModel.actionDeadline
                        viewModelActionDeadline1 = viewModel.getActionDeadline();
                    }


                    // Moves the slot 0 observer to the current LiveData, or removes it when the
                    // model is null, so an old model's changes stop reaching this binding.
                    updateLiveDataRegistration(0, viewModelActionDeadline1);


                    if (viewModelActionDeadline1 != null) {
                        // read viewModel.actionDeadline.getValue()
                        viewModelActionDeadlineGetValue = viewModelActionDeadline1.getValue();
                    }
            }
            // 0xe is 0x8|0x4|0x2: the same re-read for actionActivity, using observer slot 1.
            if ((dirtyFlags & 0xeL) != 0) {



                    // read viewModel != null
                    viewModelActionDeadleJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelActionDeadleJavaLangObjectNull) {




                        // read viewModel.actionActivity
                        viewModelActionActivity1 = viewModel.getActionActivity();
                    }


                    updateLiveDataRegistration(1, viewModelActionActivity1);


                    // A null model or LiveData leaves the value null, and that null is then passed
                    // to setText below.
                    if (viewModelActionActivity1 != null) {
                        // read viewModel.actionActivity.getValue()
                        viewModelActionActivityValue = viewModelActionActivity1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentDateDataTextView, viewModelActionDeadlineGetValue);
        }
        // Watchers are attached only when bit 0x8 is set, as after construction or invalidateAll,
        // and not on ordinary value changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accidentDateDataTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accidentDateDataTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actionActivityDescriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actionActivityDescriptionInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionActivityDescriptionInput, viewModelActionActivityValue);
        }
    }
}
