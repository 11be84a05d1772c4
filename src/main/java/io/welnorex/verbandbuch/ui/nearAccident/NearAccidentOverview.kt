/*
 * Displays one near-accident (type 1) or unsafe-activity entry from the view model passed as a
 * navigation argument, and saves it, marks its action done or commented, or deletes it.
 * onCreateView sets visibility from that view model. For a saved entry (nearAccidentId != 0) it
 * loads the user and the company, and a company then triggers loading of sync status, department,
 * extra data, creator and log. onClick receives every registered click, and the send button
 * branches by type into a save flow that ends in a network request, a local write or an insert.
 * isSynchronized and synchronizedKey are written only by observeSyncStatus and gate company saves
 * and network requests.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.stfalcon.imageviewer.StfalconImageViewer
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.NearAccidentViewModel
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.ExtraFieldType
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.helper.ImageHelper
import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.util.Date
import kotlinx.coroutines.launch
import ly.count.android.sdk.Countly
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

private const val TAG = "NearAccidentOverview"

/**
 * Fragment showing a near-accident entry. It deletes the current entry and stores
 * comments and actions for it locally.
 */
class NearAccidentOverview : ScopedFragment(), KodeinAware, View.OnClickListener {

    /**
     * Resolved lazily from the Kodein container on first access, which is the ViewModelProvider
     * call in onCreateView.
     */
    private val viewModelFactory: NearAccidentViewModelFactory2 by instance<NearAccidentViewModelFactory2>()
    /**
     * Carries the entry's view model. onCreateView hands it to the binding, and from then on every
     * method reads it through binding.viewModel!!, so it must not be null.
     */
    private val accidentData: NearAccidentOverviewArgs by navArgs()
    override val kodein: Kodein by closestKodein()
    /**
     * Stays false until observeSyncStatus sees the stored record with isSynchronized == 1. While
     * it is false, a company user saving an already saved entry gets a synchronisation error
     * instead of a save.
     */
    private var isSynchronized: Boolean = false
    private var segmentedControlBackground: Drawable? = null
    /**
     * Supplies sdfLong, which formats the done date posted by the seg_one toggle.
     */
    internal val constants = Constants()
    /**
     * Used for isNetworkConnected, which picks between a network request and a local write when an
     * action is saved.
     */
    internal val helper = Helper()
    /**
     * seg_one and seg_two form a done / not done toggle. Their selected state is set by the
     * actionDoneAt observer in setActionDoneButton, not by the clicks directly.
     */
    private lateinit var segOne: TextView
    private lateinit var segTwo: TextView
    /**
     * Assigned in onCreateView through the factory and scoped to this fragment; the loaders and
     * save paths below go through it.
     */
    lateinit var nearAccidentViewModel: NearAccidentViewModel
    /**
     * Decoded bitmaps in display order. Index i matches the ImageView with id i and the i-th child
     * of linearLayout, which onClick uses to open the viewer at the tapped image.
     */
    private val imageArray = ArrayList<Bitmap>()
    lateinit var root: View
    /**
     * Inflated in onCreateView; the visibility changes and listeners below go through it.
     */
    lateinit var binding: FragmentNearAccidentOverviewBinding
    /**
     * Container for the thumbnails built by createImageViews; it is assigned before getLocalImages
     * registers its observer.
     */
    private lateinit var linearLayout: LinearLayout
    /**
     * Backend key of the shown record, set together with isSynchronized. The four network request
     * methods return without sending while it is null.
     */
    private var synchronizedKey: String? = null
    /**
     * Margins and thumbnail size in pixels, read once in onCreateView.
     */
    private var horizontalMarginLeft: Int = 0
    private var horizontalMarginRight: Int = 0
    private var verticalMargin: Int = 0
    private var imageViewSize: Int = 0

