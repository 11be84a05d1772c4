package io.welnorex.verbandbuch.ui.resetPassword

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable

/**
 * Serializable so ResetPasswordFragmentArgs stores it with putSerializable. Its LiveData can't be
 * serialized, so they are left out and a saved copy is read back as a new, empty model.
 */
class ResetPasswordViewModel : ViewModel(), Serializable {
  @Transient val email = MutableLiveData("")
  @Transient val password = MutableLiveData("")
  @Transient val passwordRepeat = MutableLiveData("")
  /**
   * Recomputed whenever any input emits while observed. The inputs start with values, so valid is
   * set on first observation.
   */
  @Transient val valid = MediatorLiveData<Boolean>().apply {
    addSource(email) { value = isFormValid() }
    addSource(password) { value = isFormValid() }
    addSource(passwordRepeat) { value = isFormValid() }
  }

  private fun readResolve(): Any = ResetPasswordViewModel()

  private fun isFormValid(): Boolean {
    return if (email.value?.trim()?.isNotEmpty() == true) {
      true
    } else if (password.value.isNullOrEmpty()) {
      false
    } else password.value == passwordRepeat.value
  }
}
