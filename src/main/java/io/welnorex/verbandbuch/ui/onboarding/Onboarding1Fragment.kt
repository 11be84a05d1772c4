/*
 * Shows the first onboarding screen and hides the action bar while it is visible. It starts a
 * Countly timed event when the screen starts and moves to the second screen when the next button
 * is pressed. Navigation uses Onboarding1FragmentDirections.
 */
package io.welnorex.verbandbuch.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import ly.count.android.sdk.Countly

class Onboarding1Fragment() : ScopedFragment(), View.OnClickListener{
    /**
     * Set in onCreateView and returned as the fragment's view.
     */
    private lateinit var root: View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_onboarding1, container, false)


        // The fragment is the click listener, so taps are routed through onClick.
        root.findViewById<Button>(R.id.next_step).setOnClickListener(this)
        return root

    }

    /**
     * The action bar is hidden and its up arrow turned off on every resume, because this screen is
     * the start of onboarding.
     */
    override fun onResume() {
        super.onResume()

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onStart() {
        super.onStart()

        // onStart runs again whenever the fragment returns to the started state, so the timed
        // event is started again each time.
        Countly.sharedInstance().events().startEvent(CountlyEvents().countlyOnboardingDuration)
    }


    override fun onClick(p0: View?) {
        // Only next_step is handled. Other ids and a null view fall through the when and do
        // nothing.
        when(p0?.id){
            R.id.next_step -> {
                findNavController().navigate(Onboarding1FragmentDirections.actionOnboarding1FragmentToOnboarding2Fragment())

            }
        }}}
