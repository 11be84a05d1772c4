/*
 * Offers a deep-link screen with four buttons: one pops the back stack and three open reporting
 * flows. All four share this fragment as click listener, so onClick picks the action by view id.
 * The accident-book button navigates by raw action id with no arguments. The near-accident and
 * unsafe-action buttons reach the same destination through
 * DeepLinkedReportIncidentFragmentDirections and differ only in the type argument.
 */
package io.welnorex.verbandbuch.ui.deeplinked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.DeepLinkedReportIncidentFragmentBinding

class DeepLinkedReportIncidentFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: DeepLinkedReportIncidentFragmentBinding
    private lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeepLinkedReportIncidentFragmentBinding.inflate(inflater, container, false)
        root = binding.root

        binding.backToDashboard.setOnClickListener(this)
        binding.addAccidentBook.setOnClickListener(this)
        binding.addNearAccident.setOnClickListener(this)
        binding.addUnsafeAction.setOnClickListener(this)


        return root
    }

    override fun onClick(p0: View?) {
        when (p0?.id){
            R.id.back_to_dashboard -> {
                // Returns to the previous destination.
                findNavController().popBackStack()
            }
            R.id.add_accident_book -> {
                findNavController().navigate(R.id.action_deepLinkedReportIncidentFragment_to_accidentBookFirstFragment)
            }
            R.id.add_near_accident -> {
                // type 1 here versus 2 for the unsafe-action button is the only difference between
                // the two buttons' navigation.
                findNavController().navigate(DeepLinkedReportIncidentFragmentDirections.actionDeepLinkedReportIncidentFragmentToAddNearAccident1Fragment(1))
            }
            R.id.add_unsafe_action -> {
                findNavController().navigate(DeepLinkedReportIncidentFragmentDirections.actionDeepLinkedReportIncidentFragmentToAddNearAccident1Fragment(2))
            }
            else -> {}
        }
    }


}
