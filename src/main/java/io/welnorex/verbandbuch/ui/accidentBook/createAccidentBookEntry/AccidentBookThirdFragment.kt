/*
 * Third step of the accident-book entry flow. It shows the view model passed in the navigation
 * arguments, lets the user pick a date and a time, and writes the formatted result into two text
 * views. It then hands the same view model to the fourth screen. onCreateView has to run before
 * onClick, because it assigns the lateinit views and the binding that the click handling uses.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.AccidentBookThirdFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.util.Calendar

class AccidentBookThirdFragment : ScopedFragment(), View.OnClickListener {

    /**
     * The navArgs delegate reads this fragment's argument bundle on first access, through the args
     * class named here. Its accidentBook property becomes the binding's view model.
     */
    private val accidentData: AccidentBookSecondFragmentArgs by navArgs()

    /**
     * These lateinit fields are assigned in onCreateView and setDate. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var root: View
    private lateinit var binding: AccidentBookThirdFragmentBinding
    private lateinit var timeTextView: MaterialTextView
    private lateinit var unvisibleAccidentDataTextView: TextView

    //TODO: Validate Inputs
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without being attached; the fragment system adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.accident_book_third_fragment,container,false)
        binding.viewModel = accidentData.accidentBook
        // A lifecycle owner lets LiveData expressions in the layout refresh while the fragment is
        // active.
        binding.lifecycleOwner = this
        root = binding.root

        // Both helpers run only after binding and root are set, because both read them.
        checkCompany()
        setDate()
        root.findViewById<Button>(R.id.next_button).setOnClickListener(this)
        root.findViewById<RelativeLayout>(R.id.accident_datetime_container).setOnClickListener(this)
        return root
    }

    private fun setDate(){
        unvisibleAccidentDataTextView = root.findViewById(R.id.accident_date_data_textView)
        timeTextView = root.findViewById(R.id.accident_time)

        // The visible view and the hidden view start from the same stored value. The !! throws if
        // no view model was passed.
        unvisibleAccidentDataTextView.setText(binding.viewModel!!.treatmentDatetime.value)
        timeTextView.setText(binding.viewModel!!.treatmentDatetime.value)
    }


    /*
     *check if the record is for a company and if the company has got extra data
     */
    private fun checkCompany(){
        // With "== true", a null view model or a null flag leaves the indicator as it is. This
        // code only ever shows the indicator and never hides it.
        if(binding.viewModel?.isCompany == true && binding.viewModel?.hasExtraData == true) {
            binding.iconNav3.indicator5.visibility = View.VISIBLE
        }
    }


    /*
     *To make a button, or link action clickable you need to add a clickListener() to your button or link
     */
    override fun onClick(view: View?) {
        // A null view has a null id and falls through to the else branch.
        when (view?.id){
            R.id.next_button -> {
                helper.hideKeyboard(requireActivity())
                // The same view model instance moves on, so the next screen sees whatever has been
                // written to it so far.
                val action = AccidentBookThirdFragmentDirections.actionAccidentBookThirdFragmentToAccidentBookFourthFragment(binding.viewModel)
                findNavController().navigate(action)
            }

            R.id.accident_datetime_container -> {
                // One snapshot of the current time supplies the initial date, the initial time and
                // the latest allowed date.
                val calendar = Calendar.getInstance()
                val getDateDialog = DatePickerDialog(requireContext(),
                    DatePickerDialog.OnDateSetListener { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                        val newDateCalendar = Calendar.getInstance()
                        newDateCalendar.set(Calendar.YEAR, year)
                        newDateCalendar.set(Calendar.MONTH, month)
                        newDateCalendar.set(Calendar.DAY_OF_MONTH, day)

                        // The time dialog opens only after a date is confirmed. Cancelling it
                        // leaves both text views unchanged.
                        val timePickerDialog = TimePickerDialog(requireContext(),
                            TimePickerDialog.OnTimeSetListener{ timePicker: TimePicker, hour: Int, minutes: Int ->

                                val newTimeCalender: Calendar = Calendar.getInstance()
                                newTimeCalender.set(Calendar.HOUR_OF_DAY, hour)
                                newTimeCalender.set(Calendar.MINUTE, minutes)

                            // Example: picking 3 March and then 14:05 gives 3 March 14:05 on the
                            // date calendar.
                            newDateCalendar.set(Calendar.HOUR_OF_DAY, hour)
                            newDateCalendar.set(Calendar.MINUTE, minutes)

                            // Both views receive the same string formatted with sdfLong.
                            timeTextView.text = constants.sdfLong.format(newDateCalendar.time)
                            unvisibleAccidentDataTextView.text = constants.sdfLong.format(newDateCalendar.time)

                        },  calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),true)
                        timePickerDialog.show()
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                    )
                // maxDate set to the snapshot time blocks dates after today in the date picker.
                getDateDialog.datePicker.maxDate = calendar.timeInMillis
                getDateDialog.show()
            }

            else -> println("no valid button")
        }
    }
    /**
     * These initialisers run when the fragment is constructed, before onCreateView, so onClick can
     * use them.
     */
    private val constants = Constants()
    private val helper = Helper()
}
