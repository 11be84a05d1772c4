/*
 * Carries the department being edited and a leaders string into the alter-department screen, and
 * restores both from a Bundle or a SavedStateHandle. DepartmentEntity is stored as Parcelable if
 * it implements Parcelable, and otherwise as Serializable. Any other type throws
 * UnsupportedOperationException when a method runs, not at compile time. Both values are required:
 * each from-method throws IllegalArgumentException when a key is absent or holds null. The
 * "department" and "leaders" keys must match between the writing methods and the reading methods.
 */
package io.welnorex.verbandbuch.ui.department.alterDepartment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import io.welnorex.verbandbuch.database.department.DepartmentEntity

import java.io.Serializable

data class AlterDepartmentFragmentArgs(
        val department: DepartmentEntity,
        val leaders: String
) : NavArgs {
    /**
     * Parcelable is tested first, so an entity that implements both interfaces is written with
     * putParcelable. Each cast is valid because the check just above it confirmed the interface.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
            result.putParcelable("department", this.department as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
            result.putSerializable("department", this.department as Serializable)
        } else {
            throw UnsupportedOperationException(DepartmentEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("leaders", this.leaders)
        return result
    }

    /**
     * Follows the same Parcelable-then-Serializable order as toBundle, so the handle holds the
     * same kind of value a Bundle would.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
            result.set("department", this.department as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
            result.set("department", this.department as Serializable)
        } else {
            throw UnsupportedOperationException(DepartmentEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("leaders", this.leaders)
        return result
    }

    companion object {
        /**
         * The class loader is set so that a Parcelable DepartmentEntity can be unpacked.
         * Department is checked before leaders, so a bundle missing both keys reports only the
         * department error.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlterDepartmentFragmentArgs {
            bundle.classLoader = AlterDepartmentFragmentArgs::class.java.classLoader
            val __department : DepartmentEntity?
            if (bundle.containsKey("department")) {
                if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
                    // bundle.get returns whatever is stored under the key. A value that is not a
                    // DepartmentEntity makes this cast throw ClassCastException rather than
                    // IllegalArgumentException.
                    __department = bundle.get("department") as DepartmentEntity?
                } else {
                    throw UnsupportedOperationException(DepartmentEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__department == null) {
                    throw IllegalArgumentException("Argument \"department\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"department\" is missing and does not have an android:defaultValue")
            }
            val __leaders : String?
            if (bundle.containsKey("leaders")) {
                // getString gives null both for a stored null and for a value that is not a
                // String, and both cases are rejected just below.
                __leaders = bundle.getString("leaders")
                if (__leaders == null) {
                    throw IllegalArgumentException("Argument \"leaders\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"leaders\" is missing and does not have an android:defaultValue")
            }
            return AlterDepartmentFragmentArgs(__department, __leaders)
        }

        /**
         * Example: a handle that holds an entity under "department" but has no "leaders" key
         * passes the first block. It then throws IllegalArgumentException from the leaders else
         * branch.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlterDepartmentFragmentArgs {
            val __department : DepartmentEntity?
            if (savedStateHandle.contains("department")) {
                if (Parcelable::class.java.isAssignableFrom(DepartmentEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(DepartmentEntity::class.java)) {
                    // The entity type is checked for Parcelable or Serializable before reading, in
                    // the same way as fromBundle.
                    __department = savedStateHandle.get<DepartmentEntity?>("department")
                } else {
                    throw UnsupportedOperationException(DepartmentEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__department == null) {
                    throw IllegalArgumentException("Argument \"department\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"department\" is missing and does not have an android:defaultValue")
            }
            val __leaders : String?
            if (savedStateHandle.contains("leaders")) {
                __leaders = savedStateHandle["leaders"]
                if (__leaders == null) {
                    throw IllegalArgumentException("Argument \"leaders\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"leaders\" is missing and does not have an android:defaultValue")
            }
            return AlterDepartmentFragmentArgs(__department, __leaders)
        }
    }
}
