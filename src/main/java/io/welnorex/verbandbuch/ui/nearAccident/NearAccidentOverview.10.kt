package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoNearAccidentActionRequest
import io.welnorex.verbandbuch.database.NearAccidentViewModel
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware

class NearAccidentOverview : ScopedFragment(), KodeinAware, View.OnClickListener {

    // View part
    private lateinit var nearAccidentViewModel: NearAccidentViewModel
    private lateinit var binding: FragmentNearAccidentOverviewBinding

    /**
     * While this is null, every action below returns without sending a request.
     */
    private var synchronizedKey: String? = null

    private fun removeBackendEntry() = launch {
        val data = nearAccidentViewModel.deleteEntry(binding.viewModel!!.backendKey ?: "")
        // Observing with viewLifecycleOwner detaches the callback once the fragment's view is
        // destroyed.
        data.observe(viewLifecycleOwner, onBackendEntryRemoved(this@NearAccidentOverview))
    }

    // Nothing is sent unless the key, the comment and the user are all known
    private fun commentAction() = launch {
        val key = synchronizedKey ?: return@launch
        val actionComment = binding.viewModel!!.actionComment.value ?: return@launch
        val userKey = binding.viewModel!!.userKey ?: return@launch
        val comment = CommentNearAccidentActionRequest(
            key,
            actionComment,
            userKey
        )
        val data = nearAccidentViewModel.commentAction(comment).await()
        // A null result from await leaves no callback attached, so nothing reports back.
        data?.observeOnce(onCommentActionResult(this@NearAccidentOverview))
    }


    /**
     * Unlike commentAction, only the key and the user are required here; no comment text is sent.
     */
    fun doAction() = launch {
        val key = synchronizedKey ?: return@launch
        val userKey = binding.viewModel!!.userKey ?: return@launch
        val actionRequest = DoNearAccidentActionRequest(
            key,
            userKey
        )
        val data = nearAccidentViewModel.doAction(actionRequest).await()
        data?.observeOnce(onDoActionResult(this@NearAccidentOverview))
    }

    /**
     * Same guards as commentAction, but the request goes to the unsafe-activity call and reports
     * through its own callback.
     */
    private fun commentUnsafeActivityAction() = launch {
        val key = synchronizedKey ?: return@launch
        val actionComment = binding.viewModel!!.actionComment.value ?: return@launch
        val userKey = binding.viewModel!!.userKey ?: return@launch
        val comment = CommentNearAccidentActionRequest(
            key,
            actionComment,
            userKey
        )
        val data = nearAccidentViewModel.commentUnsafeActivityAction(comment).await()
        data?.observeOnce(onCommentUnsafeActivityResult(this@NearAccidentOverview))
    }


    /**
     * Needs only the key and the user, like doAction, but targets the unsafe-activity call.
     */
    fun doUnsafeActivityAction() = launch {
        val key = synchronizedKey ?: return@launch
        val userKey = binding.viewModel!!.userKey ?: return@launch
        val actionRequest = DoNearAccidentActionRequest(
            key,
            userKey
        )
        val data = nearAccidentViewModel.doUnsafeActivityAction(actionRequest).await()
        data?.observeOnce(onDoUnsafeActivityResult(this@NearAccidentOverview))
    }

}
