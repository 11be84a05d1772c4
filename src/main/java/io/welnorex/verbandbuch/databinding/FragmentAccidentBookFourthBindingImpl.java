/*
 * Two-way binding between the fourth accident-book screen and an AccidentBookViewModel. Three
 * MutableLiveData<String> values (actionDeadline, actionActivity and insuredAbsence) are pushed
 * into accidentDateDataTextView, actionActivityDescriptionInput and
 * insuredAbsenceDateDataTextView, and inverse listeners write edits in those views back. The
 * shared state is mDirtyFlags, a bit set guarded by synchronized(this). setViewModel,
 * invalidateAll and the onChange* callbacks set bits and request a rebind; executeBindings then
 * takes and clears the bits and re-reads only the LiveData whose bits are set. The text watchers
 * are attached only on a pass started by invalidateAll, which the constructor triggers last.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel;

public class FragmentAccidentBookFourthBindingImpl extends FragmentAccidentBookFourthBinding  {

    /**
     * Stays null: the icon nav bar is bound by hand from bindings[5] in the constructor, not
     * through an included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 5 to 28 are
        // views found by id, and slots 0 to 4 are the root and the tagged views the binding writes
        // to. The highest slot is 28, so the array needs 29 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_nav_4, 5);
        sViewsWithIds.put(R.id.action_needed_label, 6);
        sViewsWithIds.put(R.id.action_needed_tableLayout, 7);
        sViewsWithIds.put(R.id.table_row_needed, 8);
        sViewsWithIds.put(R.id.seg_one_needed, 9);
        sViewsWithIds.put(R.id.seg_two_needed, 10);
        sViewsWithIds.put(R.id.action_activity_description_label, 11);
        sViewsWithIds.put(R.id.action_immediate_label, 12);
        sViewsWithIds.put(R.id.action_immediate_tableLayout, 13);
        sViewsWithIds.put(R.id.table_row, 14);
        sViewsWithIds.put(R.id.seg_one, 15);
        sViewsWithIds.put(R.id.seg_two, 16);
        sViewsWithIds.put(R.id.action_deadline_label_container, 17);
        sViewsWithIds.put(R.id.action_datetime_container, 18);
        sViewsWithIds.put(R.id.accident_time, 19);
        sViewsWithIds.put(R.id.insured_continued_work_label, 20);
        sViewsWithIds.put(R.id.insured_continued_work_tableLayout, 21);
        sViewsWithIds.put(R.id.table_row_continued_work, 22);
        sViewsWithIds.put(R.id.seg_one_continued_work, 23);
        sViewsWithIds.put(R.id.seg_two_continued_work, 24);
        sViewsWithIds.put(R.id.insured_absence_label, 25);
        sViewsWithIds.put(R.id.insured_absence_datetime_container, 26);
        sViewsWithIds.put(R.id.insured_absence_time, 27);
        sViewsWithIds.put(R.id.next_button, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root and the inner LinearLayout are held only so their tags can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener accidentDateDataTextViewandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when accidentDateDataTextView's text changes and copies the text into
        // viewModel.actionDeadline. If no view model is bound or its getter returns null, the edit
        // is dropped. Once that LiveData is registered, setValue comes back through onFieldChange
        // as bit 0x4 and the next rebind passes the same text to setText.
        @Override
        public void onChange() {
            // Inverse of viewModel.actionDeadline.getValue()
            java.lang.String textString = TextViewBindingAdapter.getTextString(accidentDateDataTextView);
            // The field is read once into a local so the null check and the call below see the
            // same view model even if setViewModel runs in between.
            AccidentBookViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelActionDeadline = viewModel.getActionDeadline();
                if (viewModelActionDeadline != null) {
                    viewModelActionDeadline.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern as above: edits in actionActivityDescriptionInput go to
     * viewModel.actionActivity, which feeds back as bit 0x2.
     */
    private InverseBindingListener actionActivityDescriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actionActivity.getValue()
            java.lang.String textString = TextViewBindingAdapter.getTextString(actionActivityDescriptionInput);
            AccidentBookViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelActionActivity = viewModel.getActionActivity();
                if (viewModelActionActivity != null) {
                    viewModelActionActivity.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern: edits in insuredAbsenceDateDataTextView go to viewModel.insuredAbsence, which
     * feeds back as bit 0x1.
     */
    private InverseBindingListener insuredAbsenceDateDataTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.insuredAbsence.getValue()
            java.lang.String textString = TextViewBindingAdapter.getTextString(insuredAbsenceDateDataTextView);
            AccidentBookViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelInsuredAbsence = viewModel.getInsuredAbsence();
                if (viewModelInsuredAbsence != null) {
                    viewModelInsuredAbsence.setValue(textString);
                }
            }
        }
    };

    public FragmentAccidentBookFourthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 29-slot array described at
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentAccidentBookFourthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, and it must match the ids 0, 1 and 2
        // used in updateLiveDataRegistration. The array entries must follow the parent
        // constructor's parameter order exactly. Slot 5 becomes a nested IconNavFourBinding, or
        // null when that view is absent.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TableLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TableLayout) bindings[7]
            , bindings[5] != null ? io.welnorex.verbandbuch.databinding.IconNavFourBinding.bind((View) bindings[5]) : null
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TableLayout) bindings[21]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TableRow) bindings[14]
            , (android.widget.TableRow) bindings[22]
            , (android.widget.TableRow) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, once they have been located.
        this.accidentDateDataTextView.setTag(null);
        this.actionActivityDescriptionInput.setTag(null);
        this.insuredAbsenceDateDataTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which sets the initial texts and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but each mask in executeBindings includes it. For example,
                // 0x10 & 0x1c = 0x10, which is non-zero, so every block runs, including the
                // watcher setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id this binding routes to setViewModel. Any other id is rejected with
        // false, so the caller can tell the variable was not accepted.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new view model. The masks 0x19, 0x1a and 0x1c all contain it (0x8 &
            // 0x19 = 0x8), so all three LiveData are re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of the bindable viewModel property under the same id 19.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is insuredAbsence, 1 is
        // actionActivity and 2 is actionDeadline. Returning true marks the binding dirty so a
        // rebind follows. Unknown slots return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInsuredAbsence((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionActivity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelActionDeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInsuredAbsence(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInsuredAbsence, int fieldId) {
        // Only fieldId 0 dirties the binding; any other id is ignored and returns false.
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
    private boolean onChangeViewModelActionActivity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionActivity, int fieldId) {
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
    private boolean onChangeViewModelActionDeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionDeadline, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInsuredAbsenceGetValue = null;
        java.lang.String viewModelActionActivityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInsuredAbsence = null;
        io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
        java.lang.String viewModelActionDeadlineGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;

        // 0x1f covers all five bits, so these reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is insuredAbsence (0x1), viewModel (0x8) and full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insuredAbsence
                        viewModelInsuredAbsence = viewModel.getInsuredAbsence();
                    }
                    // Registration runs even with null, which stops observing a LiveData left over
                    // from an earlier view model.
                    updateLiveDataRegistration(0, viewModelInsuredAbsence);


                    if (viewModelInsuredAbsence != null) {
                        // read viewModel.insuredAbsence.getValue()
                        viewModelInsuredAbsenceGetValue = viewModelInsuredAbsence.getValue();
                    }
            }
            // 0x1a is actionActivity (0x2), viewModel (0x8) and full refresh (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionActivity
                        viewModelActionActivity = viewModel.getActionActivity();
                    }
                    updateLiveDataRegistration(1, viewModelActionActivity);


                    if (viewModelActionActivity != null) {
                        // read viewModel.actionActivity.getValue()
                        viewModelActionActivityGetValue = viewModelActionActivity.getValue();
                    }
            }
            // 0x1c is actionDeadline (0x4), viewModel (0x8) and full refresh (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionDeadline
                        viewModelActionDeadline = viewModel.getActionDeadline();
                    }
                    updateLiveDataRegistration(2, viewModelActionDeadline);


                    if (viewModelActionDeadline != null) {
                        // read viewModel.actionDeadline.getValue()
                        viewModelActionDeadlineGetValue = viewModelActionDeadline.getValue();
                    }
            }
        }
        // Writes the text only when one of the deadline bits is set, so a change to another field
        // leaves this view untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentDateDataTextView, viewModelActionDeadlineGetValue);
        }
        // Bit 0x10 is set only by invalidateAll, so the watchers are attached on full refreshes
        // and not on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accidentDateDataTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accidentDateDataTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actionActivityDescriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actionActivityDescriptionInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.insuredAbsenceDateDataTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, insuredAbsenceDateDataTextViewandroidTextAttrChanged);
        }
        // Same mask as the actionActivity read above, so the view gets the value that was just
        // read.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionActivityDescriptionInput, viewModelActionActivityGetValue);
        }
        // Same mask as the insuredAbsence read above.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuredAbsenceDateDataTextView, viewModelInsuredAbsenceGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.insuredAbsence
        flag 1 (0x2L): viewModel.actionActivity
        flag 2 (0x4L): viewModel.actionDeadline
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
