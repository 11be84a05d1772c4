/*
 * Carries the four required navigation arguments of the branch offices screen and converts them to
 * and from a Bundle or a SavedStateHandle. The two writing methods store each value under a fixed
 * key. For the three response objects, they choose Parcelable or Serializable storage by a runtime
 * class check. The two reading methods look up the same keys and rebuild the object, so key names
 * must match on both sides: branchOffices, departments, managers and companyKey. Every argument is
 * required and non-null, so a missing key or a null value makes the readers throw rather than
 * return a partial object.
 */
package io.welnorex.verbandbuch.ui.branchOffices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Equality and hashCode come from all four properties, as for any data class.
 */
data class BranchOfficesFragmentArgs(
  val branchOffices: BranchOfficesListResponse,
  val departments: DepartmentListResponse,
  val managers: UserListResponse,
  val companyKey: String,
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call and writes the three response objects one after another; a
   * throw for any of them discards the partly filled Bundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the value, so the same branch is taken on every
    // call. Parcelable is tried first, so a class implementing both interfaces is stored as
    // Parcelable. The cast that follows cannot fail for a non-null value of that class.
    if (Parcelable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java)) {
      result.putParcelable("branchOffices", this.branchOffices as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java)) {
      result.putSerializable("branchOffices", this.branchOffices as Serializable)
    } else {
      // Reached only if the class implements neither interface; then every call fails here, before
      // departments or managers are written.
      throw UnsupportedOperationException(BranchOfficesListResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
      result.putParcelable("departments", this.departments as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
      result.putSerializable("departments", this.departments as Serializable)
    } else {
      throw UnsupportedOperationException(DepartmentListResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(UserListResponse::class.java)) {
      result.putParcelable("managers", this.managers as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserListResponse::class.java)) {
      result.putSerializable("managers", this.managers as Serializable)
    } else {
      throw UnsupportedOperationException(UserListResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Stored with putString, matching the getString used by fromBundle for this key.
    result.putString("companyKey", this.companyKey)
    return result
  }

  /**
   * Uses the same key names and the same Parcelable-before-Serializable order as toBundle, so
   * fromSavedStateHandle can read back what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java)) {
      result.set("branchOffices", this.branchOffices as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java)) {
      result.set("branchOffices", this.branchOffices as Serializable)
    } else {
      throw UnsupportedOperationException(BranchOfficesListResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
      result.set("departments", this.departments as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
      result.set("departments", this.departments as Serializable)
    } else {
      throw UnsupportedOperationException(DepartmentListResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(UserListResponse::class.java)) {
      result.set("managers", this.managers as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserListResponse::class.java)) {
      result.set("managers", this.managers as Serializable)
    } else {
      throw UnsupportedOperationException(UserListResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("companyKey", this.companyKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BranchOfficesFragmentArgs {
      // Sets the class loader before any read so the Bundle uses this app's loader when it
      // unparcels the stored response objects.
      bundle.classLoader = BranchOfficesFragmentArgs::class.java.classLoader
      val __branchOffices : BranchOfficesListResponse?
      if (bundle.containsKey("branchOffices")) {
        if (Parcelable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java)) {
          // bundle.get returns the raw stored object. Casting to the nullable type lets a stored
          // null reach the check below instead of failing here.
          __branchOffices = bundle.get("branchOffices") as BranchOfficesListResponse?
        } else {
          throw UnsupportedOperationException(BranchOfficesListResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__branchOffices == null) {
          throw IllegalArgumentException("Argument \"branchOffices\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"branchOffices\" is missing and does not have an android:defaultValue")
      }
      val __departments : DepartmentListResponse?
      if (bundle.containsKey("departments")) {
        if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          __departments = bundle.get("departments") as DepartmentListResponse?
        } else {
          throw UnsupportedOperationException(DepartmentListResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__departments == null) {
          throw IllegalArgumentException("Argument \"departments\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"departments\" is missing and does not have an android:defaultValue")
      }
      val __managers : UserListResponse?
      if (bundle.containsKey("managers")) {
        if (Parcelable::class.java.isAssignableFrom(UserListResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(UserListResponse::class.java)) {
          __managers = bundle.get("managers") as UserListResponse?
        } else {
          throw UnsupportedOperationException(UserListResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__managers == null) {
          throw IllegalArgumentException("Argument \"managers\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"managers\" is missing and does not have an android:defaultValue")
      }
      val __companyKey : String?
      if (bundle.containsKey("companyKey")) {
        // Per the Bundle API, getString returns null both for a stored null and for a value of
        // another type under this key. Either case ends in the null-value error below.
        __companyKey = bundle.getString("companyKey")
        if (__companyKey == null) {
          throw IllegalArgumentException("Argument \"companyKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"companyKey\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all four reads passed, so each local is smart-cast to its non-null type
      // here.
      return BranchOfficesFragmentArgs(__branchOffices, __departments, __managers, __companyKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BranchOfficesFragmentArgs {
      val __branchOffices : BranchOfficesListResponse?
      if (savedStateHandle.contains("branchOffices")) {
        if (Parcelable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(BranchOfficesListResponse::class.java)) {
          // contains is true for a key that was set to null, so a stored null reaches the null
          // check below rather than the missing-argument error.
          __branchOffices = savedStateHandle.get<BranchOfficesListResponse?>("branchOffices")
        } else {
          throw UnsupportedOperationException(BranchOfficesListResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__branchOffices == null) {
          throw IllegalArgumentException("Argument \"branchOffices\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"branchOffices\" is missing and does not have an android:defaultValue")
      }
      val __departments : DepartmentListResponse?
      if (savedStateHandle.contains("departments")) {
        if (Parcelable::class.java.isAssignableFrom(DepartmentListResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(DepartmentListResponse::class.java)) {
          __departments = savedStateHandle.get<DepartmentListResponse?>("departments")
        } else {
          throw UnsupportedOperationException(DepartmentListResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__departments == null) {
          throw IllegalArgumentException("Argument \"departments\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"departments\" is missing and does not have an android:defaultValue")
      }
      val __managers : UserListResponse?
      if (savedStateHandle.contains("managers")) {
        if (Parcelable::class.java.isAssignableFrom(UserListResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(UserListResponse::class.java)) {
          __managers = savedStateHandle.get<UserListResponse?>("managers")
        } else {
          throw UnsupportedOperationException(UserListResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__managers == null) {
          throw IllegalArgumentException("Argument \"managers\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"managers\" is missing and does not have an android:defaultValue")
      }
      val __companyKey : String?
      if (savedStateHandle.contains("companyKey")) {
        // The indexing get takes its String? type from the declared local.
        __companyKey = savedStateHandle["companyKey"]
        if (__companyKey == null) {
          throw IllegalArgumentException("Argument \"companyKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"companyKey\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, this runs only after every argument was found and non-null.
      return BranchOfficesFragmentArgs(__branchOffices, __departments, __managers, __companyKey)
    }
  }
}