    /**
     * Binds the navigation view model and decides from its values which sections are visible. It
     * then splits on nearAccidentId: a saved entry gets read-only fields, the done toggle and the
     * company loaders. An entry still in the add flow gets edit buttons that pop back to its
     * steps.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_near_accident_overview, container, false)

        // Must come first, because every later line dereferences binding.viewModel with !!.
        binding.viewModel = accidentData.viewModel
        // Needed so that LiveData expressions in the layout update while this fragment is active.
        binding.lifecycleOwner = this

        root = binding.root

        // getDimension returns a float in pixels and toInt truncates it, so 96.6 becomes 96.
        // getDimensionPixelSize, used for the margins, rounds to the nearest pixel instead.
        imageViewSize = resources.getDimension(R.dimen.near_accident_height).toInt()
        horizontalMarginLeft = resources.getDimensionPixelSize(R.dimen.zero)
        horizontalMarginRight= resources.getDimensionPixelSize(R.dimen.padding_inner_small)
        verticalMargin = resources.getDimensionPixelSize(R.dimen.padding_inner_small)

        segOne = binding.segOne
        segTwo = binding.segTwo

        // The !! throws a NullPointerException if the drawable cannot be loaded.
        segmentedControlBackground = ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)!!

        // This is the same send_button view that binding.sendButton refers to; both references are
        // used below.
        val doneActionButton: Button = root.findViewById(R.id.send_button)

        // Ohne definierte Maßnahme wird der Maßnahmenbereich ausgeblendet; bei einem gespeicherten
        // Nahunfall kann dann eine neue Maßnahme angelegt werden. Ist die Maßnahme bereits erledigt,
        // werden Erledigungsdatum und Kommentar angezeigt und die Buttons zum Erledigen ausgeblendet.

        if (binding.viewModel!!.actionActivity.value.isNullOrEmpty() && binding.viewModel!!.actionDeadline.value.isNullOrEmpty() && binding.viewModel!!.actionRequired.value == false) {
            // Reached only when activity and deadline are null or empty and actionRequired is
            // exactly false, so a null actionRequired goes to the else branch. A saved entry then
            // offers adding a new action, while an entry still being added loses the cause header
            // instead.
            if (binding.viewModel!!.nearAccidentId != 0)
                binding.addNewActionContainer.visibility = View.VISIBLE
            else
                binding.accidentCauseHeader.visibility = View.GONE

            // Hidden for both saved and new entries in this branch.
            binding.accidentCauseHeaderContainer.visibility = View.GONE
        } else {
            if (binding.viewModel!!.actionActivity.value.isNullOrEmpty()) {
                // Writes the dash into the view model's LiveData, not only into the text view, so
                // later readers of actionActivity see "-" rather than an empty value.
                binding.viewModel!!.actionActivity.value = "-"
                binding.actionActivityDescriptionLabel.visibility = View.VISIBLE
                binding.actionActivityDescriptionText.visibility = View.VISIBLE
            }

            // Bei sofortiger Maßnahme wird keine Frist (Deadline) angezeigt
            if (binding.viewModel!!.actionImmediate.value == true) {
                // Only true counts as immediate. False or null shows no and reveals the done
                // toggle.
                binding.actionImmediateText.text = getString(R.string.yes)
                binding.actionDeadlineLabel.visibility = View.GONE
                binding.actionDeadlineText.visibility = View.GONE
            } else {
                // wenn action immediate nein ist, dann Button zum Erledigen zeigen
                binding.actionImmediateText.text = getString(R.string.no)
                // May be hidden again below, when a done date already exists or when the entry is
                // new.
                binding.actionDoneContainer.visibility = View.VISIBLE
            }

            // A non-empty done date means the action is completed. The date, the user behind
            // userKey and the comment are shown, and both the toggle and the send button are
            // hidden.
            if (!binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                binding.actionDoneAtLabel.visibility = View.VISIBLE
                binding.actionDoneAtText.visibility = View.VISIBLE

                // Loads the user for userKey and hands it to NearAccidentOverviewUserHandler; an
                // empty key is passed when userKey is null.
                getUser()

                binding.actionCommentItemLabel.visibility = View.VISIBLE
                binding.actionCommentText.visibility = View.VISIBLE
                binding.actionDoneContainer.visibility = View.GONE
                doneActionButton.visibility = View.GONE

                // A null or empty comment shows a dash.
                if (binding.viewModel!!.actionComment.value.isNullOrEmpty()) binding.actionCommentText.text = "-"
                else binding.actionCommentText.text = binding.viewModel!!.actionComment.value
            }
        }

        // Only true shows yes; false and null both show no.
        if (binding.viewModel?.insuredUnauthorizedWork?.value == true)
            binding.insuredUnauthorizedWorkText.text = getString(R.string.yes)
        else binding.insuredUnauthorizedWorkText.text = getString(R.string.no)

        // Null or empty witnesses show a dash.
        binding.nameOfWitnessesText.text = if (binding.viewModel?.witnesses?.value.isNullOrEmpty())
            "-" else binding.viewModel?.witnesses?.value

        // Created here, after the visibility setup and before the loaders below that read it.
        nearAccidentViewModel =
            ViewModelProvider(this, viewModelFactory)[NearAccidentViewModel::class.java]

        // A nonzero id marks an entry that already exists. Zero marks an entry coming from the add
        // steps.
        if (binding.viewModel?.nearAccidentId != 0) {
            Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyOpenedDetailNearByAccident)
            // Fetches the signed-in user for CurrentUserHandler.
            getCurrentUser()

            // For an immediate action the send button is hidden; otherwise it is relabelled to
            // save, so it records the done state.
            if (binding.viewModel!!.actionImmediate.value == true)
                doneActionButton.visibility = View.GONE
            else
                doneActionButton.text = getString(R.string.save)

            // The field edit buttons stay hidden for saved entries. Only the cause edit button is
            // shown, and only when enableActionEdit allows it.
            binding.insuredNameEdit.visibility = View.GONE
            binding.locationEdit.visibility = View.GONE
            binding.accidentDetailsEdit.visibility = View.GONE
            binding.extensionEdit.visibility = View.GONE
            binding.accidentCauseEdit.visibility = if (binding.viewModel!!.enableActionEdit()) View.VISIBLE else View.GONE

            // The toggle reacts only for saved entries; new entries have no listener on it.
            segOne.setOnClickListener(this)
            segTwo.setOnClickListener(this)

            // Keeps the toggle and the comment input in step with actionDoneAt.
            setActionDoneButton()

            // Loads the company; what follows depends on whether one exists, see getCompany.
            getCompany()
        } else {
            // With isCompany false the company-only fields are hidden. The log button and the done
            // toggle are hidden for new entries regardless.
            setCompanyComponents()
            (activity as AppCompatActivity).findViewById<RelativeLayout>(R.id.log_button).visibility = View.GONE
            binding.actionDoneContainer.visibility = View.GONE

            // Each edit button pops back to the add step that owns the field; onClick maps the ids
            // to steps.
            binding.insuredNameEdit.setOnClickListener(this)
            binding.locationEdit.setOnClickListener(this)
            binding.accidentDetailsEdit.setOnClickListener(this)
            binding.extensionEdit.setOnClickListener(this)
        }

        // Registered in both branches. onClick decides between the edit screen and the add step by
        // nearAccidentId.
        binding.accidentCauseEdit.setOnClickListener(this)

        // Extra fields are shown only when the view model reports extra data.
        if (binding.viewModel!!.hasExtraData) {
            binding.additionalFieldsContainer.visibility = View.VISIBLE
            showExtraFields()
        }

        // Must be assigned before getLocalImages, whose observer builds the thumbnails into this
        // layout.
        linearLayout = root.findViewById(R.id.new_near_accident_image_layout)

        // Load existing Images
        getLocalImages()

        observeAccidentCause()

        // Both clicks go to onClick, which also handles the toggle, the edit buttons and the
        // thumbnails.
        doneActionButton.setOnClickListener(this)
        binding.newActionButton.setOnClickListener(this)

        return root
    }

    /**
     * Rebinds the activity's log button on every start, so it navigates to the log with this
     * entry's view model. Its visibility is not changed here; onStop hides it.
     */
    override fun onStart() {
        super.onStart()

        val log_view = (activity as AppCompatActivity).findViewById<RelativeLayout>(
            R.id.log_button
        )
        log_view.setOnClickListener {
            findNavController().navigate(
                NearAccidentOverviewDirections.actionNearAccidentOverviewToLogFragment(
                    null,
                    binding.viewModel!!
                )
            )
        }

    }

