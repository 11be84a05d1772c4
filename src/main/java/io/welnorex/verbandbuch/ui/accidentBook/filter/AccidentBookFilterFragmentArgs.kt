/*
 * Carries the one required navigation argument of the filter screen, the viewModel, and converts
 * it to and from a Bundle or a SavedStateHandle under the key "viewModel". On writing, Parcelable
 * is chosen first and Serializable second, and UnsupportedOperationException is thrown if the
 * class implements neither. On reading, the same check runs, and a missing key or a null value is
 * rejected with IllegalArgumentException. toBundle pairs with fromBundle, and toSavedStateHandle
 * pairs with fromSavedStateHandle, because each pair must use the same key.
 */
package io.welnorex.verbandbuch.ui.accidentBook.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.database.AccidentBookViewModel
import java.io.Serializable

data class AccidentBookFilterFragmentArgs(
        val viewModel: AccidentBookViewModel
) : NavArgs {
    /**
     * The check looks at the declared class AccidentBookViewModel, not at the runtime object, so
     * every call takes the same branch; if both interfaces apply, Parcelable wins.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.putParcelable("viewModel", this.viewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.putSerializable("viewModel", this.viewModel as Serializable)
        } else {
            throw UnsupportedOperationException(AccidentBookViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.set("viewModel", this.viewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.set("viewModel", this.viewModel as Serializable)
        } else {
            throw UnsupportedOperationException(AccidentBookViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccidentBookFilterFragmentArgs {
            // Setting the class loader before reading lets the bundle restore the app's own
            // Parcelable classes, which the default loader may not find.
            bundle.classLoader = AccidentBookFilterFragmentArgs::class.java.classLoader
            val __viewModel : AccidentBookViewModel?
            if (bundle.containsKey("viewModel")) {
                if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) || Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                    // If the entry holds another type, this cast throws ClassCastException instead
                    // of returning null; only a stored null gives null here.
                    __viewModel = bundle.get("viewModel") as AccidentBookViewModel?
                } else {
                    throw UnsupportedOperationException(AccidentBookViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails just as a missing key does, so the
                // constructor always gets a non-null model.
                if (__viewModel == null) {
                    throw IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
            }
            return AccidentBookFilterFragmentArgs(__viewModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccidentBookFilterFragmentArgs {
            val __viewModel : AccidentBookViewModel?
            if (savedStateHandle.contains("viewModel")) {
                if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) || Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                    // The same Parcelable-or-Serializable check guards this read, but no class
                    // loader is set, unlike in fromBundle.
                    __viewModel = savedStateHandle.get<AccidentBookViewModel?>("viewModel")
                } else {
                    throw UnsupportedOperationException(AccidentBookViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null stored under the key is refused here too, so both read paths share one
                // contract.
                if (__viewModel == null) {
                    throw IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
            }
            return AccidentBookFilterFragmentArgs(__viewModel)
        }
    }
}
