/*
 * Shows or hides the additional-fields section from the configured extra fields, and asks the
 * fragment to show the matching input for each known field key.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.helper.Constants

class ExtraFieldsHandler(private val fragment: AccidentBookOverviewFragment) : (List<ExtraFieldsEntity?>?) -> Unit{
    override fun invoke(t: List<ExtraFieldsEntity?>?) {
        val additionalFieldsTextView = fragment.root.findViewById<TextView>(R.id.additional_fields)
        val container = fragment.root.findViewById<RelativeLayout>(R.id.additional_fields_container)
        // A null or empty list hides both the heading and its container.
        if (t.isNullOrEmpty()) {
            additionalFieldsTextView.visibility = View.GONE
            container.visibility = View.GONE
        } else {
            // The section becomes visible once the list has any entry, even if no key below
            // matches.
            additionalFieldsTextView.visibility = View.VISIBLE
            container.visibility = View.VISIBLE
            for (field in t) {
                // Null entries and unknown key names match no branch and are skipped; a repeated
                // key calls its show method again.
                when (field?.keyName) {
                    Constants.ExtraFields.COST_CENTER.fieldName -> fragment.showCostCenter()
                    Constants.ExtraFields.INCIDENT_ACTIVITIES.fieldName -> fragment.showIncidentActivity()
                }
            }
        }
    }
}
