/*
 * Holds the login form input as LiveData and derives a valid flag from it. The Parcelable methods
 * write and read nothing, so an instance restored from a parcel starts with default values.
 */
package io.welnorex.verbandbuch.ui.login

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable

class LoginViewModel() : ViewModel(), Serializable, Parcelable {

    val isBlocked = MutableLiveData(false)
    val email: MutableLiveData<String?> = MutableLiveData("")
    val password: MutableLiveData<String?> = MutableLiveData("")

    /**
     * Any change to email, password or isBlocked reruns the whole check, so valid reflects the
     * latest values of all three.
     */
    val valid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(email) {
            value = isFormValid()
        }
        addSource(password) {
            value = isFormValid()
        }
        addSource(isBlocked) {
            value = isFormValid()
        }
    }

    constructor(parcel: Parcel) : this() {
    }

    /**
     * An email of "  " trims to an empty string and gives false, and isBlocked set to true forces
     * false whatever the inputs.
     */
    private fun isFormValid() =
            email.value?.trim()?.isNotEmpty()!! &&
                    password.value?.trim()?.isNotEmpty()!! &&
                    isBlocked.value == false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginViewModel> {
        override fun createFromParcel(parcel: Parcel): LoginViewModel {
            return LoginViewModel(parcel)
        }

        override fun newArray(size: Int): Array<LoginViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
