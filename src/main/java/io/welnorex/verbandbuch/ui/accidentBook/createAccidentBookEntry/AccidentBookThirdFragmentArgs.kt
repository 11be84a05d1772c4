/*
 * Converts the single nullable accidentBook navigation argument between a typed value and either a
 * Bundle or a SavedStateHandle, always under the key "accidentBook". toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back, so
 * both sides must agree on that key. Every path checks at runtime whether AccidentBookViewModel is
 * Parcelable or Serializable and throws UnsupportedOperationException when it is neither. Reading
 * requires the key to be present, even with a null value, or IllegalArgumentException is thrown.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModel
import java.io.Serializable

data class AccidentBookThirdFragmentArgs(
  val accidentBook: AccidentBookViewModel?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is stored as a
    // Parcelable. A null accidentBook is still written, which keeps the key present for
    // fromBundle.
    if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
      __outBundle.putParcelable("accidentBook", this.accidentBook as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
      __outBundle.putSerializable("accidentBook", this.accidentBook as Serializable?)
    } else {
      throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __outBundle
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
      __outSavedStateHandle.set("accidentBook", this.accidentBook as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
      __outSavedStateHandle.set("accidentBook", this.accidentBook as Serializable?)
    } else {
      throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccidentBookThirdFragmentArgs {
      // Setting the app's class loader lets the Bundle unmarshal the app's own
      // AccidentBookViewModel class when it reads the parcelled value.
      bundle.setClassLoader(AccidentBookThirdFragmentArgs::class.java.classLoader)
      val __accidentBook : AccidentBookViewModel?
      if (bundle.containsKey("accidentBook")) {
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          __accidentBook = bundle.get("accidentBook") as AccidentBookViewModel?
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
      }
      return AccidentBookThirdFragmentArgs(__accidentBook)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccidentBookThirdFragmentArgs {
      val __accidentBook : AccidentBookViewModel?
      if (savedStateHandle.contains("accidentBook")) {
        if (Parcelable::class.java.isAssignableFrom(AccidentBookViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AccidentBookViewModel::class.java)) {
          // The typed get takes its target type, AccidentBookViewModel?, from the declared
          // variable.
          __accidentBook = savedStateHandle["accidentBook"]
        } else {
          throw UnsupportedOperationException(AccidentBookViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accidentBook\" is missing and does not have an android:defaultValue")
      }
      return AccidentBookThirdFragmentArgs(__accidentBook)
    }
  }
}
