/*
 * Runs the second onboarding screen, which offers a switch to allow notifications and then either
 * finishes onboarding or moves to the third screen. onCreateView builds the view model before
 * observeCompany reads it. It also loads the shared preferences and registers the permission
 * launcher. The company lookup and the click handler share hasCompany. If a company is found, the
 * next button is relabelled and both buttons finish onboarding through the view model. Otherwise
 * both buttons go to the third screen.
 */
package io.welnorex.verbandbuch.ui.onboarding

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.FragmentOnboarding2Binding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

private const val TAG = "Onboarding2Fragment"

class Onboarding2Fragment : ScopedFragment(), KodeinAware, View.OnClickListener {
    override val kodein: Kodein by closestKodein()
    /**
     * Injected lazily from the closest Kodein and used only to build the view model.
     */
    private val viewModelFactory: OnboardingViewModelFactory by instance()

    /**
     * Starts false and becomes true only when the observer gets a non-null company. A tap made
     * before that result arrives still goes to the third screen.
     */
    var hasCompany = false

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    lateinit var binding: FragmentOnboarding2Binding
    private lateinit var viewModel: OnboardingViewModel
    private lateinit var root: View
    internal val constants = Constants()
    private val prefsFilename: String = constants.prefsFilename
    private var prefs: SharedPreferences? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOnboarding2Binding.inflate(inflater, container, false)
        root = binding.root

        // The view model is scoped to this fragment. It must exist before observeCompany runs on
        // the next line.
        viewModel = ViewModelProvider(this, viewModelFactory).get(OnboardingViewModel::class.java)

        observeCompany()

        prefs = context?.getSharedPreferences(prefsFilename, Context.MODE_PRIVATE)

        // The grant result is only logged. Nothing in the fragment reads it later.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),

            ) { isGranted: Boolean ->
            Log.d("Onboarding2Fragment", "requestPermissionLauncher: $isGranted")
        }

        // Only turning the switch on runs the check.
        binding.notificationSwitch.setOnCheckedChangeListener(){ _, isChecked ->
            if (isChecked) checkNotificationPermission()

        }

        binding.nextStep.setOnClickListener(this)
        binding.skipStep.setOnClickListener(this)
        return root
    }

    private fun checkNotificationPermission() {
        // A request is made only when the permission is not already granted, so turning the switch
        // on again after a grant does nothing.
        if (ContextCompat.checkSelfPermission(requireContext(),Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }


    /**
     * Runs in the fragment's scope. observeOnce handles a single value, so a null company leaves
     * hasCompany false and the button text unchanged.
     */
    private fun observeCompany() = launch {
        viewModel.getCompany().observeOnce {
            if (it != null) {
                binding.nextStep.text = getString(R.string.ExploreApp)
                hasCompany = true
            }
        }
    }

    /**
     * Unlike the first screen, this one shows the action bar with an up arrow so the user can go
     * back.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            // Skip and next act the same way. The only choice is based on whether a company was
            // found.
            R.id.skip_step, R.id.next_step -> {

                if (hasCompany) {

                    // The view model gets the nav controller and prefs to finish onboarding
                    // itself.
                    viewModel.finishOnboarding(findNavController(), prefs!!)

                }
                else {

                    // With no company, onboarding continues on the third screen.
                    findNavController().navigate(Onboarding2FragmentDirections.actionOnboarding2FragmentToOnboarding3Fragment())

                }

            }
        }
    }

}
