/*
 * Shows the review screen for an accident book entry that arrives as a navigation argument. An id
 * of 0 means a new entry being checked before it is saved; any other id means a stored entry shown
 * in detail. onCreateView binds that argument as the layout's view model and shows or hides
 * sections from its values. For stored entries it also looks up the company, and only a found
 * company starts the sync-status, department, extra-data, creator and log loading. The send button
 * runs saveAccidentBookEntry, which chooses server requests, local updates or an insert from the
 * company, network and sync state. isSyncronized and syncronizedKey are written by
 * observeSyncStatus and read while saving, and the two segments write actionDoneAt, which
 * setActionDoneButton mirrors in the view.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.services.AccidentBookService
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.databinding.AccidentBookOverviewFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import java.util.Date

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import ly.count.android.sdk.Countly

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * One onClick serves every view this fragment registers, switching on the view id. Kodein supplies
 * the factories and the service from the closest container.
 */
class AccidentBookOverviewFragment : ScopedFragment(), View.OnClickListener, KodeinAware {
    override val kodein by closestKodein()

    /**
     * Both factories are used in onCreateView to build ViewModels scoped to this fragment; those
     * must exist before getCompany, getUser or saving runs.
     */
    private val viewModelFactory: AccidentBookViewModelFactory by instance()
    private val viewModelDataFactory: AccidentBookDataViewModelFactory by instance()
    internal val accidentBookService: AccidentBookService by instance()
    private val args: AccidentBookOverviewFragmentArgs by navArgs()

    /**
     * Becomes true only in observeSyncStatus, once the stored row reports isSynchronized == 1, and
     * nothing sets it back to false. While it is false, saveAccidentBookEntry refuses to save a
     * stored company entry.
     */
    private var isSyncronized = false
    /**
     * Server key of the stored row, taken from the same synced row in observeSyncStatus. doAction
     * and commentAction build their requests from it.
     */
    private var syncronizedKey: String? = ""

