/*
 * Binds the near-accident overview layout to a NearAccidentViewModel. Text flows from the view
 * model into eleven views, and the action comment field also flows back into the model. Changes
 * are recorded as bits in mDirtyFlags: bits 0x1 to 0x40 come from seven observed MutableLiveData
 * fields, 0x80 comes from setViewModel and 0x100 from invalidateAll. Each path ends in a rebind
 * request. executeBindings then takes and clears the bits, re-reads only the view-model values
 * tied to the set bits, re-registers the LiveData observers and writes the matching views. The
 * constructor has to end with invalidateAll so that the first pass writes every view and installs
 * the comment field's text watcher.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel;

/**
 * Keeps the root layout and the employment-type text view, which have no field of their own, and
 * turns view-model changes into dirty bits that executeBindings consumes.
 */
public class FragmentNearAccidentOverviewBindingImpl extends FragmentNearAccidentOverviewBinding {

    /**
     * No included layout is resolved through this table; the progress bar in slot 12 is wrapped
     * with ProgressbarBinding.bind in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. These slots run from 12 to
     * 58, so the array size of 59 passed in the constructor must stay above the largest slot. A
     * view added here also needs a matching cast argument in the super call.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 12 is the one view from this table that the constructor hands over as a
        // ProgressbarBinding rather than as a plain view.
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.horizontalScrollView, 13);
        sViewsWithIds.put(R.id.new_near_accident_image_layout, 14);
        sViewsWithIds.put(R.id.near_accident_createdBy_textView, 15);
        sViewsWithIds.put(R.id.insured_name_edit, 16);
        sViewsWithIds.put(R.id.branch_office_label, 17);
        sViewsWithIds.put(R.id.branch_office_leader_label, 18);
        sViewsWithIds.put(R.id.department_label, 19);
        sViewsWithIds.put(R.id.accident_area_label, 20);
        sViewsWithIds.put(R.id.location_edit, 21);
        sViewsWithIds.put(R.id.accident_history_label, 22);
        sViewsWithIds.put(R.id.insured_unauthorized_work_label, 23);
        sViewsWithIds.put(R.id.insured_unauthorized_work_text, 24);
        sViewsWithIds.put(R.id.name_of_witnesses_label, 25);
        sViewsWithIds.put(R.id.name_of_witnesses_text, 26);
        sViewsWithIds.put(R.id.accident_cause_label, 27);
        sViewsWithIds.put(R.id.accident_cause_text, 28);
        sViewsWithIds.put(R.id.accident_details_edit, 29);
        sViewsWithIds.put(R.id.accident_cause_header, 30);
        sViewsWithIds.put(R.id.accident_cause_header_container, 31);
        sViewsWithIds.put(R.id.action_activity_description_label, 32);
        sViewsWithIds.put(R.id.action_immediate_label, 33);
        sViewsWithIds.put(R.id.action_immediate_text, 34);
        sViewsWithIds.put(R.id.action_deadline_label, 35);
        sViewsWithIds.put(R.id.action_done_at_label, 36);
        sViewsWithIds.put(R.id.action_done_by_label, 37);
        sViewsWithIds.put(R.id.action_done_by_text, 38);
        sViewsWithIds.put(R.id.action_comment_item_label, 39);
        sViewsWithIds.put(R.id.action_comment_text, 40);
        sViewsWithIds.put(R.id.accident_cause_edit, 41);
        sViewsWithIds.put(R.id.add_new_action_container, 42);
        sViewsWithIds.put(R.id.new_action_button, 43);
        sViewsWithIds.put(R.id.action_done_container, 44);
        sViewsWithIds.put(R.id.action_done_label, 45);
        sViewsWithIds.put(R.id.action_done_tableLayout, 46);
        sViewsWithIds.put(R.id.table_row, 47);
        sViewsWithIds.put(R.id.seg_one, 48);
        sViewsWithIds.put(R.id.seg_two, 49);
        sViewsWithIds.put(R.id.action_comment_label, 50);
        sViewsWithIds.put(R.id.additional_fields, 51);
        sViewsWithIds.put(R.id.additional_fields_container, 52);
        sViewsWithIds.put(R.id.incident_activity_label, 53);
        sViewsWithIds.put(R.id.incident_activity_textView, 54);
        sViewsWithIds.put(R.id.cost_center_label, 55);
        sViewsWithIds.put(R.id.cost_center_textView, 56);
        sViewsWithIds.put(R.id.extension_edit, 57);
        sViewsWithIds.put(R.id.send_button, 58);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view in slot 2 that shows the employment type; executeBindings fills it from a string
     * resource id, not from a string.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener actionCommentInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the action comment field's text changes, once setTextWatcher has wired it in
        // executeBindings, and copies the text into viewModel.getActionComment(). If the view
        // model or its LiveData is null, the typed text is dropped. The write makes that LiveData
        // notify, which sets bit 0x20 and leads back to setText on the same EditText; the adapter
        // leaves the field alone when the content is equal, so the loop stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.actionComment.getValue()
            java.lang.String actionCommentInputandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actionCommentInput);
            // viewModel
            NearAccidentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getActionComment()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionComment = null;
            // viewModel.getActionComment() != null
            boolean viewModelActionCommentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // mViewModel is read at change time, not captured, so the listener follows a model
                // swapped in later by setViewModel.
                viewModelActionComment = viewModel.getActionComment();

                viewModelActionCommentJavaLangObjectNull = (viewModelActionComment) != (null);
                if (viewModelActionCommentJavaLangObjectNull) {




                    // setValue rather than postValue, so this must run on the main thread, where
                    // text-change callbacks arrive.
                    viewModelActionComment.setValue(((java.lang.String) (actionCommentInputandroidTextAttrChanged)));
                }
            }
        }
    };

    /**
     * -1L sets every bit, so hasPendingBindings reports true until invalidateAll in the
     * constructor replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and returns a 59-slot array. Slots 0 to 11 are the views
     * that carry binding tags in the layout, with the root in slot 0, and slots 12 to 58 come from
     * sViewsWithIds.
     */
    public FragmentNearAccidentOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private FragmentNearAccidentOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData fields, local ids 0 to 6 in onFieldChange. The
        // arguments are positional, so each cast slot must line up with the superclass
        // constructor's parameter order; two views of the same type swapped here still compile but
        // bind the wrong view. When slot 12 is absent, the progress bar binding is null.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TableLayout) bindings[46]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[43]
            , (android.widget.LinearLayout) bindings[14]
            , bindings[12] != null ? ProgressbarBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.Button) bindings[58]
            , (android.widget.TableRow) bindings[47]
            );
        // Once the tagged views are held in fields, their binding tags are reset to null, leaving
        // each view's tag free.
        this.accidentAreaText.setTag(null);
        this.accidentBookAccidentDateTextview.setTag(null);
        this.accidentHistoryText.setTag(null);
        this.actionActivityDescriptionText.setTag(null);
        this.actionCommentInput.setTag(null);
        this.actionDeadlineText.setTag(null);
        this.actionDoneAtText.setTag(null);
        this.branchOfficeLeaderText.setTag(null);
        this.branchOfficeText.setTag(null);
        this.departmentText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then sets 0x100 and
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. This is enough because every mask tested in executeBindings
        // contains 0x100, so that one bit alone reruns every read and every write.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings; the lock pairs with the one there that
     * clears the flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted and routed to setViewModel, and notifyPropertyChanged in
        // setViewModel uses the same id. Any other id returns false and changes nothing; a
        // non-null value that is not a NearAccidentViewModel throws ClassCastException at the
        // cast.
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
        // The model is stored before bit 0x80 is set, so the pass that bit triggers already reads
        // the new model. Null is accepted, and the following pass then writes null into every
        // bound text view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, 0 to 6,
        // and each case sets one bit from 0x1 to 0x40. A true return makes the base class request
        // a rebind, and unknown ids return false. Example: accidentLocation gets a new value, so
        // case 0 sets 0x1, and the next pass re-reads only that LiveData and rewrites only
        // accidentAreaText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccidentLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionActivity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAccidentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBranchOfficeLeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelActionDoneAt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelActionComment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelActionDeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccidentLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccidentLocation, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the bit; any other fieldId returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for the remaining handlers, each owning one bit: actionActivity 0x2,
     * accidentDescription 0x4, branchOfficeLeader 0x8, actionDoneAt 0x10, actionComment 0x20,
     * actionDeadline 0x40.
     */
    private boolean onChangeViewModelActionActivity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionActivity, int fieldId) {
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
    private boolean onChangeViewModelBranchOfficeLeader(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBranchOfficeLeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionDoneAt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionDoneAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionComment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionDeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionDeadline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock before anything is read, so a LiveData
        // change during this pass sets fresh bits and schedules another pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0 and stays that way when the view model or a LiveData is
        // null, so the writes below then clear the views rather than keep stale text.
        java.lang.String viewModelDepartmentEntityDisplayName = null;
        java.lang.String viewModelBranchOfficeEntityDisplayName = null;
        java.lang.String viewModelCreatedAtToLocaleString = null;
        int viewModelEmploymentTypeDisplayName = 0;
        io.welnorex.verbandbuch.database.department.DepartmentEntity viewModelDepartmentEntity = null;
        io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity viewModelBranchOfficeEntity = null;
        java.util.Date viewModelCreatedAt = null;
        io.welnorex.verbandbuch.helper.accidentBook.EmploymentType viewModelEmploymentType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentLocation = null;
        java.lang.String viewModelAccidentLocationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;
        java.lang.String viewModelActionActivityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentDescription = null;
        java.lang.String viewModelAccidentDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeLeader = null;
        java.lang.String viewModelBranchOfficeLeaderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDoneAt = null;
        java.lang.String viewModelActionDoneAtGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionComment = null;
        java.lang.String viewModelActionCommentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;
        java.lang.String viewModelActionDeadlineGetValue = null;
        // Read once into a local so the whole pass works on one model; a model set meanwhile sets
        // bit 0x80 and gets its own pass.
        io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel viewModel = mViewModel;

        // 0x1ff covers all nine bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Department, branch office, creation date and employment type come from plain
                // getters with no observer. They refresh only on bit 0x80 (a new model) or 0x100
                // (a full pass), so a change to them inside the same model does not reach the
                // views until one of those bits is set.
                if ((dirtyFlags & 0x180L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.departmentEntity
                                viewModelDepartmentEntity = viewModel.getDepartmentEntity();
                                // read viewModel.branchOfficeEntity
                                viewModelBranchOfficeEntity = viewModel.getBranchOfficeEntity();
                                // read viewModel.createdAt
                                viewModelCreatedAt = viewModel.getCreatedAt();
                                // read viewModel.employmentType
                                viewModelEmploymentType = viewModel.getEmploymentType();
                        }


                        if (viewModelDepartmentEntity != null) {
                                // read viewModel.departmentEntity.displayName
                                viewModelDepartmentEntityDisplayName = viewModelDepartmentEntity.getDisplayName();
                        }
                        if (viewModelBranchOfficeEntity != null) {
                                // read viewModel.branchOfficeEntity.displayName
                                viewModelBranchOfficeEntityDisplayName = viewModelBranchOfficeEntity.getDisplayName();
                        }
                        // Date.toLocaleString formats in the device's default locale, so the shown
                        // date text differs between locales.
                        if (viewModelCreatedAt != null) {
                                // read viewModel.createdAt.toLocaleString()
                                viewModelCreatedAtToLocaleString = viewModelCreatedAt.toLocaleString();
                        }
                        // getDisplayName returns an int here; 0 stays for a missing employment
                        // type and is treated as no text when written.
                        if (viewModelEmploymentType != null) {
                                // read viewModel.employmentType.displayName
                                viewModelEmploymentTypeDisplayName = viewModelEmploymentType.getDisplayName();
                        }
                }
                // Mask 0x181 is bit 0x1 plus the two model-wide bits; the next six blocks follow
                // the same scheme, each with its own bit.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.accidentLocation
                                viewModelAccidentLocation = viewModel.getAccidentLocation();
                        }
                        // Runs even when the model is null: registering null for id 0 drops the
                        // observer on the previous LiveData, and a new LiveData replaces it, so
                        // changes from an old model stop arriving. The observer only receives
                        // updates once setLifecycleOwner has been called on this binding.
                        updateLiveDataRegistration(0, viewModelAccidentLocation);


                        if (viewModelAccidentLocation != null) {
                                // read viewModel.accidentLocation.getValue()
                                viewModelAccidentLocationGetValue = viewModelAccidentLocation.getValue();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {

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
                if ((dirtyFlags & 0x184L) != 0) {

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
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.branchOfficeLeader
                                viewModelBranchOfficeLeader = viewModel.getBranchOfficeLeader();
                        }
                        updateLiveDataRegistration(3, viewModelBranchOfficeLeader);


                        if (viewModelBranchOfficeLeader != null) {
                                // read viewModel.branchOfficeLeader.getValue()
                                viewModelBranchOfficeLeaderGetValue = viewModelBranchOfficeLeader.getValue();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.actionDoneAt
                                viewModelActionDoneAt = viewModel.getActionDoneAt();
                        }
                        updateLiveDataRegistration(4, viewModelActionDoneAt);


                        if (viewModelActionDoneAt != null) {
                                // read viewModel.actionDoneAt.getValue()
                                viewModelActionDoneAtGetValue = viewModelActionDoneAt.getValue();
                        }
                }
                // Bit 0x20 is also set by the inverse listener's own write, so typing in the
                // comment field makes this block re-read the value it just stored.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.actionComment
                                viewModelActionComment = viewModel.getActionComment();
                        }
                        updateLiveDataRegistration(5, viewModelActionComment);


                        if (viewModelActionComment != null) {
                                // read viewModel.actionComment.getValue()
                                viewModelActionCommentGetValue = viewModelActionComment.getValue();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.actionDeadline
                                viewModelActionDeadline = viewModel.getActionDeadline();
                        }
                        updateLiveDataRegistration(6, viewModelActionDeadline);


                        if (viewModelActionDeadline != null) {
                                // read viewModel.actionDeadline.getValue()
                                viewModelActionDeadlineGetValue = viewModelActionDeadline.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

                // Write phase: each view is written only when its mask matches, using the values
                // read above, and no block depends on another one.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentAreaText, viewModelAccidentLocationGetValue);
        }
        // A new model or a full pass rewrites the date, branch office, department and employment
        // type together.
        if ((dirtyFlags & 0x180L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentBookAccidentDateTextview, viewModelCreatedAtToLocaleString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeText, viewModelBranchOfficeEntityDisplayName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, viewModelDepartmentEntityDisplayName);
                // The value is looked up as a string resource id, not used as text; 0 means none.
                this.mboundView2.setText(viewModelEmploymentTypeDisplayName != 0 ? this.mboundView2.getResources().getText(viewModelEmploymentTypeDisplayName) : null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentHistoryText, viewModelAccidentDescriptionGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionActivityDescriptionText, viewModelActionActivityGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                // setText compares the new text with the EditText's current content and skips
                // equal text, which keeps the cursor in place when the value came from the user's
                // own typing.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionCommentInput, viewModelActionCommentGetValue);
        }
        // Only a full pass (0x100) installs the watcher; setViewModel alone (0x80) does not, which
        // is why the constructor's invalidateAll is needed before two-way updates work. The
        // watcher stays on the view for later passes.
        if ((dirtyFlags & 0x100L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actionCommentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actionCommentInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionDeadlineText, viewModelActionDeadlineGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionDoneAtText, viewModelActionDoneAtGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeLeaderText, viewModelBranchOfficeLeaderGetValue);
        }
    }
}
