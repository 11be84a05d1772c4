/*
 * Packs three values, a BranchOfficeEntity, a DepartmentListResponse and a UserListResponse, into
 * a navigation argument object and converts them to and from a Bundle or a SavedStateHandle. Each
 * value sits under one of the fixed keys "branchOffice", "departments" and "members", so a
 * container written by toBundle or toSavedStateHandle can be read back by the matching
 * from-method. The writers store a value as Parcelable when its class implements Parcelable, else
 * as Serializable. The readers require all three keys with non-null values. Every call builds a
 * fresh container or object and shares no state.
 */
package io.welnorex.verbandbuch.ui.branchOffices.branchOfficeDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import java.io.Serializable

/**
 * All three properties are non-null, so any instance already holds a complete argument set, and
 * the readers refuse to build one from partial input.
 */
data class BranchOfficeDetailsFragmentArgs(
  val branchOffice: BranchOfficeEntity,
  val departments: DepartmentListResponse,
  val members: UserListResponse
) : NavArgs {


//   Use this to convert the navigation arguments into a Bundle
  fun toBundle(): Bundle {
    // A new Bundle is built on each call, so changing it later leaves this object unchanged.
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is written with
    // putParcelable and goes through its Parcelable code.
    if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
      result.putParcelable("branchOffice", this.branchOffice as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
      result.putSerializable("branchOffice", this.branchOffice as Serializable)
    } else {
      // Reached only when the class implements neither interface; the exception escapes before the
      // Bundle is returned, so the caller never gets a partly filled Bundle.
      throw UnsupportedOperationException(
        BranchOfficeEntity::class.java.getName() +
                " must implement Parcelable or Serializable or must be an Enum."
      )
    }

    // Same Parcelable-then-Serializable choice as for branchOffice. The key "departments" must
    // match the one fromBundle reads, or that read fails as a missing argument.
    if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
      result.putParcelable("departments", this.departments as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
      result.putSerializable("departments", this.departments as Serializable)
    } else {
      throw UnsupportedOperationException(
        DepartmentListResponse::class.java.getName() +
                " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    // Written last, so if an earlier class check throws, this value is never reached.
    if (Parcelable::class.java.isAssignableFrom(UserListResponse::class.java)) {
      result.putParcelable("members", this.members as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserListResponse::class.java)) {
      result.putSerializable("members", this.members as Serializable)
    } else {
      throw UnsupportedOperationException(
        UserListResponse::class.java.getName() +
                " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    // The returned Bundle holds exactly the three keys branchOffice, departments and members.
    return result
  }


//   Use this to convert the navigation arguments into a SavedStateHandle
  fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle but uses set on the handle. It writes the same keys, so
    // fromSavedStateHandle can read the result.
    val result = SavedStateHandle()
    // The Parcelable branch again wins over Serializable when a class implements both.
    if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
      result.set("branchOffice", this.branchOffice as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
      result.set("branchOffice", this.branchOffice as Serializable)
    } else {
      throw UnsupportedOperationException(
        BranchOfficeEntity::class.java.getName() +
                " must implement Parcelable or Serializable or must be an Enum."
      )
    }

    // The departments value is stored under the same key that fromSavedStateHandle checks with
    // contains.
    if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
      result.set("departments", this.departments as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
      result.set("departments", this.departments as Serializable)
    } else {
      throw UnsupportedOperationException(
        DepartmentListResponse::class.java.getName() +
                " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    // If UserListResponse implemented neither interface, the exception here would escape after the
    // first two values were set, and the handle would be lost.
    if (Parcelable::class.java.isAssignableFrom(UserListResponse::class.java)) {
      result.set("members", this.members as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserListResponse::class.java)) {
      result.set("members", this.members as Serializable)
    } else {
      throw UnsupportedOperationException(
        UserListResponse::class.java.getName() +
                " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  companion object {


//     Use this to create an instance of this class from a Bundle
    @JvmStatic
    fun fromBundle(bundle: Bundle): BranchOfficeDetailsFragmentArgs {
      // Setting the class loader before any get lets the Bundle load this app's classes when it
      // unparcels the stored objects.
      bundle.classLoader = BranchOfficeDetailsFragmentArgs::class.java.classLoader
      val __branchOffice : BranchOfficeEntity?
      if (bundle.containsKey("branchOffice")) {
        // The class check comes before any read, and get returns the value whether it was stored
        // as Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
          // The cast fails with ClassCastException if the key holds an object of another type. A
          // stored null passes the cast and is caught just below.
          __branchOffice = bundle.get("branchOffice") as BranchOfficeEntity?
        } else {
          throw UnsupportedOperationException(BranchOfficeEntity::class.java.getName() +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected here. For example, a Bundle whose
        // "branchOffice" entry is null throws this message before departments is looked at.
        if (__branchOffice == null) {
          throw IllegalArgumentException("Argument \"branchOffice\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Arguments are checked in the order branchOffice, departments, members, so when several
        // are missing the error names only the first.
        throw IllegalArgumentException("Required argument \"branchOffice\" is missing and does not have an android:defaultValue")
      }
      // Read the same way as branchOffice: key check, class check, cast, then null check.
      val __departments : DepartmentListResponse?
      if (bundle.containsKey("departments")) {
        if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          __departments = bundle.get("departments") as DepartmentListResponse?
        } else {
          throw UnsupportedOperationException(DepartmentListResponse::class.java.getName() +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__departments == null) {
          throw IllegalArgumentException("Argument \"departments\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"departments\" is missing and does not have an android:defaultValue")
      }
      // With branchOffice and departments present but no "members" key, the first two reads
      // succeed and then the missing-argument exception below is thrown.
      val __members : UserListResponse?
      if (bundle.containsKey("members")) {
        if (Parcelable::class.java.isAssignableFrom(UserListResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserListResponse::class.java)) {
          __members = bundle.get("members") as UserListResponse?
        } else {
          throw UnsupportedOperationException(UserListResponse::class.java.getName() +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__members == null) {
          throw IllegalArgumentException("Argument \"members\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"members\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three checks pass, so the non-null properties are filled from values
      // already checked for null.
      return BranchOfficeDetailsFragmentArgs(__branchOffice, __departments,
          __members)
    }

//     Use this to create an instance of this class from a SavedStateHandle
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BranchOfficeDetailsFragmentArgs {
      // Works like fromBundle but sets no class loader, since the handle returns its objects
      // directly.
      val __branchOffice : BranchOfficeEntity?
      if (savedStateHandle.contains("branchOffice")) {
        if (Parcelable::class.java.isAssignableFrom(BranchOfficeEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(BranchOfficeEntity::class.java)) {
          // The indexed get returns whatever object is stored, and the cast rejects a value of any
          // other type.
          __branchOffice = savedStateHandle["branchOffice"] as BranchOfficeEntity?
        } else {
          throw UnsupportedOperationException(BranchOfficeEntity::class.java.getName() +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        // contains reports a key even when its value is null, so this check is still needed to
        // keep the non-null invariant.
        if (__branchOffice == null) {
          throw IllegalArgumentException("Argument \"branchOffice\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"branchOffice\" is missing and does not have an android:defaultValue")
      }
      // Departments comes second here too, so the error order matches fromBundle.
      val __departments : DepartmentListResponse?
      if (savedStateHandle.contains("departments")) {
        if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          __departments = savedStateHandle["departments"] as DepartmentListResponse?
        } else {
          throw UnsupportedOperationException(DepartmentListResponse::class.java.getName() +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__departments == null) {
          throw IllegalArgumentException("Argument \"departments\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"departments\" is missing and does not have an android:defaultValue")
      }
      // Members is read last; only after it passes is the object built.
      val __members : UserListResponse?
      if (savedStateHandle.contains("members")) {
        if (Parcelable::class.java.isAssignableFrom(UserListResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserListResponse::class.java)) {
          __members = savedStateHandle["members"] as UserListResponse?
        } else {
          throw UnsupportedOperationException(UserListResponse::class.java.getName() +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__members == null) {
          throw IllegalArgumentException("Argument \"members\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"members\" is missing and does not have an android:defaultValue")
      }
      // Builds the same object fromBundle would return for containers holding the same three
      // values.
      return BranchOfficeDetailsFragmentArgs(__branchOffice, __departments,
          __members)
    }
  }
}
