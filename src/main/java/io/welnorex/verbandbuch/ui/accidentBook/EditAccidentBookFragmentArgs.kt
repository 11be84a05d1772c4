/*
 * Moves the one required navigation argument, accidentBook, which may be null, between a typed
 * object and a Bundle or SavedStateHandle. Writing checks at run time which interface the
 * AccidentBookViewModel class implements, trying Parcelable before Serializable. Reading requires
 * the key and one of those interfaces, and throws otherwise.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class EditAccidentBookFragmentArgs(
    val accidentBook: AccidentBookViewModel?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so a null accidentBook is still stored under
        // the key as null rather than left out.
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.putParcelable("accidentBook", this.accidentBook as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.putSerializable("accidentBook", this.accidentBook as Serializable?)
        } else {
            // Thrown when the class implements neither interface, so no write can succeed for any
            // value.
            throw UnsupportedOperationException(AccidentBookViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            // Same type selection as toBundle, but into a fresh SavedStateHandle under the same
            // key.
            result.set("accidentBook", this.accidentBook as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.set("accidentBook", this.accidentBook as Serializable?)
        } else {
            throw UnsupportedOperationException(AccidentBookViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAccidentBookFragmentArgs {
            // Points the bundle at this class's loader so stored Parcelable values of app types
            // can be rebuilt when read.
            bundle.classLoader = EditAccidentBookFragmentArgs::class.java.classLoader
            val __accidentBook : AccidentBookViewModel?
            if (bundle.containsKey("accidentBook")) {
                if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                    // The stored value is cast straight to the type; a non-null value of another
                    // type under this key raises ClassCastException.
                    __accidentBook = bundle.get("accidentBook") as AccidentBookViewModel?
                } else {
                    throw UnsupportedOperationException(AccidentBookViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error even though null is a valid value, because no default
                // exists.
                throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
            }
            return EditAccidentBookFragmentArgs(__accidentBook)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditAccidentBookFragmentArgs {
            val __accidentBook : AccidentBookViewModel?
            if (savedStateHandle.contains("accidentBook")) {
                if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                    __accidentBook = savedStateHandle.get<AccidentBookViewModel?>("accidentBook")
                } else {
                    throw UnsupportedOperationException(AccidentBookViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
            }
            return EditAccidentBookFragmentArgs(__accidentBook)
        }
    }
}
