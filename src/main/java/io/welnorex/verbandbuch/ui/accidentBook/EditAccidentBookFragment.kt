/*
 * Lets the user edit the activity and deadline of one accident book action, passed in as a
 * navigation argument, and save the change. The argument object is bound as the layout's
 * viewModel. Its current values are copied when the view is created, and onDestroy writes those
 * copies back unless a save has started, so leaving without saving undoes edits. A company entry
 * can only be saved once observeSyncStatus has found a synchronized record; it is then sent as an
 * alter request, and a successful result updates the local record and returns to the overview. Any
 * other entry is updated locally at once. A date picker that starts at today fills the deadline
 * text views.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AlterAction
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AlterActionAccidentBookRequest
import io.welnorex.verbandbuch.databinding.EditAccidentBookFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.DateConverter
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class EditAccidentBookFragment : ScopedFragment(), View.OnClickListener, KodeinAware {

    override val kodein: Kodein by closestKodein()
    /**
     * Resolved through Kodein and used in onViewCreated to build the screen's
     * EditAccidentBookViewModel.
     */
    private val viewModelFactory: EditAccidentBookViewModelFactory by instance()

    private lateinit var root: View
    private lateinit var binding: EditAccidentBookFragmentBinding
    private lateinit var viewModel: EditAccidentBookViewModel
    private val data: EditAccidentBookFragmentArgs by navArgs()

    private lateinit var invisibleDeadlineDataTextView: TextView
    private lateinit var deadlineTimeTextView: MaterialTextView
    private val constants = Constants()
    /**
     * These hold copies of the accidentBook argument's values, not the same LiveData
     * objects.
     */
    private var actionActivity: MutableLiveData<String>? = null
    private var actionDeadline: MutableLiveData<String>? = null

    /**
     * True once a save has started, which stops onDestroy from restoring the copied values. It is
     * reset to false when a remote save reports ERROR.
     */
    private var isSaved = false
    /**
     * Set only by observeSyncStatus when the stored record reports isSynchronized == 1, and never
     * set back to false. Company saves are refused until it is true.
     */
    private var isSyncronized = false

    /**
     * Key of the synchronized record, sent in the alter request. It stays "" until a synchronized
     * record is observed.
     */
    private var syncronizedKey: String? = ""

    //this should trigger only when the user canceled the edit mode
    override fun onDestroy() {
        // When isSaved is false, the snapshot values are posted back into the argument's LiveData,
        // so edits made on this screen are discarded.
        super.onDestroy()
        if (!isSaved) {
            binding.viewModel?.actionActivity?.postValue(actionActivity?.value)
            binding.viewModel?.actionDeadline?.postValue(actionDeadline?.value)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.edit_accident_book_fragment,
            container,
            false
        )
        // The save paths read actionActivity, actionDeadline, isCompany, accidentBookId and
        // userKey from this argument object.
        binding.viewModel = data.accidentBook
        binding.lifecycleOwner = this
        root = binding.root

        // The snapshot must be taken here, before any edit, because onDestroy restores from these
        // copies.
        actionActivity = MutableLiveData<String>().apply { value = binding.viewModel?.actionActivity?.value }
        actionDeadline = MutableLiveData<String>().apply { value = binding.viewModel?.actionDeadline?.value }

        val button: Button = binding.nextButton
        button.setOnClickListener(this)

        // Both the save button and the deadline container are handled by onClick, distinguished by
        // view id.
        root.findViewById<RelativeLayout>(R.id.action_datetime_container).setOnClickListener(this)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(EditAccidentBookViewModel::class.java)

        // Needs root, which onCreateView assigns.
        setDateDeadline()

        // Must run after viewModel is assigned above.
        observeSyncStatus()

    }

    private fun observeSyncStatus() {
        if (binding.viewModel?.isCompany == true) {
            // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
            viewModel.getAccidentBook(binding.viewModel!!.accidentBookId).observe(this.viewLifecycleOwner) {
                if (it != null) {
                    if (it.isSynchronized == 1) {
                        isSyncronized = true
                        syncronizedKey = it.key
                    }
                }
            }
        }
    }

    private fun observeActionStatus() {
        // This guard keeps repeated taps on save from adding a second observer, which would update
        // and pop back a second time.
        if (!viewModel.alterAccidentBookResponse.hasActiveObservers()) {
            viewModel.alterAccidentBookResponse.observe(this.viewLifecycleOwner) {
                it?.let { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            // Stores the same values that were sent. parse with a ParsePosition
                            // returns null instead of throwing, so unparsable text, for example an
                            // empty deadline, falls back to the current date and time.
                            viewModel.updateLocalAccidentBookAction(
                                Constants().sdfShort.parse(
                                    binding.viewModel!!.actionDeadline.value ?: "", ParsePosition(0)
                                ) ?: Date(),
                                binding.viewModel!!.actionActivity.value ?: "",
                                binding.viewModel!!.accidentBookId
                            )
                            // Returns to the overview screen, keeping the overview itself on the
                            // back stack.
                            findNavController().popBackStack(R.id.accidentBookOverviewFragment, false)
                        }
                        Status.ERROR -> {
                            // Clearing the flag lets onDestroy revert the edits if the user then
                            // leaves.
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
        invisibleDeadlineDataTextView = root.findViewById(R.id.accident_date_data_textView)
        deadlineTimeTextView = root.findViewById(R.id.accident_time)

        // Both views start from the stored deadline text.
        invisibleDeadlineDataTextView.text = binding.viewModel!!.actionDeadline.value
        deadlineTimeTextView.text = binding.viewModel!!.actionDeadline.value
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.next_button -> {
                if (binding.viewModel!!.isCompany) {
                    // If no synchronized record has been seen, only a toast is shown and nothing
                    // is saved.
                    if (isSyncronized) {
                        // The observer is registered before the request, so the response is
                        // handled.
                        observeActionStatus()
                        // Set before the response arrives, so navigating away mid-request keeps
                        // the edits.
                        isSaved = true
                        // The deadline is parsed with sdfShort and then rewritten with
                        // convertDateToBackendString. Null keys are sent as "".
                        viewModel.alterAccidentBook(
                            AlterActionAccidentBookRequest(
                                syncronizedKey ?: "",
                                binding.viewModel!!.userKey ?: "",
                                AlterAction(
                                    binding.viewModel!!.actionActivity.value ?: "",
                                    DateConverter().convertDateToBackendString(
                                        Constants().sdfShort.parse(
                                            binding.viewModel!!.actionDeadline.value ?: "", ParsePosition(0)
                                        ) ?: Date()
                                    )
                                )
                            )
                        )
                    } else
                        Toast.makeText(
                            context,
                            getString(R.string.synchronisation_error),
                            Toast.LENGTH_SHORT
                        )
                            .show()

                } else {
                    // A local save finishes immediately, with no network step.
                    isSaved = true
                    viewModel.updateLocalAccidentBookAction(
                        Constants().sdfShort.parse(binding.viewModel!!.actionDeadline.value ?: "", ParsePosition(0))
                            ?: Date(),
                        binding.viewModel!!.actionActivity.value ?: "",
                        binding.viewModel!!.accidentBookId
                    )
                    findNavController().popBackStack(R.id.accidentBookOverviewFragment, false)
                }

            }

            R.id.action_datetime_container -> {
                // The current instant serves as both the picker's initial date and its lower
                // bound.
                val calendar: Calendar = Calendar.getInstance()
                val datePickerDialog = DatePickerDialog(
                    requireContext(),
                    DatePickerDialog.OnDateSetListener { _, yearNow, monthOfYear, dayOfMonth ->
                        val newDate: Calendar = Calendar.getInstance()
                        // The picker's month is zero-based like Calendar.MONTH, so it is passed
                        // through unchanged. The time-of-day fields keep their current values.
                        newDate.set(Calendar.YEAR, yearNow)
                        newDate.set(Calendar.MONTH, monthOfYear)
                        newDate.set(Calendar.DATE, dayOfMonth)

                        // Both text views receive the same sdfShort string for the chosen day.
                        deadlineTimeTextView.text = constants.sdfShort.format(newDate.time)
                        val deadlineDBFormat=constants.sdfShort.format(newDate.time)
                        invisibleDeadlineDataTextView.text = deadlineDBFormat
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Days before today cannot be chosen. Today stays selectable because minDate
                // compares by day.
                datePickerDialog.datePicker.minDate = calendar.timeInMillis
                datePickerDialog.show()
            }
        }
    }
}
