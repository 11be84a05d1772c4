package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import androidx.fragment.app.Fragment

/**
 * Returns the fragment passed as parameter.
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the instance given at construction on every call.
     */
    override fun invoke(): Fragment = fragment
}
