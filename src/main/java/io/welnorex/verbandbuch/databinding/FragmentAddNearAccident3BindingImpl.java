/*
 * Keeps the third near-accident form screen in sync with a NearAccidentViewModel. The witnesses
 * and accident description LiveData are copied into two EditTexts, and the next button is enabled
 * from valid3. Edits typed into those EditTexts are written back into the same LiveData. Every
 * trigger (setViewModel, invalidateAll, or a LiveData change reaching onFieldChange) sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the mask under lock and
 * refreshes only the views whose bits are set.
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

public class FragmentAddNearAccident3BindingImpl extends FragmentAddNearAccident3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry no binding expression, each with its slot in the array
        // mapBindings fills. Slots 0 to 4 go to the bound views the private constructor reads, so
        // numbering here starts at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_nav_3_near, 5);
        sViewsWithIds.put(R.id.accident_history_label, 6);
        sViewsWithIds.put(R.id.insured_unauthorized_work_label, 7);
        sViewsWithIds.put(R.id.insured_unauthorized_work_tableLayout, 8);
        sViewsWithIds.put(R.id.table_row, 9);
        sViewsWithIds.put(R.id.seg_one, 10);
        sViewsWithIds.put(R.id.seg_two, 11);
        sViewsWithIds.put(R.id.name_of_witnesses_label, 12);
        sViewsWithIds.put(R.id.accident_cause_container, 13);
        sViewsWithIds.put(R.id.accident_cause_spinner_name_label, 14);
        sViewsWithIds.put(R.id.accident_cause_spinner, 15);
        sViewsWithIds.put(R.id.accident_cause_spinner_textview, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private InverseBindingListener detailedDescriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.accidentDescription.getValue()
            //         is viewModel.accidentDescription.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(detailedDescriptionInput);
            // localize variables for thread safety
            // viewModel.accidentDescription
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentDescription = null;
            // viewModel
            io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;

            if ((viewModel != null)) {
                // viewModel.accidentDescription
                viewModelAccidentDescription = viewModel.getAccidentDescription();



                if ((viewModelAccidentDescription != null)) {
                    // read viewModel.accidentDescription.setValue((java.lang.String) callbackArg_0)
                    viewModelAccidentDescription.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as above, but from the witnesses EditText into viewModel.witnesses; that
     * change sets flag 0x1 and leads to the next rebind.
     */
    private InverseBindingListener nameOfWitnessesandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.witnesses.getValue()
            //         is viewModel.witnesses.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameOfWitnesses);
            // localize variables for thread safety
            // viewModel
            io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
            // viewModel.witnesses
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWitnesses = null;

            if ((viewModel != null)) {
                // viewModel.witnesses
                viewModelWitnesses = viewModel.getWitnesses();



                if ((viewModelWitnesses != null)) {
                    // read viewModel.witnesses.setValue((java.lang.String) callbackArg_0)
                    viewModelWitnesses.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view into an array of 17 slots: slots 0 to 4 for bound views and
     * 5 to 16 from sViewsWithIds.
     */
    public FragmentAddNearAccident3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddNearAccident3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange. Slot 5 may be null, in which case no
        // IconNavThreeBinding is created.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (bindings[5] != null) ? IconNavThreeBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TableLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TableRow) bindings[9]
            );
        // Clears the tags that let mapBindings find these bound views in the tree.
        this.detailedDescriptionInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameOfWitnesses.setTag(null);
        this.nextButton.setTag(null);
        // Ties this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass; besides the text, that pass also installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x10 is part of every mask in executeBindings, so no other bit
        // would change what gets refreshed.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, even one left over from an earlier trigger, counts as pending.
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
        // 19 is the same ID setViewModel passes to notifyPropertyChanged. Any other ID returns
        // false so the caller knows the variable was not taken. A value of the wrong type fails on
        // the cast.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 is in all three masks, so a new model makes every LiveData be re-read and
     * re-registered. With a null model both texts become null and the button turns disabled.
     */
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 witnesses, 1 valid3, 2
        // accidentDescription. Returning true makes the base class request a rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWitnesses((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelValid3((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAccidentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWitnesses(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWitnesses, int fieldId) {
        // Only fieldId 0 sets the bit; any other ID is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValid3(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccidentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccidentDescription, int fieldId) {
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
        // Snapshot and reset under the lock. A change that arrives while views are being written
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWitnessesGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid3 = null;
        java.lang.Boolean viewModelValid3GetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValid3GetValue = false;
        java.lang.String viewModelAccidentDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWitnesses = null;
        io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentDescription = null;

        // 0x19 is 0x1 witnesses, 0x8 viewModel and 0x10 full refresh. A change to valid3 alone
        // (0x2) therefore skips this block.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.witnesses
                    viewModelWitnesses = viewModel.getWitnesses();
                }
                // Moves the slot 0 observer to the current LiveData, or removes it when null, so a
                // replaced model's LiveData no longer triggers rebinds here.
                updateLiveDataRegistration(0, viewModelWitnesses);


                if (viewModelWitnesses != null) {
                    // read viewModel.witnesses.getValue()
                    viewModelWitnessesGetValue = viewModelWitnesses.getValue();
                }
        }
        // 0x1a is 0x2 valid3, 0x8 viewModel and 0x10 full refresh.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.valid3
                    viewModelValid3 = viewModel.getValid3();
                }
                updateLiveDataRegistration(1, viewModelValid3);


                if (viewModelValid3 != null) {
                    // read viewModel.valid3.getValue()
                    viewModelValid3GetValue = viewModelValid3.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.valid3.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelValid3GetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValid3GetValue);
        }
        // 0x1c is 0x4 accidentDescription, 0x8 viewModel and 0x10 full refresh.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.accidentDescription
                    viewModelAccidentDescription = viewModel.getAccidentDescription();
                }
                updateLiveDataRegistration(2, viewModelAccidentDescription);


                if (viewModelAccidentDescription != null) {
                    // read viewModel.accidentDescription.getValue()
                    viewModelAccidentDescriptionGetValue = viewModelAccidentDescription.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // All reads finish before any view is written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailedDescriptionInput, viewModelAccidentDescriptionGetValue);
        }
        // Only a full refresh installs the watchers; setViewModel does not reinstall them. The
        // listeners read mViewModel at the moment they fire, so they follow a swapped model
        // anyway.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.detailedDescriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, detailedDescriptionInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameOfWitnesses, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameOfWitnessesandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameOfWitnesses, viewModelWitnessesGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Driven by valid3 alone; with no model or a null value the button is disabled.
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelValid3GetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.witnesses
        flag 1 (0x2L): viewModel.valid3
        flag 2 (0x4L): viewModel.accidentDescription
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
