/*
 * Converts the reset-password screen's navigation arguments between a data object and the two
 * carriers Navigation uses, a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write
 * the keys "viewModel" and "resetPassword", and fromBundle and fromSavedStateHandle read those
 * same keys back, so the strings must stay identical in all four methods. viewModel is required,
 * while resetPassword falls back to an empty string when its key is absent.
 */
package io.welnorex.verbandbuch.ui.resetPassword

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ResetPasswordFragmentArgs(
  val viewModel: ResetPasswordViewModel,
  val resetPassword: String = ""
) : NavArgs {
  /**
   * The suppression covers the casts to Parcelable or Serializable, which are only reached after
   * the runtime class check has confirmed that the cast matches.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The class check picks the storage call; ResetPasswordViewModel extends ViewModel and
    // implements Serializable, so the putSerializable branch runs, and a copy read back through
    // serialization comes back via readResolve as a new model with empty fields.
    if (Parcelable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java)) {
      result.putParcelable("viewModel", this.viewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java)) {
      result.putSerializable("viewModel", this.viewModel as Serializable)
    } else {
      throw UnsupportedOperationException(ResetPasswordViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("resetPassword", this.resetPassword)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java)) {
      result.set("viewModel", this.viewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java)) {
      result.set("viewModel", this.viewModel as Serializable)
    } else {
      throw UnsupportedOperationException(ResetPasswordViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("resetPassword", this.resetPassword)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
      // Sets the class loader before any read so that app classes stored in the bundle can be
      // resolved when it is unparceled.
      bundle.setClassLoader(ResetPasswordFragmentArgs::class.java.classLoader)
      val __viewModel : ResetPasswordViewModel?
      if (bundle.containsKey("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java)) {
          // The cast targets the nullable type, so a key that is present but holds null reaches
          // the explicit null check below.
          __viewModel = bundle.get("viewModel") as ResetPasswordViewModel?
        } else {
          throw UnsupportedOperationException(ResetPasswordViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__viewModel == null) {
          throw IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      val __resetPassword : String?
      if (bundle.containsKey("resetPassword")) {
        __resetPassword = bundle.getString("resetPassword")
        if (__resetPassword == null) {
          throw IllegalArgumentException("Argument \"resetPassword\" is marked as non-null but was passed a null value.")
        }
      } else {
        __resetPassword = ""
      }
      return ResetPasswordFragmentArgs(__viewModel, __resetPassword)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordFragmentArgs {
      val __viewModel : ResetPasswordViewModel?
      if (savedStateHandle.contains("viewModel")) {
        if (Parcelable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ResetPasswordViewModel::class.java)) {
          __viewModel = savedStateHandle.get<ResetPasswordViewModel?>("viewModel")
        } else {
          throw UnsupportedOperationException(ResetPasswordViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__viewModel == null) {
          throw IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
      }
      val __resetPassword : String?
      if (savedStateHandle.contains("resetPassword")) {
        __resetPassword = savedStateHandle.get<String?>("resetPassword")
        if (__resetPassword == null) {
          throw IllegalArgumentException("Argument \"resetPassword\" is marked as non-null but was passed a null value")
        }
      } else {
        __resetPassword = ""
      }
      return ResetPasswordFragmentArgs(__viewModel, __resetPassword)
    }
  }
}
