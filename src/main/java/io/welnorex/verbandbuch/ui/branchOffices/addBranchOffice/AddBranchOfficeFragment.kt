/*
 * Creates a branch office for a company, then one department for each name entered, and leaves the
 * screen by popping the back stack once the work is done. A submit gathers the trimmed, non-empty
 * names from the fixed input and from inputs added at runtime. It creates the branch office first,
 * then uses the returned key to send one department request per name. State kept across submits
 * (the created branch office key and the department names already created) lets a retry after a
 * failed request reuse the branch office and request only the missing departments.
 */
package io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateDepartmentRequest
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.databinding.AddBranchOfficeFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import com.google.gson.Gson

import kotlinx.coroutines.launch

import ly.count.android.sdk.Countly

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class AddBranchOfficeFragment : ScopedFragment(), View.OnClickListener, KodeinAware {

    override val kodein by closestKodein()

    private val viewModelFactory: AddBranchOfficeViewModelFactory by instance()
    /**
     * Set in onCreateView, so the request methods may only run after the view exists.
     */
    private lateinit var viewModel: AddBranchOfficeViewModel

    internal val model: AddBranchOfficeFragmentArgs by navArgs()
    private lateinit var extraDepartsmentsLayout: LinearLayout
    private lateinit var progressBar: ProgressBar
    /**
     * Counts the successful department responses of the current submit. It is reset on each submit
     * and compared with departmentNames.size to decide when to leave.
     */
    private var departmentResponseCounter = 0
    /**
     * Key of the branch office once it has been created. While it is non-null, submits skip
     * creating another branch office.
     */
    private var createdBranchOfficeKey: String? = null
    /**
     * Display names returned by successful department requests, kept across submits so a retry can
     * subtract them from the new list.
     */
    private val createdDepartmentNames = mutableSetOf<String>()

    internal lateinit var networking: Networking
    internal val constants = Constants()
    internal val helper = Helper()

    lateinit var binding: AddBranchOfficeFragmentBinding
    lateinit var root: View
    /**
     * Names for the current submit, rebuilt on each click. It is a plain list, so a name typed
     * twice is requested twice.
     */
    internal val departmentNames = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.add_branch_office_fragment, container, false)
        // The injected factory builds the view model; the binding then exposes it and companyKey
        // to the layout.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddBranchOfficeViewModel::class.java)
        binding.companyKey = model.companyKey
        binding.dataModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout bindings would not update the
        // views.
        binding.lifecycleOwner = this
        root = binding.root
        extraDepartsmentsLayout = binding.extraDepartmentsLayout
        progressBar = root.findViewById(R.id.progressBar)

        binding.addExtraDepartments.setOnClickListener(this)
        binding.addBranchOffice.setOnClickListener(this)

        return root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.add_extra_departments -> addExtraDepartmentInput()
            R.id.add_branch_office -> {
                progressBar.visibility = View.VISIBLE
                helper.hideKeyboard(requireActivity())
                departmentNames.clear()
                // Counting restarts so the success check compares against this submit's list only.
                departmentResponseCounter = 0

                for (i in 0 until extraDepartsmentsLayout.childCount) {
                    // The cast assumes every child is an EditText, as addExtraDepartmentInput
                    // creates them.
                    val currentDepartmentName = (extraDepartsmentsLayout[i] as EditText).text.toString().trim()
                    if (currentDepartmentName.isNotEmpty()) {
                        departmentNames.add(currentDepartmentName)
                    }
                }

                if (binding.newDepartmentInput.text.trim().isNotEmpty()) {
                    departmentNames.add(binding.newDepartmentInput.text.trim().toString())
                }
                // Departments already created by an earlier submit are not requested again.
                departmentNames.removeAll(createdDepartmentNames)
                // Example: with names A, B and C, where A was created earlier, B and C remain, and
                // the screen closes after two successes. A name is skipped only if the server's
                // displayName equals the trimmed input exactly.
                addBranchOffice()
            }
        }
    }

    private fun addBranchOffice() = launch {

        // A branch office created by an earlier submit is reused for the department requests.
        val existingKey = createdBranchOfficeKey
        // Retry path: with no names left, the screen closes at once, and forEach over the empty
        // list sends nothing.
        if (existingKey != null) {
            if (departmentNames.isEmpty()) {
                findNavController().popBackStack()
            }
            departmentNames.forEach { addDepartment(existingKey, it) }
            return@launch
        }

        // The event is recorded only when a new branch office is actually requested.
        Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyCreatedBranchOffice)

        // A null companyKey is sent as an empty string.
        val data = viewModel.createBranchOffice(binding.companyKey ?: "").await()
        // Uses observe, so the callback runs for each status the LiveData emits while this
        // fragment is active.
        data.observe(this@AddBranchOfficeFragment, {
            when (it.status) {
                Status.SUCCESS -> {
                    // Null data on SUCCESS does nothing, so the progress bar stays visible. The
                    // response is turned into a JSON tree and read as BranchOfficeEntity to get
                    // its key, which needs it to serialise to a JSON object.
                    it.data?.let { response ->
                        val branchOfficeKey = Gson().fromJson(Gson().toJsonTree(response).asJsonObject, BranchOfficeEntity::class.java).key
                        // Stored before the department requests, so a later failure still leaves
                        // the key for a retry.
                        createdBranchOfficeKey = branchOfficeKey

                        if (departmentNames.size != 0) {
                            for (i in 0 until departmentNames.size) {
                                addDepartment(branchOfficeKey, departmentNames[i])
                            }
                        } else{
                            findNavController().popBackStack()
                        }
                    }
                }

                Status.LOADING -> {
                    // The button stays disabled while a request is pending, blocking duplicate
                    // submits.
                    binding.addBranchOffice.isEnabled = false
                }
                Status.ERROR -> {
                    // Resets the UI so the user can submit again; the stored key and created names
                    // are kept.
                    root.findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE

                    binding.addBranchOffice.isEnabled = true
                    helper.hideKeyboard(requireActivity())
                    Toast.makeText(
                        context,
                        getString(R.string.unknown_error_occured),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    internal fun addDepartment(branchOfficeKey: String, departmentName: String) = launch {

        // One event is recorded per department request.
        Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyCreatedDepartment)

        val data = viewModel.createDepartment(CreateDepartmentRequest(branchOfficeKey, departmentName)).await()
        data.observeOnce(this@AddBranchOfficeFragment, {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        createdDepartmentNames.add(Gson().fromJson(Gson().toJsonTree(response).asJsonObject, DepartmentEntity::class.java).displayName)
                        // Leave the screen once every department request has succeeded
                        departmentResponseCounter += 1
                        // Equality holds only when every request in this submit succeeded. With
                        // three names and one error, the counter stops at 2. The retry then
                        // requests only the failed name, and 1 == 1 closes the screen.
                        if (departmentResponseCounter == departmentNames.size) {
                            findNavController().popBackStack()
                        }
                    }
                }

                Status.LOADING -> {
                    binding.addBranchOffice.isEnabled = false
                }
                Status.ERROR -> {
                    // An error leaves the counter and the created names unchanged, so the next
                    // submit recalculates both.
                    root.findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE

                    binding.addBranchOffice.isEnabled = true
                    helper.hideKeyboard(requireActivity())
                    Toast.makeText(
                        context,
                        getString(R.string.unknown_error_occured),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * Appends a styled EditText to the extra departments container; onClick reads its text by
     * index on the next submit.
     */
    private fun addExtraDepartmentInput() {
        val padding = resources.getDimensionPixelSize(R.dimen.padding_inner)
        val newInput = EditText(context)
        newInput.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.input_layout_background)
        newInput.setPadding(padding, padding, padding, padding)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The bottom margin reuses the inner padding to space the stacked inputs apart.
        layoutParams.bottomMargin = padding
        newInput.layoutParams = layoutParams
        newInput.hint = getString(R.string.storage)
        extraDepartsmentsLayout.addView(newInput)
        // Moves focus to the new field so the user can type into it straight away.
        newInput.requestFocus()
    }

}
