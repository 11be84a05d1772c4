/*
 * Creates an EditProfileViewModel with no arguments for any requested class.
 */
package io.welnorex.verbandbuch.ui.profile.editProfile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class EditProfileViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditProfileViewModel() as T
    }
}
