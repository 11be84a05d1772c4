/*
 * Shows the fifth step of creating an accident book entry. It binds the view model passed in
 * through navigation arguments to the layout, and reveals the incident activity and cost center
 * sections when the view model's extra fields name them. Picking an activity in the spinner stores
 * it in the view model's incidentActivity and shows its name in a text view. onResume restores
 * that choice. The next button hands the same view model on to the overview screen. The spinner
 * and its text view are assigned only inside initIncidentActivitySpinner.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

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
import io.welnorex.verbandbuch.databinding.FragmentAccidentBookFifthBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein

class AccidentBookFifthFragment : ScopedFragment(), KodeinAware, View.OnClickListener, AdapterView.OnItemSelectedListener {
    override val kodein by closestKodein()
    private lateinit var root: View
    private val helper = Helper()
    /**
     * The view model arrives here and then becomes the binding's viewModel; later code reaches it
     * only through binding.viewModel.
     */
    private val accidentData: AccidentBookFifthFragmentArgs by navArgs()

    private lateinit var incidentActivitySpinner: Spinner
    private lateinit var incidentActivitySpinnerTextView: TextView
    private lateinit var binding: FragmentAccidentBookFifthBinding
    private var incidentActivityAdapter: IncidentActivityTypeAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_accident_book_fifth, container, false)
        // The layout reads from and writes to this same object, which the next step also receives,
        // so edits made here travel forward.
        binding.viewModel = accidentData.accidentBook
        // Lets LiveData-backed expressions in the layout refresh while this fragment's lifecycle
        // is active.
        binding.lifecycleOwner = this
        root = binding.root

        showExtraFields()
        binding.nextButton.setOnClickListener(this)
        return root
    }

    private fun showExtraFields() {
        // A null or empty list leaves both optional sections hidden.
        binding.viewModel!!.extraFields.observeOnce(viewLifecycleOwner, { list ->
            if (list != null) {
                if (list.isNotEmpty()) {
                    // Entries are matched by keyName; a key that appears twice runs its init
                    // method twice.
                    for (i in list.indices) {
                        when {
                            list[i]?.keyName == Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName -> {
                                initIncidentActivitySpinner()
                            }
                            list[i]?.keyName == Constants.ExtraFields.COST_CENTER.fieldName -> {
                                initCostCenter()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The spinner position is taken from the activity's id. This matches the adapter's order
        // only when the id-sorted ids start at 0 and have no gaps, for example ids 0, 1, 2 at
        // positions 0, 1, 2.
        if (binding.viewModel!!.incidentActivity.value != null) {
            incidentActivitySpinner.setSelection((binding.viewModel!!.incidentActivity.value as IncidentActivityType?)?.id ?: 0)
            incidentActivitySpinnerTextView.text = context?.getString((binding.viewModel!!.incidentActivity.value as IncidentActivityType? ?: IncidentActivityType.ITEM1).displayName)
        }
    }

    private fun initCostCenter() {
        binding.costCenterContainer.visibility = View.VISIBLE
    }

    private fun initIncidentActivitySpinner() {
        binding.incidentActivityContainer.visibility = View.VISIBLE
        incidentActivitySpinner = binding.incidentActivityTypeSpinner
        incidentActivitySpinnerTextView = binding.incidentActivitySpinnerTextview
        // Each selection is routed to onItemSelected, which Android usually also calls for the
        // spinner's initial selection once the adapter is set.
        incidentActivitySpinner.onItemSelectedListener = this

        // The text view is the visible face of the spinner; tapping it opens the spinner's
        // dropdown.
        incidentActivitySpinnerTextView.setOnClickListener {
            incidentActivitySpinner.performClick()
        }

        var types = IncidentActivityType.values()
        // Sorting by id makes spinner positions follow ids rather than declaration order; values()
        // returns a new array, so sorting it in place leaves the enum itself untouched.
        if(types.size > 1) types.sortBy { it.id }
        incidentActivityAdapter = IncidentActivityTypeAdapter(
            requireContext(),
            types
        )
        incidentActivitySpinner.adapter = incidentActivityAdapter
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.next_button -> {
                helper.hideKeyboard(requireActivity())
                // Passes the same view model object on, so everything entered up to this step
                // reaches the overview.
                val action =
                    AccidentBookFifthFragmentDirections.actionAccidentBookFifthFragmentToAccidentBookOverviewFragment(
                        binding.viewModel!!
                    )
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Only the incident activity spinner is handled; selections from any other parent are ignored.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.incident_activity_type_spinner -> {
                val activityType =
                    parent.getItemAtPosition(position) as IncidentActivityType

                // postValue applies the change later on the main thread, so incidentActivity.value
                // can still hold the old choice right after this line.
                binding.viewModel!!.incidentActivity.postValue(activityType)
                // The label is set directly rather than waiting for the posted value.
                binding.incidentActivitySpinnerTextview.text = getString(activityType.displayName)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
