/*
 * Tracks the department list request for the join screen. Loading shows the fragment's progress
 * bar. Success hides it, decodes the payload as a JSON array into a DepartmentListResponse, stores
 * it on the fragment and builds a new spinner adapter from that stored list. An error shows a
 * short toast, hides the keyboard and hides the progress bar. A null resource is ignored.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse

internal class GetDepartmentsCallback(private val fragment: TeamManagementJoinTwo) :
    (Resource<*>?) -> Unit {
    override operator fun invoke(it: Resource<*>?) {
        when (it?.status) {
            Status.SUCCESS -> {
                fragment.progressBar.visibility = View.GONE
                it.data?.let { data ->
                    val departments: DepartmentListResponse = Gson().fromJson(
                        Gson().toJsonTree(data).asJsonArray,
                        DepartmentListResponse::class.java
                    )
                    // This is stored before the adapter is built because the adapter is given the
                    // fragment's field, so the field and the spinner hold the same list.
                    fragment.branchOfficeDepartmentsList = departments
                    fragment.spinner.adapter = BranchOfficeDepartmentsAdapter(
                        fragment.requireContext(),
                        fragment.branchOfficeDepartmentsList
                    )
                }
            }
            Status.ERROR -> {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.unknown_error_occured),
                    Toast.LENGTH_SHORT
                ).show()
                fragment.helper.hideKeyboard(fragment.requireActivity())
                fragment.progressBar.visibility = View.GONE
            }
            Status.LOADING->{
                fragment.progressBar.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
