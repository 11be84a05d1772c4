package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.NearAccidentViewModel
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.util.Date
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein

class NearAccidentOverview : ScopedFragment(), View.OnClickListener, KodeinAware {

    override val kodein: Kodein by closestKodein()

    private lateinit var nearAccidentViewModel: NearAccidentViewModel
    private lateinit var binding: FragmentNearAccidentOverviewBinding

    lateinit var root : View

    // Stores the comment locally, then records the action as done by the current user.
    private fun commentActionLocal(comment: String, commentedBy: String, accidentBookId: Int) =
        launch {
            nearAccidentViewModel.commentActionLocalNearAccident(comment, commentedBy, accidentBookId)
            // Called inside the same coroutine, so the action is recorded only after the comment
            // insert returns. A null user key falls back to an empty string.
            actionDoLocal(Date(), binding.viewModel!!.userKey ?: "", binding.viewModel!!.nearAccidentId)

        }
    private fun actionDoLocal(doneAt: Date, actionDoneBy: String, accidentBookId: Int)=
        launch {
            nearAccidentViewModel.doActionLocalNearAccident(doneAt, actionDoneBy, accidentBookId)
            // The progress bar is hidden and sending re-enabled only after the action is stored,
            // so the button stays disabled while the save runs.
            root.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            binding.sendButton.isEnabled = true
            Toast.makeText(context, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
            // Inclusive pop also removes addNearAccident1Fragment itself.
            findNavController().popBackStack(R.id.addNearAccident1Fragment, true)

        }
}
