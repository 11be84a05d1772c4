/*
 * Binds the second accident-book form screen to an AccidentBookViewModel. Three text inputs
 * (description, witnesses, injury type) are bound both ways, and the next button's enabled state
 * follows the view model's valid2 value one way. Every change is recorded as a bit in mDirtyFlags:
 * LiveData updates set bits through onFieldChange, setViewModel sets 0x10, and invalidateAll sets
 * 0x20. requestRebind then schedules executeBindings, which takes and clears the flags and
 * re-reads only the values whose masks match. Text the user types flows back through the three
 * InverseBindingListeners into the view model's MutableLiveData, which notifies this binding
 * again.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.BR;
import io.welnorex.verbandbuch.R;

public class AccidentBookSecondFragmentBindingImpl extends AccidentBookSecondFragmentBinding  {

    /**
     * Null means no layout is resolved here as an included binding by index; the nav icon at slot
     * 6 is found by id instead and bound on its own in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 6 to 18 of the bindings array for views that carry no binding
     * expression; slots 0 to 5 are the tagged views that do, and together they fill the 19 slots
     * that mapBindings allocates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_nav_2, 6);
        sViewsWithIds.put(R.id.accident_history_label, 7);
        sViewsWithIds.put(R.id.type_of_injury_label, 8);
        sViewsWithIds.put(R.id.insured_unauthorized_work_label, 9);
        sViewsWithIds.put(R.id.insured_unauthorized_work_tableLayout, 10);
        sViewsWithIds.put(R.id.table_row, 11);
        sViewsWithIds.put(R.id.seg_one, 12);
        sViewsWithIds.put(R.id.seg_two, 13);
        sViewsWithIds.put(R.id.name_of_witnesses_label, 14);
        sViewsWithIds.put(R.id.accident_cause_container, 15);
        sViewsWithIds.put(R.id.accident_cause_spinner_name_label, 16);
        sViewsWithIds.put(R.id.accident_cause_spinner, 17);
        sViewsWithIds.put(R.id.accident_cause_spinner_textview, 18);
    }
    /**
     * Root view and inner container, held only so their binding tags can be cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Runs on each text change in detailedDescriptionInput and copies the current text into
     * accidentDescription. It reads mViewModel at call time, so it keeps working after
     * setViewModel swaps models, and it drops the text silently when the model or its LiveData is
     * null. The setValue call notifies the observer in slot 3, which sets flag 0x8 and rebinds;
     * TextViewBindingAdapter.setText skips text equal to what is shown, which stops the round trip
     * from looping.
     */
    private InverseBindingListener detailedDescriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.accidentDescription.getValue()
            //         is viewModel.accidentDescription.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(detailedDescriptionInput);
            // localize variables for thread safety
            // viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            // viewModel.accidentDescription != null
            boolean viewModelAccidentDescriptionJavaLangObjectNull = false;
            // viewModel.accidentDescription
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentDescription = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccidentDescription = viewModel.getAccidentDescription();

                viewModelAccidentDescriptionJavaLangObjectNull = (viewModelAccidentDescription) != (null);
                if (viewModelAccidentDescriptionJavaLangObjectNull) {




                    viewModelAccidentDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way write-back as above, for the witnesses field into viewModel.witnesses, ending
     * in flag 0x2.
     */
    private InverseBindingListener nameOfWitnessesandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.witnesses.getValue()
            //         is viewModel.witnesses.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameOfWitnesses);
            // localize variables for thread safety
            // viewModel.witnesses
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWitnesses = null;
            // viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            // viewModel.witnesses != null
            boolean viewModelWitnessesJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWitnesses = viewModel.getWitnesses();

                viewModelWitnessesJavaLangObjectNull = (viewModelWitnesses) != (null);
                if (viewModelWitnessesJavaLangObjectNull) {




                    viewModelWitnesses.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way write-back, for the injury field into viewModel.injuryType, ending in flag 0x4.
     */
    private InverseBindingListener typeOfInjurySicknessandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.injuryType.getValue()
            //         is viewModel.injuryType.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(typeOfInjurySickness);
            // localize variables for thread safety
            // viewModel.injuryType
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInjuryType = null;
            // viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            // viewModel.injuryType != null
            boolean viewModelInjuryTypeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInjuryType = viewModel.getInjuryType();

                viewModelInjuryTypeJavaLangObjectNull = (viewModelInjuryType) != (null);
                if (viewModelInjuryTypeJavaLangObjectNull) {




                    viewModelInjuryType.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 19-slot array by tag and by the
     * sViewsWithIds ids before the private constructor reads it.
     */
    public AccidentBookSecondFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed up is the number of LiveData observer slots, 0 to 3, that match the cases of
     * onFieldChange.
     */
    private AccidentBookSecondFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (bindings[6] != null) ? io.welnorex.verbandbuch.databinding.IconNavTwoBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TableLayout) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TableRow) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            );
        // Clearing the tags marks these views as consumed so a later bind pass over the same tree
        // does not match them again.
        this.detailedDescriptionInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameOfWitnesses.setTag(null);
        this.nextButton.setTag(null);
        this.typeOfInjurySickness.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watchers.
        invalidateAll();
    }

    /**
     * Sets only 0x20, but that bit is inside every mask in executeBindings (0x31, 0x32, 0x34, 0x38
     * and the watcher check), so a full pass re-reads every value and installs the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own flags; any set bit means executeBindings still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 19, the id that setViewModel announces through notifyPropertyChanged, and
     * returns false for any other id without changing anything. A value of the wrong type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of each value mask, so a new model, or null, makes all four LiveData values
     * be re-read and re-registered. With null, the fields get null text and the button is
     * disabled.
     */
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. A true return tells the caller
     * a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValid2((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWitnesses((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInjuryType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAccidentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports its changes as BR._all, so only that id sets the valid2 bit.
     */
    private boolean onChangeViewModelValid2(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWitnesses(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWitnesses, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInjuryType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInjuryType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccidentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccidentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during this pass
     * sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWitnessesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWitnesses = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValid2GetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentDescription = null;
        java.lang.String viewModelAccidentDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInjuryType = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> androidxDatabindingViewDataBindingSafeUnboxViewModelValid2GetValueViewModelValid2 = null;
        io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
        java.lang.String viewModelInjuryTypeGetValue = null;

        // 0x3f covers all six flag bits; the inner mask narrows it to the valid2 inputs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is valid2, viewModel or full invalidation; for example, setViewModel alone
            // gives 0x10 & 0x31 = 0x10, so this block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.valid2
                    androidxDatabindingViewDataBindingSafeUnboxViewModelValid2GetValueViewModelValid2 = viewModel.getValid2();
                }
                // Moves the slot-0 observer to the current valid2 LiveData, or to none when it is
                // null, so updates from an old model stop arriving.
                updateLiveDataRegistration(0, androidxDatabindingViewDataBindingSafeUnboxViewModelValid2GetValueViewModelValid2);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.valid2.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelValid2GetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelValid2GetValueViewModelValid2 != null ? androidxDatabindingViewDataBindingSafeUnboxViewModelValid2GetValueViewModelValid2.getValue() : null);
            }
        }
        // 0x32 is witnesses, viewModel or full invalidation.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.witnesses
                    viewModelWitnesses = viewModel.getWitnesses();
                }
                updateLiveDataRegistration(1, viewModelWitnesses);


                if (viewModelWitnesses != null) {
                    // read viewModel.witnesses.getValue()
                    viewModelWitnessesGetValue = viewModelWitnesses.getValue();
                }
        }
        // 0x38 is accidentDescription, viewModel or full invalidation.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.accidentDescription
                    viewModelAccidentDescription = viewModel.getAccidentDescription();
                }
                updateLiveDataRegistration(3, viewModelAccidentDescription);


                if (viewModelAccidentDescription != null) {
                    // read viewModel.accidentDescription.getValue()
                    viewModelAccidentDescriptionGetValue = viewModelAccidentDescription.getValue();
                }
        }
        // 0x34 is injuryType, viewModel or full invalidation.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.injuryType
                    viewModelInjuryType = viewModel.getInjuryType();
                }
                updateLiveDataRegistration(2, viewModelInjuryType);


                if (viewModelInjuryType != null) {
                    // read viewModel.injuryType.getValue()
                    viewModelInjuryTypeGetValue = viewModelInjuryType.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailedDescriptionInput, viewModelAccidentDescriptionGetValue);
        }
        // The watchers are attached only on full invalidation, not on a model swap, because the
        // listeners look up mViewModel each time they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.detailedDescriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, detailedDescriptionInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameOfWitnesses, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameOfWitnessesandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.typeOfInjurySickness, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, typeOfInjurySicknessandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameOfWitnesses, viewModelWitnessesGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelValid2GetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeOfInjurySickness, viewModelInjuryTypeGetValue);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces this value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.valid2
        flag 1 (0x2L): viewModel.witnesses
        flag 2 (0x4L): viewModel.injuryType
        flag 3 (0x8L): viewModel.accidentDescription
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
