/*
 * Holds the edit-profile form fields in LiveData and derives a validity flag from them. While
 * valid is observed, it recomputes whenever any of four fields emits. The Parcelable support keeps
 * no field values.
 */
package io.welnorex.verbandbuch.ui.profile.editProfile

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable
import java.util.ArrayList

class EditProfileViewModel() : ViewModel(), Serializable, Parcelable {

    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val phoneNumber = MutableLiveData<String?>(null)
    val emailAddress = MutableLiveData<String?>(null)
    val userKey = MutableLiveData("")
    val emailConsent = MutableLiveData(false)
    val emailConsentCategories = MutableLiveData<ArrayList<String>>()

    /**
     * Phone and email also trigger a recompute but are never checked. For example, firstName " Ana
     * " with an empty lastName gives false, and setting lastName to "Ng" gives true.
     */
    val valid = MediatorLiveData<Boolean>().apply {
        addSource(firstName) { value = isFormValid() }
        addSource(lastName) { value = isFormValid() }
        addSource(phoneNumber) { value = isFormValid() }
        addSource(emailAddress) { value = isFormValid() }
    }

    /**
     * Names that are whitespace-only count as empty after trimming, and a null value fails the ==
     * true check.
     */
    private fun isFormValid(): Boolean {
        return firstName.value?.trim()?.isNotEmpty() == true
                && lastName.value?.trim()?.isNotEmpty() == true
    }

    /**
     * Nothing is read from the parcel, so every field keeps its initial value.
     */
    constructor(parcel: Parcel) : this() {

    }

    // No state is written to the parcel; a restored instance starts empty.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<EditProfileViewModel> {
        override fun createFromParcel(parcel: Parcel): EditProfileViewModel {
            return EditProfileViewModel(parcel)
        }

        override fun newArray(size: Int): Array<EditProfileViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
