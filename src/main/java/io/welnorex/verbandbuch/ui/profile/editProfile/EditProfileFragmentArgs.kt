/*
 * Carries one required navigation argument, "viewModel" of type EditProfileViewModel, into and out
 * of a Bundle or a SavedStateHandle. The to-methods pick a storage form from the class's
 * interfaces, and the from-methods read the value back and reject a missing or null entry. The two
 * pairs use the same key and checks, so a change to one pair must be made in the other as well.
 */
package io.welnorex.verbandbuch.ui.profile.editProfile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class EditProfileFragmentArgs(
  val viewModel: EditProfileViewModel
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check comes first, so a class that is both Parcelable and Serializable is
    // always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(EditProfileViewModel::class.java)) {
      result.putParcelable("viewModel", this.viewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditProfileViewModel::class.java)) {
      result.putSerializable("viewModel", this.viewModel as Serializable)
    } else {
      // Reached only if EditProfileViewModel implements neither interface; then no argument can be
      // stored at all.
      throw UnsupportedOperationException(EditProfileViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EditProfileViewModel::class.java)) {
      result.set("viewModel", this.viewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditProfileViewModel::class.java)) {
      result.set("viewModel", this.viewModel as Serializable)
    } else {
      throw UnsupportedOperationException(EditProfileViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
      // Sets the class loader on the bundle before reading, so the stored viewModel's class can be
      // resolved when it is restored.
      bundle.classLoader = EditProfileFragmentArgs::class.java.classLoader
      val __viewModel : EditProfileViewModel?
      if (bundle.containsKey("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(EditProfileViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(EditProfileViewModel::class.java)) {
          // The cast targets a nullable type, so a stored null gets through here and is rejected
          // by the check below.
          __viewModel = bundle.get("viewModel") as EditProfileViewModel?
        } else {
          throw UnsupportedOperationException(EditProfileViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here, with a message distinct from the
        // missing-key case.
        if (__viewModel == null) {
          throw IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without the key cannot produce args.
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      return EditProfileFragmentArgs(__viewModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditProfileFragmentArgs {
      val __viewModel : EditProfileViewModel?
      if (savedStateHandle.contains("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(EditProfileViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(EditProfileViewModel::class.java)) {
          __viewModel = savedStateHandle.get<EditProfileViewModel?>("viewModel")
        } else {
          throw UnsupportedOperationException(EditProfileViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__viewModel == null) {
          throw IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      // Only reached once __viewModel is known to be non-null, so the non-null constructor
      // parameter is satisfied.
      return EditProfileFragmentArgs(__viewModel)
    }
  }
}
