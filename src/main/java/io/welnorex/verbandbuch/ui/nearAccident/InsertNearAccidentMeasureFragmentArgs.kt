/*
 * Holds the one required viewModel navigation argument for the insert-measure screen and converts
 * it to and from a Bundle or SavedStateHandle under the key "viewModel". Every conversion first
 * checks at runtime whether NearAccidentViewModel implements Parcelable or Serializable and picks
 * the matching storage. If the class implements neither, all four methods throw
 * UnsupportedOperationException. The two reading factories also throw IllegalArgumentException
 * when the key is absent, while a key that is present but holds null yields a null viewModel.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class InsertNearAccidentMeasureFragmentArgs(
  val viewModel: NearAccidentViewModel?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.putParcelable("viewModel", this.viewModel as Parcelable?)
    } else if(Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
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
      result.set("viewModel", this.viewModel as Parcelable?)
    } else if(Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.set("viewModel", this.viewModel as Serializable?)
    } else {
      throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InsertNearAccidentMeasureFragmentArgs {
      // The Bundle needs this app's class loader to unparcel a NearAccidentViewModel that is
      // defined in the app.
      bundle.setClassLoader(InsertNearAccidentMeasureFragmentArgs::class.java.classLoader)
      val __viewModel : NearAccidentViewModel?
      if (bundle.containsKey("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // A stored value of some other non-null type makes this cast throw ClassCastException.
          __viewModel = bundle.get("viewModel") as NearAccidentViewModel?
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return InsertNearAccidentMeasureFragmentArgs(__viewModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InsertNearAccidentMeasureFragmentArgs {
      val __viewModel : NearAccidentViewModel?
      if (savedStateHandle.contains("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // Unlike fromBundle, this branch sets no class loader and has no explicit cast; the type
          // is inferred from the declared variable.
          __viewModel = savedStateHandle.get("viewModel")
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return InsertNearAccidentMeasureFragmentArgs(__viewModel)
    }
  }
}
