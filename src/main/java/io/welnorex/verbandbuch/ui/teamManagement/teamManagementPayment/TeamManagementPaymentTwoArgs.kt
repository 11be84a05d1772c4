/*
 * Carries three required navigation arguments (a company, a list of selected SKUs and a title) and
 * converts them to and from either a Bundle or a SavedStateHandle. The writers toBundle and
 * toSavedStateHandle store each value under the keys "company", "selectedSkus" and
 * "selectedTitle", and the factories fromBundle and fromSavedStateHandle read those same keys
 * back, so the keys must match in both directions. An object value is stored as Parcelable when
 * its class implements that interface, otherwise as Serializable. If its class implements neither,
 * an UnsupportedOperationException is thrown. Reading throws IllegalArgumentException when a key
 * is absent or holds null, because no argument has a default.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementPayment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementView.SkuDetailsModelList
import java.io.Serializable

/**
 * All three properties are non-null, and both factories reject missing or null entries, so an
 * instance never holds a gap.
 */
data class TeamManagementPaymentTwoArgs(
    val company: CompanyEntity,
    val selectedSkus: SkuDetailsModelList,
    val selectedTitle: String
) : NavArgs {
    /**
     * Each cast below runs only after isAssignableFrom has confirmed the interface at runtime, and
     * the annotation silences the compiler's warning that such a cast cannot succeed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is always
        // written as Parcelable. fromBundle reads it with an untyped get, so either form comes
        // back.
        if (Parcelable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
            result.putParcelable("company", this.company as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
            result.putSerializable("company", this.company as Serializable)
        } else {
            throw UnsupportedOperationException(CompanyEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
            result.putParcelable("selectedSkus", this.selectedSkus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
            result.putSerializable("selectedSkus", this.selectedSkus as Serializable)
        } else {
            throw UnsupportedOperationException(SkuDetailsModelList::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The title needs no interface test. It is stored with putString and read back with
        // getString under the same key.
        result.putString("selectedTitle", this.selectedTitle)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // This uses the same keys and the same Parcelable-first order as toBundle, so
        // fromSavedStateHandle can read the handle back without any changes.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
            result.set("company", this.company as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
            result.set("company", this.company as Serializable)
        } else {
            throw UnsupportedOperationException(CompanyEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
            result.set("selectedSkus", this.selectedSkus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
            result.set("selectedSkus", this.selectedSkus as Serializable)
        } else {
            throw UnsupportedOperationException(SkuDetailsModelList::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("selectedTitle", this.selectedTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamManagementPaymentTwoArgs {
            // The Bundle is given this class's class loader before any get, so that app-defined
            // Parcelable values can be located when the bundle is unmarshalled.
            bundle.classLoader = TeamManagementPaymentTwoArgs::class.java.classLoader
            val __company : CompanyEntity?
            if (bundle.containsKey("company")) {
                // This test only rejects unsupported types. The value itself is fetched untyped
                // and then cast, so an entry of some other class under "company" fails with
                // ClassCastException instead of reaching the null check.
                if (Parcelable::class.java.isAssignableFrom(CompanyEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
                    __company = bundle.get("company") as CompanyEntity?
                } else {
                    throw UnsupportedOperationException(CompanyEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still refused. For example, a bundle
                // that maps "company" to null throws here, not later in the constructor.
                if (__company == null) {
                    throw IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue")
            }
            // The same presence, type and null checks as for "company" are repeated for the SKU
            // list.
            val __selectedSkus : SkuDetailsModelList?
            if (bundle.containsKey("selectedSkus")) {
                if (Parcelable::class.java.isAssignableFrom(SkuDetailsModelList::class.java) ||
                        Serializable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
                    __selectedSkus = bundle.get("selectedSkus") as SkuDetailsModelList?
                } else {
                    throw UnsupportedOperationException(SkuDetailsModelList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedSkus == null) {
                    throw IllegalArgumentException("Argument \"selectedSkus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedSkus\" is missing and does not have an android:defaultValue")
            }
            val __selectedTitle : String?
            if (bundle.containsKey("selectedTitle")) {
                // getString also yields null when the stored value is not a String. A bundle that
                // maps "selectedTitle" to an Int therefore ends in the IllegalArgumentException
                // below.
                __selectedTitle = bundle.getString("selectedTitle")
                if (__selectedTitle == null) {
                    throw IllegalArgumentException("Argument \"selectedTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedTitle\" is missing and does not have an android:defaultValue")
            }
            // The checks run in the order company, selectedSkus, selectedTitle, so when several
            // entries are bad, only the first one is reported.
            return TeamManagementPaymentTwoArgs(__company, __selectedSkus, __selectedTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeamManagementPaymentTwoArgs {
            // Unlike fromBundle, no class loader is set here. Values are read straight from the
            // handle with contains and get, and the missing and null rules are the same.
            val __company : CompanyEntity?
            if (savedStateHandle.contains("company")) {
                if (Parcelable::class.java.isAssignableFrom(CompanyEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompanyEntity::class.java)) {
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
            // The same presence, type and null checks are applied to the SKU list read from the
            // handle.
            val __selectedSkus : SkuDetailsModelList?
            if (savedStateHandle.contains("selectedSkus")) {
                if (Parcelable::class.java.isAssignableFrom(SkuDetailsModelList::class.java) ||
                        Serializable::class.java.isAssignableFrom(SkuDetailsModelList::class.java)) {
                    __selectedSkus = savedStateHandle.get<SkuDetailsModelList?>("selectedSkus")
                } else {
                    throw UnsupportedOperationException(SkuDetailsModelList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedSkus == null) {
                    throw IllegalArgumentException("Argument \"selectedSkus\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedSkus\" is missing and does not have an android:defaultValue")
            }
            // The title is required exactly like the other two entries: a missing key and a null
            // value each throw a separate IllegalArgumentException.
            val __selectedTitle : String?
            if (savedStateHandle.contains("selectedTitle")) {
                __selectedTitle = savedStateHandle.get<String?>("selectedTitle")
                if (__selectedTitle == null) {
                    throw IllegalArgumentException("Argument \"selectedTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedTitle\" is missing and does not have an android:defaultValue")
            }
            return TeamManagementPaymentTwoArgs(__company, __selectedSkus, __selectedTitle)
        }
    }
}
