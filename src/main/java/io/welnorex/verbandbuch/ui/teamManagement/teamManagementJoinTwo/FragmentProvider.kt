/*
 * Wraps a fragment in a no-argument function that always returns that same instance.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
