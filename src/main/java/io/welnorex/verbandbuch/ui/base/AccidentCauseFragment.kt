/*
 * Shows a list of accident causes and writes the one the user taps into the parent view model
 * passed through the navigation arguments, then goes back. onCreateView inflates the binding and
 * builds the view model from the injected factory. It then sets up the recycler view, which starts
 * loading the causes. When the causes arrive, they are sorted by id, the parent's current cause is
 * kept or a default is picked, and the active causes are handed to the adapter with that
 * selection.
 */
package io.welnorex.verbandbuch.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.AccidentCauseFragmentBinding
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause
import io.welnorex.verbandbuch.helper.accidentBook.PredefinedAccidentCause
import io.welnorex.verbandbuch.ui.accidentBook.AccidentCauseRecyclerViewAdapter
import io.welnorex.verbandbuch.ui.accidentBook.AccidentCauseViewModel
import io.welnorex.verbandbuch.ui.accidentBook.AccidentCauseViewModelFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class AccidentCauseFragment : Fragment(), KodeinAware {
    override val kodein by closestKodein()
    private val viewModelFactory: AccidentCauseViewModelFactory by instance()
    private val data: AccidentCauseFragmentArgs by navArgs()
    private lateinit var binding: AccidentCauseFragmentBinding
    private lateinit var viewModel: AccidentCauseViewModel
    private lateinit var root: View
    private lateinit var recyclerViewAdapter: AccidentCauseRecyclerViewAdapter
    /**
     * Holds the selection until causes load. The observer overwrites it only when one of the two
     * parent view models is present.
     */
    private var accidentCause: AccidentCause = PredefinedAccidentCause.ITEM23

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.accident_cause_fragment, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AccidentCauseViewModel::class.java)
        root = binding.root

        initRecyclerView()

        return root
    }

    private fun initRecyclerView() {
        binding.accidentCauseRecyclerview.layoutManager = LinearLayoutManager(binding.accidentCauseRecyclerview.context)
        recyclerViewAdapter = AccidentCauseRecyclerViewAdapter(object : AccidentCauseRecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(checkedItem: AccidentCause) {
                // Only one parent is updated, and the accident book view model wins if both are
                // set. If neither is set, a click just pops back.
                if (data.accidentBookViewModel != null)
                    data.accidentBookViewModel?.accidentCause?.value = checkedItem
                else if (data.nearAccidentViewModel != null)
                    data.nearAccidentViewModel?.accidentCause?.value = checkedItem

                findNavController().popBackStack()
            }
        })
        binding.accidentCauseRecyclerview.adapter = recyclerViewAdapter

        // Runs after the adapter is created, so the observer always has an adapter to fill.
        getAccidentCauseTypes()
    }

    private fun getAccidentCauseTypes() {
        // LiveData.observe must be called on the main thread, so the coroutine runs on
        // Dispatchers.Main.
        CoroutineScope(Dispatchers.Main).launch {
            val accidentCauseLiveData = viewModel.getAccidentCauses()

            // The view may be gone by the time the causes are loaded.
            val owner = viewLifecycleOwnerLiveData.value ?: return@launch
            // The observer is bound to the view's lifecycle and runs again each time the cause
            // list changes.
            accidentCauseLiveData.observe(owner, Observer { accidentCauseList ->
                val sortedAccidentCauses = accidentCauseList.sortedBy { it.id }

                // Keep the current selection, otherwise default to the cause with the highest id
                if (data.accidentBookViewModel != null) {
                    // If the parent has no cause yet, the last entry of the id-sorted list, the
                    // one with the highest id, is chosen; this needs a non-empty list. For
                    // example, ids 3, 1, 7 sort to 1, 3, 7 and 7 is chosen.
                    accidentCause = data.accidentBookViewModel?.accidentCause?.value
                            ?: sortedAccidentCauses[sortedAccidentCauses.lastIndex]
                    // Posting stores the default in the parent. If a cause was already set, the
                    // same value is posted again.
                    data.accidentBookViewModel?.accidentCause?.postValue(accidentCause)
                } else if (data.nearAccidentViewModel != null) {
                    accidentCause = data.nearAccidentViewModel?.accidentCause?.value
                            ?: sortedAccidentCauses[sortedAccidentCauses.lastIndex]
                    data.nearAccidentViewModel?.accidentCause?.postValue(accidentCause)
                }

                // Only active causes are shown, but the default comes from the full list, so it
                // may be an inactive cause.
                recyclerViewAdapter.setListData(ArrayList(sortedAccidentCauses.filter { it.active }),
                        accidentCause)
                // Refreshes the rows from position 0 on every emission.
                recyclerViewAdapter.notifyItemRangeChanged(0, sortedAccidentCauses.size)
            })
        }
    }
}
