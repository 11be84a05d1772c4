/*
 * Moves the one required branch office key for the add-department screen between navigation
 * arguments, a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write it under
 * "branchOfficeKey", and fromBundle and fromSavedStateHandle read that same key back. The key
 * string must therefore stay identical in all four methods, or the readers will report the
 * argument as missing.
 */
package io.welnorex.verbandbuch.ui.department.addDepartment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddDepartmentFragmentArgs(
        val branchOfficeKey: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("branchOfficeKey", this.branchOfficeKey)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("branchOfficeKey", this.branchOfficeKey)
        return result
    }

    companion object {
        /**
         * The class loader is set before any read so the Bundle can unpack values using this app's
         * classes. A missing key throws IllegalArgumentException, and so does a null result from
         * getString, which covers both a stored null and a value that is not a String. The key
         * returned is therefore never null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddDepartmentFragmentArgs {
            bundle.classLoader = AddDepartmentFragmentArgs::class.java.classLoader
            val __branchOfficeKey : String?
            if (bundle.containsKey("branchOfficeKey")) {
                __branchOfficeKey = bundle.getString("branchOfficeKey")
                if (__branchOfficeKey == null) {
                    throw IllegalArgumentException("Argument \"branchOfficeKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchOfficeKey\" is missing and does not have an android:defaultValue")
            }
            return AddDepartmentFragmentArgs(__branchOfficeKey)
        }

        /**
         * Applies the same rules as fromBundle to a SavedStateHandle: an absent key or a null
         * value throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddDepartmentFragmentArgs {
            val __branchOfficeKey : String?
            if (savedStateHandle.contains("branchOfficeKey")) {
                __branchOfficeKey = savedStateHandle["branchOfficeKey"]
                if (__branchOfficeKey == null) {
                    throw IllegalArgumentException("Argument \"branchOfficeKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchOfficeKey\" is missing and does not have an android:defaultValue")
            }
            return AddDepartmentFragmentArgs(__branchOfficeKey)
        }
    }
}
