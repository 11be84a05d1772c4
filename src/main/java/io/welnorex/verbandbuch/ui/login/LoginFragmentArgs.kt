/*
 * Holds a single required LoginViewModel navigation argument under the key "viewModel" and
 * converts it to and from a Bundle or SavedStateHandle. Writing throws
 * UnsupportedOperationException if LoginViewModel is neither Parcelable nor Serializable. Reading
 * also throws that exception, and throws IllegalArgumentException when the key is missing or holds
 * null, so a LoginFragmentArgs always has a non-null view model.
 */
package io.welnorex.verbandbuch.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoginFragmentArgs(
    val viewModel: LoginViewModel,
) :
    NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is preferred over Serializable when the class implements both. The check uses
        // the declared class, so the branch never changes between calls.
        if (Parcelable::class.java.isAssignableFrom(LoginViewModel::class.java)) {
            result.putParcelable("viewModel", this.viewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginViewModel::class.java)) {
            result.putSerializable("viewModel", this.viewModel as Serializable)
        } else {
            throw UnsupportedOperationException(LoginViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LoginViewModel::class.java)) {
            result.set("viewModel", this.viewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginViewModel::class.java)) {
            result.set("viewModel", this.viewModel as Serializable)
        } else {
            throw UnsupportedOperationException(LoginViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The class loader must be set before get so the bundle can rebuild app classes.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __viewModel : LoginViewModel?
            if (bundle.containsKey("viewModel")) {
                if (Parcelable::class.java.isAssignableFrom(LoginViewModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoginViewModel::class.java)) {
                    __viewModel = bundle.get("viewModel") as LoginViewModel?
                } else {
                    throw UnsupportedOperationException(LoginViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value to fall back on, so an absent key is rejected.
                throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but stores null is rejected too. This keeps the constructor's
            // non-null parameter valid.
            if (__viewModel == null) {
                throw IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value.")
            }
            return LoginFragmentArgs(__viewModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            // Applies the same checks as fromBundle, in the same order: the storable type, then a
            // present key, then a non-null value.
            val __viewModel : LoginViewModel?
            if (savedStateHandle.contains("viewModel")) {
                if (Parcelable::class.java.isAssignableFrom(LoginViewModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoginViewModel::class.java)) {
                    __viewModel = savedStateHandle.get<LoginViewModel?>("viewModel")
                } else {
                    throw UnsupportedOperationException(LoginViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue")
            }
            // A null stored in the handle is rejected just as in fromBundle, so both readers fail
            // on the same inputs.
            if (__viewModel == null) {
                throw IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value")
            }
            return LoginFragmentArgs(__viewModel)
        }
    }
}
