/*
 * Carries the single required integer argument "type" into a screen and converts it to and from a
 * Bundle or a SavedStateHandle, both keyed by the string "type". The two readers reject a missing
 * key with IllegalArgumentException, so whoever builds the source must put "type" in it first.
 * toBundle and toSavedStateHandle write exactly what those readers accept, so a value survives a
 * round trip through either form.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddNearAccident1FragmentArgs(
  val type: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("type", this.type)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddNearAccident1FragmentArgs {
      // Sets the bundle's class loader to this class's loader before anything is read from it.
      bundle.setClassLoader(AddNearAccident1FragmentArgs::class.java.classLoader)
      val __type : Int
      // The containsKey guard matters because getInt returns 0 for an absent key, so without it a
      // missing argument would silently become type 0.
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return AddNearAccident1FragmentArgs(__type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddNearAccident1FragmentArgs {
      val __type : Int?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        // A key that is present but holds null is rejected separately, since type is a non-null
        // Int; for example, set("type", null) reaches this throw rather than the missing-key one.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return AddNearAccident1FragmentArgs(__type)
    }
  }
}