    /**
     * Keeps accidentCauseText in step with the view model's accident cause.
     */
    private fun observeAccidentCause() {
        // Tied to the view lifecycle, so updates to accidentCauseText stop once the view is
        // destroyed.
        binding.viewModel?.accidentCause?.observe(viewLifecycleOwner) {
            // A null cause leaves the previous text in place.
            if (null != it) {
                // A displayNameId of -1 marks a cause without a string resource, so its
                // displayName is used. Otherwise the resource text is loaded, which gives null
                // when the fragment has no context.
                binding.accidentCauseText.text = if (it.displayNameId != -1)
                    context?.getText(it.displayNameId)
                else
                    it.displayName as CharSequence
            }
        }
    }


    /**
     * Runs in the fragment's coroutine scope and passes the current user to CurrentUserHandler
     * through observeOnce.
     */
    private fun getCurrentUser() = launch() {
        nearAccidentViewModel.getCurrentUser()
            .observeOnce(CurrentUserHandler(this@NearAccidentOverview))
    }

    /**
     * This function will make the delete button of the floating action bar visible.
     */
    fun enableDeleteCurrentEntry() {
        // Looks up the activity's delete button and casts it to ImageView. Each call sets a new
        // click listener, which replaces the previous one.
        val mDeleteButond =
            (activity as AppCompatActivity).findViewById<View>(R.id.delete_button) as ImageView
        mDeleteButond.visibility = View.VISIBLE
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mDeleteButond.setOnClickListener {
            openDialogDeleteCurrentEntry()
        }
    }

    /**
     * Reads the extra-field list and reveals the matching rows. Null or empty lists show nothing,
     * and entries with another keyName or a null keyName are skipped.
     */
    private fun showExtraFields() {
        // shows the views of the available extra fields
        binding.viewModel!!.extraFields.observeOnce(viewLifecycleOwner) { value ->
            if (value?.isNotEmpty() == true) {
                value.forEach {
                    when (it?.keyName) {
                        Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName -> {
                            showIncidentActivity()
                        }
                        Constants.ExtraFields.COST_CENTER.fieldName -> {
                            showCostCenter()
                        }
                    }
                }
            }
        }

    }

    internal fun showIncidentActivity() {
        binding.incidentActivityLabel.visibility = View.VISIBLE
        binding.incidentActivityTextView.visibility = View.VISIBLE

        // A null incidentActivity falls back to ITEM1. The value is cast to IncidentActivityType,
        // so a value of another type would throw ClassCastException.
        binding.incidentActivityTextView.text =
            getString(
                ((binding.viewModel!!.incidentActivity.value
                    ?: IncidentActivityType.ITEM1) as IncidentActivityType).displayName
            )
    }

