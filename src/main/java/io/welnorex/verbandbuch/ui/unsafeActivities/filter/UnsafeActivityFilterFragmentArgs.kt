/*
 * Holds one required NearAccidentViewModel argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "viewModel". Each conversion checks at run time whether the model
 * class is Parcelable, then whether it is Serializable, and stores or reads the model in that
 * form. If it is neither, the conversion throws UnsupportedOperationException. The readers throw
 * IllegalArgumentException when the key is absent or its value is null, so every instance they
 * build holds a model.
 */
package io.welnorex.verbandbuch.ui.unsafeActivities.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.database.NearAccidentViewModel
import java.io.Serializable

data class UnsafeActivityFilterFragmentArgs(
  val viewModel: NearAccidentViewModel
) : NavArgs {
  /**
   * The cast is reached only after the class check has passed; the annotation silences the
   * compile-time warning about unrelated types.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a class that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.putParcelable("viewModel", this.viewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.putSerializable("viewModel", this.viewModel as Serializable)
    } else {
      throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.set("viewModel", this.viewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.set("viewModel", this.viewModel as Serializable)
    } else {
      throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): UnsafeActivityFilterFragmentArgs {
      // Set before reading so that the stored object's class can be found with this class's loader
      // when the bundle is unparcelled.
      bundle.setClassLoader(UnsafeActivityFilterFragmentArgs::class.java.classLoader)
      val __viewModel : NearAccidentViewModel?
      if (bundle.containsKey("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // Bundle.get is deprecated, hence the DEPRECATION suppression on this method. The cast
          // accepts null so that the check below can report it with its own message.
          __viewModel = bundle.get("viewModel") as NearAccidentViewModel?
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__viewModel == null) {
          throw IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return UnsafeActivityFilterFragmentArgs(__viewModel)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UnsafeActivityFilterFragmentArgs {
      val __viewModel : NearAccidentViewModel?
      if (savedStateHandle.contains("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // Reads back the value stored under the same key, as written by toSavedStateHandle.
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
      return UnsafeActivityFilterFragmentArgs(__viewModel)
    }
  }
}
