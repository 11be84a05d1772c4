/*
 * Holds the one required BranchOfficeEntity navigation argument and moves it into and out of a
 * Bundle or a SavedStateHandle under the key "branchOffice". When writing, it stores the entity as
 * Parcelable if BranchOfficeEntity implements it, else as Serializable, else it throws. When
 * reading, it accepts either form and casts the value back. Both readers throw
 * IllegalArgumentException if the key is absent or holds null, so an instance built from them
 * always carries an entity.
 */
package io.welnorex.verbandbuch.ui.branchOffices.alterBranchOffice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import java.io.Serializable

data class AlterBranchOfficeFragmentArgs(
    val branchOffice: BranchOfficeEntity
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every call takes the same
        // branch, and Parcelable wins when both interfaces are implemented.
        if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
            result.putParcelable("branchOffice", this.branchOffice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
            result.putSerializable("branchOffice", this.branchOffice as Serializable)
        } else {
            // Reached only when BranchOfficeEntity implements neither interface, so nothing is
            // written.
            throw UnsupportedOperationException(BranchOfficeEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
            // SavedStateHandle.set accepts Parcelable and Serializable values directly, so the
            // same branch order as toBundle is kept.
            result.set("branchOffice", this.branchOffice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
            result.set("branchOffice", this.branchOffice as Serializable)
        } else {
            throw UnsupportedOperationException(BranchOfficeEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlterBranchOfficeFragmentArgs {
            // Setting the class loader lets the Bundle resolve BranchOfficeEntity when it
            // unparcels the stored value.
            bundle.setClassLoader(AlterBranchOfficeFragmentArgs::class.java.classLoader)
            val __branchOffice : BranchOfficeEntity?
            if (bundle.containsKey("branchOffice")) {
                if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
                    // Any other type stored under the key fails this cast with ClassCastException
                    // rather than IllegalArgumentException.
                    __branchOffice = bundle.get("branchOffice") as BranchOfficeEntity?
                } else {
                    throw UnsupportedOperationException(BranchOfficeEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, which is separate
                // from the missing-key case below.
                if (__branchOffice == null) {
                    throw IllegalArgumentException("Argument \"branchOffice\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchOffice\" is missing and does not have an android:defaultValue")
            }
            return AlterBranchOfficeFragmentArgs(__branchOffice)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlterBranchOfficeFragmentArgs {
            val __branchOffice : BranchOfficeEntity?
            if (savedStateHandle.contains("branchOffice")) {
                if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
                    // The get is generic, so its type comes from the declared type of
                    // __branchOffice.
                    __branchOffice = savedStateHandle["branchOffice"]
                } else {
                    throw UnsupportedOperationException(BranchOfficeEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__branchOffice == null) {
                    throw IllegalArgumentException("Argument \"branchOffice\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchOffice\" is missing and does not have an android:defaultValue")
            }
            return AlterBranchOfficeFragmentArgs(__branchOffice)
        }
    }
}
