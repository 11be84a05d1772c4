/*
 * Carries the accident book view model as this step's single navigation argument. It converts the
 * argument to and from a Bundle and a SavedStateHandle under the key "accidentBook". Each
 * conversion checks at runtime whether AccidentBookViewModel is Parcelable or Serializable, with
 * Parcelable checked first, and throws UnsupportedOperationException if it is neither. Reading
 * throws IllegalArgumentException when the key is absent. A key that is present but holds null
 * yields a null accidentBook.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel

import java.io.Serializable

data class AccidentBookFifthFragmentArgs(
    val accidentBook: AccidentBookViewModel?
) : NavArgs {
    /**
     * A type implementing both interfaces goes through putParcelable. A null accidentBook is still
     * written as a null entry under the key, which fromBundle accepts.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.putParcelable("accidentBook", this.accidentBook as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.putSerializable("accidentBook", this.accidentBook as Serializable?)
        } else {
            throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same type checks as toBundle, but stores the value in a new SavedStateHandle
     * under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.set("accidentBook", this.accidentBook as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.set("accidentBook", this.accidentBook as Serializable?)
        } else {
            throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccidentBookFifthFragmentArgs {
            // The class loader is set before reading so the stored view model class can be
            // resolved when the bundle is unparcelled.
            bundle.classLoader = AccidentBookFifthFragmentArgs::class.java.classLoader
            val __accidentBook : AccidentBookViewModel?
            if (bundle.containsKey("accidentBook")) {
                if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                    // bundle.get returns an untyped object; the cast fails with ClassCastException
                    // if some other type was stored under the key.
                    __accidentBook = bundle.get("accidentBook") as AccidentBookViewModel?
                } else {
                    throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key is required because the argument has no default value; this case differs
                // from a key that maps to null.
                throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
            }
            return AccidentBookFifthFragmentArgs(__accidentBook)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccidentBookFifthFragmentArgs {
            val __accidentBook : AccidentBookViewModel?
            if (savedStateHandle.contains("accidentBook")) {
                if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                    // The indexed get returns the stored value typed as the declared nullable
                    // AccidentBookViewModel.
                    __accidentBook = savedStateHandle["accidentBook"]
                } else {
                    throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
            }
            return AccidentBookFifthFragmentArgs(__accidentBook)
        }
    }
}
