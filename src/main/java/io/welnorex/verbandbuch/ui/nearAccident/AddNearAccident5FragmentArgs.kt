/*
 * Carries the single viewModel navigation argument between screens, converting it to and from a
 * Bundle or a SavedStateHandle under the key "viewModel". Each conversion checks at runtime
 * whether NearAccidentViewModel implements Parcelable or Serializable and uses the matching
 * storage; when it implements neither, an UnsupportedOperationException is thrown. Reading
 * requires the key to be present, although the stored value itself may be null.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class AddNearAccident5FragmentArgs(
  val viewModel: NearAccidentViewModel?
) : NavArgs {
  /**
   * The cast is known to succeed only through the runtime isAssignableFrom check, so the compiler
   * warning is suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.putParcelable("viewModel", this.viewModel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.putSerializable("viewModel", this.viewModel as Serializable?)
    } else {
      throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.set("viewModel", this.viewModel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.set("viewModel", this.viewModel as Serializable?)
    } else {
      throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddNearAccident5FragmentArgs {
      // The bundle's class loader is set to the app's loader so NearAccidentViewModel can be
      // unmarshalled.
      bundle.classLoader = AddNearAccident5FragmentArgs::class.java.classLoader
      val __viewModel : NearAccidentViewModel?
      if (bundle.containsKey("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // Bundle.get returns whichever form was stored, and the result is cast back to the view
          // model type.
          __viewModel = bundle.get("viewModel") as NearAccidentViewModel?
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key throws, while a key present with a null value yields args holding null.
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return AddNearAccident5FragmentArgs(__viewModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddNearAccident5FragmentArgs {
      val __viewModel : NearAccidentViewModel?
      if (savedStateHandle.contains("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // SavedStateHandle stores the object itself, so it is read back with the view model type
          // without an explicit cast.
          __viewModel = savedStateHandle.get<NearAccidentViewModel?>("viewModel")
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return AddNearAccident5FragmentArgs(__viewModel)
    }
  }
}
