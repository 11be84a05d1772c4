/*
 * Carries one optional branchOfficeID argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both use the key "branchOfficeID", and a missing key gives null.
 */
package io.welnorex.verbandbuch.ui.teamManagement

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class TeamManagementFragmentArgs(
  val branchOfficeID: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null ID is stored under the key. fromBundle then finds the key and reads null, which gives
    // the same result as a missing key.
    result.putString("branchOfficeID", this.branchOfficeID)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("branchOfficeID", this.branchOfficeID)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TeamManagementFragmentArgs {
      // The class loader is set before any read, so stored values are unmarshalled with this
      // class's loader.
      bundle.classLoader = TeamManagementFragmentArgs::class.java.classLoader
      val __branchOfficeID : String?
      if (bundle.containsKey("branchOfficeID")) {
        __branchOfficeID = bundle.getString("branchOfficeID")
      } else {
        __branchOfficeID = null
      }
      return TeamManagementFragmentArgs(
          __branchOfficeID
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeamManagementFragmentArgs {
      val __branchOfficeID : String?
      if (savedStateHandle.contains("branchOfficeID")) {
        // The same rule as fromBundle applies here: an absent key gives null.
        __branchOfficeID = savedStateHandle["branchOfficeID"]
      } else {
        __branchOfficeID = null
      }
      return TeamManagementFragmentArgs(
          __branchOfficeID
      )
    }
  }
}
