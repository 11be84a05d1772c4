/*
 * Second step of creating an accident book entry: the fragment shows the AccidentBookViewModel it
 * receives as a navigation argument, through a data-bound layout. Two observers mirror the view
 * model's LiveData onto the screen: the unauthorized-work flag selects one of two segments, and
 * the accident cause fills a text view. Taps write back into the view model, or navigate onward
 * with the same view model as the argument. binding, segOne and segTwo must be assigned before the
 * observers are registered, because the observer bodies use them.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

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
import io.welnorex.verbandbuch.databinding.AccidentBookSecondFragmentBinding
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.ui.base.ScopedFragment

/**
 * Implements View.OnClickListener so that a single onClick handles all four clickable views,
 * dispatching on the view id.
 */
class AccidentBookSecondFragment : ScopedFragment(), View.OnClickListener {


    private lateinit var binding: AccidentBookSecondFragmentBinding
    /**
     * navArgs parses the fragment's arguments lazily on first access, which happens in
     * onCreateView.
     */
    private val accidentData: AccidentBookSecondFragmentArgs by navArgs()
    private val helper: Helper = Helper()
    private lateinit var root: View
    private var segmentedControlBackground: Drawable? = null
    private lateinit var segOne: TextView
    private lateinit var segTwo: TextView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.accident_book_second_fragment,
                container,
                false
        )
        // The argument may be null, but setUnauthorizedButton dereferences it with !!, so a null
        // argument throws while the view is being created.
        binding.viewModel = accidentData.accidentBook
        // Setting a lifecycle owner lets LiveData expressions in the layout refresh while the view
        // is alive.
        binding.lifecycleOwner = this

        root = binding.root

        segOne = binding.segOne
        segTwo = binding.segTwo
        segmentedControlBackground = ContextCompat.getDrawable(requireContext(), R.drawable.segmented_control_background)
        // These calls follow the assignments of segOne, segTwo and binding, which the observers
        // read.
        checkCompany()
        setUnauthorizedButton()
        observeAccidentCause()
        binding.nextButton.setOnClickListener(this)
        binding.accidentCauseSpinnerTextview.setOnClickListener(this)
        segOne.setOnClickListener(this)
        segTwo.setOnClickListener(this)

        return root
    }

    private fun setUnauthorizedButton() {
        // A null value leaves both segments unselected
        binding.viewModel!!.insuredUnauthorizedWork.observe(viewLifecycleOwner,{
                unauthorizedWork ->
            segOne.isSelected = unauthorizedWork == true
            segTwo.isSelected = unauthorizedWork == false
        })

    }

    private fun checkCompany()
    {
        // The extra indicator appears only when both flags are true; a null view model or a null
        // flag counts as false.
        if((binding.viewModel?.isCompany == true) && (binding.viewModel?.hasExtraData == true))
        {
            binding.iconNav2.indicator5.visibility = View.VISIBLE
        }
    }

    private fun observeAccidentCause()
    {
        binding.viewModel?.accidentCause?.observe(viewLifecycleOwner,{
            // A null cause leaves the current text unchanged.
            it ?: return@observe
            // A displayNameId of -1 means there is no string resource, so the plain displayName
            // string is shown instead.
            binding.accidentCauseSpinnerTextview.text = if (it.displayNameId != -1)
            {
                context?.getText(it.displayNameId)
            }
            else
            {
                it.displayName
            }
        })
    }

    override fun onClick(v: View?)
    {
        when(v?.id)
        {
            R.id.next_button ->
            {
                // The keyboard is hidden before navigating so it does not stay open over the next
                // screen.
                helper.hideKeyboard(requireActivity())
                findNavController().navigate(AccidentBookSecondFragmentDirections.actionAccidentBookSecondFragmentToAccidentBookThirdFragment(accidentBook = binding.viewModel))
            }
            R.id.seg_one ->
            {
                // postValue applies the value later on the main thread; the observer in
                // setUnauthorizedButton then updates the segment selection.
                binding.viewModel?.insuredUnauthorizedWork?.postValue(true)
            }
            R.id.seg_two ->
            {
                binding.viewModel?.insuredUnauthorizedWork?.postValue(false)
            }
            R.id.accident_cause_spinner_textview ->
            {
                helper.hideKeyboard(requireActivity())
                // The cause picker receives a null nearAccidentViewModel, so only the accident
                // book view model is passed to it.
                findNavController().navigate(AccidentBookSecondFragmentDirections.actionAccidentBookSecondFragmentToAccidentCauseFragment(accidentBookViewModel = binding.viewModel, nearAccidentViewModel = null))
            }
        }

    }

}
