/*
 * Carries the single view model argument for AddNearAccident3Fragment and converts it to and from
 * a Bundle or a SavedStateHandle. Each direction uses the key "viewModel". Parcelable is tried
 * first, then Serializable; the choice depends on the NearAccidentViewModel class, not on the
 * stored value. If neither type applies, an UnsupportedOperationException is thrown. Reading
 * requires the key to be present, but its value may be null.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class AddNearAccident3FragmentArgs(
  val viewModel: NearAccidentViewModel?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs against the declared class, so one branch is picked for every call, whatever
    // the runtime value.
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
    fun fromBundle(bundle: Bundle): AddNearAccident3FragmentArgs {
      // Sets the class loader so the stored Parcelable or Serializable value can be rebuilt with
      // this app's classes.
      bundle.setClassLoader(AddNearAccident3FragmentArgs::class.java.classLoader)
      val __viewModel : NearAccidentViewModel?
      if (bundle.containsKey("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // The stored object is cast back to the view model type; a stored null gives a null
          // argument.
          __viewModel = bundle.get("viewModel") as NearAccidentViewModel?
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only a missing key is rejected; there is no default value to fall back on.
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return AddNearAccident3FragmentArgs(__viewModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddNearAccident3FragmentArgs {
      val __viewModel : NearAccidentViewModel?
      if (savedStateHandle.contains("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // Mirrors fromBundle, but reads from the handle without setting a class loader.
          __viewModel = savedStateHandle.get<NearAccidentViewModel?>("viewModel")
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return AddNearAccident3FragmentArgs(__viewModel)
    }
  }
}
