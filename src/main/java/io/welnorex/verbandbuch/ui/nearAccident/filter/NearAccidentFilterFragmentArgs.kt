/*
 * Holds the filter screen's one required navigation argument, a NearAccidentViewModel stored under
 * the key "viewModel". toBundle and toSavedStateHandle write it, and fromBundle and
 * fromSavedStateHandle read it back into a new instance, so all four must use the same key. Each
 * method checks at run time whether the view model class is Parcelable or Serializable and throws
 * UnsupportedOperationException if it is neither. The readers also throw IllegalArgumentException
 * when the key is absent or holds null.
 */
package io.welnorex.verbandbuch.ui.nearAccident.filter

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import io.welnorex.verbandbuch.database.NearAccidentViewModel

import java.io.Serializable

data class NearAccidentFilterFragmentArgs(
    val viewModel: NearAccidentViewModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.putParcelable("viewModel", viewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.putSerializable("viewModel", viewModel as Serializable)
        } else {
            throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same rules as toBundle, but the value is put into a new SavedStateHandle under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.set("viewModel", viewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.set("viewModel", viewModel as Serializable)
        } else {
            throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NearAccidentFilterFragmentArgs {
            // Sets this class's loader on the bundle so the stored object's class can be resolved
            // when the value is read back.
            bundle.setClassLoader(NearAccidentFilterFragmentArgs::class.java.classLoader)
            val __viewModel : NearAccidentViewModel?
            if (bundle.containsKey("viewModel")) {
                if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
                    // The cast to a nullable type lets a stored null through to the explicit null
                    // check below instead of failing here.
                    __viewModel = bundle.get("viewModel") as NearAccidentViewModel?
                } else {
                    throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The argument is non-null, so a key that is present but holds null is rejected
                // just like a missing key, only with a different message.
                if (__viewModel == null) {
                    throw IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
            }
            return NearAccidentFilterFragmentArgs(__viewModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NearAccidentFilterFragmentArgs {
            // Mirrors fromBundle, except that no class loader is set and the value is read with
            // SavedStateHandle.get.
            val __viewModel : NearAccidentViewModel?
            if (savedStateHandle.contains("viewModel")) {
                if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
                    __viewModel = savedStateHandle.get<NearAccidentViewModel?>("viewModel")
                } else {
                    throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__viewModel == null) {
                    throw IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
            }
            return NearAccidentFilterFragmentArgs(__viewModel)
        }
    }
}
