/*
 * Binds the first near-accident form to a NearAccidentViewModel. accidentDatetime fills the date
 * text view, accidentLocation fills the location input, and valid enables the next button, while
 * edits to either text view are written back to the matching LiveData. setViewModel, the three
 * LiveData change callbacks and invalidateAll each set dirty bits. executeBindings consumes those
 * bits, rereading and re-observing only the affected LiveData before updating its views. The
 * LiveData slots are 0 for accidentDatetime, 1 for accidentLocation and 2 for valid. The type
 * variable is stored but drives no view here.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

public class AddNearAccident1FragmentBindingImpl extends AddNearAccident1FragmentBinding {

    /**
     * No layouts are listed for inflation; the navigation include is reached through slot 5 of the
     * id map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 22 of the bindings array come from these view ids. Slots 0 to 4 (root, inner
        // container, date text, location input and next button) are found by mapBindings from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_nav, 5);
        sViewsWithIds.put(R.id.employment_type_container, 6);
        sViewsWithIds.put(R.id.employment_type_spinner_name_label, 7);
        sViewsWithIds.put(R.id.employment_type_spinner, 8);
        sViewsWithIds.put(R.id.employment_type_spinner_textview, 9);
        sViewsWithIds.put(R.id.date_time_label, 10);
        sViewsWithIds.put(R.id.accident_datetime_container, 11);
        sViewsWithIds.put(R.id.accident_time, 12);
        sViewsWithIds.put(R.id.branch_office_container, 13);
        sViewsWithIds.put(R.id.branch_office_spinner_name_label, 14);
        sViewsWithIds.put(R.id.branch_office_spinner, 15);
        sViewsWithIds.put(R.id.branch_office_spinner_textview, 16);
        sViewsWithIds.put(R.id.branch_office_leaders, 17);
        sViewsWithIds.put(R.id.department_container, 18);
        sViewsWithIds.put(R.id.department_spinner_name_label, 19);
        sViewsWithIds.put(R.id.department_spinner, 20);
        sViewsWithIds.put(R.id.department_spinner_textview, 21);
        sViewsWithIds.put(R.id.accident_location_label, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout innerContainer;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    // listeners
    private InverseBindingListener accidentDateDataTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.accidentDatetime
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accidentDateDataTextView);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.accidentDatetime != null
            boolean viewModelAccidentDatetimeJavaLangObjectNull = false;
            // viewModel.accidentDatetime
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentDatetime = null;
            // viewModel
            io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccidentDatetime = viewModel.getAccidentDatetime();

                viewModelAccidentDatetimeJavaLangObjectNull = (viewModelAccidentDatetime) != (null);
                if (viewModelAccidentDatetimeJavaLangObjectNull) {




                    // If the binding observes this LiveData, the change returns as slot 0 and sets
                    // bit 0x1; the rebind then pushes the same string back, and the text setter
                    // skips it because it is equal, which ends the round trip.
                    viewModelAccidentDatetime.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the location input, into viewModel.accidentLocation, which is observed
     * under slot 1.
     */
    private InverseBindingListener locationInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.accidentLocation
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
            // viewModel.accidentLocation != null
            boolean viewModelAccidentLocationJavaLangObjectNull = false;
            // viewModel.accidentLocation
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentLocation = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccidentLocation = viewModel.getAccidentLocation();

                viewModelAccidentLocationJavaLangObjectNull = (viewModelAccidentLocation) != (null);
                if (viewModelAccidentLocationJavaLangObjectNull) {




                    viewModelAccidentLocation.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 means accidentDatetime changed, 0x2 accidentLocation changed, 0x4 valid changed,
     * 0x10 the view model was replaced, and 0x20 a full refresh. It starts as all ones and is
     * narrowed to 0x20 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AddNearAccident1FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-slot array, indices 0 to 22, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AddNearAccident1FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed slots match the three LiveData slots in onFieldChange; the navigation
        // binding is built only when slot 5 holds a view and is null otherwise.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (bindings[5] != null) ? io.welnorex.verbandbuch.databinding.IconNavOneBinding.bind((View) bindings[5]) : null
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // The binding tags on the five tagged views are cleared once the views are held in fields.
        this.accidentDateDataTextView.setTag(null);
        this.locationInput.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.innerContainer = (android.widget.LinearLayout) bindings[1];
        this.innerContainer.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which fills all three views and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask checked in executeBindings (0x31, 0x32,
                // 0x34 and 0x20) contains it.
                mDirtyFlags = 0x20L;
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
        // 17 routes to setType and 19, the id setViewModel notifies, routes to setViewModel; any
        // other id returns false.
        if (17 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (19 == variableId) {
            setViewModel((io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        // Only stores the value: no dirty bit, no notifyPropertyChanged and no rebind, so setting
        // the type updates no view.
        this.mType = Type;
    }

    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A snapshot of 0x10 overlaps 0x31, 0x32 and 0x34, so all three LiveData are reread
            // and re-observed. 0x10 & 0x20 is zero, so the watchers are not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 for accidentDatetime, 1 for accidentLocation
        // and 2 for valid; returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccidentDatetime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccidentLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccidentDatetime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccidentDatetime, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccidentLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccidentLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelValid, int fieldId) {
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
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so changes that arrive during binding are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccidentDatetimeGet = null;
        java.lang.String viewModelAccidentLocationGet = null;
        java.lang.Boolean viewModelValidGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValidGet = false;
        io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentDatetime = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelValid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentLocation = null;

        // 0x37 = 0x1 | 0x2 | 0x4 | 0x10 | 0x20, the union of the three refresh masks; with none of
        // these bits set, no LiveData is read.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 = 0x1 | 0x10 | 0x20. For example, if only the location changed, the snapshot is
            // 0x2 and 0x2 & 0x31 is 0, so the date is neither reread nor reset.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accidentDatetime
                        viewModelAccidentDatetime = viewModel.getAccidentDatetime();
                    }
                    // With no view model, null is passed, which drops the earlier slot 0 observer
                    // and leaves the date text null.
                    updateLiveDataRegistration(0, viewModelAccidentDatetime);


                    if (viewModelAccidentDatetime != null) {
                        // read viewModel.accidentDatetime.getValue()
                        viewModelAccidentDatetimeGet = viewModelAccidentDatetime.getValue();
                    }
            }
            // 0x32 = 0x2 | 0x10 | 0x20, the same rule applied to the location.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accidentLocation
                        viewModelAccidentLocation = viewModel.getAccidentLocation();
                    }
                    updateLiveDataRegistration(1, viewModelAccidentLocation);


                    if (viewModelAccidentLocation != null) {
                        // read viewModel.accidentLocation.getValue()
                        viewModelAccidentLocationGet = viewModelAccidentLocation.getValue();
                    }
            }
            // 0x34 = 0x4 | 0x10 | 0x20, the same rule applied to valid.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valid
                        viewModelValid = viewModel.getValid();
                    }
                    updateLiveDataRegistration(2, viewModelValid);


                    if (viewModelValid != null) {
                        // read viewModel.valid.getValue()
                        viewModelValidGet = viewModelValid.getValue();
                    }


                    // null-safe unboxing of viewModel.valid.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelValidGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidGet);
            }
        }
        // Each view update uses the same mask as its read, so a view is set only when its value
        // was read in this pass; otherwise the null default would blank it.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentDateDataTextView, viewModelAccidentDatetimeGet);
        }
        // Both watchers are added only on a full refresh; since the listeners read mViewModel when
        // they fire, a new view model needs no new watchers.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accidentDateDataTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accidentDateDataTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationInput, viewModelAccidentLocationGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Next is enabled only for a true valid value; a missing view model, missing LiveData
            // or null value unboxes to false.
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelValidGet);
        }
    }
}
