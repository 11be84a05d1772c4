/*
 * Posts the received incident activity type, or null, to the view model's incidentActivity value;
 * the binding must already hold a view model.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType
import kotlin.jvm.internal.Lambda

class IncidentActivityTypeHandler(private val overview: NearAccidentOverview) : Lambda<Unit>(1), Function1<IncidentActivityType?, Unit> {
    override fun invoke(it: IncidentActivityType?) {
        overview.binding.viewModel!!.incidentActivity.postValue(it)
    }
}