    lateinit var root: View
    lateinit var binding: AccidentBookOverviewFragmentBinding
    private lateinit var segmentedControlBackground: Drawable
    private lateinit var segOne: TextView
    private lateinit var segTwo: TextView
    lateinit var accidentBookViewModel: io.welnorex.verbandbuch.database.AccidentBookViewModel
    lateinit var accidentBookDataViewModel: AccidentBookDataViewModel
    /**
     * Supplies sdfLong, the format used when a segment tap stamps actionDoneAt.
     */
    internal val constants = Constants()
    val helper = Helper()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.accident_book_overview_fragment, container, false
            )
        // The navigation argument object itself becomes the binding's view model, so LiveData
        // writes made here (actionActivity, actionDoneAt) reach both the layout and any screen
        // this object is passed on to.
        binding.viewModel = args.accidentBook
        binding.lifecycleOwner = this
        root = binding.root

        segOne = root.findViewById(R.id.seg_one)
        segTwo = root.findViewById(R.id.seg_two)

        // The non-null assertion throws at once if the drawable cannot be loaded.
        segmentedControlBackground = ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)!!
        val sendButton = root.findViewById<Button>(R.id.send_button)
        // The first branch matches an entry that needs no action: actionRequired false, insured
        // continued work, and no action activity or deadline. It hides the cause header container,
        // then either shows the add-action container for a stored entry or hides the cause header
        // text for a new one. Every other entry fills the action section through
        // setAccidentBookValues.
        when {
            (binding.viewModel?.actionRequired?.value == false && binding.viewModel?.insuredContinuedWork?.value == true && binding.viewModel!!.actionActivity.value.isNullOrEmpty() && binding.viewModel!!.actionDeadline.value.isNullOrEmpty() && binding.viewModel!!.actionRequired.value == false) -> {
                if (binding.viewModel!!.accidentBookId != 0) root.findViewById<LinearLayout>(R.id.add_new_action_container).visibility = View.VISIBLE else root.findViewById<TextView>(R.id.accident_cause_header).visibility = View.GONE
                root.findViewById<RelativeLayout>(R.id.accident_cause_header_container).visibility = View.GONE
            }
            else -> setAccidentBookValues()
        }

        // A null flag counts as "no", so only an explicit true shows the localized "yes".
        root.findViewById<TextView>(R.id.insured_unauthorized_work_text).text = if (binding.viewModel?.insuredUnauthorizedWork?.value == true) getString(R.string.yes) else getString(R.string.no)

        // Null and empty both display "-", and the same holds for the witnesses line below.
        root.findViewById<TextView>(R.id.injury_type_text).text = if (binding.viewModel?.injuryType?.value.isNullOrEmpty()) "-" else binding.viewModel?.injuryType?.value

        root.findViewById<TextView>(R.id.name_of_witnesses_text).text = if (binding.viewModel?.witnesses?.value.isNullOrEmpty()) "-" else binding.viewModel?.witnesses?.value

        // The first aid block is hidden only when both the responder name and the treatment
        // description are empty. If either one has text, the block stays visible.
        if (binding.viewModel!!.firstResponderName.value.isNullOrEmpty() && binding.viewModel!!.treatmentDescription.value.isNullOrEmpty()) {
            root.findViewById<TextView>(R.id.first_aid_title).visibility = View.GONE
            root.findViewById<RelativeLayout>(R.id.first_aid_container).visibility = View.GONE
        }

        // This observer reads only the bound model, so it can be registered before the ViewModels
        // below are created.
        observeAccidentCause()

        accidentBookViewModel = ViewModelProvider(this, viewModelFactory).get(io.welnorex.verbandbuch.database.AccidentBookViewModel::class.java)
        accidentBookDataViewModel = ViewModelProvider(this, viewModelDataFactory).get(AccidentBookDataViewModel::class.java)

        // A non-zero id means a stored entry. Such an entry records an analytics event and locks
        // most edit icons. For an immediate action the send button is hidden, otherwise it is
        // relabeled Save. The done segments are wired and the company lookup starts. A new entry
        // instead hides the activity's log button, hides company fields for non-company users and
        // lets each edit icon jump back to its wizard step.
        if (binding.viewModel?.accidentBookId != 0) {
            Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyOpenedDetailAccidentBook)
            if (binding.viewModel!!.actionImmediate.value == true) {
                sendButton.visibility = View.GONE
            } else {
                sendButton.text = getString(R.string.save)
            }
            root.findViewById<ImageView>(R.id.insured_name_edit).visibility = View.GONE
            root.findViewById<ImageView>(R.id.location_edit).visibility = View.GONE
            root.findViewById<ImageView>(R.id.accident_details_edit).visibility = View.GONE
            root.findViewById<ImageView>(R.id.first_aid_service_edit).visibility = View.GONE
            // For a stored entry, only the accident cause stays editable, and only when the
            // model's enableActionEdit allows it.
            root.findViewById<ImageView>(R.id.accident_cause_edit).visibility = if (binding.viewModel != null && binding.viewModel!!.enableActionEdit()) View.VISIBLE else View.GONE
            root.findViewById<ImageView>(R.id.extension_edit).visibility = View.GONE
            segOne.setOnClickListener(this)
            segTwo.setOnClickListener(this)
            setActionDoneButton()
            getCompany()
        } else {
            (activity as AppCompatActivity).findViewById<RelativeLayout>(R.id.log_button).visibility = View.GONE
            // This only hides anything when the model's isCompany is false.
            setCompanyComponents()
            root.findViewById<LinearLayout>(R.id.action_done_container).visibility = View.GONE
            root.findViewById<ImageView>(R.id.insured_name_edit).setOnClickListener(this)
            root.findViewById<ImageView>(R.id.location_edit).setOnClickListener(this)
            root.findViewById<ImageView>(R.id.accident_details_edit).setOnClickListener(this)
            root.findViewById<ImageView>(R.id.first_aid_service_edit).setOnClickListener(this)
            root.findViewById<ImageView>(R.id.extension_edit).setOnClickListener(this)
        }
        // The listener is attached in both branches. onClick picks the edit screen for a stored
        // entry and the fourth wizard step for a new one.
        root.findViewById<ImageView>(R.id.accident_cause_edit).setOnClickListener(this)

        // Extra fields are only looked at for entries flagged with extra data. Their container is
        // made visible first, and the individual rows are then shown by key name.
        if (binding.viewModel?.hasExtraData == true) {
            root.findViewById<RelativeLayout>(R.id.additional_fields_container).visibility = View.VISIBLE
            showExtraFields()
        }

        sendButton.setOnClickListener(this)
        root.findViewById<Button>(R.id.new_action_button).setOnClickListener(this)

        return root
    }

    /**
     * loadLog runs inside coroutineScope, so this launched job does not finish until every child
     * coroutine started there has completed.
     */
    private fun getLog() = launch {
        coroutineScope {
            loadLog()
        }
    }

    /**
     * The log button lives in the host activity. Its click handler is attached on each start and
     * navigates to the log screen with the current model. This method does not change the button's
     * visibility.
     */
    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).findViewById<RelativeLayout>(R.id.log_button).setOnClickListener {
            val action = AccidentBookOverviewFragmentDirections.actionAccidentBookOverviewFragmentToLogFragment(binding.viewModel)
            findNavController().navigate(action)
        }
    }

    /**
     * Hiding the activity-owned log button here keeps it from staying visible on the next screen.
     */
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).findViewById<RelativeLayout>(R.id.log_button).visibility = View.GONE
    }

    /**
     * A displayNameId of -1 marks a cause with no string resource. For example, a cause with id -1
     * and displayName "Ladder" shows "Ladder", and any other id is resolved through the context. A
     * null cause leaves the text unchanged.
     */
    private fun observeAccidentCause() {
        binding.viewModel?.accidentCause?.observe(viewLifecycleOwner) {
            if (it != null) root.findViewById<TextView>(R.id.accident_cause_text).text =
                when (it.displayNameId != -1) {
                    true -> {
                        // context is null once the fragment is detached, which would set null
                        // text.
                        context?.getText(it.displayNameId)
                    }
                    else -> {
                        it.displayName
                    }
                }
        }
    }

    /**
     * Fills the action section for entries that need an action. It shows a placeholder activity,
     * hides absence fields when work continued, shows either the deadline or the done controls,
     * and switches to a read-only done view once actionDoneAt is set.
     */
    private fun setAccidentBookValues() {
        if (binding.viewModel?.actionActivity?.value.isNullOrEmpty()) {
            // This writes "-" into the LiveData itself rather than only the view. onPause turns it
            // back into an empty string.
            binding.viewModel?.actionActivity?.value = "-"
            root.findViewById<TextView>(R.id.action_activity_description_label).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.action_activity_description_text).visibility = View.VISIBLE
        }
        if (binding.viewModel?.insuredContinuedWork?.value == true) {
            root.findViewById<TextView>(R.id.insured_absence_label).visibility = View.GONE
            root.findViewById<TextView>(R.id.insured_absence_text).visibility = View.GONE
        }
        // An immediate action hides the deadline. Only a non-immediate action shows the done
        // controls, and the actionDoneAt check below hides them again.
        if (binding.viewModel?.actionImmediate?.value == true) {
            root.findViewById<TextView>(R.id.action_immediate_text).text = getString(R.string.yes)
            root.findViewById<TextView>(R.id.action_deadline_label).visibility = View.GONE
            root.findViewById<TextView>(R.id.action_deadline_text).visibility = View.GONE
        } else {
            root.findViewById<TextView>(R.id.action_immediate_text).text = getString(R.string.no)
            root.findViewById<LinearLayout>(R.id.action_done_container).visibility = View.VISIBLE
        }
        // When a done date already exists, the done date and comment are shown read-only. The done
        // controls and the send button are hidden, and getUser loads the details of the user.
        if (!binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
            root.findViewById<TextView>(R.id.action_done_at_label).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.action_done_at_text).visibility = View.VISIBLE
            getUser()
            root.findViewById<TextView>(R.id.action_comment_item_label).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.action_comment_text).visibility = View.VISIBLE
            root.findViewById<LinearLayout>(R.id.action_done_container).visibility = View.GONE
            root.findViewById<Button>(R.id.send_button).visibility = View.GONE
            root.findViewById<TextView>(R.id.action_comment_text).text = if (binding.viewModel?.actionComment?.value.isNullOrEmpty()) "-" else binding.viewModel?.actionComment?.value
        }
    }

    /**
     * The list is read only once. Each entry is matched by keyName against the two known extra
     * fields, and any other key or null item is skipped. A null or empty list shows nothing beyond
     * the container.
     */
    private fun showExtraFields() {
        binding.viewModel!!.extraFields.observeOnce(viewLifecycleOwner, Observer { extraFields ->
            if (extraFields != null && extraFields.isNotEmpty()) {
                for (i in extraFields.indices) {
                    val extraItem = extraFields[i]
                    when (extraItem?.keyName) {
                        Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName -> {
                            showIncidentActivity()
                        }
                        Constants.ExtraFields.COST_CENTER.fieldName -> {
                            showCostCenter()
                        }
                    }
                }
            }
        })
    }

    internal fun showIncidentActivity() {
        val incidentActivityTextView = root.findViewById<TextView>(R.id.incident_activity_textView)
        root.findViewById<TextView>(R.id.incident_activity_label).visibility = View.VISIBLE
        incidentActivityTextView.visibility = View.VISIBLE
        // The displayName values are string resource ids, since they go through getString. When no
        // activity is set, the text falls back to ITEM1.
        incidentActivityTextView.text = getString(binding.viewModel!!.incidentActivity.value?.displayName ?: IncidentActivityType.ITEM1.displayName)
    }

    internal fun showCostCenter() {
        val costCenterTextView = root.findViewById<TextView>(R.id.cost_center_textView)
        root.findViewById<TextView>(R.id.cost_center_label).visibility = View.VISIBLE
        costCenterTextView.visibility = View.VISIBLE
        // Unlike the one-shot extra field list, the cost center is observed for the whole view
        // lifetime, so later changes update the text.
        binding.viewModel?.costCenter?.observe(viewLifecycleOwner) {
            CostCenterTextBinder(costCenterTextView).invoke(it)
        }
    }

    /**
     * A null userKey becomes an empty string before the lookup. The result is observed for the
     * view's lifetime and handed to UserHandler.
     */
    private fun getUser() = launch {
        accidentBookDataViewModel.getUser(binding.viewModel!!.userKey ?: "").observe(viewLifecycleOwner, Observer { userDetail ->
            UserHandler(this@AccidentBookOverviewFragment).invoke(userDetail)
        })
    }

    /**
     * Starts the company load and then reacts to the first emission only. A non-null company marks
     * the model as a company entry and starts the chain of follow-up loads. A null company hides
     * company-only fields and the log button.
     */
    private fun getCompany() {
        accidentBookDataViewModel.getCompany()
        accidentBookDataViewModel.company.observeOnce {
            if (it != null) {
                // This must be set before observeSyncStatus, which registers no observer while
                // isCompany is false.
                binding.viewModel!!.isCompany = true
                observeSyncStatus()
                getDepartment()
                getExtraData()
                getCreatedBy()
                getLog()
            } else {
                setCompanyComponents()
                (activity as AppCompatActivity).findViewById<RelativeLayout>(R.id.log_button).visibility = View.GONE
            }
        }
    }

    /**
     * The creator line is made visible before the lookup finishes, and it is filled from the first
     * user result only.
     */
    private fun getCreatedBy() = launch {
        val createdByTextView = root.findViewById<TextView>(R.id.accident_book_createdBy_textView)
        createdByTextView.visibility = View.VISIBLE
        accidentBookDataViewModel.getUser(binding.viewModel!!.userKey ?: "").observeOnce { userDetail ->
            CreatedByHandler(createdByTextView, this@AccidentBookOverviewFragment).invoke(userDetail)
        }
    }

    /**
     * getExtraFields is started only after getExtraData has returned inside the same coroutine.
     */
    private fun getExtraData() = launch {
        accidentBookDataViewModel.getExtraData(binding.viewModel!!.extraFieldID)
        getExtraFields()
    }

    /**
     * Only non-company entries lose the branch office, leader, department and additional field
     * sections. Company entries keep whatever visibility the layout gives them.
     */
    private fun setCompanyComponents() {
        if (binding.viewModel?.isCompany == false) {
            binding.branchOfficeLabel.visibility = View.GONE
            binding.branchOfficeText.visibility = View.GONE
            binding.branchOfficeLeaderLabel.visibility = View.GONE
            binding.branchOfficeLeaderText.visibility = View.GONE
            binding.departmentLabel.visibility = View.GONE
            binding.departmentText.visibility = View.GONE
            binding.additionalFields.visibility = View.GONE
            binding.additionalFieldsContainer.visibility = View.GONE
        }
    }

    /**
     * Company extra fields are observed for the view's lifetime, and each emission is handed to
     * ExtraFieldsHandler.
     */
    private fun getExtraFields() = launch {
        accidentBookDataViewModel.getCompanyExtraFields()
        accidentBookDataViewModel.extraFields.observe(viewLifecycleOwner, Observer {
            ExtraFieldsHandler(this@AccidentBookOverviewFragment).invoke(it)
        })
    }

    /**
     * When a button is clicked/selected is determined
     */
    override fun onClick(v: View?) {
        // Sending shows the progress bar and disables the button before saving. This blocks repeat
        // taps until a save branch re-enables the button or leaves the screen.
        when (v?.id) {
            R.id.send_button -> {
                root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                root.findViewById<Button>(R.id.send_button).isEnabled = false
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyNewAccidentBook)
                saveAccidentBookEntry()
            }
            R.id.new_action_button -> {
                this.findNavController().navigate(AccidentBookOverviewFragmentDirections.actionAccidentBookOverviewFragmentToInsertAccidentBookMeasureFragment(binding.viewModel!!))
            }
            // With inclusive false, popBackStack returns to that wizard step and keeps it on the
            // stack. These icons are only wired for new entries.
            R.id.insured_name_edit, R.id.location_edit -> {
                this.findNavController().popBackStack(R.id.accidentBookFirstFragment, false)
            }
            R.id.accident_details_edit -> {
                this.findNavController().popBackStack(R.id.accidentBookSecondFragment, false)
            }
            R.id.first_aid_service_edit -> {
                this.findNavController().popBackStack(R.id.accidentBookThirdFragment, false)
            }
            R.id.accident_cause_edit -> {
                // A stored entry opens the edit screen with the same model, and a new entry
                // returns to the fourth wizard step.
                if (binding.viewModel!!.accidentBookId != 0) this.findNavController().navigate(AccidentBookOverviewFragmentDirections.actionAccidentBookOverviewFragmentToEditAccidentBookFragment(binding.viewModel!!))
                else this.findNavController().popBackStack(R.id.accidentBookFourthFragment, false)
            }
            R.id.extension_edit -> {
                this.findNavController().popBackStack(R.id.accidentBookFifthFragment, false)
            }
            R.id.seg_one -> {
                // The first segment stamps the current time in sdfLong format, and the second
                // clears it. Both use postValue, so the segment selection updates on a later
                // main-thread pass through setActionDoneButton.
                binding.viewModel?.actionDoneAt?.postValue(constants.sdfLong.format(Date()))
            }
            R.id.seg_two -> {
                binding.viewModel?.actionDoneAt?.postValue(null)
            }
            else ->
                println("no valid button")
        }
    }

    /**
     * Keeps exactly one segment selected: the first while a done date is set, the second while it
     * is null. The comment label and input are visible only while a done date is set.
     */
    private fun setActionDoneButton() {
        binding.viewModel!!.actionDoneAt.observe(viewLifecycleOwner, Observer {
            val actionComment = root.findViewById<TextView>(R.id.action_comment_label)
            val actionCommentInput = root.findViewById<EditText>(R.id.action_comment_input)
            segOne.isSelected = it != null
            segTwo.isSelected = it == null
            if (it != null) {
                actionComment.visibility = View.VISIBLE
                actionCommentInput.visibility = View.VISIBLE
            } else {
                actionComment.visibility = View.GONE
                actionCommentInput.visibility = View.GONE
            }
        })
    }

    /**
     * Uses the first current-user value. For a company user with a stored entry, the entry must be
     * synced first. With a done date and no comment it calls doAction when online, or
     * actionDoLocal when the model's isSynchronized is 0, and otherwise shows an error. A comment
     * uses commentAction or commentActionLocal under the same rules. With no done date it only
     * reports success. A new company entry is saved through the department lookup, and every other
     * case is handled locally.
     */
    private fun saveAccidentBookEntry() = launch {
        accidentBookViewModel.currentUser.observeOnce(this@AccidentBookOverviewFragment, Observer { details ->
            if (details != null && binding.viewModel!!.isCompany) {
                // The department is updated and the model's userKey is replaced by the current
                // user's key before any request or local update reads it.
                accidentBookViewModel.updateUserDepartment()
                binding.viewModel!!.userKey = details.key
                if (binding.viewModel!!.accidentBookId != 0) {
                    // Sync status may not have arrived yet, or the row may be unsynced. In both
                    // cases the save stops, and the progress bar and button are restored so the
                    // user can retry.
                    if (!isSyncronized) {
                        Toast.makeText(context, getString(R.string.synchronisation_error), Toast.LENGTH_SHORT).show()
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        binding.sendButton.isEnabled = true
                        return@Observer
                    }
                    if (!binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                        if (binding.viewModel!!.actionComment.value.isNullOrEmpty()) {
                            if (helper.isNetworkConnected(context)) {
                                doAction()
                                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionWithoutCommentAccidentBook)
                                return@Observer
                            }
                            // The offline fallback is taken only when the model's isSynchronized
                            // equals 0. Any other value leads to the connection error below.
                            if (binding.viewModel!!.isSynchronized == 0) {
                                actionDoLocal(Date(), binding.viewModel!!.userKey ?: "", binding.viewModel!!.accidentBookId)
                                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionWithoutCommentAccidentBook)
                                return@Observer
                            }
                            Toast.makeText(requireContext(), getString(R.string.PleaseMakeSureYouAreConnected), Toast.LENGTH_LONG).show()
                            root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            root.findViewById<Button>(R.id.send_button).isEnabled = true
                            return@Observer
                        }
                        if (helper.isNetworkConnected(context)) {
                            commentAction()
                            Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionAccidentBook)
                            return@Observer
                        }
                        if (binding.viewModel!!.isSynchronized == 0) {
                            commentActionLocal(binding.viewModel!!.actionComment.value ?: "", binding.viewModel!!.userKey ?: "", binding.viewModel!!.accidentBookId)
                            Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionAccidentBook)
                            return@Observer
                        }
                        Toast.makeText(requireContext(), getString(R.string.PleaseMakeSureYouAreConnected), Toast.LENGTH_LONG).show()
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        root.findViewById<Button>(R.id.send_button).isEnabled = true
                        return@Observer
                    }
                    // A stored entry without a done date has nothing to send. It reports success
                    // and pops the whole wizard, including its first step, because inclusive is
                    // true.
                    Toast.makeText(context, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack(R.id.accidentBookFirstFragment, true)
                    helper.startInAppReview(requireContext(), requireActivity())
                    return@Observer
                }
                // A new company entry is saved through the department lookup in
                // saveAccidentBookWithDepartment.
                saveAccidentBookWithDepartment(details)
                return@Observer
            }

            // Without a company user the entry is handled locally
            if (binding.viewModel!!.accidentBookId != 0) {
                // Without a company user, a stored entry with a done date is updated locally. A
                // comment is saved first when there is one, and actionDoLocal then restores the
                // view and leaves the screen.
                if (!binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                    if (binding.viewModel!!.actionComment.value.isNullOrEmpty()) {
                        actionDoLocal(Date(), binding.viewModel!!.userKey ?: "", binding.viewModel!!.accidentBookId)
                    } else {
                        commentActionLocal(binding.viewModel!!.actionComment.value ?: "", binding.viewModel!!.userKey ?: "", binding.viewModel!!.accidentBookId)
                    }
                    return@Observer
                } else {
                    root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    root.findViewById<Button>(R.id.send_button).isEnabled = true
                    findNavController().popBackStack(R.id.accidentBookFirstFragment, true)
                }
            } else {
                // A new non-company entry is inserted when getEntity returns a value. If it
                // returns null, nothing is inserted, but the code still continues to the exit
                // steps below.
                binding.viewModel?.getEntity()?.let { entity ->
                    accidentBookViewModel.insert(entity)
                }
            }
            // Common exit for the local branches that have not yet left the screen. It restores
            // the progress bar and button, pops the wizard and asks for an in-app review.
            root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            root.findViewById<Button>(R.id.send_button).isEnabled = true
            findNavController().popBackStack(R.id.accidentBookFirstFragment, true)
            helper.startInAppReview(requireContext(), requireActivity())
        })
    }

    /**
     * Reverting the placeholder keeps "-" from staying in the model as if it were a real activity
     * after the screen is left.
     */
    override fun onPause() {
        super.onPause()
        // "-" is only a display placeholder for an empty activity
        if (binding.viewModel!!.actionActivity.value == "-") binding.viewModel!!.actionActivity.value = ""
    }

    /**
     * A request is built only when both the comment and userKey are non-null, and a null
     * syncronizedKey becomes an empty string. If no request is built, or the await yields null,
     * nothing is observed and the view is left unchanged.
     */
    private fun commentAction() = launch {
        val key = syncronizedKey
        val action = binding.viewModel!!.actionComment.value?.let { comment ->
            binding.viewModel!!.userKey?.let { userKey ->
                CommentActionRequest(key ?: "", comment, userKey)
            }
        }
        if (action != null) accidentBookViewModel.commentAction(action).await()?.observeOnce {
            CommentActionResultHandler(this@AccidentBookOverviewFragment).invoke(it)
        }
    }

    /**
     * A local comment also marks the action done, using the model's userKey and id rather than the
     * parameters.
     */
    private fun commentActionLocal(comment: String, commentedBy: String, accidentBookId: Int) = launch {
        accidentBookViewModel.commentActionLocal(comment, commentedBy, accidentBookId)
        actionDoLocal(Date(), binding.viewModel!!.userKey ?: "", binding.viewModel!!.accidentBookId)
    }

    /**
     * After the local update, the progress bar and button are restored, a toast reports success
     * and the whole wizard is popped.
     */
    private fun actionDoLocal(doneAt: Date, actionDoneBy: String, accidentBookId: Int) = launch {
        accidentBookViewModel.doActionLocal(doneAt, actionDoneBy, accidentBookId)

        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        root.findViewById<Button>(R.id.send_button).isEnabled = true
        Toast.makeText(context, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
        this@AccidentBookOverviewFragment.findNavController().popBackStack(R.id.accidentBookFirstFragment, true)
    }

    /**
     * The request needs both syncronizedKey and userKey. Unlike commentAction, a null key skips
     * the request entirely instead of sending an empty one. The result is observed for the view's
     * lifetime.
     */
    internal fun doAction() = launch {
        val action = syncronizedKey?.let { key ->
            binding.viewModel!!.userKey?.let { userKey ->
                DoActionRequest(key, userKey)
            }
        }
        if (action != null) accidentBookViewModel.doAction(action).await()?.observe(viewLifecycleOwner, Observer {
            DoActionResultHandler(this@AccidentBookOverviewFragment).invoke(it)
        })
    }

    /**
     * The current user's department is looked up by their key, and the first result goes to
     * AccidentBookDepartmentSaveHandler.
     */
    private fun saveAccidentBookWithDepartment(currentUser: UserDetails) = launch {
        accidentBookViewModel.getUserDepartment(currentUser.key).await().observeOnce {
            AccidentBookDepartmentSaveHandler(this@AccidentBookOverviewFragment).invoke(it)
        }
    }

    /**
     * Returns early when the entry has no departmentKey. Otherwise the department is loaded and
     * userDepartment is observed for the view's lifetime.
     */
    private fun getDepartment() = launch {
        if (binding.viewModel!!.departmentKey == null) return@launch
        accidentBookViewModel.getDepartment(binding.viewModel!!.departmentKey!!)
        accidentBookViewModel.userDepartment.observe(viewLifecycleOwner, Observer { engineerDepartment ->
            DepartmentHandler(this@AccidentBookOverviewFragment).invoke(engineerDepartment)
        })
    }

    /**
     * userBranchOffice may be null, in which case no observer is registered and nothing is shown.
     */
    internal fun getBranchOffice(branchOfficeId: String) = launch {
        accidentBookViewModel.getBranchOffice(branchOfficeId)
        accidentBookViewModel.userBranchOffice?.observe(viewLifecycleOwner, Observer { branchOffice ->
            BranchOfficeHandler(this@AccidentBookOverviewFragment).invoke(branchOffice)
        })
    }

    /**
     * As with the branch office, a null userBranchOfficeManagers registers no observer.
     */
    internal fun getBranchOfficeManagers(branchOfficeId: String) = launch {
        accidentBookViewModel.getBranchOfficeManagers(branchOfficeId)
        accidentBookViewModel.userBranchOfficeManagers?.observe(viewLifecycleOwner, Observer {
            BranchOfficeManagersHandler(this@AccidentBookOverviewFragment).invoke(it)
        })
    }

    /**
     * Watches the stored row only for company entries. The first emission showing isSynchronized
     * == 1 sets both sync fields, and later unsynced emissions leave them unchanged.
     */
    private fun observeSyncStatus() {
        if (binding.viewModel!!.isCompany) accidentBookDataViewModel.getAccidentBook(binding.viewModel!!.accidentBookId).observe(viewLifecycleOwner, Observer {
            if (it != null && it.isSynchronized == 1) {
                isSyncronized = true
                syncronizedKey = it.key
            }
        })
    }
}
