/*
 * Packs three required navigation arguments (a department list, a branch office and a user) into
 * and out of an Android Bundle or a SavedStateHandle under the keys "departments", "branchOffice"
 * and "user". toBundle and toSavedStateHandle write each value, choosing Parcelable storage when
 * the declared class implements Parcelable and Serializable storage otherwise. fromBundle and
 * fromSavedStateHandle read the same keys back and rebuild the data class. Both directions handle
 * the arguments in the same fixed order, so the first missing, null or unsupported one decides
 * which exception is thrown. Writers and readers must use identical key strings; renaming a key on
 * one side alone makes every read fail with IllegalArgumentException.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementMembers

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import java.io.Serializable

/**
 * Carries the arguments for the team members screen. All three properties are non-null, and the
 * readers enforce this at runtime because Bundle and SavedStateHandle can hold null values.
 */
data class TeamManagementMembersArgs(
    val departments: DepartmentListResponse,
    val branchOffice: BranchOfficeEntity,
    val user:UserEntity
) : NavArgs {
    /**
     * Builds a new Bundle on each call. A type that implements neither interface makes the call
     * throw UnsupportedOperationException partway through, so no Bundle is returned and earlier
     * puts are discarded with it.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // isAssignableFrom tests the declared class, not the runtime object, so the same branch is
        // taken on every call. Parcelable is checked first, so a class implementing both
        // interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
            result.putParcelable("departments", this.departments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
            result.putSerializable("departments", this.departments as Serializable)
        } else {
            throw UnsupportedOperationException(DepartmentListResponse::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same Parcelable-first choice as for departments, applied to the branch office under its
        // own key.
        if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
            result.putParcelable("branchOffice", this.branchOffice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
            result.putSerializable("branchOffice", this.branchOffice as Serializable)
        } else {
            throw UnsupportedOperationException(BranchOfficeEntity::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
        }
        // Checked last, so if both earlier types are supported but this one is not, the exception
        // comes only after the first two values are already in the Bundle.
        if (Parcelable::class.java.isAssignableFrom(UserEntity::class.java)) {
            result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserEntity::class.java)) {
            result.putSerializable("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(UserEntity::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same order and type rules as toBundle but stores into a fresh SavedStateHandle
     * with set. The casts to nullable Parcelable or Serializable only select how the value is
     * typed for storage; the values themselves are never null here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
            result.set("departments", this.departments as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
            result.set("departments", this.departments as Serializable?)
        } else {
            throw UnsupportedOperationException(DepartmentListResponse::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
            result.set("branchOffice", this.branchOffice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
            result.set("branchOffice", this.branchOffice as Serializable?)
        } else {
            throw UnsupportedOperationException(BranchOfficeEntity::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UserEntity::class.java)) {
            result.set("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserEntity::class.java)) {
            result.set("user", this.user as Serializable?)
        } else {
            throw UnsupportedOperationException(UserEntity::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamManagementMembersArgs {
            // Set before any value is read so the Bundle can unmarshal the app's own Parcelable or
            // Serializable classes instead of relying on a default loader.
            bundle.classLoader = TeamManagementMembersArgs::class.java.classLoader
            val __departments : DepartmentListResponse?
            if (bundle.containsKey("departments")) {
                // The check accepts either interface, and the value is then read with the untyped
                // get and cast. A stored object of some other class therefore fails with
                // ClassCastException rather than the IllegalArgumentException below.
                if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
                    __departments = bundle.get("departments") as DepartmentListResponse?
                } else {
                    throw UnsupportedOperationException(DepartmentListResponse::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey alone is not enough, because a key explicitly stored with null
                // passes it. For example, a Bundle mapping "departments" to null throws here,
                // while a Bundle without that key throws in the else branch below.
                if (__departments  == null) {
                    throw IllegalArgumentException("Argument \"departments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"departments\" is missing and does not have an android:defaultValue")
            }
            // Read only after departments succeeded; a failure here means departments was present
            // and non-null.
            val __branchOffice : BranchOfficeEntity?
            if (bundle.containsKey("branchOffice")) {
                if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
                    __branchOffice = bundle.get("branchOffice") as BranchOfficeEntity?
                } else {
                    throw UnsupportedOperationException(BranchOfficeEntity::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__branchOffice  == null) {
                    throw IllegalArgumentException("Argument \"branchOffice\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchOffice\" is missing and does not have an android:defaultValue")
            }
            // The user is validated last, so a Bundle missing both branchOffice and user reports
            // only branchOffice.
            val __user : UserEntity?
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(UserEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserEntity::class.java)) {
                    __user = bundle.get("user") as UserEntity?
                } else {
                    throw UnsupportedOperationException(UserEntity::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__user  == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            // Every null or missing path above throws, so each local is non-null here and smart
            // casts let them reach the non-null constructor parameters.
            return TeamManagementMembersArgs(__departments,__branchOffice,__user)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeamManagementMembersArgs {
            val __departments : DepartmentListResponse?
            if (savedStateHandle.contains("departments")) {
                if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
                    __departments = savedStateHandle.get<DepartmentListResponse?>("departments")
                } else {
                    throw UnsupportedOperationException(DepartmentListResponse::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__departments  == null) {
                    throw IllegalArgumentException("Argument \"departments\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"departments\" is missing and does not have an android:defaultValue")
            }
            // Same present, supported type and non-null sequence as departments, for the branch
            // office key.
            val __branchOffice : BranchOfficeEntity?
            if (savedStateHandle.contains("branchOffice")) {
                if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
                    __branchOffice = savedStateHandle.get<BranchOfficeEntity?>("branchOffice")
                } else {
                    throw UnsupportedOperationException(BranchOfficeEntity::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__branchOffice  == null) {
                    throw IllegalArgumentException("Argument \"branchOffice\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchOffice\" is missing and does not have an android:defaultValue")
            }
            // The user key is checked last here too, keeping the failure order identical to
            // fromBundle.
            val __user : UserEntity?
            if (savedStateHandle.contains("user")) {
                if (Parcelable::class.java.isAssignableFrom(UserEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserEntity::class.java)) {
                    __user = savedStateHandle.get<UserEntity?>("user")
                } else {
                    throw UnsupportedOperationException(UserEntity::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__user  == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            // Rebuilds the arguments from three non-null values, so a toSavedStateHandle result
            // read back here yields an equal data class instance.
            return TeamManagementMembersArgs(__departments,__branchOffice,__user)
        }
    }
}
