/*
 * Carries the two required navigation arguments, a UserDetails and a DepartmentEntity, and
 * converts them to and from a Bundle or a SavedStateHandle. The writers and readers use the same
 * keys, "currentUser" and "currentDepartment", so a value written by toBundle or
 * toSavedStateHandle is read back by the matching from-method. Each type is stored as Parcelable
 * when it implements it, otherwise as Serializable, and UnsupportedOperationException is thrown
 * when it implements neither. The readers throw IllegalArgumentException when a key is absent or
 * maps to null, so any instance they build holds two non-null values.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeBranchOffice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import java.io.Serializable

/**
 * Both properties are non-null and have no defaults, so every caller of the constructor or the
 * from-methods must supply both.
 */
data class ChangeBranchOfficeFragmentArgs(
    val currentUser: UserDetails,
    val currentDepartment: DepartmentEntity
) : NavArgs {
    /**
     * Builds a new Bundle on each call, writing the user first and then the department; if the
     * user's type check throws, the department is never written.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime object, so every instance
        // takes the same branch and Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java)) {
            result.putParcelable("currentUser", this.currentUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
            result.putSerializable("currentUser", this.currentUser as Serializable)
        } else {
            // Reached only when UserDetails implements neither interface.
            throw UnsupportedOperationException(UserDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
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
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, so
     * fromSavedStateHandle can read the result back.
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
        fun fromBundle(bundle: Bundle): ChangeBranchOfficeFragmentArgs {
            // Setting the class loader before any read lets Parcelable values of app classes be
            // unmarshalled from the Bundle.
            bundle.classLoader = ChangeBranchOfficeFragmentArgs::class.java.classLoader
            val __currentUser : UserDetails?
            if (bundle.containsKey("currentUser")) {
                if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserDetails::class.java)
                ) {
                    // The cast to UserDetails? throws ClassCastException if the key holds a value
                    // of another type.
                    __currentUser = bundle.get("currentUser") as UserDetails?
                } else {
                    throw UnsupportedOperationException(UserDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key.
                if (__currentUser == null) {
                    throw IllegalArgumentException("Argument \"currentUser\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because the argument has no fallback value.
                throw IllegalArgumentException("Required argument \"currentUser\" is missing and does not have an android:defaultValue")
            }
            val __currentDepartment : DepartmentEntity?
            if (bundle.containsKey("currentDepartment")) {
                if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)
                ) {
                    // Same read-and-cast as for the user; a value of another type under this key
                    // throws ClassCastException.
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
            // Both locals are smart-cast to non-null here because every null path above has
            // thrown.
            return ChangeBranchOfficeFragmentArgs(__currentUser, __currentDepartment)
        }

        /**
         * Needs no class loader setup, unlike fromBundle; otherwise it applies the same presence,
         * type and null checks in the same order.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChangeBranchOfficeFragmentArgs {
            val __currentUser : UserDetails?
            if (savedStateHandle.contains("currentUser")) {
                if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserDetails::class.java)
                ) {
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
                        Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)
                ) {
                    __currentDepartment = savedStateHandle.get<DepartmentEntity?>("currentDepartment")
                } else {
                    throw UnsupportedOperationException(DepartmentEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__currentDepartment == null) {
                    throw IllegalArgumentException("Argument \"currentDepartment\" is marked as non-null but was passed a null value")
                }
            } else {
                // Thrown for a handle that has no "currentDepartment" entry, for example one built
                // without toSavedStateHandle.
                throw IllegalArgumentException("Required argument \"currentDepartment\" is missing and does not have an android:defaultValue")
            }
            return ChangeBranchOfficeFragmentArgs(__currentUser, __currentDepartment)
        }
    }
}
