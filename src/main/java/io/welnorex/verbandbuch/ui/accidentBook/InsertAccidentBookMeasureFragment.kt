/*
 * Lets the user add a measure (activity, deadline and whether it is immediate) to the accident
 * book passed in through navigation arguments, editing that object's LiveData fields directly
 * through data binding. onCreateView snapshots those three fields so that onDestroy can put them
 * back when the user leaves without saving. onViewCreated fills the deadline views, ties the two
 * segment buttons to the immediate flag and, for company books, watches the stored entry to learn
 * its sync key. The next button either sends the action to the server, which needs that key and
 * pops back only on success, or stores it locally and pops back at once.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.InsertAction
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.InsertActionAccidentBookRequest
import io.welnorex.verbandbuch.databinding.InsertAccidentBookMeasureFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.DateConverter
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.util.Calendar
import java.util.Date
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * Also serves as the click listener for the next button, both segments and the deadline container,
 * choosing the branch by view id in onClick.
 */
class InsertAccidentBookMeasureFragment : ScopedFragment(), View.OnClickListener, KodeinAware {

    override val kodein by closestKodein()
    private val viewModelFactory: InsertAccidentBookMeasureViewModelFactory by instance()
    private val data by navArgs<InsertAccidentBookMeasureFragmentArgs>()
    private lateinit var viewModel: InsertAccidentBookMeasureViewModel
    private lateinit var root: View
    private lateinit var binding: InsertAccidentBookMeasureFragmentBinding
    private val constants = Constants()
    /**
     * These three hold the measure fields as they were when the view was created; onDestroy posts
     * them back unless isSaved is set.
     */
    private var actionActivity = MutableLiveData<String>()
    private var actionDeadline = MutableLiveData<String>()
    private var actionImmediate = MutableLiveData<Boolean>()
    private lateinit var segOne: TextView
    private lateinit var segTwo: TextView
    private lateinit var deadlineTimeTextView: MaterialTextView
    private lateinit var invisibleDeadlineDataTextView: TextView
    /**
     * Set by observeSyncStatus; the server request sends it, or an empty string if it is null.
     */
    private var syncronizedKey: String? = ""
    /**
     * Only ever set to true in this class; while it is false the next button will not submit a
     * company book.
     */
    private var isSyncronized = false
    /**
     * Set before saving so onDestroy keeps the edits; reset to false when the server reports an
     * error, so leaving afterwards restores the snapshot.
     */
    private var isSaved = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.insert_accident_book_measure_fragment,
            container, false
        )
        // The binding's viewModel is the accident book object itself, not the fragment's
        // ViewModel, so edits made in the layout change that shared object.
        binding.viewModel = data.accidentBook
        binding.lifecycleOwner = this
        root = binding.root
        // Current values go into fresh LiveData, so later edits through the binding leave these
        // snapshots unchanged.
        actionActivity = MutableLiveData<String>().apply { value = binding.viewModel!!.actionActivity.value }
        actionDeadline = MutableLiveData<String>().apply { value = binding.viewModel!!.actionDeadline.value }
        actionImmediate = MutableLiveData<Boolean>().apply { value = binding.viewModel!!.actionImmediate.value }
        segOne = binding.segOne
        segTwo = binding.segTwo
        binding.nextButton.setOnClickListener(this)
        segOne.setOnClickListener(this)
        segTwo.setOnClickListener(this)
        root.findViewById<RelativeLayout>(R.id.action_datetime_container).setOnClickListener(this)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // if it is destroyed without saving, reset the data
        if (!isSaved) {
            // postValue hands each restore to the main thread, so the book's fields change after
            // teardown has finished.
            binding.viewModel?.actionActivity?.postValue(actionActivity.value)
            binding.viewModel?.actionDeadline?.postValue(actionDeadline.value)
            binding.viewModel?.actionImmediate?.postValue(actionImmediate.value)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built from the Kodein-provided factory; it must exist before observeSyncStatus and the
        // click handlers use it.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(InsertAccidentBookMeasureViewModel::class.java)
        setDateDeadline()
        setImmediateButton()
        observeSyncStatus()
    }

    private fun observeSyncStatus() {
        // Only company books need a server key; this if guards the whole let block.
        if (binding.viewModel?.isCompany == true)
        binding.viewModel?.accidentBookId?.let {
            // Observed for the view's lifetime; any later emission with isSynchronized 1 refreshes
            // the key, but nothing sets isSyncronized back to false.
            viewModel.getAccidentBook(it).observe(viewLifecycleOwner) { accidentBook ->
                if (accidentBook != null && accidentBook.isSynchronized == 1) {
                    isSyncronized = true
                    syncronizedKey = accidentBook.key
                }

            }
        }
    }

    private fun observeActionStatus() {
        // The check stops repeated next presses from adding a second observer, which would handle
        // one success twice.
        if (!viewModel.insertAccidentBookResponse.hasActiveObservers()) {
            viewModel.insertAccidentBookResponse.observe(viewLifecycleOwner) {
                it?.let {
                    when (it.status) {
                        // Passing false to popBackStack keeps the overview fragment on the stack
                        // and removes everything above it.
                        Status.SUCCESS -> {
                            // if the action was created, go back to the fragment
                            // before the insert accidentBook measure fragments
                            findNavController().popBackStack(R.id.accidentBookOverviewFragment, false)
                        }
                        Status.ERROR -> {
                            // With the flag cleared, leaving now restores the snapshot in
                            // onDestroy.
                            isSaved = false
                        }
                        else -> {
                        }
                    }
                }
            }
        }


    }

    private fun setDateDeadline() {
        // Writes the stored deadline string into both the visible time view and the hidden data
        // view; onClick calls it again after filling in a default date.
        invisibleDeadlineDataTextView = root.findViewById(R.id.accident_date_data_textView)
        deadlineTimeTextView = root.findViewById(R.id.accident_time)
        invisibleDeadlineDataTextView.text = binding.viewModel!!.actionDeadline.value
        deadlineTimeTextView.text = binding.viewModel!!.actionDeadline.value
    }

    private fun setImmediateButton() {
        // true selects segment one and hides the deadline label and picker; false selects segment
        // two and shows them.
        binding.viewModel!!.actionImmediate.observe(viewLifecycleOwner, {
            segOne.isSelected = it == true
            segTwo.isSelected = it == false
            if (it) { // if it is an immediate action, remove deadline selection
                binding.actionDeadlineLabelContainer.visibility = View.GONE
                binding.actionDatetimeContainer.visibility = View.GONE

            } else {
                binding.actionDeadlineLabelContainer.visibility = View.VISIBLE
                binding.actionDatetimeContainer.visibility = View.VISIBLE

            }
        })
    }


    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.seg_one -> {
                // The flag is posted asynchronously, while a missing deadline is set with value at
                // once, so the deadline views update before the segment state. Today's date in
                // sdfShort format is filled in only when the deadline is null or empty, so a date
                // already chosen is kept.
                binding.viewModel!!.actionImmediate.postValue(true)
                // set actual date if it is emtpy (if it not is allready set by the user)
                if (binding.viewModel!!.actionDeadline.value.isNullOrEmpty()) {
                    binding.viewModel!!.actionDeadline.value = Constants().sdfShort.format(Date())
                    setDateDeadline()
                }
            }
            R.id.seg_two -> {
                // Same as segment one with the flag set to false; a deadline is filled in for both
                // choices.
                binding.viewModel!!.actionImmediate.postValue(false)
                // set actual date if it is emtpy (if it not is allready set by the user)
                if (binding.viewModel!!.actionDeadline.value.isNullOrEmpty()) {
                    binding.viewModel!!.actionDeadline.value = Constants().sdfShort.format(Date())
                    setDateDeadline()
                }
            }
            R.id.action_datetime_container -> {
                // calendar holds the current moment; it supplies the dialog's starting date and,
                // through minDate, blocks days before today.
                val calendar = Calendar.getInstance()
                val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    val selectedDate = Calendar.getInstance()
                    selectedDate.set(Calendar.YEAR, year)
                    // DatePicker months start at 0 like Calendar.MONTH, so the value is set
                    // unchanged; 0 means January.
                    selectedDate.set(Calendar.MONTH, month)
                    selectedDate.set(Calendar.DAY_OF_MONTH, day)
                    deadlineTimeTextView.text = constants.sdfShort.format(selectedDate.time)
                    invisibleDeadlineDataTextView.text = constants.sdfShort.format(selectedDate.time)
                }
                // create dialog for date choosing
                // set minimum date to today
                val datePickerDialog = DatePickerDialog(
                    requireContext(), dateSetListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(
                        Calendar.DAY_OF_MONTH
                    )
                )
                datePickerDialog.datePicker.minDate = calendar.timeInMillis
                datePickerDialog.show()
            }
            R.id.next_button -> {
                if (binding.viewModel!!.isCompany) {
                    // Submission to the server needs the key learned in observeSyncStatus; without
                    // it a toast is shown and nothing is saved.
                    if (isSyncronized) {
                        // The observer is registered before the request so its response is seen,
                        // and isSaved is set first so the pop in the success branch keeps the
                        // edits.
                        observeActionStatus()
                        isSaved = true
                        // Turns a null flag into false so the stored book and the request agree.
                        binding.viewModel!!.actionImmediate.value =
                            binding.viewModel!!.actionImmediate.value == true
                        // A missing deadline falls back to today's date, formatted and parsed
                        // again; the resulting Date is then turned into the backend format by
                        // DateConverter.
                        viewModel.insertAccidentBook(
                            InsertActionAccidentBookRequest(
                                syncronizedKey ?: "",
                                binding.viewModel!!.userKey ?: "",
                                InsertAction(
                                    activity = binding.viewModel!!.actionActivity.value ?: "",
                                    deadline = DateConverter().convertDateToBackendString(
                                        Constants().sdfShort.parse(
                                            binding.viewModel!!.actionDeadline.value ?:
                                            Constants().sdfShort.format(Date())
                                        )?:Date()
                                    ),
                                    immediate = binding.viewModel!!.actionImmediate.value == true
                                )
                            )
                        )
                    } else {
                        Toast.makeText(
                            context,
                            getString(R.string.synchronisation_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {// not a company accident book: store the action locally
                    // Saved before the call and navigation, so onDestroy after the pop leaves the
                    // book's fields as edited.
                    isSaved = true
                    binding.viewModel!!.actionImmediate.value =
                        binding.viewModel!!.actionImmediate.value == true
                    // The deadline falls back to today as in the company branch. Unlike that
                    // branch, navigation here does not wait for any result from
                    // createLocalAccidentBookAction.
                    viewModel.createLocalAccidentBookAction(
                        Constants().sdfShort.parse(
                            binding.viewModel!!.actionDeadline.value ?:
                            Constants().sdfShort.format(Date())
                        ) ?: Date(),
                        binding.viewModel!!.actionActivity.value ?: "",
                        binding.viewModel!!.actionImmediate.value == true,
                        binding.viewModel!!.accidentBookId
                    )
                    // if the action was created, go back to the fragment
                    // before the insert accidentBook measure fragments
                    findNavController().popBackStack(R.id.accidentBookOverviewFragment, false)

                }
            }
        }
    }

}
