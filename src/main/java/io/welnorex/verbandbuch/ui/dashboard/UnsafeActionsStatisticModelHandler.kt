/*
 * Discards the unsafe-action count and has the fragment rebuild its displayed data.
 */
package io.welnorex.verbandbuch.ui.dashboard

internal class UnsafeActionsStatisticModelHandler(private val fragment: DashboardItemsFragment) : Function1<Int?, Unit> {
    override fun invoke(value: Int?) {
        fragment.setAccidentBookData()
    }
}
