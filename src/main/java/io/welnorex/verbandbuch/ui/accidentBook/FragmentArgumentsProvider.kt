/*
 * Supplies a fragment's arguments bundle on demand as a no-argument function, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        val arguments = fragment.arguments

        if (arguments == null) {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
        return arguments
    }
}
