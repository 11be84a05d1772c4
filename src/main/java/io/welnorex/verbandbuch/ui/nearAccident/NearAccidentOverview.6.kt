package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.NearAccidentViewModel
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.util.Date
import kotlinx.coroutines.launch
import ly.count.android.sdk.Countly
import org.kodein.di.KodeinAware

class NearAccidentOverview : ScopedFragment(), View.OnClickListener, KodeinAware {

    lateinit var binding: FragmentNearAccidentOverviewBinding

    lateinit var nearAccidentViewModel: NearAccidentViewModel
    lateinit var root: View

    private var isSynchronized = false

    private fun saveNearAccidentEntry() = launch {


        // observeOnce handles only the first emitted user, so each send acts once even if the user
        // LiveData emits again later.
        nearAccidentViewModel.currentUser.observeOnce(this@NearAccidentOverview, { currentUser ->

            if (currentUser != null && binding.viewModel!!.isCompany) {
                // The department is refreshed before either the new-entry save or the sync
                // branches below run.
                nearAccidentViewModel.updateUserDepartment()
                binding.viewModel!!.userKey = currentUser.key
                // An id of 0 marks an entry that has never been stored, so it is saved with the
                // user's department and nothing else runs.
                if (binding.viewModel!!.nearAccidentId == 0) {
                    Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyNewNearByAccident)
                    saveNearAccidentWithDepartment(currentUser)
                    return@observeOnce
                }
                // Company edits go ahead only when this fragment flag is set; otherwise only an
                // error toast is shown.
                if (isSynchronized) {
                    // Without an action date there is nothing to send, so the flow just confirms
                    // and closes.
                    if (binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                        Toast.makeText(context, getString(R.string.saved_successfully), Toast.LENGTH_SHORT)
                                .show()
                        // Passing true also pops addNearAccident1Fragment, which leaves the whole
                        // add flow.
                        findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
                        return@observeOnce
                    }
                    if (binding.viewModel!!.actionComment.value.isNullOrEmpty()) {
                        Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionWithoutCommentNearByAccident)
                        if (helper.isNetworkConnected(context)) doAction()
                        else {
                            // Offline, the change is stored locally only when the view model's
                            // isSynchronized is 0. Otherwise a connection is needed, so the
                            // spinner is hidden and send is re-enabled for a retry.
                            if (binding.viewModel!!.isSynchronized == 0)
                                actionDoLocal(Date(), binding.viewModel!!.userKey ?: "", binding.viewModel!!.nearAccidentId)
                            else {
                                Toast.makeText(requireContext(), getString(R.string.PleaseMakeSureYouAreConnected), Toast.LENGTH_LONG).show()

                                root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                                binding.sendButton.isEnabled = true
                            }
                        }
                    } else {
                        Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyFinishedActionNearByAccident)
                        if (helper.isNetworkConnected(context)) commentAction()
                        else {
                            if (binding.viewModel!!.isSynchronized == 0)
                                commentActionLocal(binding.viewModel!!.actionComment.value
                                        ?: "", binding.viewModel!!.userKey
                                        ?: "", binding.viewModel!!.nearAccidentId)
                            else {
                                Toast.makeText(requireContext(), getString(R.string.PleaseMakeSureYouAreConnected), Toast.LENGTH_LONG).show()
                                root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                                binding.sendButton.isEnabled = true
                            }
                        }
                    }
                } else {
                    Toast.makeText(context, getString(R.string.synchronisation_error), Toast.LENGTH_SHORT).show()
                }
            } else {
                // Without a user or company, every change stays in the local database.
                if (binding.viewModel!!.nearAccidentId != 0) {
                    if (!binding.viewModel!!.actionDoneAt.value.isNullOrEmpty()) {
                        if (binding.viewModel!!.actionComment.value.isNullOrEmpty())
                            actionDoLocal(Date(), binding.viewModel!!.userKey ?: "", binding.viewModel!!.nearAccidentId)
                        else
                            commentActionLocal(binding.viewModel!!.actionComment.value ?: "", binding.viewModel!!.userKey
                                    ?: "", binding.viewModel!!.nearAccidentId)
                    } else {
                        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        binding.sendButton.isEnabled = true
                        findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
                    }
                } else {
                    // New entries are inserted first. Images are only inserted when nearAccidents
                    // is non-empty.
                    binding.viewModel?.entity?.let {
                        nearAccidentViewModel.insert(it)
                    }

                    if (binding.viewModel!!.nearAccidents.size != 0) {
                        binding.viewModel?.imagesList?.let { nearAccidentViewModel.insertImages(it) }
                    }
                }
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyNewNearByAccident)
                // The spinner is hidden and send re-enabled before navigating away.
                root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                binding.sendButton.isEnabled = true
                findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
            }
        })
    }
}
