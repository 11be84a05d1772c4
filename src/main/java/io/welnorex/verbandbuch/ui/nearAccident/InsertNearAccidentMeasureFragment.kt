/*
 * Edits the follow-up measure for a near accident or an unsafe activity: the measure text, whether
 * it is immediate, and a deadline date. The form values live in a view model passed in through the
 * navigation arguments and shared with the previous screen. A second view model, built from an
 * injected factory, loads the stored record and performs the save. The three form values are
 * copied when the view is created and written back on destroy unless a save is under way or has
 * succeeded. Pressing next either stores the measure locally and returns at once, or, for company
 * accounts, sends it only once the record is synchronized and returns when the response succeeds.
 */
package io.welnorex.verbandbuch.ui.nearAccident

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.InsertAction
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.InsertActionNearAccidentRequest
import io.welnorex.verbandbuch.databinding.InsertNearAccidentMeasureFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.DateConverter
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.Calendar
import java.util.Date

/**
 * Acts as the single click listener for both segment buttons, the deadline container and the next
 * button, and gets its factory through Kodein injection.
 */
class InsertNearAccidentMeasureFragment : ScopedFragment(), View.OnClickListener, KodeinAware {
    override val kodein by closestKodein()
    private val viewModelFactory: InsertNearAccidentMeasureViewModelFactory by instance()
    /**
     * Scoped to this fragment and separate from binding.viewModel: this one loads records and
     * saves, while binding.viewModel holds the form fields.
     */
    private lateinit var viewModel: InsertNearAccidentMeasureViewModel
    private val data: InsertNearAccidentMeasureFragmentArgs by navArgs()
    private lateinit var binding: InsertNearAccidentMeasureFragmentBinding
    private lateinit var segOne: TextView
    private lateinit var segTwo: TextView
    private lateinit var root: View
    private lateinit var invisibleDeadlineDataTextView: TextView
    private lateinit var deadlineTimeTextView: MaterialTextView
    private val constants = Constants()
    /**
     * Placeholders until onCreateView replaces them with copies of the form values; after that
     * they are read only in onDestroy.
     */
    private var actionActivity = MutableLiveData<String?>()
    private var actionDeadline = MutableLiveData<String?>()
    private var actionImmediate = MutableLiveData<Boolean>()
    /**
     * Becomes true once the observed stored record reports isSynchronized == 1. Until then a
     * company save is refused with a toast.
     */
    private var isSyncronized = false
    /**
     * Set just before a save starts and cleared again on an error response; onDestroy uses it to
     * decide whether to roll the form back.
     */
    private var isSaved = false
    /**
     * Key of the synchronized record, sent as the first request field. It is an empty string until
     * a synchronized record has been seen.
     */
    private var syncronizedKey: String? = ""
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.insert_near_accident_measure_fragment,
                container,
                false
        )
    binding.viewModel = data.viewModel
    // Without a lifecycle owner, the LiveData-backed bindings in the layout would not update while
    // the view is alive.
    binding.lifecycleOwner = this
    root = binding.root
    // Each copy is a new LiveData holding the current value, so later edits to binding.viewModel
    // leave these snapshots unchanged.
    actionActivity = MutableLiveData<String?>().apply { value = binding.viewModel.actionActivity.value }
    actionDeadline = MutableLiveData<String?>().apply { value = binding.viewModel.actionDeadline.value }
    actionImmediate = MutableLiveData<Boolean>().apply { value = binding.viewModel.actionImmediate.value }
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
        // Runs only while nothing has been sent or the last send failed. It posts the values
        // copied when the screen opened back into the view model passed in the navigation
        // arguments, so a cancelled entry is undone.
        if (!isSaved) {
            binding.viewModel.actionActivity.postValue(actionActivity.value)
            binding.viewModel.actionDeadline.postValue(actionDeadline.value)
            binding.viewModel.actionImmediate.postValue(actionImmediate.value)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, before observeSyncStatus below, which needs it to load the stored record.
        viewModel =
                ViewModelProvider(this, viewModelFactory).get(InsertNearAccidentMeasureViewModel::class.java)
       
        // Fills the deadline views first. The next call then shows or hides them according to
        // actionImmediate.
        setDateDeadline()
        setImmediateButton()
        observeSyncStatus()
    }

    private fun observeActionStatus() {
        // Next can be pressed several times. Without this check each press would add another
        // observer, and one success would pop the back stack once per observer.
        if (!viewModel.insertNearAccidentResponse.hasActiveObservers()) {
            viewModel.insertNearAccidentResponse.observe(viewLifecycleOwner, Observer { resource ->
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // isSaved stays true, so onDestroy keeps the edited values in the
                            // shared view model.
                            findNavController().popBackStack()
                        } Status.ERROR -> {
                            // With isSaved cleared, the snapshot is restored if the user leaves
                            // without a successful retry.
                            isSaved = false
                        }
                        else -> {}
                    }
                }
            }
            )
        }
    }

    private fun observeSyncStatus() {
        // Only company accounts need a synchronized record. Type 1 reads a near accident and any
        // other type an unsafe activity, both looked up by nearAccidentId.
        if (binding.viewModel.isCompany) {
            if (binding.viewModel.type == 1) {
                viewModel.getNearAccident(binding.viewModel.nearAccidentId).observe(
                        viewLifecycleOwner,
                        Observer { nearAccidentEntity ->
                            if (nearAccidentEntity != null) {
                                // This observer only ever sets the flag; it never clears it.
                                if (nearAccidentEntity.isSynchronized == 1) {
                                    isSyncronized = true
                                    syncronizedKey = nearAccidentEntity.key
                                }
                            }
                        })
            } else {
                viewModel.getUnsafeActivity(binding.viewModel.nearAccidentId).observe(
                        viewLifecycleOwner,
                        Observer { unsafeActivityEntity ->
                            if (unsafeActivityEntity != null) {
                                if (unsafeActivityEntity.isSynchronized == 1) {
                                    isSyncronized = true
                                    syncronizedKey = unsafeActivityEntity.key
                                }
                            }
                        })
            }
        }
    }

    private fun setDateDeadline() {
        // Looks the views up again on each call, because onClick calls this again after setting a
        // default date.
        invisibleDeadlineDataTextView = root.findViewById(R.id.accident_date_data_textView)
        deadlineTimeTextView = root.findViewById(R.id.accident_time)
        invisibleDeadlineDataTextView.text = binding.viewModel.actionDeadline.value
        deadlineTimeTextView.text = binding.viewModel.actionDeadline.value
    }

    private fun setImmediateButton() {
        binding.viewModel.actionImmediate.observe(
            viewLifecycleOwner,
            Observer { value ->
                segOne.isSelected = value == true
                segTwo.isSelected = value == false
                // An immediate measure needs no deadline, so both deadline containers are hidden;
                // otherwise they are shown.
                if (value) {
                    binding.actionDeadlineLabelContainer.visibility = View.GONE
                    binding.actionDatetimeContainer.visibility = View.GONE
                } else {
                    binding.actionDeadlineLabelContainer.visibility = View.VISIBLE
                    binding.actionDatetimeContainer.visibility = View.VISIBLE
                }
            }
        )
    }
  
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.seg_one -> {
                // The flag is posted and reaches observers later, but a missing deadline is set at
                // once. For example, with an empty deadline it becomes today's date in sdfShort
                // format, which setDateDeadline then copies into both views.
                binding.viewModel.actionImmediate.postValue(true)
                if (binding.viewModel.actionDeadline.value.isNullOrEmpty()) {
                    binding.viewModel.actionDeadline.value = Constants().sdfShort.format(Date())
                    setDateDeadline()
                }
            } R.id.seg_two -> {
                binding.viewModel.actionImmediate.postValue(false)
                if (binding.viewModel.actionDeadline.value.isNullOrEmpty()) {
                    binding.viewModel.actionDeadline.value = Constants().sdfShort.format(Date())
                    setDateDeadline()
                }
            }
            R.id.action_datetime_container -> {
                // The current moment serves both as the picker's initial day and as its minimum.
                val calendar = Calendar.getInstance()
                val dateListener =
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        val mcalendar = Calendar.getInstance()
                        // The picker's month is zero-based like Calendar.MONTH, so it is passed
                        // through unchanged.
                        mcalendar.set(Calendar.YEAR, year)
                        mcalendar.set(Calendar.MONTH, monthOfYear)
                        mcalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        // The picked date goes only to the two text views; this listener does not
                        // write it into binding.viewModel.actionDeadline.
                        deadlineTimeTextView.text = constants.sdfShort.format(mcalendar.time)
                        invisibleDeadlineDataTextView.text = constants.sdfShort.format(mcalendar.time)
                    }
                val calendarDialog = DatePickerDialog(
                    requireContext(),
                    dateListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Days before today are disabled in the picker.
                calendarDialog.datePicker.minDate = calendar.timeInMillis
                calendarDialog.show()
            }
            R.id.next_button -> {
                // Type 1 saves a near-accident measure; every other type saves an unsafe-activity
                // measure. Each has a company (remote) and a local branch.
                if (binding.viewModel.type == 1) {
                    if (binding.viewModel.isCompany) {
                        if (isSyncronized) {
                            // The response observer is registered before the request is sent.
                            observeActionStatus()
                            isSaved = true
                            // Stores null back as false, so the form and the request carry the
                            // same boolean.
                            binding.viewModel.actionImmediate.value =
                                binding.viewModel.actionImmediate.value == true
                            // The request holds the record key, the user key and the action, with
                            // a missing key becoming an empty string. A missing deadline falls
                            // back to today's date, formatted and parsed back. A null parse result
                            // falls back to the current Date(), and DateConverter then turns the
                            // date into the backend string.
                            val accidentBookActionRequest = InsertActionNearAccidentRequest(
                                    syncronizedKey ?: "",
                                    binding.viewModel.userKey ?: "",
                                    InsertAction(
                                            binding.viewModel.actionActivity.value ?: "",
                                            DateConverter().convertDateToBackendString(
                                                    Constants().sdfShort.parse(
                                                            binding.viewModel.actionDeadline.value
                                                                    ?: Constants().sdfShort.format(Date())
                                                    ) ?: Date()
                                            ), (binding.viewModel.actionImmediate.value == true)
                                    )
                            )
                            // The outcome arrives through insertNearAccidentResponse, observed in
                            // observeActionStatus.
                            viewModel.insertNearAccident(accidentBookActionRequest)
                        } else {
                            // Nothing is sent and isSaved stays false, so leaving now restores the
                            // snapshot.
                            Toast.makeText(
                                    context,
                                    getString(R.string.synchronisation_error),
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // The local branch saves without a network call and leaves at once; the
                        // deadline falls back as in the company request.
                        isSaved = true
                        binding.viewModel.actionImmediate.value = binding.viewModel.actionImmediate.value == true
                        viewModel.createLocalAccidentBookAction(
                                Constants().sdfShort.parse(
                                        binding.viewModel.actionDeadline.value
                                                ?: Constants().sdfShort.format(Date())
                                ) ?: Date(), binding.viewModel.actionActivity.value ?: "",
                                (binding.viewModel.actionImmediate.value == true),
                                binding.viewModel.nearAccidentId
                        )
                        // The pop happens right after calling createLocalAccidentBookAction,
                        // without waiting for any result.
                        findNavController().popBackStack()
                    }
                } else {
                    // Same flow as the near-accident branch, but records are sent to and stored
                    // through the unsafe-activity calls.
                    if (binding.viewModel.isCompany) {
                        if (isSyncronized) {
                            observeActionStatus()
                            isSaved = true
                            binding.viewModel.actionImmediate.value =
                                binding.viewModel.actionImmediate.value == true
                            val accidentBookActionRequest = InsertActionNearAccidentRequest(
                                    syncronizedKey ?: "",
                                    binding.viewModel.userKey ?: "",
                                    InsertAction(
                                            binding.viewModel.actionActivity.value ?: "",
                                            DateConverter().convertDateToBackendString(
                                                    Constants().sdfShort.parse(
                                                            binding.viewModel.actionDeadline.value
                                                                    ?: Constants().sdfShort.format(Date())
                                                    ) ?: Date()
                                            ), (binding.viewModel.actionImmediate.value == true)
                                    )
                            )
                            // Uses the same request type as the near-accident path, and its result
                            // is handled by the same observer.
                            viewModel.insertUnsafeActivity(accidentBookActionRequest)
                        } else {
                            Toast.makeText(
                                    context,
                                    getString(R.string.synchronisation_error),
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        isSaved = true
                        binding.viewModel.actionImmediate.value =
                                binding.viewModel.actionImmediate.value == true
                        // The local counterpart of createLocalAccidentBookAction, using the same
                        // fallbacks for deadline, text and flag.
                        viewModel.createLocalUnsafeActivityAction(
                                Constants().sdfShort.parse(
                                        binding.viewModel.actionDeadline.value
                                                ?: Constants().sdfShort.format(Date())
                                ) ?: Date(), binding.viewModel.actionActivity.value ?: "",
                                (binding.viewModel.actionImmediate.value == true),
                                binding.viewModel.nearAccidentId
                        )
                        findNavController().popBackStack()
                    }
                }
            } }
    } 
}
