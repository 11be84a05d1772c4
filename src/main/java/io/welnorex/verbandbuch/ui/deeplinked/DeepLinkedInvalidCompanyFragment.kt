/*
 * Shows a deep-link screen whose only button pops the back stack. onCreateView inflates the
 * binding, makes this fragment the button's click listener and colors the toolbar with
 * backgroundColor. onDestroy restores defaultBackground. Both steps cast the host to MainActivity,
 * so any other host activity throws ClassCastException.
 */
package io.welnorex.verbandbuch.ui.deeplinked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.DeepLinkedInvalidCompanyFragmentBinding

class DeepLinkedInvalidCompanyFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: DeepLinkedInvalidCompanyFragmentBinding
    private lateinit var root: View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeepLinkedInvalidCompanyFragmentBinding.inflate(inflater, container, false)
        root = binding.root

        binding.backToDashboard.setOnClickListener(this)

        // set toolbar color
        (activity as MainActivity).setToolbarColor(ContextCompat.getColor(requireContext(), R.color.backgroundColor))

        return root
    }

    override fun onDestroy(){
        super.onDestroy()
        (activity as MainActivity).setToolbarColor(ContextCompat.getColor(requireContext(), R.color.defaultBackground))
    }

    /**
     * Dispatches on view id. popBackStack returns to whichever destination opened this screen, and
     * an unknown id or a null view does nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id){
            R.id.back_to_dashboard -> {
                findNavController().popBackStack()
            }
            else -> {}
        }
    }
}
