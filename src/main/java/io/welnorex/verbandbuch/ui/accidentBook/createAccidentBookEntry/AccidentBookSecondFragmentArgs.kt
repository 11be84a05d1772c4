/*
 * Holds the single navigation argument of AccidentBookSecondFragment and converts it to and from a
 * Bundle or a SavedStateHandle under the key "accidentBook". Each conversion checks at runtime
 * whether AccidentBookViewModel implements Parcelable or Serializable, and throws
 * UnsupportedOperationException if it implements neither. On reading, the key must be present,
 * although its value may be null; if the key is absent, IllegalArgumentException is thrown.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel
import java.io.Serializable

data class AccidentBookSecondFragmentArgs(
  val accidentBook: AccidentBookViewModel?
) : NavArgs {
  /**
   * Each cast runs only after isAssignableFrom has confirmed that the type implements the
   * interface.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
        // A null view model is stored as a null value; the key still exists, so fromBundle accepts
        // it.
        result.putParcelable("accidentBook", this.accidentBook as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
        result.putSerializable("accidentBook", this.accidentBook as Serializable?)
    } else {
      throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The branch order matches toBundle, so both forms store the value the same way.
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
    fun fromBundle(bundle: Bundle): AccidentBookSecondFragmentArgs {
      // The class loader is set so that app classes stored in the Bundle can be read back.
      bundle.setClassLoader(AccidentBookSecondFragmentArgs::class.java.classLoader)
      val __accidentBook : AccidentBookViewModel?
      if (bundle.containsKey("accidentBook")) {
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          // get returns whichever form was stored, and it is cast back to the view model type.
          __accidentBook = bundle.get("accidentBook") as AccidentBookViewModel?
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is an error here, whereas a key whose stored value is null yields a null
        // argument.
        throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
      }
      return AccidentBookSecondFragmentArgs(__accidentBook)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccidentBookSecondFragmentArgs {
      val __accidentBook : AccidentBookViewModel?
      if (savedStateHandle.contains("accidentBook")) {
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          // Reads the value with the same rules as fromBundle, but from saved state instead of a
          // Bundle.
          __accidentBook = savedStateHandle.get<AccidentBookViewModel?>("accidentBook")
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
      }
      return AccidentBookSecondFragmentArgs(__accidentBook)
    }
  }
}
