/*
 * Connects the third accident-book screen's views to an AccidentBookViewModel in both directions.
 * Three MutableLiveData strings from the view model fill three text views, and text watchers push
 * user edits back into the same LiveData. Each change source sets a bit in mDirtyFlags under the
 * object's lock and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. The constructor calls invalidateAll, so the first
 * pass installs the watchers and binds with no view model until setViewModel supplies one.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class AccidentBookThirdFragmentBindingImpl extends AccidentBookThirdFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry an id but no binding expression to their slots in the 12-entry
        // array that mapBindings fills, here slots 5 to 11; slots 0 to 4 are the root and the
        // tagged views, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_nav_3, 5);
        sViewsWithIds.put(R.id.first_responder_label, 6);
        sViewsWithIds.put(R.id.description_of_treatment_label, 7);
        sViewsWithIds.put(R.id.date_time_label, 8);
        sViewsWithIds.put(R.id.accident_datetime_container, 9);
        sViewsWithIds.put(R.id.accident_time, 10);
        sViewsWithIds.put(R.id.next_button, 11);
    }
    /**
     * No expression writes to this layout; it is held so the constructor can clear its binding
     * tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener accidentDateDataTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.treatmentDatetime.getValue()
            //         is viewModel.treatmentDatetime.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accidentDateDataTextView);
            // viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            // viewModel.treatmentDatetime
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTreatmentDatetime = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.treatmentDatetime != null
            boolean viewModelTreatmentDatetimeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTreatmentDatetime = viewModel.getTreatmentDatetime();

                viewModelTreatmentDatetimeJavaLangObjectNull = (viewModelTreatmentDatetime) != (null);
                if (viewModelTreatmentDatetimeJavaLangObjectNull) {

                    // setValue reaches the observer registered in slot 2, which sets bit 0x4 and
                    // schedules a rebind. TextViewBindingAdapter.setText then finds the same text
                    // and leaves the view alone, so the edit does not loop back.
                    viewModelTreatmentDatetime.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for detailedDescriptionInput and viewModel.treatmentDescription; the
     * setValue comes back as bit 0x1 through slot 0.
     */
    private InverseBindingListener detailedDescriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.treatmentDescription.getValue()
            //         is viewModel.treatmentDescription.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(detailedDescriptionInput);
            // viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            // viewModel.treatmentDescription
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTreatmentDescription = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.treatmentDescription != null
            boolean viewModelTreatmentDescriptionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTreatmentDescription = viewModel.getTreatmentDescription();

                viewModelTreatmentDescriptionJavaLangObjectNull = (viewModelTreatmentDescription) != (null);
                if (viewModelTreatmentDescriptionJavaLangObjectNull) {

                    viewModelTreatmentDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies typeOfInjurySickness's text into viewModel.firstResponderName, the same LiveData that
     * executeBindings writes back into this view; the change comes back as bit 0x2 through slot 1.
     */
    private InverseBindingListener typeOfInjurySicknessandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstResponderName.getValue()
            //         is viewModel.firstResponderName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(typeOfInjurySickness);
            // viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
            // viewModel.firstResponderName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstResponderName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstResponderName != null
            boolean viewModelFirstResponderNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFirstResponderName = viewModel.getFirstResponderName();

                viewModelFirstResponderNameJavaLangObjectNull = (viewModelFirstResponderName) != (null);
                if (viewModelFirstResponderNameJavaLangObjectNull) {

                    viewModelFirstResponderName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Guarded By: this
    // 0x1: treatmentDescription, 0x2: firstResponderName, 0x4: treatmentDatetime,
    // 0x8: viewModel, 0x10: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills 12 slots before the private constructor casts
     * them. It finds slots 0 to 4 by binding tag and slots 5 to 11 through sViewsWithIds.
     */
    public AccidentBookThirdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AccidentBookThirdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of LiveData observer slots, matching localFieldId 0 to 2
        // in onFieldChange and in the updateLiveDataRegistration calls. Slot 5 is an included
        // layout, wrapped with IconNavThreeBinding.bind when present and null otherwise.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (bindings[5] != null) ? io.welnorex.verbandbuch.databinding.IconNavThreeBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.accidentDateDataTextView.setTag(null);
        this.detailedDescriptionInput.setTag(null);
        this.frameLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.typeOfInjurySickness.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first executeBindings reads every LiveData and
        // installs the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone already selects every branch in
                // executeBindings, because each mask there includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending until executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 19 returns false and leaves the binding unchanged. A value for id 19
        // that is not an AccidentBookViewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        // 19: viewModel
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
        // Example: a new view model sets 0x8, which lies inside masks 0x19, 0x1a and 0x1c. The
        // next pass therefore re-reads all three LiveData and re-registers observers on them, but
        // does not reinstall the watchers, which need 0x10. Passing null empties all three views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot n maps to dirty bit 1
        // << n, so slot 2 maps to 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTreatmentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstResponderName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTreatmentDatetime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTreatmentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTreatmentDescription, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, marks the
        // description dirty. Returning true makes ViewDataBinding request a rebind; false makes it
        // ignore the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstResponderName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstResponderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTreatmentDatetime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTreatmentDatetime, int fieldId) {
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
        // Copies the bits and zeroes the field under the lock. A change that arrives while this
        // method runs sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTreatmentDescriptionGetValue = null;
        java.lang.String viewModelFirstResponderNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstResponderName = null;
        java.lang.String viewModelTreatmentDatetimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTreatmentDatetime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTreatmentDescription = null;
        io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;

        // 0x1f covers every source. When none of those bits is set, nothing is read, and the
        // setText checks below skip as well.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is full rebind, view model and description together. Example: flags 0x1 run
            // this block and the setText for detailedDescriptionInput, while 0x1a and 0x1c miss
            // and the other two views keep their text.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.treatmentDescription
                        viewModelTreatmentDescription = viewModel.getTreatmentDescription();
                    }
                    // Registering on every pass moves the observer to whichever LiveData the
                    // current view model returns. With null the slot is unregistered, so nothing
                    // is observed there until a later setViewModel.
                    updateLiveDataRegistration(0, viewModelTreatmentDescription);

                    if (viewModelTreatmentDescription != null) {
                        // read viewModel.treatmentDescription.getValue()
                        viewModelTreatmentDescriptionGetValue = viewModelTreatmentDescription.getValue();
                    }
            }
            // Same read and registration for firstResponderName, selected by 0x1a = 0x10 | 0x8 |
            // 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstResponderName
                        viewModelFirstResponderName = viewModel.getFirstResponderName();
                    }
                    updateLiveDataRegistration(1, viewModelFirstResponderName);

                    if (viewModelFirstResponderName != null) {
                        // read viewModel.firstResponderName.getValue()
                        viewModelFirstResponderNameGetValue = viewModelFirstResponderName.getValue();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4 selects treatmentDatetime.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.treatmentDatetime
                        viewModelTreatmentDatetime = viewModel.getTreatmentDatetime();
                    }
                    updateLiveDataRegistration(2, viewModelTreatmentDatetime);

                    if (viewModelTreatmentDatetime != null) {
                        // read viewModel.treatmentDatetime.getValue()
                        viewModelTreatmentDatetimeGetValue = viewModelTreatmentDatetime.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentDateDataTextView, viewModelTreatmentDatetimeGetValue);
        }
        // Watchers are installed only on a full rebind. A new view model needs no new watchers,
        // because each listener reads mViewModel at the moment it fires.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accidentDateDataTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accidentDateDataTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.detailedDescriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, detailedDescriptionInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.typeOfInjurySickness, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, typeOfInjurySicknessandroidTextAttrChanged);
        }
        // A null LiveData or value reaches setText as null, which empties the view.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailedDescriptionInput, viewModelTreatmentDescriptionGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeOfInjurySickness, viewModelFirstResponderNameGetValue);
        }
    }
}
