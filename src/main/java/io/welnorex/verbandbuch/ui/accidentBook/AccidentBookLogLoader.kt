/*
 * Requests the accident book's log for the view model's backend key, falling back to an empty key,
 * and lets a LogResultHandler observe each emitted result for the view's lifetime.
 */
package io.welnorex.verbandbuch.ui.accidentBook

suspend fun AccidentBookOverviewFragment.loadLog() {
    val accidentBookList = accidentBookDataViewModel.getLog(binding.viewModel?.backendKey ?: "")
    val logResultHandler = LogResultHandler(this)
    accidentBookList.observe(viewLifecycleOwner, logResultHandler)
}
