package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.util.Date
import kotlinx.coroutines.launch
import ly.count.android.sdk.Countly
import org.kodein.di.KodeinAware

class NearAccidentOverview : ScopedFragment(), View.OnClickListener, KodeinAware {

    private lateinit var nearAccidentViewModel: io.welnorex.verbandbuch.database.NearAccidentViewModel
    private lateinit var binding: FragmentNearAccidentOverviewBinding

    private lateinit var root: View

    /**
     * Gates updates to an existing entry for company users: while false, such a save only shows
     * the synchronisation error and does nothing else.
     */
    private var isSynchronized = false


    /**
     * Saves the entry once the current user is known. Company users go through the
     * department / network flow, everyone else is stored locally.
     */
    private fun saveUnsafeActivityEntry() = launch {
            // Handles the first emitted user only; a null user also lands on the local path below.
            nearAccidentViewModel.currentUser.observeOnce(this@NearAccidentOverview) { user ->
                if (user != null && binding.viewModel!!.isCompany){

                    // Refreshes the user's department before the entry is stored under the user's
                    // key.
                    nearAccidentViewModel.updateUserDepartment()
                    binding.viewModel!!.userKey = user.key
                    // A nearAccidentId of 0 marks a new entry; any other value updates an existing
                    // one.
                    if (binding.viewModel!!.nearAccidentId!=0){
                        if (!isSynchronized) {
                            Toast.makeText(
                                context,
                                getString(R.string.synchronisation_error),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // With no action date there is no action to send, so the entry is
                            // treated as already saved.
                            if (binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                                Toast.makeText(context, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
                                // Pops inclusively, so addNearAccident1Fragment and every screen
                                // above it leave the back stack.
                                findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
                            } else {
                                // An empty comment means the action is only marked done; otherwise
                                // it is sent together with its comment.
                                if (binding.viewModel!!.actionComment.value.isNullOrEmpty()) {
                                    Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionWithoutCommentNearByAccident)
                                    if (helper.isNetworkConnected(context)) {
                                        doUnsafeActivityAction()
                                    } else {
                                        // Offline, only entries the view model marks as not yet
                                        // synchronized (0) are changed locally; synchronized ones
                                        // need the network.
                                        if (binding.viewModel!!.isSynchronized == 0) {
                                            actionDoLocalUnsafeAcitivity(
                                                Date(),
                                                binding.viewModel!!.userKey?:"",
                                                binding.viewModel!!.nearAccidentId
                                            )
                                        } else {
                                            Toast.makeText(
                                                requireContext(),
                                                getString(R.string.PleaseMakeSureYouAreConnected),
                                                Toast.LENGTH_LONG
                                            ).show()
                                            // Hides the progress bar and re-enables the send
                                            // button so the user can retry once connected.
                                            root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                                            binding.sendButton.isEnabled = true
                                        }
                                    }
                                } else {
                                        Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionNearByAccident)
                                        if (helper.isNetworkConnected(context)) {
                                            commentUnsafeActivityAction()
                                        } else {
                                            if (binding.viewModel!!.isSynchronized == 0) {
                                            commentActionLocalUnsafeAcitivity(
                                                    binding.viewModel!!.actionComment.value?:"",
                                                    binding.viewModel!!.userKey?:"",
                                                binding.viewModel!!.nearAccidentId
                                                )
                                            } else {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.PleaseMakeSureYouAreConnected),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                                root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                                            binding.sendButton.isEnabled = true
                                            }
                                        }
                                    }
                            }
                        }

                    }else {
                        Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyNewNearByAccident)
                        saveUnsafeActivityWithDepartment(user)
                    }
                    // Returning here keeps the company path from falling through to the local-only
                    // save, its extra event and its second pop below.
                    return@observeOnce
                }



                // Reached for users that are not company users, or when no user is known.
                if (binding.viewModel!!.nearAccidentId != 0) {

                    if (binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        binding.sendButton.isEnabled = true
                        findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
                    } else {

                        if (binding.viewModel!!.actionComment.value.isNullOrEmpty()) {
                            actionDoLocalUnsafeAcitivity(
                                Date(),
                                binding.viewModel!!.userKey ?: "",
                                binding.viewModel!!.nearAccidentId
                            )

                        } else {
                            commentActionLocalUnsafeAcitivity(
                                binding.viewModel!!.actionComment.value ?: "",
                                binding.viewModel!!.userKey ?: "",
                                binding.viewModel!!.nearAccidentId
                            )


                        }

                    }

                } else {


                    binding.viewModel?.unsafeActivityEntity?.let {
                        nearAccidentViewModel.insertUnsafeActivity(
                            it
                        )
                    }


                    // Images are inserted only when the view model holds at least one near
                    // accident.
                    if (binding.viewModel!!.nearAccidents.size != 0) {
                        binding.viewModel?.imagesList?.let {
                            nearAccidentViewModel.insertImages(
                                it
                            )
                        }
                    }


                }
                // Recorded after both local branches, for new and existing entries alike.
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyNewNearByAccident)
                root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                binding.sendButton.isEnabled = true
                findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
            }
        }
}
