/*
 * Navigation arguments that carry one nullable NearAccidentViewModel. toBundle and
 * toSavedStateHandle store it as a Parcelable if that class implements Parcelable, otherwise as a
 * Serializable, and throw UnsupportedOperationException if it is neither. fromBundle and
 * fromSavedStateHandle read it back and throw IllegalArgumentException when the key is absent. A
 * null value is allowed and round-trips as null; only a missing key fails.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The key "viewModel" must match on both sides: toBundle/toSavedStateHandle write it and
 * fromBundle/fromSavedStateHandle read it.
 */
data class NearAccidentOverviewArgs(
  val viewModel: NearAccidentViewModel?
) : NavArgs {
  /**
   * The casts below would warn as never succeeding, so each one runs only after isAssignableFrom
   * has shown that the class implements that interface.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the held value, so a null viewModel also takes
    // this branch and stores null under the key.
    if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.putParcelable("viewModel", this.viewModel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
      result.putSerializable("viewModel", this.viewModel as Serializable?)
    } else {
      // This is reached only when the class implements neither interface, and then every call
      // throws, whatever the value.
      throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This branch order mirrors toBundle, so both stores hold the value as the same kind.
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

  /**
   * These read arguments back for the destination and are the inverse of toBundle and
   * toSavedStateHandle.
   */
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NearAccidentOverviewArgs {
      // The class loader is set before any read so that a parcelled app class can be unmarshalled
      // from the bundle.
      bundle.setClassLoader(NearAccidentOverviewArgs::class.java.classLoader)
      val __viewModel : NearAccidentViewModel?
      if (bundle.containsKey("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // The cast is not checked against what was stored, so a value of another type fails here
          // with ClassCastException.
          __viewModel = bundle.get("viewModel") as NearAccidentViewModel?
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A key that is present but holds null passes the check above; only a key that is absent
        // throws.
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return NearAccidentOverviewArgs(__viewModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NearAccidentOverviewArgs {
      val __viewModel : NearAccidentViewModel?
      if (savedStateHandle.contains("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(NearAccidentViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NearAccidentViewModel::class.java)) {
          // contains was checked first, so a null here means a null was stored, not a missing
          // entry.
          __viewModel = savedStateHandle.get<NearAccidentViewModel?>("viewModel")
        } else {
          throw UnsupportedOperationException(NearAccidentViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return NearAccidentOverviewArgs(__viewModel)
    }
  }
}
