/*
 * Inflates the edit-profile layout under Robolectric, wraps it in the generated binding with a
 * resumed lifecycle owner, and checks the two-way binding in both directions. Values set on the
 * view model before binding appear in the inputs, and text typed into the inputs reaches the view
 * model's LiveData. The next button's enabled state follows validity: it is off while the last
 * name is empty and on once last name and mail are filled.
 */
package io.welnorex.verbandbuch.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.profile.editProfile.EditProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** EditProfileFragment sends what the binding wrote into its view model, and enables saving by valid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditProfileFragmentBindingImplTest {
    @Test
    fun inputsAndViewModelStayInStepAndValidEnablesSaving() {
        // The app theme is set before inflating so that theme attributes referenced by the layout
        // can resolve.
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        val view = LayoutInflater.from(context).inflate(R.layout.edit_profile_fragment, null)
        val binding = EditProfileFragmentBindingImpl(null, view)
        // LiveData only delivers to observers whose owner is at least started, so the owner goes
        // straight to RESUMED.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        // Without a lifecycle owner the binding would not observe the view model's LiveData at
        // all.
        binding.lifecycleOwner = owner
        val viewModel = EditProfileViewModel().apply { firstName.value = "Anna"; phoneNumber.value = "0301234" }
        binding.viewModel = viewModel
        // Runs the queued binding work synchronously, so the asserts after it see the bound
        // values.
        binding.executePendingBindings()
        assertEquals("Anna", binding.firstNameInput.text.toString())
        assertEquals("0301234", binding.phoneInput.text.toString())
        assertFalse(binding.nextButton.isEnabled) // no last name yet

        // Typing into the inputs drives the reverse direction, from view to view model.
        binding.lastNameInput.setText("Schmidt")
        binding.mailInput.setText("anna@example.org")
        binding.executePendingBindings()
        assertEquals("Schmidt", viewModel.lastName.value)
        assertEquals("anna@example.org", viewModel.emailAddress.value)
        assertTrue(binding.nextButton.isEnabled)
    }
}
