/*
 * Shows or hides the additional-fields header and its container based on the extra-field entities
 * received, then reveals the cost-center or incident-activity rows whose key names appear in the
 * list.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View

import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.helper.Constants

internal class NearAccidentOverviewExtraFieldsHandler(private val overview: NearAccidentOverview) :
    Function1<List<ExtraFieldsEntity?>?, Unit> {
    override fun invoke(it: List<ExtraFieldsEntity?>?) {
        // A null list and an empty list are treated alike, and neither the cost-center row nor the
        // incident-activity row is shown.
        if (it.isNullOrEmpty()) {
            overview.binding.additionalFields.visibility = View.GONE
            overview.binding.additionalFieldsContainer.visibility = View.GONE
        } else {
            overview.binding.additionalFields.visibility = View.VISIBLE
            overview.binding.additionalFieldsContainer.visibility = View.VISIBLE
            for (entity in it) {
                // Null entries and key names that match neither constant are skipped, and a
                // repeated key calls the same show method again.
                when (entity?.keyName) {
                    Constants.ExtraFields.COST_CENTER.fieldName -> overview.showCostCenter()
                    Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName -> overview.showIncidentActivity()
                }
            }
        }
    }
}
