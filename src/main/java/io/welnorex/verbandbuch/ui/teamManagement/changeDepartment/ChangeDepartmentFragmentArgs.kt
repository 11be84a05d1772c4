/*
 * Carries the user and the department that the change-department screen needs, and converts them
 * to and from a Bundle and a SavedStateHandle under the keys "currentUser" and
 * "currentDepartment". When writing, each value is stored as Parcelable if its class implements
 * that interface, otherwise as Serializable, and an UnsupportedOperationException is thrown if it
 * implements neither. When reading, a missing key or a stored null raises
 * IllegalArgumentException, so both arguments are required and non-null. A pair written by
 * toBundle is read back by fromBundle, and one written by toSavedStateHandle is read back by
 * fromSavedStateHandle.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeDepartment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import java.io.Serializable

/**
 * Both properties have non-null types, so an instance always holds a user and a department; as a
 * data class it compares and copies by these two values.
 */
data class ChangeDepartmentFragmentArgs(
    val currentUser: UserDetails,
    val currentDepartment: DepartmentEntity
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime object, so every instance takes
        // the same branch; if a class implemented both interfaces, Parcelable would be used.
        if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java)) {
            // This cast cannot fail, because the check above proved that UserDetails is
            // Parcelable.
            result.putParcelable("currentUser", this.currentUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
            result.putSerializable("currentUser", this.currentUser as Serializable)
        } else {
            throw UnsupportedOperationException(UserDetails::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The department goes through the same Parcelable-then-Serializable choice as the user,
        // independently of which branch the user took.
        if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
            result.putParcelable("currentDepartment", this.currentDepartment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
            result.putSerializable("currentDepartment",
                    this.currentDepartment as Serializable)
        } else {
            throw UnsupportedOperationException(DepartmentEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but stores the values into a fresh SavedStateHandle under the same keys, so
     * fromSavedStateHandle can read them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java)) {
            result.set("currentUser", this.currentUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
            result.set("currentUser", this.currentUser as Serializable)
        } else {
            throw UnsupportedOperationException(UserDetails::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
            result.set("currentDepartment", this.currentDepartment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
            result.set("currentDepartment", this.currentDepartment as Serializable)
        } else {
            throw UnsupportedOperationException(DepartmentEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeDepartmentFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel the app's own
            // UserDetails and DepartmentEntity classes; without it, lookup of these classes during
            // unparcelling can fail.
            bundle.classLoader = ChangeDepartmentFragmentArgs::class.java.classLoader
            val __currentUser : UserDetails?
            if (bundle.containsKey("currentUser")) {
                if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
                    // bundle.get returns whatever was stored, and the cast to the nullable type
                    // throws ClassCastException if the key holds some other type.
                    __currentUser = bundle.get("currentUser") as UserDetails?
                } else {
                    throw UnsupportedOperationException(UserDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast above lets null through, so this check is what enforces the
                // non-null rule.
                if (__currentUser == null) {
                    throw IllegalArgumentException("Argument \"currentUser\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentUser\" is missing and does not have an android:defaultValue")
            }
            val __currentDepartment : DepartmentEntity?
            if (bundle.containsKey("currentDepartment")) {
                if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
                    __currentDepartment = bundle.get("currentDepartment") as DepartmentEntity?
                } else {
                    throw UnsupportedOperationException(DepartmentEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__currentDepartment == null) {
                    throw IllegalArgumentException("Argument \"currentDepartment\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentDepartment\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, smart casts let the nullable locals be passed to the non-null
            // constructor.
            return ChangeDepartmentFragmentArgs(__currentUser, __currentDepartment)
        }

        /**
         * Applies the same presence, type and null checks as fromBundle, but sets no class loader,
         * because it reads from a SavedStateHandle rather than from a Bundle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChangeDepartmentFragmentArgs {
            val __currentUser : UserDetails?
            if (savedStateHandle.contains("currentUser")) {
                if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
                    __currentUser = savedStateHandle.get<UserDetails?>("currentUser")
                } else {
                    throw UnsupportedOperationException(UserDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__currentUser == null) {
                    throw IllegalArgumentException("Argument \"currentUser\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentUser\" is missing and does not have an android:defaultValue")
            }
            val __currentDepartment : DepartmentEntity?
            if (savedStateHandle.contains("currentDepartment")) {
                if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
                    __currentDepartment = savedStateHandle.get<DepartmentEntity?>("currentDepartment")
                } else {
                    throw UnsupportedOperationException(DepartmentEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__currentDepartment == null) {
                    throw IllegalArgumentException("Argument \"currentDepartment\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentDepartment\" is missing and does not have an android:defaultValue")
            }
            return ChangeDepartmentFragmentArgs(__currentUser, __currentDepartment)
        }
    }
}
