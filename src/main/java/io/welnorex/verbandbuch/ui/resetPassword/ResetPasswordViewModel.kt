package io.welnorex.verbandbuch.ui.resetPassword

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable

/**
 * Serializable so ResetPasswordFragmentArgs stores it with putSerializable.
 */
class ResetPasswordViewModel : ViewModel(), Serializable {
  val email = MutableLiveData("")
  val password = MutableLiveData("")
  val passwordRepeat = MutableLiveData("")
  /**
   * Recomputed whenever any input emits while observed. The inputs start with values, so valid is
   * set on first observation.
   */
  val valid = MediatorLiveData<Boolean>().apply {
    addSource(email) { value = isFormValid() }
    addSource(password) { value = isFormValid() }
    addSource(passwordRepeat) { value = isFormValid() }
  }

  private fun isFormValid(): Boolean {
    return if (email.value?.trim()?.isNotEmpty() == true) {
      true
    } else if (password.value.isNullOrEmpty()) {
      false
    } else password.value == passwordRepeat.value
  }
}
