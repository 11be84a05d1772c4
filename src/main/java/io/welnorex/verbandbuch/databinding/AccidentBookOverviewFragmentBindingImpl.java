/*
 * Binds an accident-book overview layout to an AccidentBookViewModel, filling its text views from
 * the view model and sending edits of one comment field back. The constructor resolves every view
 * into a 71-slot array, passes them to the superclass and calls invalidateAll to schedule the
 * first pass. State is shared through the 64-bit mask mDirtyFlags. Twelve String MutableLiveData
 * fields each own one bit from 0x1 to 0x800, a new view model sets 0x1000, and a full invalidation
 * sets 0x2000. Observer callbacks, setViewModel and invalidateAll only set bits and request a
 * rebind; executeBindings later reads and clears the mask, re-reads only the dirty values and
 * writes them to the views.
 */
package io.welnorex.verbandbuch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;

/**
 * Holds the view-model reference mViewModel, which is declared in the superclass but read and
 * written here. All view references come from the superclass except the root layout and the slot-3
 * text view.
 */
public class AccidentBookOverviewFragmentBindingImpl extends AccidentBookOverviewFragmentBinding  {

    /**
     * No included layouts are resolved through this table. The progress-bar include at slot 17 is
     * wrapped by hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slots in the bindings array built by mapBindings. Only slots
     * 17 to 70 appear here; slots 0 to 16 are filled without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 17 is the included progress bar. The constructor turns it into a
        // ProgressbarBinding, or null when the view is absent.
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.accident_book_createdBy_textView, 18);
        sViewsWithIds.put(R.id.insured_name_edit, 19);
        sViewsWithIds.put(R.id.branch_office_label, 20);
        sViewsWithIds.put(R.id.branch_office_leader_label, 21);
        sViewsWithIds.put(R.id.department_label, 22);
        sViewsWithIds.put(R.id.accident_area_label, 23);
        sViewsWithIds.put(R.id.location_edit, 24);
        sViewsWithIds.put(R.id.accident_history_label, 25);
        sViewsWithIds.put(R.id.injury_type_label, 26);
        sViewsWithIds.put(R.id.injury_type_text, 27);
        sViewsWithIds.put(R.id.insured_unauthorized_work_label, 28);
        sViewsWithIds.put(R.id.insured_unauthorized_work_text, 29);
        sViewsWithIds.put(R.id.name_of_witnesses_label, 30);
        sViewsWithIds.put(R.id.name_of_witnesses_text, 31);
        sViewsWithIds.put(R.id.accident_cause_label, 32);
        sViewsWithIds.put(R.id.accident_cause_text, 33);
        sViewsWithIds.put(R.id.accident_details_edit, 34);
        sViewsWithIds.put(R.id.first_aid_title, 35);
        sViewsWithIds.put(R.id.first_aid_container, 36);
        sViewsWithIds.put(R.id.first_responder_label, 37);
        sViewsWithIds.put(R.id.description_of_treatment_label, 38);
        sViewsWithIds.put(R.id.date_treatment, 39);
        sViewsWithIds.put(R.id.first_aid_service_edit, 40);
        sViewsWithIds.put(R.id.accident_cause_header, 41);
        sViewsWithIds.put(R.id.accident_cause_header_container, 42);
        sViewsWithIds.put(R.id.action_activity_description_label, 43);
        sViewsWithIds.put(R.id.action_immediate_label, 44);
        sViewsWithIds.put(R.id.action_immediate_text, 45);
        sViewsWithIds.put(R.id.action_deadline_label, 46);
        sViewsWithIds.put(R.id.insured_absence_label, 47);
        sViewsWithIds.put(R.id.action_done_at_label, 48);
        sViewsWithIds.put(R.id.action_done_by_label, 49);
        sViewsWithIds.put(R.id.action_done_by_text, 50);
        sViewsWithIds.put(R.id.action_comment_item_label, 51);
        sViewsWithIds.put(R.id.action_comment_text, 52);
        sViewsWithIds.put(R.id.accident_cause_edit, 53);
        sViewsWithIds.put(R.id.add_new_action_container, 54);
        sViewsWithIds.put(R.id.new_action_button, 55);
        sViewsWithIds.put(R.id.action_done_container, 56);
        sViewsWithIds.put(R.id.action_done_label, 57);
        sViewsWithIds.put(R.id.action_done_tableLayout, 58);
        sViewsWithIds.put(R.id.table_row, 59);
        sViewsWithIds.put(R.id.seg_one, 60);
        sViewsWithIds.put(R.id.seg_two, 61);
        sViewsWithIds.put(R.id.action_comment_label, 62);
        sViewsWithIds.put(R.id.additional_fields, 63);
        sViewsWithIds.put(R.id.additional_fields_container, 64);
        sViewsWithIds.put(R.id.incident_activity_label, 65);
        sViewsWithIds.put(R.id.incident_activity_textView, 66);
        sViewsWithIds.put(R.id.cost_center_label, 67);
        sViewsWithIds.put(R.id.cost_center_textView, 68);
        sViewsWithIds.put(R.id.extension_edit, 69);
        // Slot 70 is the highest index, which is why both constructors work with an array of 71
        // entries (slots 0 to 70).
        sViewsWithIds.put(R.id.send_button, 70);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view at slot 3 that executeBindings fills with the employment type, looked up as a
     * string resource.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener actionCommentInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the text of actionCommentInput changes, once executeBindings has installed
        // this listener on a full invalidation. It reads the current text as a String and stores
        // it in viewModel.getActionComment(). mViewModel is read at call time, so the listener
        // follows later setViewModel calls without being reinstalled.
        @Override
        public void onChange() {
            // Inverse of viewModel.actionComment.getValue()
            //         is viewModel.getActionComment().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actionCommentInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getActionComment()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionComment = null;
            // viewModel.getActionComment() != null
            boolean viewModelActionCommentJavaLangObjectNull = false;
            // viewmodelgetActionComment = (io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel) viewModel
            io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModelgetActionComment = mViewModel;



            // With no view model bound, the edit is dropped and the view model is not updated.
            viewModelJavaLangObjectNull = (viewModelgetActionComment) != (null);
            if (viewModelJavaLangObjectNull) {


                // A null LiveData is also skipped silently, so an edit made before the view model
                // creates this field is lost.
                viewModelActionComment = viewModelgetActionComment.getActionComment();

                viewModelActionCommentJavaLangObjectNull = (viewModelActionComment) != (null);
                if (viewModelActionCommentJavaLangObjectNull) {


                    // MutableLiveData.setValue must run on the main thread. The new value notifies
                    // the observer registered under local field 5, which sets bit 0x20, so the
                    // next pass writes this text back to the same view.
                    viewModelActionComment.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills an array of 71 objects, using sViewsWithIds to
     * find the slot for each id. The array is then handed to the private constructor, which casts
     * each slot.
     */
    public AccidentBookOverviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to super is the number of observable local fields, ids 0 to 11, matching the
     * cases in onFieldChange. Each slot is cast to the view type the superclass expects, in the
     * superclass's parameter order, so changing the layout's view types or ids changes which casts
     * succeed.
     */
    private AccidentBookOverviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TableLayout) bindings[58]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[63]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Button) bindings[55]
            , (bindings[17] != null) ? io.welnorex.verbandbuch.databinding.ProgressbarBinding.bind((android.view.View) bindings[17]) : null
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.Button) bindings[70]
            , (android.widget.TableRow) bindings[59]
            );
        // Clears the tag of each view that receives a value in executeBindings. The root layout
        // and slot 3 are cleared the same way after they are stored in fields.
        this.accidentAreaText.setTag(null);
        this.accidentBookAccidentDateTextview.setTag(null);
        this.accidentHistoryText.setTag(null);
        this.actionActivityDescriptionText.setTag(null);
        this.actionCommentInput.setTag(null);
        this.actionDeadlineText.setTag(null);
        this.actionDoneAtText.setTag(null);
        this.branchOfficeLeaderText.setTag(null);
        this.branchOfficeText.setTag(null);
        this.dateTreatmentText.setTag(null);
        this.departmentText.setTag(null);
        this.descriptionOfTreatmentText.setTag(null);
        this.firstResponderText.setTag(null);
        this.insuredAbsenceText.setTag(null);
        this.insuredNameLabel.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept here instead of in the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first pass with only bit 0x2000 set. That pass writes every view and
        // installs the inverse text listener.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x2000 instead of OR-ing it in. This loses nothing, because
     * every test in executeBindings (0x3fff, 0x3000, 0x2000 and each 0x30xx, 0x31xx, 0x32xx,
     * 0x34xx and 0x38xx mask) includes bit 0x2000. So one full pass refreshes every view and
     * reinstalls the text watcher.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens while holding this object's
        // monitor. Observer callbacks and setters therefore cannot lose each other's bits.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. The mask only becomes zero when executeBindings
     * takes its snapshot, so this stays true from the moment a change is recorded until the next
     * pass starts.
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
     * 19 is the variable id used for the view model; setViewModel notifies the same id. Any other
     * id leaves the binding unchanged and returns false. A value of the wrong type fails the cast
     * with a ClassCastException.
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
     * Stores the new view model before raising bit 0x1000. Every mask that re-reads view-model
     * data contains 0x1000, so the next pass re-fetches all twelve LiveData fields and the four
     * plain getters. A null argument is accepted; the next pass then shows null text everywhere
     * and drops the old LiveData observers.
     */
    @Override
    public void setViewModel(@Nullable io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * localFieldId is the index that executeBindings passed to updateLiveDataRegistration for the
     * LiveData that changed. Ids 0 to 11 each go to a handler that sets the matching dirty bit,
     * and any other id returns false. A true result tells the caller that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTreatmentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccidentLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelActionActivity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBranchOfficeLeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInsuredName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelActionComment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTreatmentDatetime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFirstResponderName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelInsuredAbsence((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelAccidentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelActionDoneAt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelActionDeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler in this group only reacts to fieldId 0, the id reported for a change of the
     * LiveData's whole value. It then sets bit 1 << localFieldId, here 1 << 0 = 0x1, so only views
     * bound to this field are rewritten.
     */
    private boolean onChangeViewModelTreatmentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTreatmentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 gives 1 << 1 = 0x2, which re-reads accidentLocation and rewrites
     * accidentAreaText.
     */
    private boolean onChangeViewModelAccidentLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccidentLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionActivity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionActivity, int fieldId) {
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
    /**
     * Local id 4 gives 1 << 4 = 0x10, which rewrites insuredNameLabel.
     */
    private boolean onChangeViewModelInsuredName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInsuredName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 gives 0x20. This is also the bit set when the inverse listener stores an edit of
     * actionCommentInput.
     */
    private boolean onChangeViewModelActionComment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTreatmentDatetime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTreatmentDatetime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstResponderName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstResponderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsuredAbsence(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInsuredAbsence, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccidentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccidentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionDoneAt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionDoneAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 gives 1 << 11 = 0x800, the highest per-field bit. Bits 0x1000 and 0x2000 above
     * it are set only by setViewModel and invalidateAll.
     */
    private boolean onChangeViewModelActionDeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionDeadline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it fetches every value whose bit is dirty into locals, then it
     * writes those locals to the views, using the same masks to decide. A value whose bits are
     * clean keeps its null or 0 default and its view is not touched. So the phase-one and
     * phase-two masks for a field must stay identical, or a view would receive an unfetched null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step. A change arriving while this pass
            // runs sets a fresh bit and causes another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionDeadlineGetValue = null;
        java.lang.String viewModelAccidentDescriptionGetValue = null;
        io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTreatmentDescription = null;
        java.lang.String viewModelActionCommentGetValue = null;
        java.lang.String viewModelTreatmentDatetimeGetValue = null;
        java.lang.String viewModelDepartmentEntityDisplayName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentLocation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionActivity = null;
        // 0 stands for no employment-type resource; the final write turns it into null text.
        int viewModelEmploymentTypeDisplayName = 0;
        java.lang.String viewModelTreatmentDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBranchOfficeLeader = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInsuredName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionComment = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTreatmentDatetime = null;
        java.lang.String viewModelFirstResponderNameGetValue = null;
        java.lang.String viewModelActionDoneAtGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstResponderName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInsuredAbsence = null;
        java.lang.String viewModelAccidentLocationGetValue = null;
        java.lang.String viewModelBranchOfficeLeaderGetValue = null;
        io.welnorex.verbandbuch.helper.accidentBook.EmploymentType viewModelEmploymentType = null;
        java.lang.String viewModelInsuredNameGetValue = null;
        io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity viewModelBranchOfficeEntity = null;
        java.lang.String viewModelActionActivityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDeadline = null;
        io.welnorex.verbandbuch.database.department.DepartmentEntity viewModelDepartmentEntity = null;
        java.lang.String viewModelBranchOfficeEntityDisplayName = null;
        java.lang.String viewModelCreatedAtToLocaleString = null;
        java.util.Date viewModelCreatedAt = null;
        java.lang.String viewModelInsuredAbsenceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccidentDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionDoneAt = null;

        // 0x3fff covers bits 0 to 13. Any dirty bit at all enters the fetch phase.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Only a new view model (0x1000) or a full invalidation (0x2000) reaches these four
            // values. They come from plain getters with no observer, so later changes inside them
            // are not shown until one of those two bits is set.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        viewModelDepartmentEntity = viewModel.getDepartmentEntity();
                        viewModelBranchOfficeEntity = viewModel.getBranchOfficeEntity();
                        viewModelCreatedAt = viewModel.getCreatedAt();
                        viewModelEmploymentType = viewModel.getEmploymentType();
                    }


                    if (viewModelDepartmentEntity != null) {
                        viewModelDepartmentEntityDisplayName = viewModelDepartmentEntity.getDisplayName();
                    }
                    if (viewModelBranchOfficeEntity != null) {
                        viewModelBranchOfficeEntityDisplayName = viewModelBranchOfficeEntity.getDisplayName();
                    }
                    if (viewModelCreatedAt != null) {
                        // The text follows the device's default locale and time zone, so the same
                        // date can appear differently on different devices.
                        viewModelCreatedAtToLocaleString = viewModelCreatedAt.toLocaleString();
                    }
                    // The display name here is an int, so it is later looked up as a string
                    // resource id.
                    if (viewModelEmploymentType != null) {
                        viewModelEmploymentTypeDisplayName = viewModelEmploymentType.getDisplayName();
                    }
            }
            // Worked case: only treatmentDescription changed, so dirtyFlags is 0x1. Then 0x1 &
            // 0x3fff is nonzero, 0x1 & 0x3000 is zero, so the getters are skipped, and 0x1 &
            // 0x3001 is nonzero, so only this block and the matching write further down run.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        viewModelTreatmentDescription = viewModel.getTreatmentDescription();
                    }
                    // Moves the observer for local id 0 onto the LiveData just fetched, dropping
                    // any observer on one from an earlier view model. With null it only drops the
                    // old observer. LiveData changes only reach onFieldChange once a lifecycle
                    // owner has been set on this binding.
                    updateLiveDataRegistration(0, viewModelTreatmentDescription);


                    if (viewModelTreatmentDescription != null) {
                        viewModelTreatmentDescriptionGetValue = viewModelTreatmentDescription.getValue();
                    }
            }
            // The remaining blocks repeat the pattern of the one above, each with its own bit and
            // local id. A field added here needs a new bit, a new onFieldChange case and a write
            // guarded by the same mask.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        viewModelAccidentLocation = viewModel.getAccidentLocation();
                    }
                    updateLiveDataRegistration(1, viewModelAccidentLocation);


                    if (viewModelAccidentLocation != null) {
                        viewModelAccidentLocationGetValue = viewModelAccidentLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        viewModelActionActivity = viewModel.getActionActivity();
                    }
                    updateLiveDataRegistration(2, viewModelActionActivity);


                    if (viewModelActionActivity != null) {
                        viewModelActionActivityGetValue = viewModelActionActivity.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        viewModelBranchOfficeLeader = viewModel.getBranchOfficeLeader();
                    }
                    updateLiveDataRegistration(3, viewModelBranchOfficeLeader);


                    if (viewModelBranchOfficeLeader != null) {
                        viewModelBranchOfficeLeaderGetValue = viewModelBranchOfficeLeader.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        viewModelInsuredName = viewModel.getInsuredName();
                    }
                    updateLiveDataRegistration(4, viewModelInsuredName);


                    if (viewModelInsuredName != null) {
                        viewModelInsuredNameGetValue = viewModelInsuredName.getValue();
                    }
            }
            // actionComment is the only field also written from the view side, through the inverse
            // listener.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        viewModelActionComment = viewModel.getActionComment();
                    }
                    updateLiveDataRegistration(5, viewModelActionComment);


                    if (viewModelActionComment != null) {
                        viewModelActionCommentGetValue = viewModelActionComment.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        viewModelTreatmentDatetime = viewModel.getTreatmentDatetime();
                    }
                    updateLiveDataRegistration(6, viewModelTreatmentDatetime);


                    if (viewModelTreatmentDatetime != null) {
                        viewModelTreatmentDatetimeGetValue = viewModelTreatmentDatetime.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        viewModelFirstResponderName = viewModel.getFirstResponderName();
                    }
                    updateLiveDataRegistration(7, viewModelFirstResponderName);


                    if (viewModelFirstResponderName != null) {
                        viewModelFirstResponderNameGetValue = viewModelFirstResponderName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        viewModelInsuredAbsence = viewModel.getInsuredAbsence();
                    }
                    updateLiveDataRegistration(8, viewModelInsuredAbsence);


                    if (viewModelInsuredAbsence != null) {
                        viewModelInsuredAbsenceGetValue = viewModelInsuredAbsence.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        viewModelAccidentDescription = viewModel.getAccidentDescription();
                    }
                    updateLiveDataRegistration(9, viewModelAccidentDescription);


                    if (viewModelAccidentDescription != null) {
                        viewModelAccidentDescriptionGetValue = viewModelAccidentDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        viewModelActionDoneAt = viewModel.getActionDoneAt();
                    }
                    updateLiveDataRegistration(10, viewModelActionDoneAt);


                    if (viewModelActionDoneAt != null) {
                        viewModelActionDoneAtGetValue = viewModelActionDoneAt.getValue();
                    }
            }
            // 0x3800 uses the last per-field bit, 0x800, registered under local id 11.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        viewModelActionDeadline = viewModel.getActionDeadline();
                    }
                    updateLiveDataRegistration(11, viewModelActionDeadline);


                    if (viewModelActionDeadline != null) {
                        viewModelActionDeadlineGetValue = viewModelActionDeadline.getValue();
                    }
            }
        }

        // Writing starts only after every needed value has been fetched, so each view gets the
        // value read in this same pass.
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentAreaText, viewModelAccidentLocationGetValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The creation date shares the 0x3000 condition with the branch office, department and
            // employment type texts. All four change only together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentBookAccidentDateTextview, viewModelCreatedAtToLocaleString);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentHistoryText, viewModelAccidentDescriptionGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionActivityDescriptionText, viewModelActionActivityGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // On the first pass this text is written before the watcher below is installed, so the
            // initial value does not feed back into the view model. On later passes the watcher is
            // already in place, and writing the comment back here also reaches the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionCommentInput, viewModelActionCommentGetValue);
        }
        // The watcher is installed only when bit 0x2000 is set, which happens in the constructor
        // and on invalidateAll, and not on a view model swap. The listener reads mViewModel when
        // it runs, so it does not need reinstalling.
        if ((dirtyFlags & 0x2000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actionCommentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , (androidx.databinding.InverseBindingListener)actionCommentInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionDeadlineText, viewModelActionDeadlineGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionDoneAtText, viewModelActionDoneAtGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeLeaderText, viewModelBranchOfficeLeaderGetValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchOfficeText, viewModelBranchOfficeEntityDisplayName);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTreatmentText, viewModelTreatmentDatetimeGetValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, viewModelDepartmentEntityDisplayName);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionOfTreatmentText, viewModelTreatmentDescriptionGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstResponderText, viewModelFirstResponderNameGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuredAbsenceText, viewModelInsuredAbsenceGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuredNameLabel, viewModelInsuredNameGetValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // If the employment type is null or its display name is 0, the text is cleared to
            // null; otherwise the int is resolved through this view's resources. For example, a
            // null view model leaves the value at 0, so the text view ends up empty.
            this.mboundView3.setText(viewModelEmploymentTypeDisplayName != 0 ? this.mboundView3.getResources().getText(viewModelEmploymentTypeDisplayName) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.treatmentDescription
        flag 1 (0x2L): viewModel.accidentLocation
        flag 2 (0x4L): viewModel.actionActivity
        flag 3 (0x8L): viewModel.branchOfficeLeader
        flag 4 (0x10L): viewModel.insuredName
        flag 5 (0x20L): viewModel.actionComment
        flag 6 (0x40L): viewModel.treatmentDatetime
        flag 7 (0x80L): viewModel.firstResponderName
        flag 8 (0x100L): viewModel.insuredAbsence
        flag 9 (0x200L): viewModel.accidentDescription
        flag 10 (0x400L): viewModel.actionDoneAt
        flag 11 (0x800L): viewModel.actionDeadline
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
