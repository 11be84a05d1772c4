/*
 * Implements the accident book first-fragment binding, keeping its views in step with
 * AccidentBookViewModel in both directions. The constructor maps the inflated tree into a 25-slot
 * array, hands the views to the base class and then forces a full refresh. Slots 0 to 5 hold views
 * that carried binding tags, and slots 6 to 24 hold the views listed in sViewsWithIds. A new view
 * model, or a change in any of its four observed LiveData fields, sets bits in mDirtyFlags through
 * setViewModel or onFieldChange. The resulting rebind runs executeBindings, which takes and clears
 * the flags under the lock and refreshes only the views whose bits are set. Text typed into three
 * views flows back through InverseBindingListeners into the matching MutableLiveData, and the
 * valid LiveData decides whether the next button is enabled.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.BR;
import io.welnorex.verbandbuch.R;

public class AccidentBookFirstFragmentBindingImpl extends AccidentBookFirstFragmentBinding {

    /**
     * No includes are mapped by the include mechanism, so icon_nav is found by id and wrapped with
     * IconNavOneBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; numbering starts at 6 because slots
        // 0 to 5 are taken by the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is passed to IconNavOneBinding.bind in the constructor, or null is passed when
        // the view is missing.
        sViewsWithIds.put(R.id.icon_nav, 6);
        sViewsWithIds.put(R.id.insured_name_label, 7);
        sViewsWithIds.put(R.id.employment_type_container, 8);
        sViewsWithIds.put(R.id.employment_type_spinner_name_label, 9);
        sViewsWithIds.put(R.id.employment_type_spinner, 10);
        sViewsWithIds.put(R.id.employment_type_spinner_textview, 11);
        sViewsWithIds.put(R.id.date_time_label, 12);
        sViewsWithIds.put(R.id.accident_datetime_container, 13);
        sViewsWithIds.put(R.id.accident_time, 14);
        sViewsWithIds.put(R.id.branch_office_container, 15);
        sViewsWithIds.put(R.id.branch_office_spinner_name_label, 16);
        sViewsWithIds.put(R.id.branch_office_spinner, 17);
        sViewsWithIds.put(R.id.branch_office_spinner_textview, 18);
        sViewsWithIds.put(R.id.branch_office_leaders, 19);
        sViewsWithIds.put(R.id.department_container, 20);
        sViewsWithIds.put(R.id.department_spinner_name_label, 21);
        sViewsWithIds.put(R.id.department_spinner, 22);
        sViewsWithIds.put(R.id.department_spinner_textview, 23);
        sViewsWithIds.put(R.id.accident_location_label, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout and the slot-1 layout are kept only so their tags can be cleared;
     * executeBindings never writes to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accidentDateDataTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back into viewModel.accidentDatetime
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accidentDateDataTextView);
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentDatetime = viewModel.getAccidentDatetime();
                if (viewModelAccidentDatetime != null) {
                    viewModelAccidentDatetime.setValue(text);
                }
            }
        }
    };
    /**
     * Same round trip for insuredNameInput, ending in bit 0x8 and a setText that sees unchanged
     * text.
     */
    private androidx.databinding.InverseBindingListener insuredNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back into viewModel.insuredName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(insuredNameInput);
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInsuredName = viewModel.getInsuredName();
                if (viewModelInsuredName != null) {
                    viewModelInsuredName.setValue(text);
                }
            }
        }
    };
    /**
     * Same round trip for locationInput, ending in bit 0x2.
     */
    private androidx.databinding.InverseBindingListener locationInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back into viewModel.accidentLocation
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationInput);
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentLocation = viewModel.getAccidentLocation();
                if (viewModelAccidentLocation != null) {
                    viewModelAccidentLocation.setValue(text);
                }
            }
        }
    };

    public AccidentBookFirstFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills 25 slots, using the view tags for slots 0 to 5
        // and sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AccidentBookFirstFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here matches local field ids 0 to 3 used by updateLiveDataRegistration and
        // onFieldChange. Each index must stay in step with the slot numbers in sViewsWithIds and
        // the layout's tags, because a mismatch casts the wrong view.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (bindings[6] != null) ? IconNavOneBinding.bind((View) bindings[6]) : null
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        // Clears the binding tags the layout placed on these views now that they are mapped,
        // leaving their tag slot free for other use.
        this.accidentDateDataTextView.setTag(null);
        this.insuredNameInput.setTag(null);
        this.locationInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // can find it.
        setRootTag(root);
        // Runs after every field is assigned, because the rebind it requests reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x34, 0x38 and
                // 0x20), so this single bit refreshes all four values and installs the text
                // watchers. Assigning rather than OR-ing drops any bits set before this point.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit not yet consumed by executeBindings counts as pending.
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
        // 19 is the viewModel property id, the same id setViewModel notifies. Any other id leaves
        // the binding untouched and returns false.
        if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel ViewModel) {
        // Bit 0x10 is in each of the four value masks, so a new model makes the next pass re-read
        // all four LiveData and move each observer to the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for accidentDatetime, 1
        // for accidentLocation, 2 for valid and 3 for insuredName. A true result lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccidentDatetime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccidentLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelInsuredName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccidentDatetime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccidentDatetime, int fieldId) {
        // LiveData changes arrive with BR._all. Setting 0x1 makes only the datetime branch run on
        // the next pass, for example a flag value of 0x1 matches 0x31 but none of the other masks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccidentLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccidentLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsuredName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInsuredName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that lands while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccidentLocationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentDatetime = null;
        java.lang.String accidentDatetimeViewModelValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentLocation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInsuredName = null;
        io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
        boolean viewModelValueGetValue = false;
        java.lang.String viewModelInsuredNameGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValue = null;
        java.lang.Boolean viewModelValueGetValueObj = null;

        // 0x3f covers all six flag bits, so the value reads are skipped entirely only when nothing
        // is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the datetime bit 0x1, the model bit 0x10 and the full-refresh bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accidentDatetime
                        viewModelAccidentDatetime = viewModel.getAccidentDatetime();
                    }
                    // Points observer slot 0 at the current LiveData, or removes it when null, so
                    // a replaced model's LiveData stops driving this view.
                    updateLiveDataRegistration(0, viewModelAccidentDatetime);


                    // A null model or LiveData leaves the value null, and setText then shows empty
                    // text.
                    if (viewModelAccidentDatetime != null) {
                        // read viewModel.accidentDatetime.getValue()
                        accidentDatetimeViewModelValue = viewModelAccidentDatetime.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accidentLocation
                        viewModelAccidentLocation = viewModel.getAccidentLocation();
                    }
                    updateLiveDataRegistration(1, viewModelAccidentLocation);


                    if (viewModelAccidentLocation != null) {
                        // read viewModel.accidentLocation.getValue()
                        viewModelAccidentLocationGetValue = viewModelAccidentLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valid
                        viewModelValue = viewModel.getValid();
                    }
                    // Slot 2 tracks valid, and its changes arrive through
                    // onFieldChangeViewModelValid as bit 0x4.
                    updateLiveDataRegistration(2, viewModelValue);


                    if (viewModelValue != null) {
                        // read viewModel.valid.getValue()
                        viewModelValueGetValueObj = viewModelValue.getValue();
                    }


                    // read safeUnbox(viewModel.valid.getValue())
                    viewModelValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValueGetValueObj);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insuredName
                        viewModelInsuredName = viewModel.getInsuredName();
                    }
                    // Slot 3 tracks insuredName, whose changes set bit 0x8.
                    updateLiveDataRegistration(3, viewModelInsuredName);


                    if (viewModelInsuredName != null) {
                        // read viewModel.insuredName.getValue()
                        viewModelInsuredNameGetValue = viewModelInsuredName.getValue();
                    }
            }
        }
        // This mask matches the read block's mask, so the value used here was refreshed in the
        // same pass.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentDateDataTextView, accidentDatetimeViewModelValue);
        }
        // Watchers are installed only on a full refresh. They need no reinstall when the model
        // changes, because each listener reads mViewModel at the moment the text changes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accidentDateDataTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accidentDateDataTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.insuredNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, insuredNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationInputandroidTextAttrChanged);
        }
        // Uses the value read under the same 0x38 mask in this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuredNameInput, viewModelInsuredNameGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationInput, viewModelAccidentLocationGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The button's enabled state comes from the unboxed valid value computed under the
            // same 0x34 mask.
            this.nextButton.setEnabled(viewModelValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accidentDatetime
        flag 1 (0x2L): viewModel.accidentLocation
        flag 2 (0x4L): viewModel.valid
        flag 3 (0x8L): viewModel.insuredName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
