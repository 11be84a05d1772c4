/*
 * Carries two optional view models as navigation arguments for the log screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "viewmodel" and "nearAccident". Each
 * writer picks Parcelable or Serializable storage by checking the declared class, not the
 * instance. A type that is neither is left out when writing. Reading a present key of such a type
 * throws UnsupportedOperationException. Readers map an absent key to null, so writing with
 * toBundle and reading with fromBundle, or the SavedStateHandle pair, restores both fields as long
 * as both sides keep the same key strings.
 */
package io.welnorex.verbandbuch.ui.log

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel
import java.io.Serializable

/**
 * Both fields default to null, so the screen can be opened with either view model, both or
 * neither, and each field is handled on its own.
 */
data class LogFragmentArgs(
    val viewmodel: AccidentBookViewModel? = null,
    val nearAccident: NearAccidentViewModel? = null,
) :
    NavArgs {
    /**
     * The storage branch depends only on the compile-time class, so it is the same for every call.
     * A null field is still written under its key, which fromBundle then reads back as null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.putParcelable("viewmodel", this.viewmodel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.putSerializable("viewmodel", this.viewmodel as Serializable?)
        }
        // Decided separately from viewmodel, so one key can be written while the other is skipped.
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.putParcelable("nearAccident", this.nearAccident as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.putSerializable("nearAccident", this.nearAccident as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle but uses SavedStateHandle.set with the same keys, so fromSavedStateHandle
     * reads back exactly what this writes.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.set("viewmodel", this.viewmodel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
            result.set("viewmodel", this.viewmodel as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.set("nearAccident", this.nearAccident as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
            result.set("nearAccident", this.nearAccident as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LogFragmentArgs {
            // The bundle needs the app's class loader to rebuild its own Parcelable classes when
            // the value is read by get below.
            bundle.classLoader = LogFragmentArgs::class.java.classLoader
            val __viewmodel : AccidentBookViewModel?
            if (bundle.containsKey("viewmodel")) {
                // A present key whose declared type is neither Parcelable nor Serializable is an
                // error rather than a null result.
                if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                    // A stored null passes the nullable cast and yields null. A value of another
                    // class under this key fails the cast.
                    __viewmodel = bundle.get("viewmodel") as AccidentBookViewModel?
                } else {
                    throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives the same null as the constructor default.
                __viewmodel = null
            }
            val __nearAccident : NearAccidentViewModel?
            if (bundle.containsKey("nearAccident")) {
                if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
                    __nearAccident = bundle.get("nearAccident") as NearAccidentViewModel?
                } else {
                    throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __nearAccident = null
            }
            return LogFragmentArgs(__viewmodel, __nearAccident)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LogFragmentArgs {
            // Same rules as fromBundle, but no class loader step because values are read straight
            // from the handle.
            val __viewmodel : AccidentBookViewModel?
            if (savedStateHandle.contains("viewmodel")) {
                if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
                    __viewmodel = savedStateHandle.get<AccidentBookViewModel?>("viewmodel")
                } else {
                    throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __viewmodel = null
            }
            val __nearAccident : NearAccidentViewModel?
            if (savedStateHandle.contains("nearAccident")) {
                if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
                    __nearAccident = savedStateHandle.get<NearAccidentViewModel?>("nearAccident")
                } else {
                    throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __nearAccident = null
            }
            return LogFragmentArgs(__viewmodel, __nearAccident)
        }
    }
}
