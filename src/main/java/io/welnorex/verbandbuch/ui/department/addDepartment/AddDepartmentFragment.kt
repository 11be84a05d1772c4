/*
 * Creates a department under the branch office given in the navigation arguments. The data-bound
 * DepartmentViewModel holds the name typed in the layout, while AddDepartmentViewModel, built
 * through a Kodein-injected factory, sends the request. Tapping the button shows the progress bar
 * and launches a coroutine that records an analytics event, awaits the request's LiveData and
 * observes it. Success hides the keyboard and pops back; an error only hides the progress bar.
 */
package io.welnorex.verbandbuch.ui.department.addDepartment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateDepartmentRequest
import io.welnorex.verbandbuch.databinding.AddDepartmentFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.branchOffices.DepartmentViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ly.count.android.sdk.Countly

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class AddDepartmentFragment : ScopedFragment(), KodeinAware {

    override val kodein by closestKodein()

    private val viewModelFactory: AddDepartmentViewModelFactory by instance()

    private lateinit var binding: AddDepartmentFragmentBinding

    private lateinit var viewModel: AddDepartmentViewModel

    /**
     * This fragment-scoped model is the one assigned to binding.viewModel, so the entered
     * department name is read from here, not from viewModel.
     */
    private val model: DepartmentViewModel by viewModels()

    private val args: AddDepartmentFragmentArgs by navArgs()

    internal val constants = Constants()

    internal val helper = Helper()

    lateinit var progressBar: ProgressBar


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_department_fragment, container, false)

        binding.viewModel = model
        binding.lifecycleOwner = this
        val view = binding.root
        // viewModel is only assigned here, so addDepartment must not run before onCreateView has
        // completed.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddDepartmentViewModel::class.java)

        binding.viewModel = model
        binding.lifecycleOwner = this

        progressBar = view.findViewById(R.id.progressBar)

        binding.addDepartment.setOnClickListener {
            progressBar.visibility = View.VISIBLE
            addDepartment(args.branchOfficeKey)
        }

        return view
    }

    /**
     * Returns the launched Job, which the click handler ignores.
     */
    private fun addDepartment(branchOfficeKey: String): Job = launch {

        // track department creation event
        Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyCreatedDepartment)

        // Only a null value falls back to constants.defaultDepartment; an empty string is sent as
        // it is.
        val departmentName = model.department.value ?: constants.defaultDepartment

        val data = viewModel.createDepartment(CreateDepartmentRequest(branchOfficeKey, departmentName)).await()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each click
        // adds a new observer on a new LiveData.
        data.observe(viewLifecycleOwner, Observer { it ->
            when (it.status) {
                Status.SUCCESS -> {

                    // hide keyboard
                    helper.hideKeyboard(requireActivity())

                    progressBar.visibility = View.GONE
                    findNavController().popBackStack()
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                }
                // LOADING leaves the progress bar visible, as the click handler set it.
                Status.LOADING -> {

                }
            }
        })
    }
}
