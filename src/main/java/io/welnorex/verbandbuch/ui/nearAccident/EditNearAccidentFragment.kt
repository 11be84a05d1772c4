/*
 * Lets the user edit the follow-up action (activity text and deadline) of a near-accident record
 * (type 1) or an unsafe-activity record, held in a shared view model that arrives through the
 * navigation arguments. On entry the fragment copies the current action values, and on destruction
 * without a save it posts them back, which undoes changes made to the shared view model. The next
 * button saves the action. Company users first need the record's synchronisation key, which is
 * observed from the local record; a remote alter request is then sent, and only a successful
 * response updates the local record and leaves the screen. Other users update the local record and
 * leave at once.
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
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AlterAction
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.AlterNearAccidentBookRequest
import io.welnorex.verbandbuch.databinding.FragmentEditNearAccidentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.DateConverter
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * Handles clicks for both the deadline container and the next button itself, routing them by view
 * id in onClick.
 */
class EditNearAccidentFragment : ScopedFragment(), View.OnClickListener, KodeinAware {

    override val kodein by closestKodein()

    /**
     * Builds this fragment's own view model, which does the saving; the view model bound to the
     * layout comes from the navigation arguments.
     */
    private val viewModelFactory: EditNearAccidentViewModelFactory by instance()
    private val data: EditNearAccidentFragmentArgs by navArgs()

    private lateinit var viewModel: EditNearAccidentViewModel
    private lateinit var binding: FragmentEditNearAccidentBinding
    private lateinit var root: View

    /**
     * Read in onDestroy: true keeps the edited values, false restores the snapshots below. It is
     * set before a save starts and cleared again when a remote save reports an error.
     */
    private var isSaved = false
    private lateinit var deadlineTimeTextView: MaterialTextView
    private lateinit var invisibleDeadlineDataTextView: TextView
    private val constants = Constants()

