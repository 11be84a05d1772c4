/*
 * Shows the third step of entering a near accident: it binds its layout to the
 * NearAccidentViewModel received through navigation arguments and passes that same view model on
 * to the next screens. onCreateView wires everything once the binding exists. Two observers push
 * LiveData changes into the views. onClick writes the segment choice back into the view model or
 * navigates. Because the segment state is only changed through LiveData, the observer in
 * setUnauthorizedButton is what actually updates the selection after a tap.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.FragmentAddNearAccident3Binding
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.ui.base.ScopedFragment

class AddNearAccident3Fragment : ScopedFragment(), View.OnClickListener {

    private var segmentedControlBackground: Drawable? = null
    /**
     * Reads the view model argument; it is nullable, so every view model access below uses safe
     * calls.
     */
    private val nearAccidentArg: AddNearAccident3FragmentArgs by navArgs()
    private val helper = Helper()
    private lateinit var binding: FragmentAddNearAccident3Binding
    private lateinit var root: View
    private lateinit var segOne: TextView
    private lateinit var segTwo: TextView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_add_near_accident3, container, false
        )
        binding.viewModel = nearAccidentArg.viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when
        // values change.
        binding.lifecycleOwner = this
        root = binding.root

        segOne = binding.segOne
        segTwo = binding.segTwo

        ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)
                ?.let {
                    segmentedControlBackground = it
                }

        // These calls read binding.viewModel, so they must come after it is assigned above.
        checkCompany()
        setUnauthorizedButton()
        observeAccidentCause()
        segOne.setOnClickListener(this)
        segTwo.setOnClickListener(this)
        binding.accidentCauseSpinnerTextview.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
        return root
    }

    // Mirrors the unauthorized-work flag in the two-segment control
    private fun setUnauthorizedButton() {
        // A null flag fails both comparisons below, so neither segment is selected until the user
        // picks one.
        binding.viewModel?.insuredUnauthorizedWork?.observe(viewLifecycleOwner, { d ->
            segOne.isSelected = d == true
            segTwo.isSelected = d == false
        })
    }

    private fun checkCompany() {
        // The fifth step indicator becomes visible only when both flags are true; a null view
        // model or a false flag leaves the layout default.
        if (binding.viewModel?.isCompany == true) {
            if (binding.viewModel?.hasExtraData == true) {
                binding.iconNav3Near.indicator5.visibility = View.VISIBLE
            }
        }
    }

    private fun observeAccidentCause(){
        binding.viewModel?.accidentCause?.observe(viewLifecycleOwner) {
            // A null cause leaves the text from an earlier value unchanged.
            it ?: return@observe
            // A displayNameId of -1 means there is no string resource, so the stored displayName
            // text is shown instead.
            binding.accidentCauseSpinnerTextview.text = if(it.displayNameId != -1) context?.getText(it.displayNameId) else it.displayName
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.seg_one -> {
                // postValue applies the change later on the main thread; the observer in
                // setUnauthorizedButton then updates both segments.
                binding.viewModel?.insuredUnauthorizedWork?.postValue(true)
            }
            R.id.seg_two -> {
                binding.viewModel?.insuredUnauthorizedWork?.postValue(false)
            }
            R.id.accident_cause_spinner_textview -> {
                // The keyboard is hidden before leaving the screen so it does not stay open over
                // the next destination.
                helper.hideKeyboard(requireActivity())
                // Passes null as the first argument and hands over the same view model instance,
                // so the chosen cause is written into shared state.
                findNavController().navigate(
                        AddNearAccident3FragmentDirections.actionAccidentBookSecondFragmentToAccidentCauseFragment(null, binding.viewModel)
                )
            }
            R.id.next_button -> {
                helper.hideKeyboard(requireActivity())
                // The next step receives the same view model object, keeping all entries of the
                // flow together.
                val directions = AddNearAccident3FragmentDirections.actionAddNearAccident3FragmentToAddNearAccident4Fragment(binding.viewModel)
                findNavController().navigate(directions)
            }
            else -> println("no valid button")
        }
    }
}
