/*
 * Contract for an intent-driven company update in which each getter fetches one piece, from
 * company and branch office details to departments, managers and a branch office auth token, and
 * publishResults reports an integer outcome.
 */
package io.welnorex.verbandbuch.data.network.services

import android.content.Intent

import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity

interface UpdateCompanyService {
    fun onHandleIntent(intent: Intent)
    fun publishResults(result: Int)
    fun getBranchOfficeDetails(branchOfficeId: String)
    fun getCompanyDetails(companyKey: String)
    fun getCurrentUserDetailsDeviceId(deviceId: String)
    fun getCompanyBranchOffices(companyKey: String)
    /**
     * Unlike the other getters, this one takes a whole BranchOfficeEntity rather than a key.
     */
    fun getDepartments(branchOfficeEntity: BranchOfficeEntity)
    fun getDepartmentManagers(departmentKey: String)
    fun getBranchOfficeAuthToken(branchOfficeId: String)
    fun getBranchOfficeManagers(branchOfficeId: String)
}
