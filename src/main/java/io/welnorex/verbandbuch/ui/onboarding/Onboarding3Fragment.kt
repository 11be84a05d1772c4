/*
 * Shows the third onboarding screen, which offers three choices whose taps all go through one
 * click handler. onCreateView inflates the layout, obtains OnboardingViewModel through the
 * injected factory and opens the preferences file, and all of these must be set before any click
 * arrives. Every choice records its own Countly event and then lets the view model mark onboarding
 * done and return to the dashboard. The two company choices also open the team screen on top of
 * the dashboard.
 */
package io.welnorex.verbandbuch.ui.onboarding

import android.os.Bundle
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.FragmentOnboarding3Binding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookFragmentDirections
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import ly.count.android.sdk.Countly

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class Onboarding3Fragment : ScopedFragment(), KodeinAware, View.OnClickListener {
    override val kodein by closestKodein()
    private val viewModelFactory: OnboardingViewModelFactory by instance()
    private lateinit var root: View
    private lateinit var viewModel: OnboardingViewModel
    /**
     * Null until onCreateView fills it from the fragment's context. The click handlers then rely
     * on it through a non-null assertion, so they assume onCreateView has already run.
     */
    private var prefs: SharedPreferences? = null
    private lateinit var binding: FragmentOnboarding3Binding
    internal val constants = Constants()
    private val prefsFilename: String = constants.prefsFilename

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboarding3Binding.inflate(inflater, container, false)
        root = binding.root
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(OnboardingViewModel::class.java)
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        prefs = context?.getSharedPreferences(prefsFilename, 0)
        binding.joinCompany.setOnClickListener(this)
        binding.createCompany.setOnClickListener(this)
        binding.exploreApp.setOnClickListener(this)
        return root
    }

    /**
     * A view whose id matches none of the three branches falls through the when and nothing
     * happens.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.create_company -> {
                Countly.sharedInstance().events()
                    .recordEvent(CountlyEvents().countlyOnboardingOption2)
                companyOnboarding()
            }
            R.id.join_company -> {
                Countly.sharedInstance().events()
                    .recordEvent(CountlyEvents().countlyOnboardingOption1)
                companyOnboarding()
            }
            R.id.explore_app -> {
                Countly.sharedInstance().events()
                    .recordEvent(CountlyEvents().countlyOnboardingOption3)
                // This choice only closes onboarding, leaving the user on the dashboard.
                findNavController().let { viewModel.finishOnboarding(it, prefs!!) }
            }
        }
    }

    /**
     * The order matters here. Finishing first pops the stack back to the dashboard, so the team
     * screen opened next sits directly above it, and Back returns to the dashboard rather than to
     * onboarding.
     */
    private fun companyOnboarding() {
        findNavController().let { viewModel.finishOnboarding(it, prefs!!) }
        // Called with no argument, so any branch-office value comes only from the function's own
        // default.
        val action = AccidentBookFragmentDirections.actionGlobalNavTeam()
        findNavController().navigate(action)
    }

}
