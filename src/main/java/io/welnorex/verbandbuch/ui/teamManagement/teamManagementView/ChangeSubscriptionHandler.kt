/*
 * Handles the status of a subscription-change request for the team management screen. On success
 * it converts the returned payload into a CompanyEntity. If that entity is the company currently
 * shown, it writes the receipt's subscription id and product id, with the entity's maxSize,
 * through the view. On error it hides the progress bar, re-enables the restore button and shows a
 * generic error toast. Any other status is ignored.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.GoogleReceipt
import io.welnorex.verbandbuch.database.company.CompanyEntity

internal class ChangeSubscriptionHandler(
    private val view: TeamManagementView,
    private val googleReceipt: GoogleReceipt
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                view.progressBar.visibility = View.GONE
                // A success with null data stops here, after the progress bar is already hidden,
                // so nothing is written.
                val data = resource.data ?: return
                // The payload type is unknown here, so it is serialized to a Gson JSON tree and
                // mapped onto CompanyEntity. asJsonObject throws if the payload does not serialize
                // to a JSON object.
                val companyEntity =
                    Gson().fromJson(Gson().toJsonTree(data).asJsonObject, CompanyEntity::class.java)
                // If the view holds no company, the key is compared against an empty string
                // instead.
                if (companyEntity.key == (view.companyEntity?.key ?: "")) {
                    view.updatePurchaseInformationDb(
                        googleReceipt.subscriptionId,
                        googleReceipt.productId,
                        companyEntity.maxSize
                    )
                }
            }

            Status.ERROR -> {
                view.progressBar.visibility = View.GONE
                view.restoreButton.isEnabled = true
                Toast.makeText(
                    view.requireContext(),
                    view.getString(R.string.unknown_error_occured),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            else -> {}
        }
    }

}
