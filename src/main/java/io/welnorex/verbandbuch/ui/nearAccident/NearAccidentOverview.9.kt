package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.util.Date
import kotlinx.coroutines.launch
import ly.count.android.sdk.Countly
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein

/**
 * Fragment showing a near-accident entry. It deletes the current entry and stores
 * comments and actions for it locally.
 */
class NearAccidentOverview : ScopedFragment(), View.OnClickListener, KodeinAware {

    override val kodein by closestKodein()
    /**
     * Must be assigned before any save or delete runs, because reading it earlier throws.
     */
    lateinit var nearAccidentViewModel: io.welnorex.verbandbuch.database.NearAccidentViewModel
    private lateinit var binding: FragmentNearAccidentOverviewBinding
    private lateinit var root: View

    /**
     * Stores the comment locally, then records the action as done by the current user.
     * */
    private fun commentActionLocalUnsafeAcitivity(
        comment: String,
        commentedBy: String,
        accidentBookId: Int,
    ) = launch {
        nearAccidentViewModel.commentActionLocalUnsafeActivity(
            comment,
            commentedBy,
            accidentBookId
        )

        // Runs only after the comment has been stored, since both steps share one coroutine. A
        // null userKey is passed as an empty string, and a null viewModel throws here.
        actionDoLocalUnsafeAcitivity(Date(), binding.viewModel!!.userKey ?: "", binding.viewModel!!.nearAccidentId)
    }

    // store the done action locally, then return to the screen before the add flow
    private fun actionDoLocalUnsafeAcitivity(
        doneAt: Date,
        actionDoneBy: String,
        accidentBookId: Int
    ) = launch {
        nearAccidentViewModel.doActionLocalUnsafeActivity(
            doneAt,
            actionDoneBy,
            accidentBookId
        )

        // The progress bar is hidden and sending re-enabled before leaving the screen.
        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        this@NearAccidentOverview.binding.sendButton.isEnabled = true
        Toast.makeText(
            context,
            getString(R.string.saved_successfully),
            Toast.LENGTH_SHORT
        ).show()

        // Inclusive pop removes addNearAccident1Fragment and everything above it, so the user
        // lands on the screen that opened the add flow.
        findNavController().popBackStack(R.id.addNearAccident1Fragment, true)
    }

    /**
     * Opens a dialog asking to confirm the deletion of the current entry
     */
    private fun openDialogDeleteCurrentEntry() {
        // Without an attached context the builder stays null and no dialog is shown.
        val builder: AlertDialog.Builder? = context?.let {
            AlertDialog.Builder(it)
        }
        // add a button
        builder?.setPositiveButton(
            getString(R.string.ok)
        ) { dialog, _ ->

            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).findViewById<ImageView>(R.id.delete_button).visibility = View.GONE

            // The event is recorded when the user confirms, before the removal has finished.
            Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyDeleteNearByAccident)

            // The progress bar stays visible until removeLocalEntry hides it after the removal.
            root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            deleteCurrentEntry()
            dialog.dismiss()
        }
        builder?.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, _ ->
            dialog.cancel()
        }

        builder?.setMessage(getString(R.string.deleteIncidentMessage))
        builder?.setTitle(getString(R.string.deleteEntry))
        // create and show the alert dialog
        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    private fun deleteCurrentEntry() = launch {
        // Only the value 1 counts as a local entry; every other value goes to the backend removal.
        if (binding.viewModel!!.isLocalEntry == 1) { // local entry
            removeLocalEntry()
        } else {
            removeBackendEntry() // remove entry from the backend
        }
    }

    fun removeLocalEntry() = launch {

        // Type 1 uses the near-accident delete and type 2 the unsafe-activity delete; any other
        // type deletes nothing and shows an error toast.
        when (binding.viewModel!!.type) {
            1 -> {
                // A missing backendKey is passed as an empty string.
                nearAccidentViewModel.deleteNearAccidentEntryLocal(
                    binding.viewModel!!.nearAccidentId,
                    binding.viewModel!!.backendKey ?: "",
                    binding.viewModel!!.extraFieldID
                )
            }
            2 -> {
                nearAccidentViewModel.deleteUnsafeActivityEntryLocal(
                    binding.viewModel!!.nearAccidentId,
                    binding.viewModel!!.backendKey ?: "",
                    binding.viewModel!!.extraFieldID
                )
            }

            else -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.unknown_error_occured),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        Toast.makeText(
            requireContext(),
            getString(R.string.entryRemovedSuccessfully),
            Toast.LENGTH_SHORT
        ).show()
        findNavController().popBackStack()
    }
}
