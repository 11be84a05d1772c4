/*
 * Carries the insert-measure screen's single navigation argument, accidentBook, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "accidentBook". Each conversion checks at
 * run time whether AccidentBookViewModel is Parcelable or Serializable and uses the matching path.
 * If the type is neither, the conversion throws UnsupportedOperationException. The value itself
 * may be null, but its key must be present when reading it back.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class InsertAccidentBookMeasureFragmentArgs(
  val accidentBook: AccidentBookViewModel?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is written with
    // putParcelable.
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
    fun fromBundle(bundle: Bundle): InsertAccidentBookMeasureFragmentArgs {
      // The class loader is set before reading, so that a parcelled value of an app class can be
      // unmarshalled from the bundle.
      bundle.classLoader = InsertAccidentBookMeasureFragmentArgs::class.java.classLoader
      val __accidentBook : AccidentBookViewModel?
      if (bundle.containsKey("accidentBook")) {
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          // A stored null passes this nullable cast and gives args with a null accidentBook, while
          // a stored value of another type throws ClassCastException.
          __accidentBook = bundle.get("accidentBook") as AccidentBookViewModel?
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is an error rather than a null value, because the argument has no default.
        throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
      }
      return InsertAccidentBookMeasureFragmentArgs(__accidentBook)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InsertAccidentBookMeasureFragmentArgs {
      val __accidentBook : AccidentBookViewModel?
      if (savedStateHandle.contains("accidentBook")) {
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          // The same presence rule as fromBundle applies, and the handle returns the stored object
          // under the key.
          __accidentBook = savedStateHandle.get<AccidentBookViewModel?>("accidentBook")
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
      }
      return InsertAccidentBookMeasureFragmentArgs(__accidentBook)
    }
  }
}
