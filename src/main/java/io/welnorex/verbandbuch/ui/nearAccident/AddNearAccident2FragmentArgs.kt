/*
 * Holds the nullable NearAccidentViewModel argument of the second near-accident screen and moves
 * it through a Bundle or a SavedStateHandle under the key "viewModel". The writers choose the
 * Parcelable or the Serializable form from the interfaces of the declared type. The readers
 * require the key to be present but accept a null value, and cast whatever is stored back to
 * NearAccidentViewModel. AddNearAccident1FragmentDirections writes the same key, so the two must
 * stay in step. Every conversion throws UnsupportedOperationException when the type implements
 * neither interface.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddNearAccident2FragmentArgs(
  val viewModel: NearAccidentViewModel?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is written in the
    // Parcelable form.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      // Uses the same type test as toBundle, so both targets hold the value in the same form.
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
    fun fromBundle(bundle: Bundle): AddNearAccident2FragmentArgs {
      // Setting the class loader lets the bundle unparcel the view model class when it is read
      // below.
      bundle.setClassLoader(AddNearAccident2FragmentArgs::class.java.classLoader)
      val __viewModel : NearAccidentViewModel?
      if (bundle.containsKey("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // bundle.get returns the stored object untyped; the cast throws ClassCastException if
          // some other type was put under this key.
          __viewModel = bundle.get("viewModel") as NearAccidentViewModel?
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return AddNearAccident2FragmentArgs(__viewModel)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddNearAccident2FragmentArgs {
      val __viewModel : NearAccidentViewModel?
      if (savedStateHandle.contains("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // Reads the value as Any? and casts it, which is why the unchecked-cast warning is
          // suppressed; a stored null passes through as null.
          __viewModel = savedStateHandle.get<Any?>("viewModel") as NearAccidentViewModel?
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return AddNearAccident2FragmentArgs(__viewModel)
    }
  }
}
