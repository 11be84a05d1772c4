/*
 * Binds the near-accident measure form's date TextView and description EditText in both directions
 * to a NearAccidentViewModel's actionDeadline and actionActivity LiveData. View model swaps and
 * LiveData changes OR bits into mDirtyFlags and request a rebind. executeBindings snapshots the
 * bits, re-subscribes the affected LiveData, and pushes values into the views. Text watchers
 * installed on a full bind feed user edits back through the two inverse listeners. mDirtyFlags is
 * only touched inside synchronized blocks on this instance.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class InsertNearAccidentMeasureFragmentBindingImpl extends InsertNearAccidentMeasureFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills binding slots 3 to 12 by layout id. Slots 0, 1 and 2 hold the root, the
        // description EditText and the date TextView, which is why only those three have their
        // tags cleared in the constructor.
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
        // Invoked after the date view's text changes. It copies the text into actionDeadline, or
        // does nothing when the view model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.actionDeadline.get()
            //         is viewModel.actionDeadline.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accidentDateDataTextView);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.actionDeadline
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;
            // viewModel.actionDeadline != null
            boolean viewModelActionDeadlineJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelActionDeadline = viewModel.getActionDeadline();
                // viewModel.actionDeadline != null
                viewModelActionDeadlineJavaLangObjectNull = (viewModelActionDeadline) != (null);
                if (viewModelActionDeadlineJavaLangObjectNull) {




                    // The observer in local field 0 turns this write into bit 0x1 and a rebind.
                    // Because the adapter's setText ignores identical text, the value does not
                    // bounce back and forth.
                    viewModelActionDeadline.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener actionActivityDescriptionInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Counterpart for the description EditText, writing into actionActivity under the same
        // null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.actionActivity.get()
            //         is viewModel.actionActivity.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actionActivityDescriptionInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.actionActivity
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;
            // viewModel
            io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
            // viewModel.actionActivity != null
            boolean viewModelActionActivityJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelActionActivity = viewModel.getActionActivity();
                // viewModel.actionActivity != null
                viewModelActionActivityJavaLangObjectNull = (viewModelActionActivity) != (null);
                if (viewModelActionActivityJavaLangObjectNull) {




                    // Reaches onFieldChange through local field 1 and sets bit 0x2.
                    viewModelActionActivity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-update bits, listed in the flag mapping at the end. The -1L start makes
     * hasPendingBindings true until invalidateAll in the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public InsertNearAccidentMeasureFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private InsertNearAccidentMeasureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the LiveData observers: 0 for actionDeadline and 1 for
        // actionActivity. The casts follow the superclass parameter order, so index 2 must be the
        // date TextView and index 1 the EditText.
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
        // Schedules a full first bind that fills both fields and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits instead of ORing them. This is harmless, since 0x8 is
                // covered by both the 0xd and 0xe masks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the only variable this binding takes, and it is routed to setViewModel. Other
        // ids report false.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel ViewModel) {
        // Null is allowed. The next bind then unregisters both observers and clears both fields to
        // null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches both the 0xd and 0xe masks, so both LiveData are re-read. 0x8 is not
            // set, so the watchers stay as they are.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 19 that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 correspond to the slots used with updateLiveDataRegistration. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionDeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionActivity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionDeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionDeadline, int fieldId) {
        // Only fieldId 0 counts as a change. A true result makes the base class schedule a rebind.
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
            // Read and reset together under the lock, so updates arriving mid-bind set new bits
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionDeadlineGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;
        java.lang.String viewModelActionActivityGetValue = null;
        io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;

        // 0xf covers every flag; with a zero snapshot no LiveData is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xe (0x2 | 0x4 | 0x8): for example, a snapshot of 0x2 re-reads only
            // actionActivity, while 0x1 & 0xe = 0 skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionActivity
                        viewModelActionActivity = viewModel.getActionActivity();
                    }
                    // Called even with null, so a cleared view model also removes the slot-1
                    // observer. A different LiveData takes over the slot.
                    updateLiveDataRegistration(1, viewModelActionActivity);


                    if (viewModelActionActivity != null) {
                        // read viewModel.actionActivity.get()
                        viewModelActionActivityGetValue = viewModelActionActivity.getValue();
                    }
            }
            // Mask 0xd (0x1 | 0x4 | 0x8) is the deadline counterpart. A new view model (0x4)
            // satisfies both masks.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.actionDeadline
                        viewModelActionDeadline = viewModel.getActionDeadline();
                    }
                    // Slot 0 links actionDeadline changes to onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelActionDeadline);


                    if (viewModelActionDeadline != null) {
                        // read viewModel.actionDeadline.get()
                        viewModelActionDeadlineGetValue = viewModelActionDeadline.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same 0xd guard as the read, so the value is always from this pass; null
            // goes to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentDateDataTextView, viewModelActionDeadlineGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full invalidate (0x8) installs the after-change inverse listeners. The null
            // before and on-change hooks leave those callbacks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accidentDateDataTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accidentDateDataTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actionActivityDescriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actionActivityDescriptionInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Shares the 0xe guard with the actionActivity read.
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