    /**
     * Only observeSyncStatus ever sets this and the key, and only to a synchronised state. An
     * empty or null key is sent as an empty string.
     */
    private var isSyncronized = false
    /**
     * Snapshots of the shared view model's action values as they were when the view was created.
     */
    private var actionActivity = MutableLiveData<String?>()
    private var actionDeadline = MutableLiveData<String?>()
    private var syncronizedKey: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_near_accident,
            container,
            false
        )
        // Binding the shared view model with a lifecycle owner lets the layout's LiveData
        // expressions update while the view is active.
        binding.viewModel = data.viewModel
        binding.lifecycleOwner = this
        root = binding.root

        // These fields keep copies of the values the shared view model holds on entry, not the
        // LiveData objects themselves.
        actionActivity.value = binding.viewModel!!.actionActivity.value
        actionDeadline.value = binding.viewModel!!.actionDeadline.value

        binding.nextButton.setOnClickListener(this)
        root.findViewById<RelativeLayout>(R.id.action_datetime_container).setOnClickListener(this)

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsaved edits: hand the remembered values back to the shared view model
        if (!isSaved) {
            // postValue is used, so the restore reaches the shared view model asynchronously on
            // the main thread after this fragment is gone.
            binding.viewModel!!.actionActivity.postValue(actionActivity.value)
            binding.viewModel!!.actionDeadline.postValue(actionDeadline.value)
        }
    }


    /**
     * The hasActiveObservers check keeps repeated taps on next from stacking observers on the same
     * response LiveData. The check only sees active observers, so it depends on the view being
     * started.
     */
    private fun observeActionStatus() {
        val observer = viewModel.alterNearAccidentResponse
        if (!observer.hasActiveObservers()) {
            observer.observe(viewLifecycleOwner, Observer { resource ->
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {

                            // On success the local copy is updated with the same values that were
                            // sent. An unparseable deadline yields null from parse with
                            // ParsePosition(0) and falls back to the current time.
                            if (binding.viewModel!!.type == 1) {
                                viewModel.updateLocalNearAccidentAction(
                                    Constants().sdfShort.parse(binding.viewModel!!.actionDeadline.value ?: "", ParsePosition(0)) ?: Date(),
                                    binding.viewModel!!.actionActivity.value ?: "", binding.viewModel!!.nearAccidentId
                                )
                            } else {
                                viewModel.updateLocalUnsafeActivityAction(
                                    Constants().sdfShort.parse(binding.viewModel!!.actionDeadline.value ?: "", ParsePosition(0)) ?: Date(),
                                    binding.viewModel!!.actionActivity.value ?: "", binding.viewModel!!.nearAccidentId
                                )
                            }
                            // The screen is left only after the server confirmed. On error the
                            // fragment stays open and the values are restored on destroy.
                            findNavController().popBackStack()
                        }
                        Status.ERROR -> {
                            isSaved = false
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment; it must exist before observeSyncStatus, which queries it.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(EditNearAccidentViewModel::class.java)

        // Both calls rely on root and binding from onCreateView. setDateDeadline must run before
        // any date click, because it initialises the lateinit views the picker writes to.
        setDateDeadline()
        observeSyncStatus()
    }

    /**
     * Only company users need a server key. The local record is observed, and once it reports
     * isSynchronized == 1 its key is remembered for the alter request.
     */
    private fun observeSyncStatus() {
        if (binding.viewModel!!.isCompany) {
            if (binding.viewModel!!.type == 1) {
                viewModel.getNearAccident(binding.viewModel!!.nearAccidentId).observe(viewLifecycleOwner, Observer {
                    if (it != null && it.isSynchronized == 1) {
                        isSyncronized = true
                        syncronizedKey = it.key
                    }
                })
            } else {
                viewModel.getUnsafeActivity(binding.viewModel!!.nearAccidentId).observe(viewLifecycleOwner, Observer {
                    if (it != null && it.isSynchronized == 1) {
                        isSyncronized = true
                        syncronizedKey = it.key
                    }
                })
            }
        }
    }

    /**
     * Shows the current deadline string in both the visible and the hidden text view.
     */
    private fun setDateDeadline() {
        invisibleDeadlineDataTextView = root.findViewById(R.id.accident_date_data_textView) as TextView
        deadlineTimeTextView = root.findViewById(R.id.accident_time) as MaterialTextView

        invisibleDeadlineDataTextView.text = binding.viewModel!!.actionDeadline.value
        deadlineTimeTextView.text = binding.viewModel!!.actionDeadline.value
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.action_datetime_container -> {
                // The current moment is both the picker's initial date and its minimum, so dates
                // before now cannot be picked.
                val c: Calendar = Calendar.getInstance()

                // monthOfYear is zero-based like Calendar.MONTH, so it is set directly. The hour
                // and minute of selected stay those of the moment of picking, but sdfShort formats
                // the result for display only. The picked date is written only to the two text
                // views.
                val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        val selected: Calendar = Calendar.getInstance()
                        selected.set(Calendar.YEAR, year)
                        selected.set(Calendar.MONTH, monthOfYear)
                        selected.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                        deadlineTimeTextView.text =
                            constants.sdfShort.format(selected.time)

                        val convertedDate = constants.sdfShort.format(selected.time)
                        invisibleDeadlineDataTextView.text = convertedDate
                    }

                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)

                val datePickerDialog = DatePickerDialog(
                    requireContext(),
                    dateSetListener,
                    year,
                    month,
                    day
                )
                datePickerDialog.datePicker.minDate = c.timeInMillis
                datePickerDialog.show()
            }

            // Type chooses near accident or unsafe activity, and isCompany chooses the remote or
            // local save. A company user whose record is not yet synchronised gets a toast and
            // nothing is saved.
            R.id.next_button -> {
                if (binding.viewModel!!.type == 1) {
                    if (binding.viewModel!!.isCompany){
                        if (!isSyncronized) {
                            Toast.makeText(context, getString(R.string.synchronisation_error), Toast.LENGTH_SHORT).show()
                        } else {
                            // The observer is attached before the request is sent, so the response
                            // cannot arrive unobserved. isSaved is set now so a quick exit keeps
                            // the edits.
                            observeActionStatus()
                            isSaved = true
                            // The request carries the synchronisation key, the user key, the
                            // activity text and the deadline. The deadline is parsed from the
                            // shared view model with sdfShort and converted to the backend string
                            // format, using the current time if parsing fails.
                            viewModel.alterNearAccident(
                                AlterNearAccidentBookRequest(
                                    syncronizedKey ?: "",
                                    binding.viewModel!!.userKey ?: "",
                                    AlterAction(
                                        binding.viewModel!!.actionActivity.value ?: "",
                                        DateConverter().convertDateToBackendString(
                                            Constants().sdfShort.parse(binding.viewModel!!.actionDeadline.value ?: "", ParsePosition(0)) ?: Date()
                                        )
                                    )
                                )
                            )
                        }
                    } else {
                        // Local-only save: the record is written and the screen is left without
                        // waiting for a result.
                        isSaved = true
                        viewModel.updateLocalNearAccidentAction(
                            Constants().sdfShort.parse(binding.viewModel!!.actionDeadline.value ?: "", ParsePosition(0)) ?: Date(),
                            binding.viewModel!!.actionActivity.value ?: "", binding.viewModel!!.nearAccidentId
                        )
                        findNavController().popBackStack()
                    }
                } else {
                    // Same flow as above for unsafe activities, using alterUnsafeActivity and the
                    // unsafe-activity local update.
                    if (binding.viewModel!!.isCompany){
                        if (!isSyncronized) {
                            Toast.makeText(context, getString(R.string.synchronisation_error), Toast.LENGTH_SHORT).show()
                        } else {
                            observeActionStatus()
                            isSaved = true
                            viewModel.alterUnsafeActivity(
                                AlterNearAccidentBookRequest(
                                    syncronizedKey ?: "",
                                    binding.viewModel!!.userKey ?: "",
                                    AlterAction(
                                        binding.viewModel!!.actionActivity.value ?: "",
                                        DateConverter().convertDateToBackendString(
                                            Constants().sdfShort.parse(binding.viewModel!!.actionDeadline.value ?: "", ParsePosition(0)) ?: Date()
                                        )
                                    )
                                )
                            )
                        }
                    } else {
                        // Local-only save for an unsafe activity; nothing here waits for the
                        // update to finish before popping.
                        isSaved = true
                        viewModel.updateLocalUnsafeActivityAction(
                            Constants().sdfShort.parse(binding.viewModel!!.actionDeadline.value ?: "", ParsePosition(0)) ?: Date(),
                            binding.viewModel!!.actionActivity.value ?: "", binding.viewModel!!.nearAccidentId
                        )
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
