/*
 * Keeps the fourth near-accident form screen in sync with a NearAccidentViewModel. Two text views
 * are fed and read back: actionDeadline through accidentDateDataTextView and actionActivity
 * through the description EditText. setViewModel, invalidateAll and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then clears the mask under lock and refreshes
 * only the views the set bits select. Inverse listeners, installed on a full refresh, carry text
 * changes back into the same LiveData.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.welnorex.verbandbuch.R;

public class FragmentAddNearAccident4BindingImpl extends FragmentAddNearAccident4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 19 hold views with no binding expression, next_button among them, so here the
        // button has no bound enabled state; slots 0 to 3 go to bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_nav_4, 4);
        sViewsWithIds.put(R.id.action_needed_label, 5);
        sViewsWithIds.put(R.id.action_needed_tableLayout, 6);
        sViewsWithIds.put(R.id.table_row_needed, 7);
        sViewsWithIds.put(R.id.seg_one_needed, 8);
        sViewsWithIds.put(R.id.seg_two_needed, 9);
        sViewsWithIds.put(R.id.action_activity_description_label, 10);
        sViewsWithIds.put(R.id.action_immediate_label, 11);
        sViewsWithIds.put(R.id.action_immediate_tableLayout, 12);
        sViewsWithIds.put(R.id.table_row, 13);
        sViewsWithIds.put(R.id.seg_one, 14);
        sViewsWithIds.put(R.id.seg_two, 15);
        sViewsWithIds.put(R.id.action_deadline_label_container, 16);
        sViewsWithIds.put(R.id.action_datetime_container, 17);
        sViewsWithIds.put(R.id.accident_time, 18);
        sViewsWithIds.put(R.id.next_button, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private InverseBindingListener accidentDateDataTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actionDeadline.getValue()
            //         is viewModel.actionDeadline.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accidentDateDataTextView);
            // localize variables for thread safety
            // viewModel
            io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
            // viewModel.actionDeadline
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;

            if ((viewModel != null)) {
                // viewModel.actionDeadline
                viewModelActionDeadline = viewModel.getActionDeadline();



                if ((viewModelActionDeadline != null)) {
                    // read viewModel.actionDeadline.setValue((java.lang.String) callbackArg_0)
                    viewModelActionDeadline.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies typed action text into viewModel.actionActivity; the resulting change sets flag 0x1
     * and schedules a rebind.
     */
    private InverseBindingListener actionActivityDescriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actionActivity.getValue()
            //         is viewModel.actionActivity.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actionActivityDescriptionInput);
            // localize variables for thread safety
            // viewModel
            io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
            // viewModel.actionActivity
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;

            if ((viewModel != null)) {
                // viewModel.actionActivity
                viewModelActionActivity = viewModel.getActionActivity();



                if ((viewModelActionActivity != null)) {
                    // read viewModel.actionActivity.setValue((java.lang.String) callbackArg_0)
                    viewModelActionActivity.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * 20 slots: 0 to 3 for bound views and 4 to 19 from sViewsWithIds.
     */
    public FragmentAddNearAccident4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAddNearAccident4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for actionActivity and 1 for actionDeadline. A null slot 4 leaves
        // iconNav4 null.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TableLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TableLayout) bindings[6]
            , (bindings[4] != null) ? IconNavFourBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TableRow) bindings[13]
            , (android.widget.TableRow) bindings[7]
            );
        // Clears the tags mapBindings used to find the bound views.
        this.accidentDateDataTextView.setTag(null);
        this.actionActivityDescriptionInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass refreshes both texts and installs both watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both masks 0xd and 0xe, so a plain assignment already
                // refreshes everything.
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
        boolean variableSet = true;
        // 19 matches the ID setViewModel reports; other IDs return false.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 is in both masks, so both LiveData are re-read and re-registered for the new model;
     * null clears both texts.
     */
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is actionActivity and slot 1 is actionDeadline; returning true triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionActivity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionDeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionActivity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionDeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionDeadline, int fieldId) {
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
        // Taking and clearing the mask under lock lets changes made mid-pass schedule another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionActivityGetValue = null;
        io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
        java.lang.String viewModelActionDeadlineGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;

        // 0xd is 0x1 actionActivity, 0x4 viewModel and 0x8 full refresh; a deadline-only change
        // (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.actionActivity
                    viewModelActionActivity = viewModel.getActionActivity();
                }
                // Re-points or removes the slot 0 observer so a replaced model stops triggering
                // rebinds.
                updateLiveDataRegistration(0, viewModelActionActivity);


                if (viewModelActionActivity != null) {
                    // read viewModel.actionActivity.getValue()
                    viewModelActionActivityGetValue = viewModelActionActivity.getValue();
                }
        }
        // 0xe is 0x2 actionDeadline, 0x4 viewModel and 0x8 full refresh.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.actionDeadline
                    viewModelActionDeadline = viewModel.getActionDeadline();
                }
                updateLiveDataRegistration(1, viewModelActionDeadline);


                if (viewModelActionDeadline != null) {
                    // read viewModel.actionDeadline.getValue()
                    viewModelActionDeadlineGetValue = viewModelActionDeadline.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Setting this text fires the deadline watcher, which writes the same value back into
            // actionDeadline.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentDateDataTextView, viewModelActionDeadlineGetValue);
        }
        // Only a full refresh attaches the watchers; the listeners read mViewModel when they fire,
        // so a later model swap needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accidentDateDataTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accidentDateDataTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actionActivityDescriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actionActivityDescriptionInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionActivityDescriptionInput, viewModelActionActivityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionActivity
        flag 1 (0x2L): viewModel.actionDeadline
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
