/*
 * Fetches the extra key-value rows stored for one record and posts the recognised ones into the
 * view model's observable values. Both branches handle keys identically; only the repository query
 * differs.
 */
package io.welnorex.verbandbuch.database

import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType

// Type 1 reads the near accident extra fields, any other type the unsafe activity ones
suspend fun NearAccidentViewModel.loadExtraData(type: Int, extraFieldId: String) {
    if (type == 1) {
        val extraFieldsData = companyRepository.getNearAccidentExtraFields(extraFieldId)

        for (extraData in extraFieldsData) {
            // Other keys are ignored; a repeated key posts again so the last row wins, and a
            // non-numeric incident_activities value throws from toInt.
            when (extraData.keyName) {
                "incident_activities" -> incidentActivity.postValue(
                    IncidentActivityType.from(extraData.value.toInt())
                )
                "cost_center" -> costCenter.postValue(extraData.value)
            }
        }
    } else {
        val extraFieldsData = companyRepository.getUnsafeActivityExtraFields(extraFieldId)

        for (extraData in extraFieldsData) {
            when (extraData.keyName) {
                "incident_activities" -> incidentActivity.postValue(
                    IncidentActivityType.from(extraData.value.toInt())
                )
                "cost_center" -> costCenter.postValue(extraData.value)
            }
        }
    }
}