    /**
     * Undoes enableDeleteCurrentEntry and hides the log button on the activity, whose views
     * outlive this fragment's view.
     */
    override fun onStop() {
        super.onStop()
        // hides the delete button from the floating action bar
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).findViewById<ImageView>(R.id.delete_button).visibility =
            View.GONE
        (activity as AppCompatActivity).findViewById<RelativeLayout>(R.id.log_button).visibility =
            View.GONE
    }

    internal fun showCostCenter() {
        binding.costCenterLabel.visibility = View.VISIBLE
        binding.costCenterTextView.visibility = View.VISIBLE

        // Observed for the whole view lifetime, so later cost-center updates replace the text;
        // null shows a dash.
        binding.viewModel!!.costCenter.observe(viewLifecycleOwner) {
            if (null != it)
                binding.costCenterTextView.text = it
            else
                binding.costCenterTextView.text = "-"
        }
    }

    /**
     * Shows the entry's stored images, but only when it has a backendKey; without one the scroll
     * view keeps its layout visibility.
     */
    private fun getLocalImages() {
        val imageHelper = ImageHelper()

        binding.viewModel?.backendKey?.let {
            // Registered before the load request below, so the loaded list reaches this observer.
            nearAccidentViewModel.nearAccidentImages.observe(viewLifecycleOwner) { images ->
                if (null != images) {
                    // Any non-null list shows the scroll view, including an empty one, which ends
                    // with no thumbnails.
                    binding.horizontalScrollView.visibility = View.VISIBLE
                    // Cleared first, so a repeated emission replaces the thumbnails rather than
                    // appending to them.
                    imageArray.clear()
                    images.forEach {
                        val image = imageHelper.convertStringToBitmap(it.image)
                        // Images that fail to decode are skipped, so imageArray can be shorter
                        // than the stored list. Thumbnail ids follow imageArray, not the stored
                        // order.
                        image?.let {
                            imageArray.add(it)
                        }
                    }
                    createImageViews(imageArray)
                } else {
                    binding.horizontalScrollView.visibility = View.GONE
                }
            }
            // type defaults to 1, the near-accident type, when it is null.
            nearAccidentViewModel.updateNearAccidentImages(
                it,
                binding.viewModel?.type ?: 1
            )
        }
    }

    private fun getLog() = launch {
        loadLog()
    }

    /**
     * Observes for the view lifetime, so the handler runs again on each user update.
     */
    private fun getUser() = launch {
        val model = nearAccidentViewModel
        val it = model.getUser(binding.viewModel!!.userKey ?: "")
        it.observe(viewLifecycleOwner, NearAccidentOverviewUserHandler(this@NearAccidentOverview))
    }

    /**
     * Requests the company and reacts once to the result.
     */
    private fun getCompany() {
        nearAccidentViewModel.getCompany()
        observeOnce(nearAccidentViewModel.company) {
            // A company marks the entry as a company entry, which the save paths and
            // setCompanyComponents read. isCompany is set before observeSyncStatus runs, because
            // that method does nothing while it is false.
            if (it != null) {
                binding.viewModel!!.isCompany = true
                observeSyncStatus()
                getDepartment()
                getExtraData()
                getCreatedBy()
                getLog()
            } else {
                // Without a company, the company-only rows and the log button are hidden.
                setCompanyComponents()
                (activity as AppCompatActivity).findViewById<RelativeLayout>(R.id.log_button).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Registers three observers with their handlers before requesting the extra data for
     * extraFieldID and type. It then loads the company's field definitions.
     */
    private fun getExtraData() = launch {
        val model = nearAccidentViewModel
        nearAccidentViewModel.extraFields
            .observe(viewLifecycleOwner, ExtraDataHandler(this@NearAccidentOverview))
        nearAccidentViewModel.costCenter
            .observe(viewLifecycleOwner, CostCenterHandler(this@NearAccidentOverview))
        nearAccidentViewModel.incidentActivity
            .observe(viewLifecycleOwner, IncidentActivityTypeHandler(this@NearAccidentOverview))
        model.getExtraData(binding.viewModel!!.extraFieldID, binding.viewModel!!.type)
        getExtraFields()
    }

    /**
     * Reveals the created-by line first, then fills it once the user behind userKey is loaded.
     */
    private fun getCreatedBy() = launch {
        binding.nearAccidentCreatedByTextView.visibility = View.VISIBLE
        val model = nearAccidentViewModel
        val data = model.getUser(binding.viewModel!!.userKey ?: "")
        observeOnce(data, CreatedByHandler(this@NearAccidentOverview))
    }

    /**
     * Does nothing for a company entry.
     */
    private fun setCompanyComponents() {
        if (!binding.viewModel!!.isCompany) {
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
     * Rebuilds all thumbnails from images. Each gets a square imageViewSize frame, the margins
     * read in onCreateView, the card background, and its list index as id so onClick can find it.
     */
    private fun createImageViews(images: ArrayList<Bitmap>) {
        // Removing the old children keeps each child's index equal to its imageArray index.
        linearLayout.removeAllViews()
        for (i in images.indices) {
            val imageView = ImageView(context)
            val layoutParams = RelativeLayout.LayoutParams(imageViewSize, imageViewSize)
            layoutParams.setMargins(
                horizontalMarginLeft,
                verticalMargin,
                horizontalMarginRight,
                verticalMargin
            )
            imageView.layoutParams = layoutParams
            imageView.background =
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.accident_book_cards_background
                    )
                }
            // Clips the bitmap to the background's outline, so the card's shape applies to the
            // image.
            imageView.clipToOutline = true
            imageView.setImageBitmap(images[i])
            // Ids 0, 1 and 2 are matched in onClick to open the viewer.
            imageView.id = i
            imageView.setOnClickListener(this)
            linearLayout.addView(imageView)
        }
    }

    /**
     * Type 1 asks for near-accident field definitions and any other type for unsafe-activity ones.
     * The result goes to NearAccidentOverviewExtraFieldsHandler for the view lifetime.
     */
    private fun getExtraFields() = launch {
        nearAccidentViewModel.getCompanyExtraFields(
            if (binding.viewModel!!.type == 1) ExtraFieldType.NEAR_ACCIDENT.id
            else ExtraFieldType.UNSAFE_ACTIVITY.id
        )
        binding.viewModel!!.extraFields.observe(viewLifecycleOwner, NearAccidentOverviewExtraFieldsHandler(this@NearAccidentOverview))
    }

    /**
     * Single dispatcher for every click registered in this fragment, keyed on view id; unknown ids
     * print a message.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.new_action_button -> {
                val actionDirection = NearAccidentOverviewDirections
                    .actionNearAccidentOverviewToInsertNearAccidentMeasureFragment2(binding.viewModel!!)
                findNavController().navigate(actionDirection)
            }
            // Progress is shown and the button disabled until a save path re-enables it or leaves
            // the screen. Type 1 saves a near accident; anything else saves an unsafe activity.
            R.id.send_button -> {
                root.findViewById<ProgressBar>(R.id.progressBar).visibility = VISIBLE
                binding.sendButton.isEnabled = false
                if (binding.viewModel!!.type == 1)
                    saveNearAccidentEntry()
                else
                    saveUnsafeActivityEntry()
            }
            // inclusive = false keeps the target step on the stack, so the user lands on it to
            // edit.
            R.id.insured_name_edit -> {
                findNavController().popBackStack(R.id.addNearAccident1Fragment, false)
            }
            R.id.location_edit -> {
                findNavController().popBackStack(R.id.addNearAccident1Fragment, false)
            }
            R.id.accident_details_edit -> {
                findNavController().popBackStack(R.id.addNearAccident3Fragment, false)
            }
            // A saved entry opens the edit screen; an entry in the add flow returns to step 4.
            R.id.accident_cause_edit -> {
                if (binding.viewModel!!.nearAccidentId != 0) {
                    val actionDirection = NearAccidentOverviewDirections
                        .actionNearAccidentOverviewToEditNearAccidentFragment(binding.viewModel!!)
                    findNavController().navigate(actionDirection)
                } else {
                    findNavController().popBackStack(R.id.addNearAccident4Fragment, false)
                }
            }
            R.id.extension_edit -> {
                findNavController().popBackStack(R.id.addNearAccident5Fragment, false)
            }
            R.id.seg_one -> {
                // postValue delivers asynchronously. The actionDoneAt observer in
                // setActionDoneButton then updates the toggle and the comment input.
                binding.viewModel!!.actionDoneAt.postValue(constants.sdfLong.format(Date()))
            }
            R.id.seg_two -> {
                // Clearing the date marks the action as not done again.
                binding.viewModel!!.actionDoneAt.postValue(null)
            }
            // Image views use their position in linearLayout as id
            0, 1, 2 -> {
                // Opens the full-screen viewer over imageArray at the tapped index and animates
                // from the thumbnail at the same child position.
                StfalconImageViewer.Builder<Bitmap?>(
                    requireContext(),
                    imageArray
                ) { view, image ->
                    view.setImageBitmap(image)
                }
                    .withStartPosition(v.id)
                    .withTransitionFrom(linearLayout[v.id] as ImageView)
                    .show(true)
            }
            else -> println("no valid button")
        }
    }

    /**
     * A non-null actionDoneAt selects seg_one and shows the comment input; null selects seg_two
     * and hides it. An empty string counts as done here, while the save paths treat it as not
     * done.
     */
    private fun setActionDoneButton() {
        binding.viewModel!!.actionDoneAt.observe(viewLifecycleOwner) {
            segOne.isSelected = it != null
            segTwo.isSelected = it == null
            if (it != null) {
                binding.actionCommentLabel.visibility = VISIBLE
                binding.actionCommentInput.visibility = VISIBLE
            } else {
                binding.actionCommentLabel.visibility = GONE
                binding.actionCommentInput.visibility = GONE
            }
        }
    }

    /**
     * Waits for the current user, then branches. A company user goes through the department
     * lookup, the sync checks and network or local action writes; anyone else gets a purely local
     * write. Each branch either re-enables the send button or pops back past the add flow.
     */
    private fun saveNearAccidentEntry() = launch {


        // Observed with the fragment itself as owner, not the view lifecycle.
        nearAccidentViewModel.currentUser.observeOnce(this@NearAccidentOverview, { currentUser ->

            if (currentUser != null && binding.viewModel!!.isCompany) {
                // userKey is overwritten with the signed-in user's key before any request reads
                // it.
                nearAccidentViewModel.updateUserDepartment()
                binding.viewModel!!.userKey = currentUser.key
                // A new entry is stored after its department is looked up; the remaining checks
                // apply only to saved entries.
                if (binding.viewModel!!.nearAccidentId == 0) {
                    Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyNewNearByAccident)
                    saveNearAccidentWithDepartment(currentUser)
                    return@observeOnce
                }
                // Without a synchronized record there is no backend key, so the save is refused
                // with a synchronisation error.
                if (isSynchronized) {
                    // Without a done date there is nothing to record, so the screen just closes.
                    if (binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                        Toast.makeText(context, getString(R.string.saved_successfully), Toast.LENGTH_SHORT)
                                .show()
                        findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
                        return@observeOnce
                    }
                    // Without a comment only the done state is recorded; with one, the comment
                    // path is taken instead.
                    if (binding.viewModel!!.actionComment.value.isNullOrEmpty()) {
                        Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionWithoutCommentNearByAccident)
                        if (helper.isNetworkConnected(context)) doAction()
                        else {
                            // Offline, the write stays local only while the entry's own
                            // isSynchronized is 0. An entry already on the backend needs a
                            // connection, so the user is told and the button is re-enabled for a
                            // retry.
                            if (binding.viewModel!!.isSynchronized == 0)
                                actionDoLocal(Date(), binding.viewModel!!.userKey ?: "", binding.viewModel!!.nearAccidentId)
                            else {
                                Toast.makeText(requireContext(), getString(R.string.PleaseMakeSureYouAreConnected), Toast.LENGTH_LONG).show()

                                root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                                binding.sendButton.isEnabled = true
                            }
                        }
                    } else {
                        Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionNearByAccident)
                        if (helper.isNetworkConnected(context)) commentAction()
                        else {
                            if (binding.viewModel!!.isSynchronized == 0)
                                commentActionLocal(binding.viewModel!!.actionComment.value
                                        ?: "", binding.viewModel!!.userKey
                                        ?: "", binding.viewModel!!.nearAccidentId)
                            else {
                                Toast.makeText(requireContext(), getString(R.string.PleaseMakeSureYouAreConnected), Toast.LENGTH_LONG).show()
                                root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                                binding.sendButton.isEnabled = true
                            }
                        }
                    }
                } else {
                    Toast.makeText(context, getString(R.string.synchronisation_error), Toast.LENGTH_SHORT).show()
                    root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    binding.sendButton.isEnabled = true
                }
            } else {
                // Reached for a non-company entry or when there is no current user; everything
                // here is written locally.
                if (binding.viewModel!!.nearAccidentId != 0) {
                    // A saved entry with a done date records the action locally, together with the
                    // comment when present. Without a done date the screen closes.
                    if (!binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                        if (binding.viewModel!!.actionComment.value.isNullOrEmpty())
                            actionDoLocal(Date(), binding.viewModel!!.userKey ?: "", binding.viewModel!!.nearAccidentId)
                        else
                            commentActionLocal(binding.viewModel!!.actionComment.value ?: "", binding.viewModel!!.userKey
                                    ?: "", binding.viewModel!!.nearAccidentId)
                    } else {
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        binding.sendButton.isEnabled = true
                        findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
                    }
                } else {
                    // A new entry is inserted, and its images only when nearAccidents is not
                    // empty.
                    binding.viewModel?.getEntity()?.let {
                        nearAccidentViewModel.insert(it)
                    }

                    if (binding.viewModel!!.nearAccidents.size != 0) {
                        binding.viewModel?.getImagesList()?.let { nearAccidentViewModel.insertImages(it) }
                    }
                }
                // Runs after every branch of this local path, saved entries included. The action
                // coroutines launched above also pop back when they finish.
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyNewNearByAccident)
                root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                binding.sendButton.isEnabled = true
                findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
            }
        })
    }

    // Stores the comment locally, then records the action as done by the current user.
    private fun commentActionLocal(comment: String, commentedBy: String, accidentBookId: Int) =
        launch {
            nearAccidentViewModel.commentActionLocalNearAccident(comment, commentedBy, accidentBookId)
            // Launched as a separate coroutine after the comment is written, with the same userKey
            // and nearAccidentId that the callers pass in.
            actionDoLocal(Date(), binding.viewModel!!.userKey ?: "", binding.viewModel!!.nearAccidentId)

        }
    /**
     * Writes the done date and user locally, then restores the button, confirms with a toast and
     * pops back past add step 1, inclusive.
     */
    private fun actionDoLocal(doneAt: Date, actionDoneBy: String, accidentBookId: Int)=
        launch {
            nearAccidentViewModel.doActionLocalNearAccident(doneAt, actionDoneBy, accidentBookId)
            root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            binding.sendButton.isEnabled = true
            Toast.makeText(context, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
            findNavController().popBackStack(R.id.addNearAccident1Fragment, true)

        }

    /**
     * Saves the entry once the current user is known. Company users go through the
     * department / network flow, everyone else is stored locally.
     */
    private fun saveUnsafeActivityEntry() = launch {
            // Same decision tree as saveNearAccidentEntry, using the unsafe-activity calls; the
            // Countly events recorded are the near-accident ones.
            nearAccidentViewModel.currentUser.observeOnce(this@NearAccidentOverview) { user ->
                if (user != null && binding.viewModel!!.isCompany){

                    nearAccidentViewModel.updateUserDepartment()
                    binding.viewModel!!.userKey = user.key
                    if (binding.viewModel!!.nearAccidentId!=0){
                        if (!isSynchronized) {
                            Toast.makeText(
                                context,
                                getString(R.string.synchronisation_error),
                                Toast.LENGTH_SHORT
                            ).show()
                            root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            binding.sendButton.isEnabled = true
                        } else {
                            if (binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                                // Closes without hiding the progress bar or re-enabling the
                                // button, since the screen is left.
                                Toast.makeText(context, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
                                findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
                            } else {
                                if (binding.viewModel!!.actionComment.value.isNullOrEmpty()) {
                                    Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionWithoutCommentNearByAccident)
                                    if (helper.isNetworkConnected(context)) {
                                        doUnsafeActivityAction()
                                    } else {
                                        // Local only while the entry itself is not yet
                                        // synchronized; otherwise a connection is required.
                                        if (binding.viewModel!!.isSynchronized == 0) {
                                            actionDoLocalUnsafeAcitivity(
                                                Date(),
                                                binding.viewModel!!.userKey?:"",
                                                binding.viewModel!!.nearAccidentId
                                            )
                                        } else {
                                            Toast.makeText(
                                                requireContext(),
                                                getString(R.string.PleaseMakeSureYouAreConnected),
                                                Toast.LENGTH_LONG
                                            ).show()
                                            root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                                            binding.sendButton.isEnabled = true
                                        }
                                    }
                                } else {
                                        Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionNearByAccident)
                                        if (helper.isNetworkConnected(context)) {
                                            commentUnsafeActivityAction()
                                        } else {
                                            if (binding.viewModel!!.isSynchronized == 0) {
                                            commentActionLocalUnsafeAcitivity(
                                                    binding.viewModel!!.actionComment.value?:"",
                                                    binding.viewModel!!.userKey?:"",
                                                binding.viewModel!!.nearAccidentId
                                                )
                                            } else {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.PleaseMakeSureYouAreConnected),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                                root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                                            binding.sendButton.isEnabled = true
                                            }
                                        }
                                    }
                            }
                        }

                    }else {
                        Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyNewNearByAccident)
                        // A new entry is stored after its department lookup.
                        saveUnsafeActivityWithDepartment(user)
                    }
                    // Keeps the company path from falling through into the local path below.
                    return@observeOnce
                }



                // Reached without a current user or for a non-company entry; all writes here are
                // local.
                if (binding.viewModel!!.nearAccidentId != 0) {

                    if (binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        binding.sendButton.isEnabled = true
                        findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
                    } else {

                        if (binding.viewModel!!.actionComment.value.isNullOrEmpty()) {
                            actionDoLocalUnsafeAcitivity(
                                Date(),
                                binding.viewModel!!.userKey ?: "",
                                binding.viewModel!!.nearAccidentId
                            )

                        } else {
                            commentActionLocalUnsafeAcitivity(
                                binding.viewModel!!.actionComment.value ?: "",
                                binding.viewModel!!.userKey ?: "",
                                binding.viewModel!!.nearAccidentId
                            )


                        }

                    }

                } else {


                    // For a new entry, inserts it, and its images only when nearAccidents is not
                    // empty.
                    binding.viewModel?.getUnsafeActivityEntity()?.let {
                        nearAccidentViewModel.insertUnsafeActivity(
                            it
                        )
                    }


                    if (binding.viewModel!!.nearAccidents.size != 0) {
                        binding.viewModel?.getImagesList()?.let {
                            nearAccidentViewModel.insertImages(
                                it
                            )
                        }
                    }


                }
                // Shared ending of the local path, run for saved and new entries alike.
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyNewNearByAccident)
                root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                binding.sendButton.isEnabled = true
                findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
            }
        }

    /**
     * Stores the comment locally, then records the action as done by the current user.
     * */
    private fun commentActionLocalUnsafeAcitivity(
        comment: String,
        commentedBy: String,
        accidentBookId: Int,
    ) = launch {
        // The done record follows in its own coroutine, launched after the comment write returns.
        nearAccidentViewModel.commentActionLocalUnsafeActivity(
            comment,
            commentedBy,
            accidentBookId
        )

        actionDoLocalUnsafeAcitivity(Date(), binding.viewModel!!.userKey ?: "", binding.viewModel!!.nearAccidentId)
    }

    // store the done action locally, then return to the screen before the add flow
    private fun actionDoLocalUnsafeAcitivity(
        doneAt: Date,
        actionDoneBy: String,
        accidentBookId: Int
    ) = launch {
        // Writes the done date and user for the entry, then finishes the save the same way
        // actionDoLocal does.
        nearAccidentViewModel.doActionLocalUnsafeActivity(
            doneAt,
            actionDoneBy,
            accidentBookId
        )

        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        this@NearAccidentOverview.binding.sendButton.isEnabled = true
        Toast.makeText(
            context,
            getString(R.string.saved_successfully),
            Toast.LENGTH_SHORT
        ).show()

        findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
    }

    /**
     * Opens a dialog asking to confirm the deletion of the current entry
     */
    private fun openDialogDeleteCurrentEntry() {
        // No context means no builder, and then no dialog is shown.
        val builder: AlertDialog.Builder? = context?.let {
            AlertDialog.Builder(it)
        }
        // add a button
        builder?.setPositiveButton(
            getString(R.string.ok)
        ) { dialog, _ ->

            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).findViewById<ImageView>(R.id.delete_button).visibility = View.GONE

            // Confirming hides the delete button, records the event and shows progress before
            // deletion starts; removeLocalEntry hides the progress bar again.
            Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyDeleteNearByAccident)

            root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            deleteCurrentEntry()
            dialog.dismiss()
        }
        // Cancel only closes the dialog.
        builder?.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, _ ->
            dialog.cancel()
        }

        builder?.setMessage(getString(R.string.deleteIncidentMessage))
        builder?.setTitle(getString(R.string.deleteEntry))
        // create and show the alert dialog
        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    /**
     * isLocalEntry == 1 marks an entry stored only on the device; any other value goes through the
     * backend.
     */
    private fun deleteCurrentEntry() = launch {
        if (binding.viewModel!!.isLocalEntry == 1) { // local entry
            removeLocalEntry()
        } else {
            removeBackendEntry() // remove entry from the backend
        }
    }

    /**
     * Deletes the local record by id, backendKey (empty when null) and extraFieldID, using the
     * call for type 1 or type 2. After the when, for any type, the progress bar is hidden, the
     * removal toast is shown and one screen is popped.
     */
    fun removeLocalEntry() = launch {

        when (binding.viewModel!!.type) {
            1 -> {
                nearAccidentViewModel.deleteNearAccidentEntryLocal(
                    binding.viewModel!!.nearAccidentId,
                    binding.viewModel!!.backendKey ?: "",
                    binding.viewModel!!.extraFieldID
                )
            }
            2 -> {
                nearAccidentViewModel.deleteUnsafeActivityEntryLocal(
                    binding.viewModel!!.nearAccidentId,
                    binding.viewModel!!.backendKey ?: "",
                    binding.viewModel!!.extraFieldID
                )
            }

            else -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.unknown_error_occured),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        Toast.makeText(
            requireContext(),
            getString(R.string.entryRemovedSuccessfully),
            Toast.LENGTH_SHORT
        ).show()
        findNavController().popBackStack()
    }

    /**
     * Requests deletion by backendKey, empty when null, and passes the result to
     * NearAccidentOverviewRemoveHandler for the view lifetime.
     */
    private fun removeBackendEntry() = launch {
        val data = nearAccidentViewModel.deleteEntry(binding.viewModel!!.backendKey ?: "")
        data.observe(viewLifecycleOwner, NearAccidentOverviewRemoveHandler(this@NearAccidentOverview))
    }

    // Nothing is sent unless the key, the comment and the user are all known
    private fun commentAction() = launch {
        // synchronizedKey is set together with isSynchronized, which the callers have already
        // checked.
        val key = synchronizedKey ?: return@launch
        val actionComment = binding.viewModel!!.actionComment.value ?: return@launch
        val userKey = binding.viewModel!!.userKey ?: return@launch
        val comment = CommentNearAccidentActionRequest(
            key,
            actionComment,
            userKey
        )
        // await suspends until the request's Deferred completes; a null result skips the handler.
        val data = nearAccidentViewModel.commentAction(comment).await()
        data?.observeOnce(CommentActionResultHandler(this@NearAccidentOverview))
    }


    /**
     * Marks the action done on the backend with the synchronized key and the user's key; the
     * result goes to DoActionResultHandler.
     */
    fun doAction() = launch {
        val key = synchronizedKey ?: return@launch
        val userKey = binding.viewModel!!.userKey ?: return@launch
        val actionRequest = DoNearAccidentActionRequest(
            key,
            userKey
        )
        val data = nearAccidentViewModel.doAction(actionRequest).await()
        data?.observeOnce(DoActionResultHandler(this@NearAccidentOverview))
    }

    /**
     * Unsafe-activity counterpart of commentAction, with the same early returns.
     */
    private fun commentUnsafeActivityAction() = launch {
        val key = synchronizedKey ?: return@launch
        val actionComment = binding.viewModel!!.actionComment.value ?: return@launch
        val userKey = binding.viewModel!!.userKey ?: return@launch
        val comment = CommentNearAccidentActionRequest(
            key,
            actionComment,
            userKey
        )
        val data = nearAccidentViewModel.commentUnsafeActivityAction(comment).await()
        data?.observeOnce(CommentUnsafeActivityActionResultHandler(this@NearAccidentOverview))
    }


    /**
     * Unsafe-activity counterpart of doAction, with the same early returns.
     */
    fun doUnsafeActivityAction() = launch {
        val key = synchronizedKey ?: return@launch
        val userKey = binding.viewModel!!.userKey ?: return@launch
        val actionRequest = DoNearAccidentActionRequest(
            key,
            userKey
        )
        val data = nearAccidentViewModel.doUnsafeActivityAction(actionRequest).await()
        data?.observeOnce(DoUnsafeActivityActionResultHandler(this@NearAccidentOverview))
    }

    /**
     * Looks up the department for the current user's key, then hands every emitted department,
     * null included, to NearAccidentOverviewSaveHandler. observe, rather than observeOnce, keeps
     * it listening while the fragment lives.
     */
    private fun saveNearAccidentWithDepartment(currentUser: UserDetails) = launch {
        val departmentData = nearAccidentViewModel.getUserDepartment(currentUser.key).await()
        departmentData.observe(this@NearAccidentOverview, Observer { department ->
            NearAccidentOverviewSaveHandler(this@NearAccidentOverview).invoke(department)
        })

    }


    /**
     * Same lookup for an unsafe activity; each emission calls saveUnsafeActivityToDatabase.
     */
    private fun saveUnsafeActivityWithDepartment(currentUser: UserDetails) = launch {
        val departmentData = nearAccidentViewModel.getUserDepartment(currentUser.key).await()
        departmentData.observe(this@NearAccidentOverview, Observer { department ->
            saveUnsafeActivityToDatabase(department)
        })
    }

    // Stores a new unsafe activity the way NearAccidentOverviewSaveHandler stores a near accident.
    private fun saveUnsafeActivityToDatabase(department: DepartmentEntity?) {
        // With a department, the entry takes its key and is marked as not local (isLocalEntry 0),
        // which later makes deleteCurrentEntry go through the backend.
        if (department != null) {
            binding.viewModel!!.departmentKey = department.departmentKey
            binding.viewModel!!.isLocalEntry = 0
        }
        // Inserted in every case; without a department the entry keeps the values it already had.
        binding.viewModel?.getUnsafeActivityEntity()?.let { nearAccidentViewModel.insertUnsafeActivity(it) }
        if (binding.viewModel!!.nearAccidents.size != 0) {
            binding.viewModel?.getImagesList()?.let { nearAccidentViewModel.insertImages(it) }
        }
        // Extra-field data is stored only together with a department.
        if (department != null) {
            binding.viewModel?.getUnsafeActivityExtraFieldDataEntity()?.let {
                nearAccidentViewModel.insertUnsafeActivityExtraFields(it)
            }
        }
        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        binding.sendButton.isEnabled = true
        findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
    }

    /**
     * Without a departmentKey nothing is loaded, and the department row keeps its layout state.
     */
    private fun getDepartment() = launch {
        if (binding.viewModel!!.departmentKey == null)
            return@launch
        val departmentId = binding.viewModel!!.departmentKey!!
        nearAccidentViewModel.getDepartment(departmentId)
        // DepartmentHandler receives the department for the view lifetime.
        nearAccidentViewModel.userDepartment.observe(viewLifecycleOwner, DepartmentHandler(this@NearAccidentOverview))
    }

    /**
     * Loads the branch office and passes it to BranchOfficeHandler. userBranchOffice is nullable,
     * and no observer is added while it is null.
     */
    fun getBranchOffice(branchOfficeId: String) = launch {
        nearAccidentViewModel.getBranchOffice(branchOfficeId)
        nearAccidentViewModel.userBranchOffice?.observe(viewLifecycleOwner, BranchOfficeHandler(this@NearAccidentOverview))
    }

    /**
     * Same pattern for the branch office's managers.
     */
    fun getBranchOfficeManagers(branchOfficeId: String) = launch {
        nearAccidentViewModel.getBranchOfficeManagers(branchOfficeId)
        nearAccidentViewModel.userBranchOfficeManagers?.observe(viewLifecycleOwner, BranchOfficeManagersHandler(this@NearAccidentOverview))
    }

    // Remembers the key of the shown record once it has been synchronized.
    private fun observeSyncStatus() {
        // Only company entries are checked; getCompany sets isCompany just before calling this.
        if (binding.viewModel!!.isCompany) {
            // Type 1 reads the near-accident record and other types the unsafe-activity record,
            // both by nearAccidentId.
            if (binding.viewModel!!.type == 1) {
                nearAccidentViewModel.getNearAccident(binding.viewModel!!.nearAccidentId).observe(viewLifecycleOwner, Observer { accident ->
                    accident?.let {
                        // Only a synchronized record sets the flag and the key. Nothing here
                        // resets them, so once set they stay for the fragment's lifetime.
                        if (it.isSynchronized == 1) {
                            isSynchronized = true
                            synchronizedKey = accident.key
                        }
                    }
                })
            } else {
                nearAccidentViewModel.getUnsafeActivity(binding.viewModel!!.nearAccidentId)
                        .observe(viewLifecycleOwner, Observer { accident ->
                            accident?.let {
                                if (it.isSynchronized == 1) {
                                    isSynchronized = true
                                    synchronizedKey = accident.key
                                }
                            }
                        })
            }
        }
    }
}
