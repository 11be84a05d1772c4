/*
 * Returns the fragment's arguments at call time and throws IllegalStateException when the fragment
 * has no arguments.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
