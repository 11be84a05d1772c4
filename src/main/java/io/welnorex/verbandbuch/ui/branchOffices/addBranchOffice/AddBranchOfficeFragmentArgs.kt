/*
 * Carries the single required companyKey argument for the add-branch-office screen and converts it
 * to and from a Bundle or a SavedStateHandle. Every writer and reader uses the key "companyKey",
 * so a value stored by toBundle or toSavedStateHandle is read back by the matching from method.
 */
package io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddBranchOfficeFragmentArgs(
    val companyKey: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("companyKey", this.companyKey)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("companyKey", this.companyKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBranchOfficeFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(AddBranchOfficeFragmentArgs::class.java.classLoader)
            // Both a missing key and a key mapped to null throw IllegalArgumentException; only a
            // non-null string produces an instance.
            val __companyKey : String?
            if (bundle.containsKey("companyKey")) {
                __companyKey = bundle.getString("companyKey")
                if (__companyKey == null) {
                    throw IllegalArgumentException("Argument \"companyKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"companyKey\" is missing and does not have an android:defaultValue")
            }
            return AddBranchOfficeFragmentArgs(__companyKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddBranchOfficeFragmentArgs {
            // Applies the same missing-key and null checks as fromBundle, reading from the saved
            // state handle instead.
            val __companyKey : String?
            if (savedStateHandle.contains("companyKey")) {
                __companyKey = savedStateHandle["companyKey"]
                if (__companyKey == null) {
                    throw IllegalArgumentException("Argument \"companyKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"companyKey\" is missing and does not have an android:defaultValue")
            }
            return AddBranchOfficeFragmentArgs(__companyKey)
        }
    }
}
