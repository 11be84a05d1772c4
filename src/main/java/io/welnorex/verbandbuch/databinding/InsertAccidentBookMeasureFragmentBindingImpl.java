/*
 * Keeps the measure form's two text fields in two-way sync with an AccidentBookViewModel's
 * actionDeadline and actionActivity LiveData. Setting the view model, or a change in either
 * LiveData, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then snapshots and
 * clears those bits, re-subscribes to the LiveData the bits touch, and copies their values into
 * the views. In the other direction, text watchers installed on a full bind call the inverse
 * listeners, which write the view's text back with setValue. Every read and write of mDirtyFlags
 * happens under the instance lock.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class InsertAccidentBookMeasureFragmentBindingImpl extends InsertAccidentBookMeasureFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 3 to 12 of the array that mapBindings fills. Slots 0 to 2 are
        // the root and the two bound views; they are absent here, and they are the only views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_activity_description_label, 3);
        sViewsWithIds.put(R.id.action_immediate_label, 4);
        sViewsWithIds.put(R.id.action_immediate_tableLayout, 5);
        sViewsWithIds.put(R.id.table_row, 6);
        sViewsWithIds.put(R.id.seg_one, 7);
        sViewsWithIds.put(R.id.seg_two, 8);
        sViewsWithIds.put(R.id.action_deadline_label_container, 9);
        sViewsWithIds.put(R.id.action_datetime_container, 10);
        sViewsWithIds.put(R.id.accident_time, 11);
        sViewsWithIds.put(R.id.next_button, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accidentDateDataTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher on the date view. It takes the current text and stores it in
        // actionDeadline; the edit is dropped without notice if the view model or its LiveData is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.actionDeadline.get()
            //         is viewModel.actionDeadline.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accidentDateDataTextView);
            // localize variables for thread safety
            // viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.actionDeadline
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;
            // viewModel.actionDeadline != null
            boolean viewModelActionDeadlineJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.actionDeadline
                viewModelActionDeadline = viewModel.getActionDeadline();
                // viewModel.actionDeadline != null
                viewModelActionDeadlineJavaLangObjectNull = (viewModelActionDeadline) != (null);
                if (viewModelActionDeadlineJavaLangObjectNull) {




                    // setValue fires the observer registered under local field 0, so the edit
                    // returns as dirty bit 0x1 and a rebind. The adapter's setText leaves equal
                    // text alone, which ends that round trip.
                    viewModelActionDeadline.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener actionActivityDescriptionInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the deadline listener for the description EditText: its text goes into
        // actionActivity, and nothing is written when the view model or actionActivity is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.actionActivity.get()
            //         is viewModel.actionActivity.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actionActivityDescriptionInput);
            // localize variables for thread safety
            // viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.actionActivity
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;
            // viewModel.actionActivity != null
            boolean viewModelActionActivityJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.actionActivity
                viewModelActionActivity = viewModel.getActionActivity();
                // viewModel.actionActivity != null
                viewModelActionActivityJavaLangObjectNull = (viewModelActionActivity) != (null);
                if (viewModelActionActivityJavaLangObjectNull) {




                    // Fires the observer in local field 1, which sets bit 0x2, and follows the
                    // same round trip as the deadline edit.
                    viewModelActionActivity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit set of pending updates, decoded in the flag mapping at the end. It starts with every bit
     * set, so hasPendingBindings is true even before the constructor's invalidateAll narrows it to
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public InsertAccidentBookMeasureFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of binding slots, one for each index 0 to 12 used in the casts of the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private InsertAccidentBookMeasureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: two LiveData observer slots, id 0 for actionDeadline and
        // id 1 for actionActivity. The arguments must follow the superclass parameter order, so
        // slot 2 becomes the date TextView and slot 1 the description EditText.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TableLayout) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TableRow) bindings[6]
            );
        this.accidentDateDataTextView.setTag(null);
        this.actionActivityDescriptionInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first executeBindings fills both fields and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. No pending work is lost, because 0x8 falls inside both
                // the 0xd and 0xe masks, so both fields are refreshed anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted, and it is routed to setViewModel. Any other id returns
        // false so the caller knows the variable was not taken.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel ViewModel) {
        // A null view model is accepted. The next bind then passes null to both
        // updateLiveDataRegistration calls and sets both fields to null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new view model re-reads and
            // re-subscribes both LiveData fields. Unlike invalidateAll, it does not set 0x8, so
            // the text watchers are not reinstalled.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners of this binding about the change, using the same id 19 that
        // setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument given to updateLiveDataRegistration in
        // executeBindings: 0 for actionDeadline and 1 for actionActivity. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionDeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionActivity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionDeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionDeadline, int fieldId) {
        // Only fieldId 0 marks the field dirty. Returning true makes the base class request a
        // rebind; returning false leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionActivity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionActivity, int fieldId) {
        // Same rule for actionActivity, raising bit 0x2.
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
        synchronized(this) {
            // Takes the snapshot and clears it under the lock, so a change that lands while the
            // views are being updated sets fresh bits and is handled on the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionDeadlineGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;
        java.lang.String viewModelActionActivityGetValue = null;
        io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits, so nothing is read when the snapshot is zero.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe = 0x2 | 0x4 | 0x8, so actionActivity is re-read when it changed, when the view
            // model was replaced, or on a full invalidate. Example: a deadline-only change gives
            // 0x1 & 0xe = 0, so this block and the activity setText are both skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionActivity
                        viewModelActionActivity = viewModel.getActionActivity();
                    }
                    // Runs even with null, so a removed view model also drops the old observer in
                    // slot 1. Passing a different LiveData moves the observer onto it.
                    updateLiveDataRegistration(1, viewModelActionActivity);


                    if (viewModelActionActivity != null) {
                        // read viewModel.actionActivity.get()
                        viewModelActionActivityGetValue = viewModelActionActivity.getValue();
                    }
            }
            // 0xd = 0x1 | 0x4 | 0x8 is the deadline counterpart. A snapshot of 0x4 after
            // setViewModel matches both masks.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.actionDeadline
                        viewModelActionDeadline = viewModel.getActionDeadline();
                    }
                    // Observer slot 0 ties actionDeadline changes back to onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelActionDeadline);


                    if (viewModelActionDeadline != null) {
                        // read viewModel.actionDeadline.get()
                        viewModelActionDeadlineGetValue = viewModelActionDeadline.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Guarded by the same 0xd mask as the read, so it writes only a value fetched in this
            // pass; a null value is handed to the adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentDateDataTextView, viewModelActionDeadlineGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate (0x8) and wires the inverse listeners as after-change
            // hooks. The three null callbacks mean no other text hooks are attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accidentDateDataTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accidentDateDataTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actionActivityDescriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actionActivityDescriptionInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Guarded by the same 0xe mask as the actionActivity read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionActivityDescriptionInput, viewModelActionActivityGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.actionDeadline
        flag 1 (0x2L): viewModel.actionActivity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
