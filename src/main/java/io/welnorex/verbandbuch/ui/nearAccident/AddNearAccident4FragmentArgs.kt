/*
 * Holds the argument received by the fourth near-accident step and converts it to and from a
 * Bundle or a SavedStateHandle under the key viewModel. toBundle and toSavedStateHandle mirror
 * each other, picking Parcelable or Serializable storage from the view-model class. fromBundle and
 * fromSavedStateHandle read the same key back and require it to exist, though the stored value may
 * be null.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddNearAccident4FragmentArgs(
  val viewModel: NearAccidentViewModel?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Uses the same class-based test and order as the directions class, so a Bundle made here is
    // read back by fromBundle.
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
      // The value is stored under the same key used by toBundle, and a null viewModel is kept as
      // null.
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
    fun fromBundle(bundle: Bundle): AddNearAccident4FragmentArgs {
      // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable classes,
      // such as NearAccidentViewModel, which the default loader may not find.
      bundle.setClassLoader(AddNearAccident4FragmentArgs::class.java.classLoader)
      val __viewModel : NearAccidentViewModel?
      if (bundle.containsKey("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // bundle.get returns an untyped value; the cast throws ClassCastException if an object
          // of another type was stored under this key.
          __viewModel = bundle.get("viewModel") as NearAccidentViewModel?
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return AddNearAccident4FragmentArgs(__viewModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddNearAccident4FragmentArgs {
      val __viewModel : NearAccidentViewModel?
      if (savedStateHandle.contains("viewModel")) {
        // The type check is repeated here so that both readers reject a view-model class
        // supporting neither storage form.
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          __viewModel = savedStateHandle.get<NearAccidentViewModel?>("viewModel")
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return AddNearAccident4FragmentArgs(__viewModel)
    }
  }
}
