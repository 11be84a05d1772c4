/*
 * Drives one step of the near-accident entry flow: the view model arrives as a navigation
 * argument, is bound to the layout, and its extraFields list decides which optional sections are
 * made visible. When the incident-activity section is shown, the spinner writes the chosen
 * IncidentActivityType back into the view model and mirrors its label into a separate text view,
 * which opens the spinner when tapped. onResume restores that selection from the view model, and
 * the next button passes the view model on to the overview destination.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.FragmentAddNearAccident5Binding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry.IncidentActivityTypeAdapter
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein

class AddNearAccident5Fragment : ScopedFragment(), View.OnClickListener, KodeinAware,
    AdapterView.OnItemSelectedListener {
    override val kodein by closestKodein()
    private val nearAccidentArg: AddNearAccident5FragmentArgs by navArgs()
    private lateinit var binding: FragmentAddNearAccident5Binding
    private val helper = Helper()
    private lateinit var root: View
    private var incidentActivityAdapter: IncidentActivityTypeAdapter? = null
    private lateinit var incidentActivitySpinner: Spinner
    private lateinit var incidentActivitySpinnerTextView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false because the fragment container attaches the
        // returned root itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_add_near_accident5,
                container,
                false
            )
        binding.viewModel = nearAccidentArg.viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        root = binding.root
        showExtraFields()
        binding.nextButton.setOnClickListener(this)
        return root
    }

    private fun showExtraFields() {
        // Each key name is matched against the fieldName of the known extra fields; unmatched or
        // null entries are ignored, and a null or empty list leaves both sections untouched.
        binding.viewModel!!.extraFields.observeOnce(this.viewLifecycleOwner) { list ->
            if (list != null && list.isNotEmpty()) {
                for (item in list) {
                    when (item?.keyName) {
                        Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName -> {
                            initIncidentActivitySpinner()
                        }
                        Constants.ExtraFields.COST_CENTER.fieldName -> {
                            initCostCenter()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is restored until the view model holds a selection.
        if (binding.viewModel!!.incidentActivity.value != null) {
            incidentActivitySpinner
                .setSelection((binding.viewModel!!.incidentActivity.value as IncidentActivityType?)?.id ?: 0)
            incidentActivitySpinnerTextView.text =
                context?.getString(
                   (binding.viewModel!!.incidentActivity.value as IncidentActivityType?
                      ?: IncidentActivityType.ITEM1).displayName)
        }
    }

    private fun initCostCenter() {
        binding.costCenterContainer.visibility = View.VISIBLE
    }

    private fun initIncidentActivitySpinner() {
        //IncidentActivityType spinner
        binding.incidentActivityContainer.visibility = View.VISIBLE

        incidentActivitySpinner = binding.incidentActivityTypeSpinner
        incidentActivitySpinnerTextView = binding.incidentActivitySpinnerTextview
        incidentActivitySpinner.onItemSelectedListener = this
        // The text view stands in front of the spinner, so a tap on it opens the spinner's
        // dropdown.
        incidentActivitySpinnerTextView.setOnClickListener { incidentActivitySpinner.performClick() }
        val types = IncidentActivityType.values()
        // Sorting by id makes adapter positions follow id order, which the setSelection call in
        // onResume depends on.
        types.sortBy { it.id }
        val adapter = IncidentActivityTypeAdapter(requireContext(), types)
        incidentActivitySpinner.adapter = adapter
        incidentActivityAdapter = adapter
    }

    override fun onClick(p0: View?) {
        if (p0?.id == R.id.next_button) {
            // The keyboard is hidden before navigating so it does not stay open over the next
            // screen.
            helper.hideKeyboard(requireActivity())
            val directions =
                AddNearAccident5FragmentDirections.actionAddNearAccident5FragmentToNearAccidentOverview(
                    binding.viewModel!!
                )
            findNavController().navigate(directions)
        }
    }

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        // Selections from any other AdapterView are ignored.
        if (p0 != null && p0.id == R.id.incident_activity_type_spinner) {
            val item = p0.getItemAtPosition(p2) as IncidentActivityType
            // postValue applies the change asynchronously on the main thread, so an immediate read
            // may still return the previous type.
            binding.viewModel!!.incidentActivity.postValue(item)
            // The label is set from the item directly instead of waiting for the posted LiveData
            // value.
            binding.incidentActivitySpinnerTextview.text = getString(item.displayName)
        }
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
