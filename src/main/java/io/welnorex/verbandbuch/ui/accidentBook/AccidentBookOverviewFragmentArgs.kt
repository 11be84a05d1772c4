/*
 * Holds the overview fragment's single nullable accidentBook navigation argument and converts it
 * to and from a Bundle or a SavedStateHandle under the key "accidentBook". Each direction checks
 * at runtime whether AccidentBookViewModel implements Parcelable, then Serializable, and stores or
 * reads the value in that form. If the class implements neither, every conversion throws
 * UnsupportedOperationException. When reading, the key must be present, but the value under it may
 * be null.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AccidentBookOverviewFragmentArgs(
  val accidentBook: AccidentBookViewModel?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the value, so a null accidentBook still passes the cast and
    // is written as a null entry under the key.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): AccidentBookOverviewFragmentArgs {
      // Points the bundle at this class's class loader, so it can find the app's classes when it
      // unparcels the stored value.
      bundle.classLoader = AccidentBookOverviewFragmentArgs::class.java.classLoader
      val __accidentBook : AccidentBookViewModel?
      if (bundle.containsKey("accidentBook")) {
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          // The cast to AccidentBookViewModel? lets a stored null through and throws
          // ClassCastException if an object of another type sits under the key.
          __accidentBook = bundle.get("accidentBook") as AccidentBookViewModel?
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key fails even though a null value is allowed; toBundle always writes the key,
        // so a bundle built by it passes this check.
        throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
      }
      return AccidentBookOverviewFragmentArgs(__accidentBook)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccidentBookOverviewFragmentArgs {
      val __accidentBook : AccidentBookViewModel?
      if (savedStateHandle.contains("accidentBook")) {
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          __accidentBook = savedStateHandle.get<AccidentBookViewModel?>("accidentBook")
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
      }
      return AccidentBookOverviewFragmentArgs(__accidentBook)
    }
  }
}
