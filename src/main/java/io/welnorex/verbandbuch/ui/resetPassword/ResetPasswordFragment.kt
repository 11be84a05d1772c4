/*
 * One screen serves two flows, chosen by the resetPassword navigation argument. A non-empty token
 * switches the form to new-password fields and submits a ChangePasswordRequest; an empty one keeps
 * the email form and asks for a reset email. A click on the reset button disables it, shows the
 * progress bar and launches a coroutine. That coroutine calls the data view model obtained from
 * the Kodein factory and observes the LiveData it returns. Form values are read from the separate
 * view model passed in navArgs and bound into the layout.
 */
package io.welnorex.verbandbuch.ui.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.login.ChangePasswordRequest
import io.welnorex.verbandbuch.databinding.ResetPasswordFragmentBinding
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class ResetPasswordFragment : ScopedFragment(), KodeinAware, View.OnClickListener {

    override val kodein by closestKodein()
    private val viewModelDataFactory: ResetPasswordDataViewModelFactory by instance()
    private lateinit var dataViewModel: ResetPasswordDataViewModel
    private val navArgs by navArgs<ResetPasswordFragmentArgs>()
    /**
     * Empty means request-email mode and non-empty means change-password mode; it is set from
     * navArgs in onCreateView, before any click can read it.
     */
    private var authToken = ""
    private lateinit var binding: ResetPasswordFragmentBinding
    lateinit var progressbar: View
    private lateinit var root: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.reset_password_fragment,
            container, false
        )
        dataViewModel = ViewModelProvider(this, viewModelDataFactory)[ResetPasswordDataViewModel::class.java]
        // The layout binds to the view model carried in the navigation arguments, not to
        // dataViewModel, so both request methods read their input from this one.
        binding.viewModel = navArgs.viewModel
        binding.lifecycleOwner = this
        root = binding.root
        authToken = navArgs.resetPassword
        // Only the token mode changes the layout; with an empty token the fields stay as inflated.
        if (authToken != "") {
            setupReset()
        }
        progressbar = root.findViewById(R.id.progressBar)
        // The fragment itself is the listener, and onClick dispatches on the view id.
        binding.resetButton.setOnClickListener(this@ResetPasswordFragment)
        return root
    }

    private fun setupReset() {
        binding.apply {
            titleLabel.text = getString(R.string.newPassword)
            emailLabel.visibility = View.GONE
            emailInput.visibility = View.GONE
            newPasswordLabel.visibility = View.VISIBLE
            newPasswordInput.visibility = View.VISIBLE
            newPasswordRepeatLabel.visibility = View.VISIBLE
            newPasswordRepeatInput.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.reset_button -> {
                // Disabled to stop duplicate requests while one is running; only outcomes that keep
                // the screen open turn it back on, since every other outcome pops the screen.
                binding.resetButton.isEnabled = false
                progressbar.visibility = View.VISIBLE
                when {
                    authToken != "" -> changePassword()
                    else -> {
                        requestPasswordReset()
                    }
                }
            }
        }
    }

    /**
     * launch uses the fragment as its coroutine scope, so the request is started from that scope.
     */
    private fun changePassword() = launch {
        val vm = dataViewModel
        val token: String = authToken
        var password: String?
        binding.apply {
            password = binding.viewModel?.password?.value
        }
        // A null password hides the progress bar, re-enables the button and returns without
        // sending anything; an empty string is still sent.
        val newPassword = password ?: run {
            progressbar.visibility = View.GONE
            binding.resetButton.isEnabled = true
            return@launch
        }
        val data = vm.changePassword(ChangePasswordRequest(token, newPassword))
        // The observer is bound to the fragment's lifecycle, and each click adds a new observer to
        // the newly returned LiveData.
        data.observe(this@ResetPasswordFragment, Observer {
            // Null emissions are skipped, leaving the progress bar and the button as they are.
            if (it == null) return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    progressbar.visibility = View.GONE
                    Toast.makeText(
                        context,
                        getString(R.string.passwordChangedMessage),
                        Toast.LENGTH_SHORT
                    ).show()
                    findNavController().popBackStack()
                }
                // While loading, the progress bar stays visible and the button stays disabled.
                Status.LOADING -> {
                }
                // Every error is reported as an invalid token and closes the screen, so the button
                // is not re-enabled here.
                Status.ERROR -> {
                    progressbar.visibility = View.GONE
                    Toast.makeText(
                        context,
                        getString(R.string.invalidTokenMessage),
                        Toast.LENGTH_SHORT
                    ).show()
                    findNavController().popBackStack()
                }
            }
        })

    }

    private fun requestPasswordReset() = launch {
        val vm = dataViewModel
        // A missing email falls back to an empty string, and the request is still made with it.
        val email: String = binding.viewModel?.email?.value ?: ""
        val data = vm.requestPasswordReset(email)
        data.observe(this@ResetPasswordFragment, Observer {
            if (it == null) return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    progressbar.visibility = View.GONE
                    Toast.makeText(
                        context,
                        getString(R.string.email_sent_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    findNavController().popBackStack()
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    // Only this exact string form of the error data selects the no-account
                    // message; any other error shows the generic message.
                    if (it.data.toString() == "RESPONSE_RESOURCE_MISSING") {
                        Toast.makeText(
                            context,
                            getString(R.string.errorMessageNoAccount),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else Toast.makeText(
                        context,
                        getString(R.string.unknown_error_occured),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Errors here keep the screen open, so progress is hidden and the button is
                    // turned back on for a retry.
                    progressbar.visibility = View.GONE
                    binding.resetButton.isEnabled = true
                }
            }
        })


    }
}
