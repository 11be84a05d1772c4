/*
 * Carries the accident-book view model that the fourth step of the entry flow receives. It
 * converts that view model to and from a Bundle and a SavedStateHandle under the key
 * "accidentBook". The writer methods toBundle and toSavedStateHandle, and the reader methods
 * fromBundle and fromSavedStateHandle, form matching pairs. A value written by one side can be
 * read back by its partner. On the reading side the key is required but its value may be null, so
 * missing data fails loudly while an explicit null passes through.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel
import java.io.Serializable

data class AccidentBookFourthFragmentArgs(
  val accidentBook: AccidentBookViewModel?
) : NavArgs {
  /**
   * Parcelable wins over Serializable when both apply. Storing null is allowed and yields a key
   * that is present with a null value.
   */
  public fun toBundle(): Bundle {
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
   * Uses the same key and the same type order as toBundle, so a handle built here can be read by
   * fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccidentBookFourthFragmentArgs {
      // The Bundle is given this class's loader so that it can unmarshal app-defined Parcelable or
      // Serializable classes when the value is read.
      bundle.classLoader = AccidentBookFourthFragmentArgs::class.java.classLoader
      val __accidentBook : AccidentBookViewModel?
      if (bundle.containsKey("accidentBook")) {
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          // A stored value of some other type fails this cast with a ClassCastException instead of
          // the exceptions below.
          __accidentBook = bundle.get("accidentBook") as AccidentBookViewModel?
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Raised when the key is absent, for example when the screen is opened without arguments.
        throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
      }
      return AccidentBookFourthFragmentArgs(__accidentBook)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccidentBookFourthFragmentArgs {
      val __accidentBook : AccidentBookViewModel?
      if (savedStateHandle.contains("accidentBook")) {
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          // The typed get is an unchecked cast, so a value of the wrong type surfaces only where
          // the field is later used.
          __accidentBook = savedStateHandle.get<AccidentBookViewModel?>("accidentBook")
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
      }
      return AccidentBookFourthFragmentArgs(__accidentBook)
    }
  }
}
