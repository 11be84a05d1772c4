/*
 * Carries the two required arguments of the member-editing screen, the member being edited and the
 * signed-in user, between a Bundle or a SavedStateHandle and a typed object. Writing chooses the
 * Parcelable or Serializable form by checking at runtime which interface each type implements, and
 * reading accepts either form under the same "member" and "currentUser" keys. Both directions
 * throw UnsupportedOperationException when a type implements neither. Reading also throws
 * IllegalArgumentException when a key is missing or holds null.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementAlterMember

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse

import java.io.Serializable

/**
 * Implements NavArgs, so navArgs in TeamManagementAlterMember builds it from the fragment's
 * arguments.
 */
data class TeamManagementAlterMemberArgs(
  val member: UserDetailsResponse,
  val currentUser: UserDetails
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, so the same branch is chosen for every instance, and
    // the cast only has to match that branch.
    if (Parcelable::class.java.isAssignableFrom(UserDetailsResponse::class.java)) {
      result.putParcelable("member", this.member as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserDetailsResponse::class.java)) {
      result.putSerializable("member", this.member as Serializable)
    } else {
      throw UnsupportedOperationException("${UserDetailsResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java)) {
      result.putParcelable("currentUser", this.currentUser as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
      result.putSerializable("currentUser", this.currentUser as Serializable)
    } else {
      throw UnsupportedOperationException("${UserDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and type checks as toBundle, but writes into a SavedStateHandle instead of
   * a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UserDetailsResponse::class.java)) {
      result.set("member", this.member as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserDetailsResponse::class.java)) {
      result.set("member", this.member as Serializable)
    } else {
      throw UnsupportedOperationException("${UserDetailsResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java)) {
      result.set("currentUser", this.currentUser as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
      result.set("currentUser", this.currentUser as Serializable)
    } else {
      throw UnsupportedOperationException("${UserDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    /**
     * JvmStatic makes fromBundle a static Java method, the form the navArgs delegate looks up by
     * reflection.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): TeamManagementAlterMemberArgs {
      // Setting the class loader lets the bundle rebuild the app's own Parcelable or Serializable
      // classes when it reads them back.
      bundle.classLoader = TeamManagementAlterMemberArgs::class.java.classLoader
      val __member : UserDetailsResponse?
      if (bundle.containsKey("member")) {
        if (Parcelable::class.java.isAssignableFrom(UserDetailsResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(UserDetailsResponse::class.java)) {
          // bundle.get returns whichever form was stored, so one cast covers both the Parcelable
          // and the Serializable writer.
          __member = bundle.get("member") as UserDetailsResponse?
        } else {
          throw UnsupportedOperationException(UserDetailsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because both fields are non-null.
        if (__member == null) {
          throw IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Neither argument has a default, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue")
      }
      val __currentUser : UserDetails?
      if (bundle.containsKey("currentUser")) {
        if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
          __currentUser = bundle.get("currentUser") as UserDetails?
        } else {
          throw UnsupportedOperationException(UserDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__currentUser == null) {
          throw IllegalArgumentException("Argument \"currentUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentUser\" is missing and does not have an android:defaultValue")
      }
      // Both checks above passed, so the constructor receives two non-null values.
      return TeamManagementAlterMemberArgs(__member, __currentUser)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeamManagementAlterMemberArgs {
      val __member : UserDetailsResponse?
      if (savedStateHandle.contains("member")) {
        if (Parcelable::class.java.isAssignableFrom(UserDetailsResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(UserDetailsResponse::class.java)) {
          __member = savedStateHandle.get<UserDetailsResponse?>("member")
        } else {
          throw UnsupportedOperationException(UserDetailsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__member == null) {
          throw IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue")
      }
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
      return TeamManagementAlterMemberArgs(__member, __currentUser)
    }
  }
}
