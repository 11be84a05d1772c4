/*
 * Carries two nullable view models as navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle. toBundle and toSavedStateHandle write each model under a fixed string
 * key. They choose Parcelable or Serializable storage by checking the model's class at run time.
 * fromBundle and fromSavedStateHandle read the same two keys back, so a key renamed on one side
 * only makes reading fail with IllegalArgumentException. Both keys are required on read, even when
 * the stored value is null.
 */
package io.welnorex.verbandbuch.ui.base

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel
import java.io.Serializable

/**
 * Either property may be null; a null is still written as an entry under its key, so the key
 * exists and the reading methods accept it.
 */
data class AccidentCauseFragmentArgs(
    val accidentBookViewModel: AccidentBookViewModel?,
    val nearAccidentViewModel: NearAccidentViewModel?
) : NavArgs {
    /**
     * Builds a fresh Bundle on every call; the isAssignableFrom branch taken decides which of the
     * two casts runs for each property.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.putParcelable("accidentBookViewModel",
                    this.accidentBookViewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.putSerializable("accidentBookViewModel",
                    this.accidentBookViewModel as Serializable?)
        } else {
            // Thrown before the bundle is returned, so a caller never receives a bundle with only
            // some arguments in it.
            throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The second property is checked on its own, independently of which branch the first one
        // took.
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.putParcelable("nearAccidentViewModel",
                    this.nearAccidentViewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.putSerializable("nearAccidentViewModel",
                    this.nearAccidentViewModel as Serializable?)
        } else {
            throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-first order, but fills a new
     * SavedStateHandle instead.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            // set stores null as well, so contains still reports the key when the model is null.
            result.set("accidentBookViewModel", this.accidentBookViewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.set("accidentBookViewModel", this.accidentBookViewModel as Serializable?)
        } else {
            throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.set("nearAccidentViewModel", this.nearAccidentViewModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.set("nearAccidentViewModel", this.nearAccidentViewModel as Serializable?)
        } else {
            throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * JvmStatic lets Java callers write AccidentCauseFragmentArgs.fromBundle without going
         * through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccidentCauseFragmentArgs {
            // Gives the bundle this class's loader so that Parcelable values of app classes can be
            // rebuilt when bundle.get unparcels them.
            bundle.setClassLoader(AccidentCauseFragmentArgs::class.java.classLoader)
            val __accidentBookViewModel: AccidentBookViewModel?
            if (bundle.containsKey("accidentBookViewModel")) {
                // This check only gates the read; the actual value comes from bundle.get and a
                // cast, so a stored object of another type fails there with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                    __accidentBookViewModel =
                            bundle.get("accidentBookViewModel") as AccidentBookViewModel?
                } else {
                    throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error even though the property is nullable; senders must
                // always put both keys, for example by using toBundle.
                throw IllegalArgumentException("Required argument \"accidentBookViewModel\" is missing and does not have an android:defaultValue")
            }
            val __nearAccidentViewModel: NearAccidentViewModel?
            if (bundle.containsKey("nearAccidentViewModel")) {
                if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
                    __nearAccidentViewModel =
                            bundle.get("nearAccidentViewModel") as NearAccidentViewModel?
                } else {
                    throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nearAccidentViewModel\" is missing and does not have an android:defaultValue")
            }
            // accidentBookViewModel is read first, so when both keys are missing the exception
            // names that one.
            return AccidentCauseFragmentArgs(__accidentBookViewModel, __nearAccidentViewModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccidentCauseFragmentArgs {
            val __accidentBookViewModel: AccidentBookViewModel?
            if (savedStateHandle.contains("accidentBookViewModel")) {
                if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                    // The generic get casts without checking the type, so a value of the wrong
                    // type only fails later, where it is used as this type.
                    __accidentBookViewModel =
                            savedStateHandle.get<AccidentBookViewModel?>("accidentBookViewModel")
                } else {
                    throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accidentBookViewModel\" is missing and does not have an android:defaultValue")
            }
            val __nearAccidentViewModel: NearAccidentViewModel?
            if (savedStateHandle.contains("nearAccidentViewModel")) {
                if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
                    __nearAccidentViewModel =
                            savedStateHandle.get<NearAccidentViewModel?>("nearAccidentViewModel")
                } else {
                    throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // As in fromBundle, absence of the key is rejected even though a stored null is
                // accepted.
                throw IllegalArgumentException("Required argument \"nearAccidentViewModel\" is missing and does not have an android:defaultValue")
            }
            return AccidentCauseFragmentArgs(__accidentBookViewModel, __nearAccidentViewModel)
        }
    }
}
