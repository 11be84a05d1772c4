/*
 * Posts the received cost center, null included, to the view model's costCenter value.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import kotlin.jvm.internal.Lambda

class CostCenterHandler(private val overview: NearAccidentOverview) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(it: String?) {
        overview.binding.viewModel!!.costCenter.postValue(it)
    }
}
