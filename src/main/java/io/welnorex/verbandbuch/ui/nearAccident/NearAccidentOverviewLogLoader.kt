/*
 * Observes the log for the view model's backend key and passes each emitted resource to the log
 * handler.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import androidx.lifecycle.Observer

internal suspend fun NearAccidentOverview.loadLog() {
    nearAccidentViewModel.getLog(binding.viewModel!!.backendKey
        ?: "").observe(
        viewLifecycleOwner,
        Observer(NearAccidentOverviewLogHandler(this)),
    )
}
