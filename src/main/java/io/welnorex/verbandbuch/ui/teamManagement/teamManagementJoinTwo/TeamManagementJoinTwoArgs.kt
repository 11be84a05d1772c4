/*
 * Carries three required strings (team code, team name and company key) for a navigation
 * destination, and turns them into a Bundle or a SavedStateHandle and back. The writers and the
 * readers use the same keys, "team_code", "team_name" and "company_key", so a value written by
 * toBundle comes back unchanged through fromBundle, and the SavedStateHandle pair works the same
 * way. Each reader checks the keys in that fixed order and throws IllegalArgumentException at the
 * first one that is absent or holds null, so it never builds an instance from partial state. Every
 * conversion builds a fresh container, and no state is shared between calls.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The properties have non-null types, so the constructor does no checks of its own; null handling
 * happens only in the two readers.
 */
data class TeamManagementJoinTwoArgs(
    val teamCode: String,
    val teamName: String,
    val companyKey: String
) : NavArgs {
    /**
     * Keys written here must match the ones fromBundle reads, or the round trip fails with the
     * missing-argument error.
     */
    fun toBundle(): Bundle {
        val __outState = Bundle()
        __outState.putString("team_code", this.teamCode)
        __outState.putString("team_name", this.teamName)
        __outState.putString("company_key", this.companyKey)
        return __outState
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outState = SavedStateHandle()
        __outState.set("team_code", this.teamCode)
        __outState.set("team_name", this.teamName)
        __outState.set("company_key", this.companyKey)
        return __outState
    }

    companion object {
        @JvmStatic
        fun fromBundle(__inState: Bundle): TeamManagementJoinTwoArgs {
            // The class loader is set before any read so that unparcelling the bundle resolves
            // classes through this app's loader.
            __inState.classLoader = TeamManagementJoinTwoArgs::class.java.classLoader
            val __teamCode : String?
            if (__inState.containsKey("team_code")) {
                __teamCode = __inState.getString("team_code")
                // This branch catches a key that exists but maps to null, for example after
                // putString("team_code", null). A non-String value also lands here, since
                // getString reports it as null.
                if (__teamCode == null) {
                    throw IllegalArgumentException("Argument \"team_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"team_code\" is missing and does not have an android:defaultValue")
            }
            val __teamName : String?
            if (__inState.containsKey("team_name")) {
                __teamName = __inState.getString("team_name")
                if (__teamName == null) {
                    throw IllegalArgumentException("Argument \"team_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"team_name\" is missing and does not have an android:defaultValue")
            }
            val __companyKey : String?
            if (__inState.containsKey("company_key")) {
                __companyKey = __inState.getString("company_key")
                if (__companyKey == null) {
                    throw IllegalArgumentException("Argument \"company_key\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"company_key\" is missing and does not have an android:defaultValue")
            }
            // All three locals are declared String?, but Kotlin smart-casts them to String here
            // because every null path above has already thrown.
            return TeamManagementJoinTwoArgs(__teamCode, __teamName, __companyKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(__inState: SavedStateHandle): TeamManagementJoinTwoArgs {
            val __teamCode : String?
            if (__inState.contains("team_code")) {
                __teamCode = __inState.get<String?>("team_code")
                if (__teamCode == null) {
                    throw IllegalArgumentException("Argument \"team_code\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"team_code\" is missing and does not have an android:defaultValue")
            }
            val __teamName : String?
            if (__inState.contains("team_name")) {
                __teamName = __inState.get<String?>("team_name")
                if (__teamName == null) {
                    throw IllegalArgumentException("Argument \"team_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"team_name\" is missing and does not have an android:defaultValue")
            }
            val __companyKey : String?
            if (__inState.contains("company_key")) {
                __companyKey = __inState.get<String?>("company_key")
                if (__companyKey == null) {
                    throw IllegalArgumentException("Argument \"company_key\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"company_key\" is missing and does not have an android:defaultValue")
            }
            return TeamManagementJoinTwoArgs(__teamCode, __teamName, __companyKey)
        }
    }
}
