/*
 * Handles the result of a device lookup for a user. On success it converts the untyped payload
 * into a UserDevicesResponse and passes it, with the user key, to the fragment's generateNewToken.
 * On error it shows a short toast, hides the progress bar and re-enables the join button so the
 * user can retry. Null resources and other statuses are ignored.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.device.userDevices.UserDevicesResponse

internal class CheckUserDevicesCallback(private val fragment: TeamManagementJoinTwo, private val userKey: String) :
    (Resource<*>?) -> Unit {
    override operator fun invoke(it: Resource<*>?) {
        if (it != null) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        val devicesList: UserDevicesResponse = Gson().fromJson(
                            Gson().toJsonTree(data).asJsonArray,
                            UserDevicesResponse::class.java
                        )
                        fragment.generateNewToken(devicesList, userKey)
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(R.string.unknown_error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.progressBar.visibility = View.GONE
                    fragment.joinButton.isEnabled = true
                }
                else -> {}
            }
        }
    }
}
