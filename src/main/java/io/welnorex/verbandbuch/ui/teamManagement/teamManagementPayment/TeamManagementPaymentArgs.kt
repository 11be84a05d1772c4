/*
 * Packs and unpacks the two required arguments of the team-management payment screen, a company
 * and a list of queried SKUs, under the keys "company" and "queriedSkus". toBundle and
 * toSavedStateHandle write each value, and fromBundle and fromSavedStateHandle read it back. For
 * each value the writers test at runtime whether its class is Parcelable, then Serializable, and
 * throw UnsupportedOperationException if it is neither. The readers reject a missing key or a
 * stored null with IllegalArgumentException, so a built instance always holds two non-null values.
 * A round trip only works while the key strings stay identical in the writing and reading methods.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementPayment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementView.SkuDetailsModelList
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * As a NavArgs data class it compares and copies by both fields; neither field is nullable, which
 * is why the readers refuse nulls instead of defaulting.
 */
data class TeamManagementPaymentArgs(
    val company: CompanyEntity,
    val queriedSkus: SkuDetailsModelList
) : NavArgs {
    /**
     * Each cast below runs only after isAssignableFrom has confirmed that the class implements the
     * target interface, so the static cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
            result.putParcelable("company", this.company as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
            result.putSerializable("company", this.company as Serializable)
        } else {
            // Throwing here abandons the partly filled Bundle, so callers never receive arguments
            // with a value missing.
            throw UnsupportedOperationException(
                    CompanyEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same decision chain as for company, applied to the SKU list under its own key.
        if (Parcelable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
            result.putParcelable("queriedSkus", this.queriedSkus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
            result.putSerializable("queriedSkus", this.queriedSkus as Serializable)
        } else {
            throw UnsupportedOperationException(
                    SkuDetailsModelList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key and in the same Parcelable-first order, so fromSavedStateHandle
     * can read the result back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
            result.set("company", this.company as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
            result.set("company", this.company as Serializable)
        } else {
            throw UnsupportedOperationException(
                    CompanyEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
            result.set("queriedSkus", this.queriedSkus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
            result.set("queriedSkus", this.queriedSkus as Serializable)
        } else {
            throw UnsupportedOperationException(
                    SkuDetailsModelList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamManagementPaymentArgs {
            // The app's class loader is set before any read so that unparcelling app classes such
            // as CompanyEntity can resolve them, rather than relying on the Bundle's default
            // loader.
            bundle.classLoader = TeamManagementPaymentArgs::class.java.classLoader
            val __company : CompanyEntity?
            if (bundle.containsKey("company")) {
                if (Parcelable::class.java.isAssignableFrom(CompanyEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
                    // bundle.get returns the stored object whether it was put as a Parcelable or a
                    // Serializable; the nullable cast lets a stored null through to the check
                    // below, while a value of another type fails with ClassCastException.
                    __company = bundle.get("company") as CompanyEntity?
                } else {
                    throw UnsupportedOperationException(CompanyEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from an absent key,
                // and each case gets its own message.
                if (__company == null) {
                    throw IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so an absent key fails immediately instead of
                // producing a half-filled instance.
                throw IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue")
            }
            val __queriedSkus : SkuDetailsModelList?
            if (bundle.containsKey("queriedSkus")) {
                if (Parcelable::class.java.isAssignableFrom(SkuDetailsModelList::class.java) ||
                        Serializable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
                    __queriedSkus = bundle.get("queriedSkus") as SkuDetailsModelList?
                } else {
                    throw UnsupportedOperationException(SkuDetailsModelList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__queriedSkus == null) {
                    throw IllegalArgumentException("Argument \"queriedSkus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"queriedSkus\" is missing and does not have an android:defaultValue")
            }
            // company is checked before queriedSkus, so when both are missing the error names
            // company.
            return TeamManagementPaymentArgs(__company, __queriedSkus)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeamManagementPaymentArgs {
            // Follows the same rules as fromBundle but reads the SavedStateHandle; no class loader
            // step appears here.
            val __company : CompanyEntity?
            if (savedStateHandle.contains("company")) {
                if (Parcelable::class.java.isAssignableFrom(CompanyEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
                    // contains checks only that the key exists, so get can still return null,
                    // which is caught on the next check.
                    __company = savedStateHandle.get<CompanyEntity?>("company")
                } else {
                    throw UnsupportedOperationException(CompanyEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__company == null) {
                    throw IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue")
            }
            val __queriedSkus : SkuDetailsModelList?
            if (savedStateHandle.contains("queriedSkus")) {
                if (Parcelable::class.java.isAssignableFrom(SkuDetailsModelList::class.java) ||
                        Serializable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
                    __queriedSkus = savedStateHandle.get<SkuDetailsModelList?>("queriedSkus")
                } else {
                    throw UnsupportedOperationException(SkuDetailsModelList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__queriedSkus == null) {
                    throw IllegalArgumentException("Argument \"queriedSkus\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"queriedSkus\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values passed the presence and null checks.
            return TeamManagementPaymentArgs(__company, __queriedSkus)
        }
    }
}
